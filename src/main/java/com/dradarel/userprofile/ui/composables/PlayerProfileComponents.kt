/*
 * Builds Jetpack Compose pieces for a profile form and a stats screen: section headers, tappable
 * rows that show a value or a hint and open a picker, count and average cards, and a velocity
 * trend banner. FormBottomSheetRow lays out a label and hands the right side to FormHintOrValue.
 * Both the row and its text send taps through hideKeyboardOpenPicker, which hides the soft
 * keyboard, clears focus and then posts the callback to the main looper. CountAvgBoxes places two
 * OverViewCountCard instances side by side. Colors default to the theme's primary color, and text
 * uses BrandedFonts.montserratFamily or OurTextStyle.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.R
import android.os.Handler
import android.os.Looper

/**
 * Emits two sibling Rows, the bold title with a smaller label and then a divider, so they stack
 * only when the caller places them in a Column. Every header shows the R.string.optional label,
 * and no parameter hides it. The 48 dp top padding sets the gap above each section.
 */
@Composable
fun FormSectionHeader(
    header: String,
    textColor: Color = MaterialTheme.colorScheme.primary,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 48.dp,
                end = 8.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = header,
            style = TextStyle(
                color = textColor,
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        // Uses the same textColor as the title but at 13 sp and normal weight, so the label reads
        // as secondary next to the 22 sp header.
        Text(
            text = stringResource(id = R.string.optional),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
            style = androidx.compose.ui.text.TextStyle(
                color = textColor,
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 8 dp horizontal inset matches the row padding above, so the line starts and ends
        // under the text edges.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp, 0.dp),
            color = MaterialTheme.colorScheme.outline,
        )
    }
}

/**
 * Draws a label on the left and the value or hint on the right, pushed apart by SpaceBetween, then
 * a divider. The whole row is tappable. focusManager is required here, although FormHintOrValue
 * also accepts null.
 */
@Composable
fun FormBottomSheetRow(
    field: String,
    hint: String,
    value: String,
    onClick: () -> Unit,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color = MaterialTheme.colorScheme.primary,
    hintColor: Color = MaterialTheme.colorScheme.primary,
    iconColor: Color = MaterialTheme.colorScheme.primary,
    isDisabled: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp, 16.dp)
            .clickable(onClick = {
                hideKeyboardOpenPicker(
                    keyboardController,
                    focusManager,
                    isDisabled,
                    onClick
                )
            }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 32 dp end padding keeps a minimum gap between the label and the value when the value
        // grows wide.
        Text(
            text = field,
            modifier = Modifier.padding(end = 32.dp),
            style = TextStyle(
                color = textColor,
                fontWeight = FontWeight.SemiBold,
                fontSize = 17.sp,
                fontFamily = BrandedFonts.montserratFamily
            )
        )

        // The value text gets its own tap handler with the same keyboard, focus and disabled
        // arguments, so a tap on the text behaves like a tap on the row.
        FormHintOrValue(
            value,
            hint,
            focusManager,
            onClick,
            keyboardController,
            textColor,
            hintColor,
            iconColor,
            isDisabled,
        )


    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp, 0.dp),
            color = MaterialTheme.colorScheme.outline,
        )
    }
}

/**
 * Shows value, or hint when value is empty, followed by a right arrow icon. For example, value ""
 * with hint "Select" shows "Select" in hintColor, while value "Left" shows "Left" in textColor.
 * Unlike FormBottomSheetRow, it takes a nullable focusManager and onClick.
 */
@Composable
fun FormHintOrValue(
    value: String,
    hint: String,
    focusManager: FocusManager?,
    onClick: (() -> Unit)?,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color = MaterialTheme.colorScheme.primary,
    hintColor: Color = MaterialTheme.colorScheme.primary,
    iconColor: Color = MaterialTheme.colorScheme.primary,
    isDisabled: Boolean = false,
) {
    val hintOrValue = if (value.isEmpty()) hint else value

    // IntrinsicSize.Max sizes the Row to its widest intrinsic content, so the text and arrow take
    // only the width they need.
    Row(
        // Show the option rather than Hint: Example if none are selected
        Modifier.width(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(0.9f, false) with fill false lets the text be narrower than its share while still
        // capping it, and maxLines = 1 keeps long values on a single line.
        ClickableText(
            text = AnnotatedString(hintOrValue),
            modifier = Modifier
                .wrapContentWidth()
                .weight(0.9f, false),
            style = TextStyle(
                color = if (value.isEmpty()) hintColor else textColor,
                fontWeight = FontWeight.Normal,
                fontSize = 17.sp,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End

            ),
            maxLines = 1,
        ) {
            // When onClick is null, the tap does nothing at all: the keyboard stays up and focus
            // is kept, because hideKeyboardOpenPicker is never called.
            if (onClick != null) {
                hideKeyboardOpenPicker(
                    keyboardController,
                    focusManager,
                    isDisabled,
                    onClick
                )
            }
        }

        // The content description is a fixed "Select" and not a string resource, so it is the same
        // in every locale.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right_24),
            contentDescription = "Select",
            modifier = Modifier
                .wrapContentSize(), tint = iconColor
        )
    }
}

