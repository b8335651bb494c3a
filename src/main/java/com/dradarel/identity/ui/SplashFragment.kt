/*
 * Picks the first screen after the splash. setup collects the view model's signed-in user flow on
 * the IO dispatcher. For each emitted value it launches a main-thread coroutine that opens the
 * home page when a user is present, or the landing page otherwise. Going home also finishes the
 * host activity.
 */
package com.dradarel.identity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dradarel.core.common.databinding.FragmentInitialSplashScreenBinding
import com.dradarel.identity.ui.viewModels.SignInViewModel
import com.dradarel.navigation.SignInNavigationFlow
import com.dradarel.ui.BaseDataBindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class SplashFragment : BaseDataBindingFragment<FragmentInitialSplashScreenBinding>() {

    /**
     * Scoped to the host activity, so it is the same instance other fragments of that activity
     * get.
     */
    val signInViewModel: SignInViewModel by activityViewModels()

    override fun setup() {
        lifecycleScope.launch(Dispatchers.IO) {
            // A signed-in user goes straight to the home page, anyone else to the landing page
            signInViewModel.checkForSignedInUser().collectLatest { user ->
                lifecycleScope.launch(Dispatchers.Main) {
                    when (user != null) {
                        true -> {
                            moveToHomePage()
                        }
                        else -> {
                            moveToLandingPageFragment()
                        }
                    }
                }
            }
        }
    }

    private fun moveToHomePage() {
        navi.navigateToFlow(SignInNavigationFlow.HomePage())
        // The safe call means that if the fragment is no longer attached, nothing is finished.
        this.activity?.finish()
    }

    private fun moveToLandingPageFragment() {
        navi.navigateToFlow(SignInNavigationFlow.LandingPage)
    }

    /**
     * The layout is inflated with attachToParent false, since the fragment framework adds the view
     * to the container.
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentInitialSplashScreenBinding.inflate(inflater, container, false)
}
