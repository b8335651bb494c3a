/*
 * Shows the landing screen, with a ViewPager of slides that advances on its own every few seconds
 * and with sign-in and sign-up buttons that open their navigation flows. On setup it asks the
 * activity-scoped sign-in view model to check for a signed-in user. Once a non-null user is
 * emitted, it jumps to the home page and finishes the activity. Slides come from the landing view
 * model's flow, and each emission installs a new pager adapter. A TimerTask posts page changes to
 * the main thread; setup starts it and tearDown cancels it, and tearDown also shows the action bar
 * that the options-menu hook hid.
 */
package com.dradarel.identity.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dradarel.identity.databinding.FragmentLandingPageBinding
import com.dradarel.identity.domain.views.LandingPageView
import com.dradarel.identity.ui.viewModels.LandingPageViewModel
import com.dradarel.identity.ui.viewModels.SignInViewModel
import com.dradarel.navigation.SignInNavigationFlow
import com.dradarel.ui.BaseDataBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LandingPageFragment : BaseDataBindingFragment<FragmentLandingPageBinding>(), LandingPageView {

    /**
     * Assigned in setup before the slide collector and the timer task read it; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var slidePager: ViewPager

    /**
     * Non-null while the auto slider is scheduled; startAutoSlider checks it so a repeated setup
     * does not schedule a second task.
     */
    private var timerTask: TimerTask? = null
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val signInViewModel by activityViewModels<SignInViewModel>()
    override fun setup() {
        signInViewModel.checkForSignedInUser()
        // Collects only while the view is at least STARTED. A null user is ignored, so the landing
        // page stays shown.
        viewLifecycleOwner.lifecycleScope.launch {
            signInViewModel.user.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            )
                .collect {
                    if (it != null) {
                        moveToHomePage()
                    }
                }
        }
        setClickListeners()
        slidePager = binding.viewPagerGlide
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.slides.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
                .collect {
                    // Skips building the adapter when the fragment has no context; otherwise each
                    // emitted slide list gets a fresh adapter.
                    context?.let { it1 ->
                        val adapter = SlidePagerAdapter(it1, it)
                        slidePager.adapter = adapter
                    }
                }
        }
        // Requests the slides that the collector above turns into the pager adapter.
        viewModel.getSlides()
        startAutoSlider()
    }

    /**
     * Undoes what setup and onCreateOptionsMenu changed: the running slider and the hidden action
     * bar.
     */
    override fun tearDown() {
        showActionBar()
        stopAutoSlider()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so onCreateOptionsMenu is called, which is where the action bar gets hidden.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLandingPageBinding {
        // With attachToParent false the root is not added here; the container only supplies layout
        // parameters.
        return FragmentLandingPageBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun signInUser() {
        moveToSignInPage()
    }

    override fun signUpUser() {
        moveToSignUpPage()
    }

    val viewModel by activityViewModels<LandingPageViewModel>()

    companion object {
        // Milliseconds before the first slide change and between later ones.
        const val SLIDER_DEPLAY = 3000L
    }

    private fun moveToSignUpPage() {
        navi.navigateToFlow(SignInNavigationFlow.SignUp())
    }

    private fun moveToSignInPage() {
        navi.navigateToFlow(SignInNavigationFlow.SignIn())
    }

    /**
     * Finishing the hosting activity after navigating keeps back from returning to the landing
     * page.
     */
    internal fun moveToHomePage() {
        navi.navigateToFlow(SignInNavigationFlow.HomePage())
        activity?.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items added elsewhere so this screen shows no menu.
        menu.clear()
        hideActionBar()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun stopAutoSlider() {
        // Cancelling stops further page changes; clearing the field lets startAutoSlider schedule
        // a fresh task later.
        timerTask?.cancel()
        timerTask = null
    }

    private fun startAutoSlider() {
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // Timer runs the task on its own background thread, so the page change is
                    // posted to the main looper, where views may be touched.
                    Handler(Looper.getMainLooper()).post {
                        // Wraps to the first page once the next index reaches the slide count;
                        // with 3 slides, page 2 moves to 0.
                        slidePager.currentItem = if (slidePager.currentItem + 1 >= (slidePager.adapter?.count ?: 0))
                            // With no adapter yet the count falls back to 0, so the pager is
                            // simply kept at page 0.
                            0 else slidePager.currentItem + 1
                    }
                }
            }
            val timer = Timer()
            // Sliding interval is set here
            timer.scheduleAtFixedRate(timerTask, SLIDER_DEPLAY, SLIDER_DEPLAY)
        }
    }

    /**
     * Buttons go through the LandingPageView methods signInUser and signUpUser rather than
     * navigating directly.
     */
    private fun setClickListeners() {
        binding.signInButton.setOnClickListener {
            signInUser()
        }
        binding.signUpButton.setOnClickListener {
            signUpUser()
        }
    }
}
