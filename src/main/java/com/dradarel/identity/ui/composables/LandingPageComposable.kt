/*
 * Builds the entry screen: a carousel that advances on its own, above two buttons that hand
 * control to the caller's sign-in and sign-up actions. Slides flow from the view model's slides
 * state into the pager. One effect asks the view model to load them, and a second drives the
 * automatic scrolling whenever that list changes. SlideItem draws each page and may add a link
 * that opens an external page through an ACTION_VIEW intent; when no app can handle the intent,
 * the error is logged instead of crashing.
 */
package com.dradarel.identity.ui.composables

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dradarel.identity.R
import com.dradarel.identity.ui.LandingPageData
import com.dradarel.identity.ui.Slide
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import kotlinx.coroutines.delay

/**
 * Time each slide stays on screen before the carousel moves on, in milliseconds.
 */
private const val SLIDER_DELAY = 3000L

/**
 * Landing carousel with the sign-in and sign-up buttons. The slides come from
 * LandingPageViewModel.getSlides, called once on entry, and advance on their own every
 * SLIDER_DELAY, wrapping from the last slide to the first. The buttons only call their actions.
 */
@Composable
fun LandingPageComposable(data: LandingPageData) {
    val viewModel = data.landingPageViewModelData.landingPageViewModel
    val onSignIn = data.landingPageActions.onSignIn
    val onSignUp = data.landingPageActions.onSignUp

    // slides is a StateFlow read as state, so a newly loaded list recomposes the pager and
    // restarts the scrolling effect below.
    val slides by viewModel.slides.collectAsState()
    // The page count is a lambda, so the pager reads slides.size again as the list changes. With
    // an empty list there are zero pages, and the page lambda below is never called with an index.
    val pagerState = rememberPagerState { slides.size }

    // Keyed on Unit, so this runs once per entry into the composition, not on every recomposition.
    // Coming back to this screen after it left the composition loads the slides again.
    LaunchedEffect(Unit) {
        viewModel.getSlides()
    }

    // Restarts when the slide list changes; an empty list never advances.
    LaunchedEffect(slides) {
        // slides is captured for this launch, so the condition cannot change inside it. A
        // non-empty list keeps looping until the effect is cancelled by a new list or by leaving
        // the screen.
        while (slides.isNotEmpty()) {
            // The wait comes before each move, so the first slide is also shown for the full
            // SLIDER_DELAY.
            delay(SLIDER_DELAY)
            // The modulo wraps the index. With 4 slides, page 3 goes to (3 + 1) % 4 = 0.
            // currentPage is read at each step, so a page the user swiped to becomes the start of
            // the next move.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % slides.size)
        }
    }

    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the pager all the height left after the spacer and the buttons,
            // which keeps the buttons at the bottom of the screen.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) { page ->
                SlideItem(slides[page])
            }

            Spacer(modifier = Modifier.height(24.dp))

            Button(
                onClick = onSignIn,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
            ) {
                Text(
                    text = stringResource(R.string.sign_in),
                    color = MaterialTheme.colorScheme.onSecondary
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            OutlinedButton(
                onClick = onSignUp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            ) {
                Text(text = stringResource(R.string.sign_up))
            }
        }
    }
}

/**
 * One slide: the image, tinted with the primary colour when coloredPrimary is set, its text and,
 * when the slide has a linkResource, a link that opens the buy-now page in the browser.
 */
@Composable
private fun SlideItem(slide: Slide) {
    // The context is captured during composition because the click lambda runs outside it. The
    // lambda needs the context to read the link string and to start the activity.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title string also serves as the image's content description, so screen readers
        // announce the same text that appears under the image.
        Image(
            painter = painterResource(slide.image),
            contentDescription = stringResource(slide.titleResource),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            colorFilter = if (slide.coloredPrimary) ColorFilter.tint(MaterialTheme.colorScheme.primary) else null
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(slide.titleResource),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 20),
            textAlign = TextAlign.Center
        )

        // Slides without a linkResource show only the image and the title. Every link opens the
        // same buy_now_link address, whatever text linkResource holds.
        slide.linkResource?.let { linkResource ->
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(linkResource),
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.secondary
                ),
                modifier = Modifier.clickable {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.buy_now_link)))
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the view intent. Catching it keeps a click from crashing the app, and the
                    // error goes only to the log.
                    try {
                        context.startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("BuyNow", e.toString())
                    }
                }
            )
        }
    }
}
