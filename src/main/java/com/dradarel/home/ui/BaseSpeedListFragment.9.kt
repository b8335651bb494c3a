package com.dradarel.home.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import com.dradarel.home.R

abstract class BaseSpeedListFragment<Binding : ViewBinding> :
    BaseMeasurementCaptureFragment<Binding>() {
    /**
     * Button to allow users to change the order the Speeds are displayed in.
     *
     * @param reverseOrder boolean indicating whether order is reverse/descending (true) or
     * ascending(false)
     * @param textResId String resource to use as an explanation for the button's purpose.
     * @param iconResId drawable resource to use as an icon
     */
    @Composable
    fun SortOrderButton(
        reverseOrder: Boolean,
        @StringRes textResId: Int,
        @DrawableRes iconResId: Int,
    ) {
        IconButton(
            modifier = Modifier.width(16.dp),
            onClick = remember(this, reverseOrder) {
                {
                    // Passes the opposite of the current order, so each tap flips it. Because
                    // remember is keyed on reverseOrder, the lambda is rebuilt when the order
                    // changes; otherwise it would keep the first value and every tap would set the
                    // same order again.
                    historyViewModel.swapReverseOrder(!reverseOrder)
                }
            }
        ) {
            // The named arguments (displayFragment) match a different SortOrderButton overload, so
            // this is not a recursive call.
            SortOrderButton(
                iconResId = iconResId,
                displayFragment = this,
                textResId = textResId
            )
        }
    }

    @Composable
    fun Notes(
        notes: String,
    ) {
        // Empty notes show a 20dp spacer instead of text, so the section still leaves a gap.
        when(notes.isNotEmpty()) {
            true -> {
                Text(
                    text = notes,
                    modifier = Modifier.padding(
                        vertical = 16.dp,
                        horizontal = 16.dp,
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            else -> {
                Spacer(
                    Modifier.height(20.dp)
                )
            }
        }
    }

    @Composable
    fun SummaryDetailsSwitch(
        isPitchSessionDetails: Boolean
    ) {
        // Padding comes before background, so the rounded background is inset by 8dp on every
        // side.
        Row(
            modifier = Modifier.padding(
                vertical = 8.dp,
                horizontal = 8.dp,
            ).background(
                MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(100.dp),
            ).height(35.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The false (summary) toggle comes first, and the equal weights give each button half
            // the row.
            SummaryDetailsToggleButton(
                isPitchSessionDetails = isPitchSessionDetails,
                isPitchSessionDetailsToggle =  false,
                modifier = Modifier.weight(1f),
            )
            SummaryDetailsToggleButton(
                isPitchSessionDetails = isPitchSessionDetails,
                isPitchSessionDetailsToggle = true,
                modifier = Modifier.weight(1f),
            )
        }
    }

    @Composable
    fun SummaryDetailsToggleButton(
        isPitchSessionDetails: Boolean,
        isPitchSessionDetailsToggle: Boolean,
        modifier: Modifier,
    ) {
        Button(
            modifier = modifier.fillMaxHeight(0.9f).padding(
                horizontal = 4.dp,
            ),
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                if(isPitchSessionDetails == isPitchSessionDetailsToggle) {
                    colorResource(R.color.white)
                } else {
                    MaterialTheme.colorScheme.surfaceVariant
                },
            ),
            elevation = if(isPitchSessionDetails == isPitchSessionDetailsToggle) {
                ButtonDefaults.elevation(
                    defaultElevation = 2.dp,
                )
            } else {
                // A null elevation leaves the unselected button flat.
                null
            },
            contentPadding = PaddingValues(2.dp),
            onClick = remember(this, isPitchSessionDetailsToggle) {
                {
                    // Clicking the already-selected button still sets the same value and shows the
                    // summary again.
                    historyViewModel.setIsPitchSessionDetails(isPitchSessionDetailsToggle)
                    logClassToFirebase("Pitch Chart Summary")
                    historyViewModel.setShowPitchSessionSummary(true)
                }
            }
        ) {
            // Resolves to another SummaryDetailsToggleButton overload (it takes isSelected), not a
            // recursive call.
            SummaryDetailsToggleButton(
                isPitchSessionDetailsToggle = isPitchSessionDetailsToggle,
                isSelected = isPitchSessionDetails,
            )
        }
    }

}
