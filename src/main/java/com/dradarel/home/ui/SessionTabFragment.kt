/*
 * Shows one session in a three-page ViewPager2 (list, speed and video pages) with a tab strip
 * above it, and hides the tabs and locks swiping while the shared VideoRecorderViewModel reports
 * recording. onViewCreated reads the session from the arguments and the saved start page from the
 * activity's preferences. It then builds the SessionAdapter and calls setupTabLayout, which needs
 * viewPager to be set already. setup starts collecting the recording flow, and tearDown detaches
 * the mediator and drops the adapter.
 */
package com.dradarel.home.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dradarel.data.network.Session
import com.dradarel.home.R
import com.dradarel.home.databinding.FragmentSessionTabBinding
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.ui.BaseDataBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SessionTabFragment : BaseDataBindingFragment<FragmentSessionTabBinding>() {

    /**
     * Scoped to the activity, so the recording state and current tab are shared with the other
     * fragments of the same activity.
     */
    private val videoRecorderViewModel: VideoRecorderViewModel by activityViewModels()

    private var viewPager: ViewPager2? = null
    /**
     * Read from the "session" argument in both setup and onViewCreated, and stays null when that
     * argument is absent.
     */
    var session: Session? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSessionTabBinding {
        return FragmentSessionTabBinding.inflate(inflater, container, false)
    }

    override fun setup() {
        session = arguments?.getParcelable("session")
        setCollections(this@SessionTabFragment.resources.configuration.orientation)
    }

    private fun setCollections(orientation: Int) {
        // The collection runs in the view lifecycle's scope and is paused below STARTED by
        // flowWithLifecycle; collectLatest drops unfinished handling when a new value arrives. The
        // orientation used is the one captured when this was called.
        viewLifecycleOwner.lifecycleScope.launch {
            videoRecorderViewModel.recording.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
                .collectLatest { isRecording ->
                    binding.tabLayout.visibility =
                        setTabLayoutVisibility(isRecording, orientation)
                    // Turns off swiping between pages while recording is true, so the page can't
                    // be changed from the pager during a recording.
                    binding.pager.isUserInputEnabled = !isRecording
                }
        }
    }

    override fun tearDown() {
        super.tearDown()
        // The mediator is detached before the adapter is cleared, and the listeners are removed
        // last so no stale selection callback reaches the view model.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        viewPager?.adapter = null
        viewPager?.removeAllViews()
        viewPager = null
        binding.tabLayout.clearOnTabSelectedListeners()
    }

    fun setTabViewColor(colorId: Int) {
        // One colour is used for the custom TextViews, the built-in text colours and the
        // indicator, so the whole strip changes together.
        val textColor = resources.getColor(colorId)

        // setting tab color
        val tab = binding.tabLayout
        val abc = tab.tabCount
        (0..abc).forEach {
            tab.getTabAt(it)?.customView?.run {
                (this as TextView).setTextColor(textColor)
            }
        }
        tab.setTabTextColors(textColor, textColor)
        tab.setSelectedTabIndicatorColor(textColor)
    }

    private fun setupTabLayout() {
        val tab = binding.tabLayout
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(cTab: TabLayout.Tab?) {
                cTab?.let {
                    // Every selection reports its position to the view model, even before the
                    // custom view exists.
                    videoRecorderViewModel.setCurrentTab(cTab.position)
                    // change tab selected ui
                    val tabItemView = cTab.customView as TextView?
                    tabItemView?.run {
                        setTextAppearance(R.style.TextAppearance_Headline5_Bold)
                        setTypeface(null, Typeface.BOLD)
                        // The video page (position 2) switches the whole strip to white, while the
                        // list and speed pages use R.color.text_color.
                        when (cTab.position) {
                            0, 1 -> {
                                setTabViewColor(R.color.text_color)
                            }

                            2 -> {
                                // video tab is selected
                                setTabViewColor(R.color.white)
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).run {
                    // Restores the regular, non-bold look that onTabSelected replaced.
                    setTextAppearance(R.style.TextAppearance_Headline5)
                    setTypeface(null, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // This only runs when onViewCreated has already assigned viewPager; attach() creates one
        // tab per adapter page and names them by position.
        viewPager?.let { viewPager2 ->
            tabLayoutMediator = TabLayoutMediator(tab, viewPager2) { itemTab, position ->
                itemTab.text = when (position) {
                    0 -> {
                        "LIST"
                    }
                    1 -> {
                        "SPEED"
                    }

                    2 -> {
                        "VIDEO"
                    }

                    else -> ""
                }
            }.also { mediator ->
                mediator.attach()
            }
        }
        (0..tab.tabCount).forEach { position ->
            tab.getTabAt(position)?.let {
                val textView = TextView(context)
                it.customView = textView
                textView.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                textView.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                textView.text = it.text
            }
        }

        // In landscape the strip is removed from layout at once, before the recording collector
        // sets its own visibility.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tab.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.getPreferences(Context.MODE_PRIVATE)?.let { sharedPref ->
            val screenPreference = sharedPref.getInt("screenPreference", 1)
            hideActionBar()
            session = arguments?.getParcelable("session")
            // With no session argument, no adapter or tabs are created.
            session?.let { cSession ->
                viewPager = binding.pager.apply {
                    adapter = SessionAdapter(
                        childFragmentManager,
                        viewLifecycleOwner.lifecycle,
                        cSession
                    )
                    // Posted to the view's queue, so the animated jump to the saved page runs
                    // after this setup has finished.
                    post {
                        setCurrentItem(
                            screenPreference,
                            true
                        )
                    }
                }
                setupTabLayout()
            }
        }
    }
}
