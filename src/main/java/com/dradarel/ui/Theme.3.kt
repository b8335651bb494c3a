package com.dradarel.ui

import android.icu.math.BigDecimal
import android.icu.text.DecimalFormat
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF1C1B1F),
    onPrimary = Color(0xFFD0BCFF),
    background = Color(0xFF1C1B1F),
    onBackground = Color.Black,
    surface = Color(0xFF555757),
    onSurface = Color(0xFF555757),
    onError = Color.Red
)

@Composable
fun CircledIcon(
    @DrawableRes icon: Int,
    top: Dp = 0.dp,
    bottom: Dp = 0.dp,
    start: Dp = 0.dp,
    end: Dp = 0.dp,
    borderStrokeWidth: Dp = 2.dp,
    borderColor: Color = MaterialTheme.colorScheme.primary,
    height: Dp = 36.dp,
    width: Dp = 36.dp,
    onClick: () -> Unit = {},
    contentDescription: String,
    iconTint: Color,
    backgroundColor: Color = Color.Transparent,
    enabled: Boolean = true,
) {
    // Zero content padding stops the button's default padding from squeezing the icon inside the
    // small circle. The padding comes before width and height, so it acts as an outer margin and
    // the circle stays width by height.
    OutlinedButton(
        shape = CircleShape,
        contentPadding = PaddingValues(0.dp),
        border = BorderStroke(borderStrokeWidth, borderColor),
        modifier = Modifier
            .padding(
                bottom = bottom,
                top = top,
                start = start,
                end = end
            )
            .width(width)
            .height(height),
        enabled = enabled,
        onClick = onClick,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor)
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            tint = iconTint,
        )
    }
}

fun OneDecimalRounded(number: Float): String {
    val double = number
    val decimalFormat = DecimalFormat("#.#").apply {
        // ROUND_UP with "#.#" gives 1.21 as "1.3" and -1.21 as "-1.3". The optional digit drops a
        // trailing zero, so 2.0 comes out as "2".
        roundingMode = BigDecimal.ROUND_UP // Arredonda afastando do zero
    }
    // The decimal separator follows the default locale, so the text may read "1,3".
    return decimalFormat.format(double)
}
