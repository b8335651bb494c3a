/*
 * Draws the opening page of the radar setup in the app theme: a centred column with the picture,
 * title and description above a full-width red continue button. The screen holds no state. The
 * only way to leave it is the onContinue callback the caller supplies.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.R

/**
 * Start of the radar setup: the radar picture with its name and description, and a continue
 * button that runs onContinue.
 */
@Composable
fun ConfirmSmartCoachComposable(onContinue: () -> Unit) {
    OurAppTheme {
        // Padding comes after the background, so the background fills the whole screen while the
        // content sits 24 dp in from each edge; vertical centring keeps the block in the middle on
        // tall screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The description string also serves as the picture's content description for screen
            // readers.
            Image(
                painter = painterResource(R.drawable.landing_smart_coach),
                contentDescription = stringResource(R.string.smart_coach_image_description),
            )
            // Spacers set the gaps: 24 dp under the picture, 8 dp between the title and the
            // description, and 32 dp above the button.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.smart_coach),
                textAlign = TextAlign.Center,
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // fillMaxWidth makes the text span the column, so centred alignment applies across the
            // full width and each wrapped line of a long description is centred.
            Text(
                text = stringResource(R.string.smart_coach_image_description),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 15),
            )
            Spacer(modifier = Modifier.height(32.dp))
            // onContinue is passed straight through as onClick, so every tap calls it; the button
            // is 48 dp tall and takes its background from the style_guide_red colour resource.
            Button(
                onClick = onContinue,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.style_guide_red)
                ),
                content = `ComposableSingletons$ConfirmSmartCoachComposableKt`.`lambda$-1613981401`,
            )
        }
    }
}
