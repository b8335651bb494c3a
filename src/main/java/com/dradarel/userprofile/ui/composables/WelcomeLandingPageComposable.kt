/*
 * Shows a profile setup screen with a progress bar driven by a percentage held in
 * UserProfileViewModel, seeded once from the role stored in PlayerViewModel. On first composition
 * a launched effect maps the role to a starting percentage and writes it through
 * setProgressPercentage. The collected state then recomposes the screen with the new value. Below
 * the progress block the column stacks a title, a description and four full-width buttons, and
 * each button hands its tap straight to one callback.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dradarel.core.common.R
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel

/**
 * This is the landing screen for profile setup. It only reports taps through the four callbacks
 * and does no navigation itself. The player view model's role sets the starting completion
 * percentage.
 */
@Composable
fun WelcomeLandingPageComposable(
    userProfileViewModel: UserProfileViewModel,
    playerViewModel: PlayerViewModel,
    onCompleteProfile: () -> Unit,
    onConnectRadar: () -> Unit,
    onGetStarted: () -> Unit,
    onAddPlayers: () -> Unit
) {
    // Because the state is collected here, any later update to selectedPercentage recomposes the
    // bar and its label without further wiring.
    val percentage by userProfileViewModel.selectedPercentage.collectAsState()
    // Initial profile completion depends on the selected user role
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect runs only when the composable enters composition, so the role
        // is read once. A role change while the screen stays shown does not reset the percentage,
        // but leaving and returning runs it again and overwrites the stored value. Matching is
        // exact, so any other string, including "coach" in lower case, falls to the else branch
        // and yields 62.
        userProfileViewModel.setProgressPercentage(
            when (playerViewModel.userRole.value) {
                "Parent" -> 71
                "Coach" -> 55
                "Player" -> 37
                else -> 62
            }
        )
    }
    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            // At 100 or above, the bar, the label and their spacers are dropped, so the title sits
            // directly under the top 32 dp spacer.
            if (percentage < 100) {
                // Dividing by the float 100f avoids integer division, which would give 0 for every
                // value below 100. For the Coach seed, 55 becomes a progress of 0.55.
                LinearProgressIndicator(
                    progress = percentage / 100f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    backgroundColor = Color.LightGray
                )

                Spacer(modifier = Modifier.height(8.dp))
                // The label shows the raw integer followed by a percent sign, so 55 renders as
                // "55%".
                Text(
                    text = "$percentage%",
                    style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 14)
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
            Text(
                text = stringResource(id = com.dradarel.core.common.R.string.complete_profile),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = com.dradarel.core.common.R.string.complete_profile_details),
                style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 15)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // This filled button and the bottom one both use the secondary container colour, while
            // the two outlined buttons between them keep the default outlined style.
            Button(
                onClick = onCompleteProfile,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary
                ),
            ) {
                Text(
                    text = stringResource(id = com.dradarel.core.common.R.string.complete_your_profile),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            OutlinedButton(
                onClick = onConnectRadar,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            ) {
                Text(
                    text = stringResource(id = com.dradarel.core.common.R.string.connect_to_samsung_galaxy_watch),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            OutlinedButton(
                onClick = onGetStarted,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            ) {
                Text(
                    text = stringResource(id = com.dradarel.core.common.R.string.get_started)
                )
            }

            // Inside a Column, this weighted spacer takes all the vertical space left after the
            // fixed-height children. That pins the skip button and its 16 dp spacer to the bottom
            // of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // A tap here only calls onAddPlayers and leaves the percentage unchanged.
            Button(
                onClick = onAddPlayers,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary
                ),
            ) {
                Text(
                    text = stringResource(id = com.dradarel.core.common.R.string.skip_and_add_player)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
