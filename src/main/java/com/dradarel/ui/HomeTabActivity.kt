/*
 * Hosts the bottom-tab screens. On creation it hands the NavHostFragment's controller to the
 * shared Navigator, wires the bottom bar to it, and routes back presses through its own
 * popBackStack, finishing when that returns false. Flow changes are logged to Firebase Analytics
 * before Navigator performs them. When state is saved, the Bundle's serialized size is measured
 * and the Bundle is emptied if it is too large.
 */
package com.dradarel.ui

import android.os.Bundle
import android.os.Parcel
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dradarel.core.common.databinding.CoreActivityMainBinding
import com.dradarel.navigation.NavigationFlow
import com.dradarel.navigation.Navigator
import com.dradarel.navigation.ToFlowNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeTabActivity : AppCompatActivity(), ToFlowNavigation {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var binding: CoreActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoreActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView

        // The cast throws if the container holds no NavHostFragment, so the layout must keep that
        // fragment under this id.
        val navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            .let {
                (it as NavHostFragment)
            }
            .also {
                // Navigator must hold this controller before navigateToFlow or popBackStack is
                // called, because both read navigator.navController.
                navigator.navController = it.navController
            }.navController.apply {
                setLifecycleOwner(this@HomeTabActivity)
                navView.setupWithNavController(this)
            }

        onBackPressedDispatcher.addCallback(
            this@HomeTabActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is always enabled, so back presses never reach the default
                    // handling; the activity finishes only when no pop happened.
                    if (!popBackStack()) {
                        this@HomeTabActivity.finish()
                    }
                }
            }
        )

        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun navigateToFlow(flow: NavigationFlow) {
        logToFirebase(flow)
        navigator.navigateToFlow(flow)
    }

    private fun logToFirebase(flow: NavigationFlow) {
        val extra = Bundle()
        extra.putString(FirebaseAnalytics.Param.SCREEN_NAME, flow::class.java.canonicalName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, extra)
    }

    override fun popBackStack(): Boolean {
        // With a previous entry, popping to its id non-inclusively removes everything above it and
        // returns true if anything was popped; without one, the controller's plain pop decides the
        // result.
        return navigator.navController.previousBackStackEntry?.let {
            navigator.navController.popBackStack(it.destination.id, false)
        } ?: navigator.navController.popBackStack()
    }

    override fun onDestroy() {
        binding.navView.removeAllViews()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Discard the saved state when it grows beyond MAX_BUNDLE_SIZE kilobytes
        val bundleSize = getBundleSize(outState)
        // 300 * 1024 = 307,200 bytes. What outState holds after the super call, its own entries
        // included, is measured and cleared.
        if (bundleSize > MAX_BUNDLE_SIZE * 1024) {
            // After clear, the Bundle passed back on recreation holds none of the saved entries,
            // including those written by super.
            outState.clear()
        }
    }

    private fun getBundleSize(bundle: Bundle): Long {
        // Parcel comes from a pool. The finally block returns it even when writeBundle throws, and
        // dataSize is the number of bytes written.
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            return parcel.dataSize().toLong()
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        const val MAX_BUNDLE_SIZE = 300
    }
}
