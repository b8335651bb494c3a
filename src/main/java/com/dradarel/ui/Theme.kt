package com.dradarel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun OurAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // darkTheme follows the system setting unless a caller passes it.
    val colorScheme = if (darkTheme) ourDarkColorScheme else ourLightColorScheme

    // The default text style reads colorScheme inside the content lambda, where it resolves to the
    // scheme just provided above, so text follows the dark or light choice.
    MaterialTheme(
        colorScheme = colorScheme,
        content = {
            ProvideTextStyle(
                value = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 17.sp
                ),
                content = content
            )
        }
    )
}

@Composable
fun TextFieldTheme(): TextFieldColors {
    // Transparent containers and indicators mean the field draws no background or underline in any
    // state. The error state uses the secondary colour, and any colour not set here keeps the
    // library default.
    return TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.primary,
        unfocusedTextColor = MaterialTheme.colorScheme.primary,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorLabelColor = MaterialTheme.colorScheme.secondary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        errorTextColor = MaterialTheme.colorScheme.secondary,
        errorIndicatorColor = MaterialTheme.colorScheme.secondary,
        errorPlaceholderColor = MaterialTheme.colorScheme.secondary
    )
}

/**
 * Uses the same secondary colour as the error colours in TextFieldTheme, so messages match the
 * field.
 */
@Composable
fun ErrorFieldTextStyle(): TextStyle {
    return TextStyle(
        color = MaterialTheme.colorScheme.secondary,
        fontFamily = BrandedFonts.montserratFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp
    )
}

@Composable
fun FragmentLayoutSizing(): Modifier =
    Modifier
        .fillMaxWidth()
        .padding(
            start = 0.dp,
            top = 64.dp,
            end = 0.dp,
            bottom = 0.dp
        )

/**
 * A reusable horizontal divider component.
 */
@Composable
fun HorizontalDivider(horizontalPadding: Int, verticalPadding: Int) {
    Divider(
        modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.outline
    )
}

/**
 * A reusable vertical divider component.
 */
@Composable
fun VerticalDivider(horizontalPadding: Int, verticalPadding: Int, height: Int, width: Int) {
    // Padding is applied outside size, so the footprint grows by twice each padding. For example,
    // width 1 with horizontalPadding 8 takes 17dp across.
    Divider(
        modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
            .size(width = width.dp,height = height.dp),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.outline
    )
}

/**
 * A reusable full-width row component that wraps its content in a [Row]
 */
@Composable
fun FullWidthRow(
    arrangement: Arrangement.Horizontal = Arrangement.Center,
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0,
    onClick: () -> Unit = { },
    enabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // Padding comes before clickable, so the padded margin does not respond to taps. Clicks are
    // off unless enabled is true, and onClick defaults to a no-op.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = start.dp,
                top = top.dp,
                end = end.dp,
                bottom = bottom.dp
            )
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

const val HOME = "Home"
const val PLAYERS = "Players"
const val HISTORY = "History"
const val MORE = "More"
