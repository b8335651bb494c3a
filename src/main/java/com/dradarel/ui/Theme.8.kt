package com.dradarel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class MyTypography {
    @Composable
    fun getPrimaryColor(): Color {
        // This follows the system dark setting, not any theme the app itself applies.
        if (isSystemInDarkTheme()) {
            return darkWhiteFontColor()
        } else {
            return colorResource(R.color.style_guide_black)
        }
    }

}


@Composable
fun OurTextStyle(
    fontWeight: FontWeight,
    color: Color = MyTypography().getPrimaryColor(),
    size: Int = 0,
    motion: TextMotion? = null,
): TextStyle {
    // A size of 0 means "use the default", so 16sp can't be overridden with 0. For example, size =
    // 0 gives 16sp and size = 20 gives 20sp. Negative values pass through unchanged.
    val fontSize: Int
    if (size != 0) {
        fontSize = size
    } else {
        fontSize = 16
    }
        return TextStyle(
            color = color,
            fontSize = fontSize.sp,
            textMotion = motion,
            fontFamily = BrandedFonts.montserratFamily,

            fontWeight = fontWeight

        )
}

@Composable
fun getSelectedColor(currentScreen: String, selectedScreen: String): Color {
    // Plain case-sensitive string equality, so screen names must match exactly to show as
    // selected.
    return if (currentScreen == selectedScreen) {
        MaterialTheme.colorScheme.secondary
    } else {
        MaterialTheme.colorScheme.primary
    }
}


@Composable
fun ClickableIconRow(
    text: String,
    rightIcon: Int?,
    onClick: () -> Unit,
    textColor: Color = MaterialTheme.colorScheme.primary
) {
    FullWidthRow(Arrangement.SpaceBetween, onClick = onClick, clickable = true) {
        Text(text = text, style = OurTextStyle(FontWeight.SemiBold, textColor))
        // A null icon id leaves the row with text only. The icon reuses the row text as its
        // accessibility description.
        rightIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = text
            )
        }
    }
}

@Composable
fun ClickableTextRow(
    text: String,
    button: String,
    onClick: () -> Unit,
) {
    // The whole fixed-height row is the click target, not just the button label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable(
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text,
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        // Kotlin's uppercase() uses the invariant locale, so the label's casing does not change
        // with the device language.
        Text(
            button.uppercase(),
            style = TextStyle(
                color = colorResource(R.color.style_guide_red),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}

fun darkWhiteFontColor() : Color {
    return Color(0xFFE1E1E1)
}

fun getSloMoColor(isSlowMo: Boolean): Color {
    return if (isSlowMo) {
        Color(0xFF2ADC0D)
    } else {
        Color(0xFFE31937)
    }
}
