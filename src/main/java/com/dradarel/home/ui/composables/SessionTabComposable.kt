/*
 * Builds a three-page capture screen with a speed list, a speed capture view and a video recorder
 * in a horizontal pager, plus a bottom tab row for choosing the page. The pager state holds the
 * selected page. Tapping a tab scrolls the pager and then passes the index to the video recorder
 * view model. That view model's recording flag, together with the orientation, decides whether the
 * tab row is shown and whether swiping is allowed. The top bar only reserves space for the status
 * bar.
 */
package com.dradarel.home.ui.composables

import android.content.res.Configuration
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults as MaterialTabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import kotlinx.coroutines.launch

/**
 * The orientation is compared with the Configuration orientation constants. The default
 * initialTabIndex of 1 opens the screen on the speed capture page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SessionTabScreenComposable(
    // @param initialTabIndex Index of the tab to display initially
    initialTabIndex: Int = 1,
    orientation: Int,
    lifecycleOwner: LifecycleOwner,
    cameraProvider: ListenableFuture<ProcessCameraProvider>,
    sessionCaptureData: SessionCaptureData
) {
    val coroutineScope = rememberCoroutineScope()

    val pagerState = rememberPagerState(
        initialPage = initialTabIndex,
        initialPageOffsetFraction = 0f
    ) {
        // The page count is fixed at 3 and has to match the size of tabTitles and the branches of
        // the page when block. The indicator reads tabPositions at the current page, so a pager
        // with more pages than tabs would index past the end of that list.
        3
    }

    // Collecting the flow as state means a change in the recording flag recomposes the screen.
    // That recomputes tab visibility and switches user swiping off or on.
    val isRecording by sessionCaptureData.viewModels.videoRecorderViewModel.recording.collectAsState()
    val tabTitles = listOf("LIST", "SPEED", "VIDEO")


    // Keying remember on both inputs recomputes visibility only when the recording flag or the
    // orientation changes.
    val isTabLayoutVisible = remember(isRecording, orientation) {
        setTabLayoutVisibility(isRecording, orientation)
    }

    OurAppTheme {
        Scaffold(
            topBar = { SpeedSessionAppBarHeader() },
            bottomBar = {
                if (isTabLayoutVisible == View.VISIBLE) {
                    TabRow(
                        selectedTabIndex = pagerState.currentPage,
                        containerColor = Color.Transparent,
                        indicator = { tabPositions ->
                            MaterialTabRowDefaults.Indicator(
                                modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                                color = getTabColor(pagerState.currentPage)
                            )
                        },
                        tabs = {
                            tabTitles.forEachIndexed { index, title ->
                                Tab(
                                    selected = pagerState.currentPage == index,
                                    onClick = {
                                        coroutineScope.launch {
                                            // Inside one launched coroutine the calls run in
                                            // order, so setCurrentTab runs only after the scroll
                                            // animation finishes. Swiping changes the page without
                                            // reaching this call, so the view model is told only
                                            // about tab taps.
                                            pagerState.animateScrollToPage(index)
                                            sessionCaptureData.viewModels.videoRecorderViewModel.setCurrentTab(
                                                index
                                            )
                                        }
                                    },
                                    text = {
                                        Text(
                                            text = title,
                                            style = OurTextStyle(fontWeight = FontWeight.SemiBold)
                                        )
                                    }
                                )
                            }
                        }
                    )
                }
            },
            content = { innerPadding ->

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .padding(
                            bottom = if (isTabLayoutVisible == View.VISIBLE) innerPadding.calculateBottomPadding() else 0.dp
                        )
                        .fillMaxSize()
                        .background(Color.Transparent),
                    userScrollEnabled = !isRecording,
                ) { page ->
                    when (page) {
                        0 -> BuildSpeedList(
                            sessionCaptureData
                        )

                        1 -> BuildSpeedCapture(
                            sessionCaptureData
                        )

                        // The last argument is true only while the video page is the selected one.
                        // The pager can compose this page when it is not selected, for example
                        // partway through a swipe.
                        2 -> BuildVideoRecorder(
                            cameraProvider,
                            lifecycleOwner,
                            sessionCaptureData,
                            page == pagerState.currentPage
                        )
                    }
                }
            },
            containerColor = Color.Transparent
        )
    }
}

@Composable
fun getTabColor(index: Int): Color {
    // Indices 0 to 2 all give the primary color, so every page of this pager gets the same
    // indicator color. Any other index falls back to secondary.
    return when (index) {
        0 -> MaterialTheme.colorScheme.primary
        1 -> MaterialTheme.colorScheme.primary
        2 -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.secondary
    }
}

/**
 * The result is a View visibility constant rather than a Boolean. For example, portrait and not
 * recording gives VISIBLE, while landscape or an active recording gives INVISIBLE. The caller only
 * checks for VISIBLE, so INVISIBLE leaves the tab row out of composition and drops its bottom
 * padding.
 */
fun setTabLayoutVisibility(isRecording: Boolean, orientation: Int): Int {
    return if (isRecording || (orientation == Configuration.ORIENTATION_LANDSCAPE))
        View.INVISIBLE
    else
        View.VISIBLE
}

/**
 * Top bar of the capture tabs: it keeps the tab content below the status bar. Each tab draws its
 * own controls.
 */
@Composable
fun SpeedSessionAppBarHeader() {
    androidx.compose.foundation.layout.Spacer(
        Modifier.windowInsetsTopHeight(androidx.compose.foundation.layout.WindowInsets.statusBars)
    )
}
