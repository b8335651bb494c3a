/*
 * Renders a screen that lists training program cards inside the app theme, under a top bar whose
 * back icon pops the back stack. Each card enters the lazy list only when its feature flag is on.
 * Tapping a card first navigates to that program's flow and then records an analytics event naming
 * the chosen option. TrainingProgramsCard draws one card: a clipped, clickable box with a
 * stretched background image beneath a column holding an icon, a headline and a subheading.
 */
package com.dradarel.home.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.data.PostHogFeatureFlags
import com.dradarel.home.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.TopNavigationBar
import com.dradarel.utils.AnalyticsUtils
import com.dradarel.utils.FeatureFlagUtils
import kotlin.collections.mapOf

/**
 * The data argument supplies two objects: actions, used for back navigation, and navi, used for
 * forward navigation into a program flow.
 */
@Composable
fun ExploreTrainingProgramsLayout(data: ExploreTrainingProgramsData) = OurAppTheme {
    Scaffold (
        topBar = {
            TopNavigationBar(
                leftIcon = R.drawable.ic_back_nav_arrow,
                titleText = stringResource(R.string.exclusive_training_programs),
                navigationOnClick = {
                    data.actions.popBackStack()
                }
            )
        }){ contentPadding ->
        LazyColumn(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
                // The flag is checked while the list content is built, and a new
                // PostHogFeatureFlags instance is created just to read it; when the flag is off,
                // no item is emitted and the card is absent.
                if (FeatureFlagUtils.postHogFeatureFlagEnabled(PostHogFeatureFlags().trainingCardHittingVault)) {
                item {
                        TrainingProgramsCard(
                            R.drawable.hitting_vault_card_bg,
                            R.drawable.the_hitting_vault_logo,
                            stringResource(R.string.two_week_power_hitting_series),
                            stringResource(R.string.with_mlb_hitting_coach_matt_lisle)
                        ) {
                            // Navigation runs before the analytics call, so the event is recorded
                            // only after navigateToFlow returns.
                            data.navi.navigateToFlow(HomeNavigationFlow.ExploreHittingVault)
                            // Both cards send the same event name and screen name; only the
                            // option_type value differs ("hitting_vault" here, "arm_strength"
                            // below), so that property is what separates the two options.
                            AnalyticsUtils.captureEventWithProperties(
                                eventName = "training_program_option_tapped",
                                propertyMap = mapOf("option_type" to "hitting_vault"),
                                screenName = "TrainingPrograms"
                            )
                        }
                    }
                }

                // The spacer is emitted whatever the flags are: with only the second card enabled,
                // the list starts with 16dp of blank space, and with both flags off, the list
                // holds only this spacer.
                item {
                    Spacer(Modifier.height(16.dp))
                }

                if (FeatureFlagUtils.postHogFeatureFlagEnabled(PostHogFeatureFlags().trainingCardArmStrength)) {
                    item {
                        TrainingProgramsCard(
                            R.drawable.arm_strength_card_bg,
                            R.drawable.ic_baseball,
                            stringResource(R.string.arm_strength_training_series),
                            stringResource(R.string.with_mlb_pitcher_garrett_crochet)
                        ) {
                            // The same order as the first card applies: navigate first, then
                            // record the event tagged "arm_strength".
                            data.navi.navigateToFlow(HomeNavigationFlow.ExploreArmStrengthTraining)
                            AnalyticsUtils.captureEventWithProperties(
                                eventName = "training_program_option_tapped",
                                propertyMap = mapOf("option_type" to "arm_strength"),
                                screenName = "TrainingPrograms"
                            )
                        }
                    }
                }
            }
        }
    }

/**
 * Each card fills the available width at a fixed 203dp height, and the whole card area invokes
 * onClick.
 */
@Composable
fun TrainingProgramsCard(
    @DrawableRes backGroundId: Int,
    @DrawableRes iconId: Int,
    headLine: String,
    subHead: String,
    onClick: () -> Unit){
    // Because clip comes before clickable in the chain, the click indication is drawn within the
    // 12dp rounded corners.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(203.dp)
        .clip(RoundedCornerShape(12.dp))
        .clickable { onClick() }){
        // The background is drawn first, so it sits behind the column. FillBounds stretches it to
        // the box without keeping its aspect ratio.
        Image(painter = painterResource(backGroundId),
            contentDescription = headLine,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(modifier = Modifier.padding(start = 24.dp, top = 24.dp)){
            // The icon and the background both use headLine as their content description, so
            // accessibility services can announce the headline more than once.
            Image(painter = painterResource(iconId), contentDescription = headLine,
                modifier = Modifier.height(32.dp).width(32.dp))
            // The fixed 160dp width makes long headlines wrap onto extra lines, and the 32dp top
            // padding sets the gap below the icon.
            Text(text = headLine, modifier = Modifier
                .width(160.dp)
                .padding(top = 32.dp, bottom = 8.dp), style = OurTextStyle(fontWeight = FontWeight.SemiBold,color = Color.White, fontSize = 17))
            Text(text = subHead, modifier = Modifier.width(160.dp), style = OurTextStyle(fontWeight = FontWeight.Normal, color = Color(0xFFBCBCBC), fontSize = 14))
        }
    }
}
