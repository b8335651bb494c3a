/*
 * Hosts the sign-in screens. It gives the NavHostFragment's controller to the shared Navigator,
 * ties the collapsing toolbar's title and up button to that controller, and sends back presses
 * through its popBackStack, finishing when nothing was popped. navigateToFlow logs a Firebase
 * screen view and then delegates to Navigator.
 */
package com.dradarel.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.dradarel.core.common.databinding.SignInActivityBinding
import com.dradarel.navigation.NavigationFlow
import com.dradarel.navigation.Navigator
import com.dradarel.navigation.ToFlowNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignInActivity : AppCompatActivity(), ToFlowNavigation {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var binding: SignInActivityBinding

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignInActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This first call uses findViewById on the same id. The later call sets the same toolbar
        // again with the requireViewById result, and requireViewById throws instead of returning
        // null when the view is absent.
        setSupportActionBar(findViewById(R.id.toolbar))
        val navBarLayout = requireViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
        val toolbar = requireViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)
            .let {
                (it as NavHostFragment)
            }
            .also {
                // Must run before any navigateToFlow or popBackStack, since both go through
                // navigator.navController.
                navigator.navController = it.navController
            }.navController.apply {
                setLifecycleOwner(this@SignInActivity)
                navBarLayout.setupWithNavController(toolbar, this)
            }
        onBackPressedDispatcher.addCallback(
            this@SignInActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Because the callback is always enabled, back never falls through to default
                    // handling; finish runs only when popBackStack returns false.
                    if (!popBackStack()) {
                        this@SignInActivity.finish()
                    }
                }
            }
        )
    }

    override fun navigateToFlow(flow: NavigationFlow) {
        logToFirebase(flow)
        navigator.navigateToFlow(flow)
    }

    /**
     * Public here, unlike in HomeTabActivity. The screen name is the canonical name of the flow's
     * runtime class.
     */
    fun logToFirebase(flow: NavigationFlow) {
        val extra = Bundle()
        extra.putString(FirebaseAnalytics.Param.SCREEN_NAME, flow::class.java.canonicalName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, extra)
    }

    override fun popBackStack(): Boolean {
        // Pops down to the previous entry, leaving it on top; with no previous entry, the
        // controller's plain pop decides the result.
        return navigator.navController.previousBackStackEntry?.let {
            navigator.navController.popBackStack(it.destination.id, false)
        } ?: navigator.navController.popBackStack()
    }
}