/**
 * Runs in a fixed order: hide the keyboard, clear focus, then schedule the callback. Each call
 * builds a new Handler on the main looper, so it can be called from a click lambda on any thread.
 */
fun hideKeyboardOpenPicker(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager?,
    isDisabled: Boolean,
    onClick: () -> Unit
) {
    // Either controller may be null, and a null one is skipped by the safe call without affecting
    // the other steps.
    keyboardController?.hide()
    focusManager?.clearFocus()

    // Invoke onClick on the main thread after 100 ms unless disabled. isDisabled is the value
    // captured when the tap happened, so changing the flag later does not affect a posted click.
    Handler(Looper.getMainLooper()).postDelayed({ if (!isDisabled) onClick() }, 100L)
}

/**
 * Splits the width equally with weight(1f) on each card, and the 4 dp end and start paddings make
 * an 8 dp gap between them. Both cards receive "MPH", but only the average card shows it. count
 * and avg are displayed as given, with no formatting.
 */
@Composable
fun CountAvgBoxes(count: String, avg: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp), // Outside padding
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OverViewCountCard(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            type = stringResource(id = R.string.count),
            number = count,
            units = "MPH",
            unitsNeeded = false
        )
        OverViewCountCard(
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp),
            type = stringResource(id = R.string.average),
            number = avg,
            units = "MPH",
            unitsNeeded = true
        )
    }
}

/**
 * The caller's modifier goes straight to the Card, which is how the weights from CountAvgBoxes
 * take effect. The label is drawn at 12 sp in the outline color above a 40 sp number.
 */
@Composable
fun OverViewCountCard(
    modifier: Modifier = Modifier,
    type: String,
    number: String,
    units: String,
    unitsNeeded: Boolean
) {
    val shape = RoundedCornerShape(4.dp)
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.inversePrimary
    )
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = type,
                style = OurTextStyle(fontWeight = FontWeight.Normal, MaterialTheme.colorScheme.outline, 12)
            )
            // Alignment.Bottom lines the 12 sp units text up with the bottom of the 40 sp number
            // instead of its center.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(text = number,
                    style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 40))
                if (unitsNeeded) {
                    Text(text = units,
                        style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 12))
                }
            }
        }
    }
}

/**
 * trendingUp picks the icon, the content description and the text resource together.
 * trendingNumber is only formatted into the text, and the defaults show an increase of 1.
 */
@Composable
fun ExitVelocity(trendingUp: Boolean = true, trendingNumber: Int = 1) {

    FullWidthRow(
        Arrangement.Start,
        16,
        end = 16,
    ) {
        androidx.compose.material.Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = MaterialTheme.colorScheme.inversePrimary,
            elevation = 8.dp,
        ) {

            FullWidthRow(
                Arrangement.Start,
                8,
                16,
                8,
                16,
            ) {

                // Up trends use the party popper drawable and down trends use the trending-down
                // drawable.
                val painter = if (trendingUp) painterResource(R.drawable.ic_party_popper) else painterResource(R.drawable.ic_trending_down)
                val description = stringResource(if (trendingUp) R.string.velocity_increased_by else R.string.velocity_decreased_by)

                Icon(
                    painter = painter,
                    contentDescription = description,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                )
                // Passes trendingNumber as the format argument, so for example 3 fills the number
                // slot of R.string.velocity_increased_by when trendingUp is true.
                Text(
                    text = if (trendingUp) stringResource(R.string.velocity_increased_by, trendingNumber)
                    else stringResource(R.string.velocity_decreased_by, trendingNumber),
                    style = OurTextStyle(
                        fontWeight = FontWeight.SemiBold
                    )
                )

            }
        }
    }
}

@Composable
fun PitchOverview() {


}
