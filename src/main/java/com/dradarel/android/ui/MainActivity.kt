/*
 * Hosts the app's Compose UI. On creation it builds a navigation controller and hands it to the
 * injected navigator. It then exposes that navigator and a flow-navigation callback to the UI tree
 * through composition locals. Navigation calls made from outside the tree go through the same
 * navigator. When state is saved, it measures the parceled bundle and drops all its contents if
 * the bundle is too large.
 */
package com.dradarel.android.ui

import android.os.Bundle
import android.os.Parcel
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import com.dradarel.android.ui.nav.AppNavHost
import com.dradarel.navigation.ComposeNavigator
import com.dradarel.navigation.NavigationFlow
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.ui.AppScaffold
import com.dradarel.ui.LocalNavigation
import com.dradarel.ui.LocalNavigator
import com.dradarel.ui.OurAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ToFlowNavigation {

    companion object {
        /**
         * This limit is in kilobytes and is multiplied by 1024 where it is checked, so 300 allows
         * up to 307,200 bytes.
         */
        const val MAX_BUNDLE_SIZE = 300
    }

    @Inject
    lateinit var composeNavigator: ComposeNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val navController = rememberNavController()
            // This assignment runs again on each recomposition of this block, but
            // rememberNavController keeps returning the same controller, so the navigator's
            // reference stays the same.
            composeNavigator.navController = navController
            CompositionLocalProvider(
                LocalNavigator provides composeNavigator,
                LocalNavigation provides ::navigateToFlow
            ) {
                OurAppTheme {
                    AppScaffold(navController) { padding ->
                        AppNavHost(
                            navController,
                            modifier = padding
                        )
                    }
                }
            }
        }

    }

    override fun navigateToFlow(flow: NavigationFlow) {
        composeNavigator.navigateToFlow(flow)
    }

    override fun popBackStack(): Boolean {
        return composeNavigator.popBackStack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Past the limit, everything in outState is dropped rather than trimmed. The check runs
        // after super has added its own entries.
        if(getBundleSize(outState) > MAX_BUNDLE_SIZE * 1024L) {
            outState.clear()
        }
    }

    private fun getBundleSize(bundle: Bundle): Long {
        // Writing to a pooled Parcel measures the serialized byte size. Recycling it in finally
        // returns it to the pool even if writing throws.
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            return parcel.dataSize().toLong()
        } finally {
            parcel.recycle()
        }
    }
}
