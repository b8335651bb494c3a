package com.dradarel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes are plain Ints taken as sp, so 17 gives 17.sp. The default color reads MaterialTheme,
 * which is why this must run in composition.
 */
@Composable
fun OurTextStyle(
  fontWeight: FontWeight,
  color: Color = MaterialTheme.colorScheme.primary,
  fontSize: Int = 17,
  textMotion: TextMotion = TextMotion.Static,
) = TextStyle(
  color = color,
  fontFamily = BrandedFonts.montserratFamily,
  fontWeight = fontWeight,
  fontSize = fontSize.sp,
  textMotion = textMotion,
)

@Composable
fun OurSpanStyle(
  fontWeight: FontWeight,
  color: Color = MaterialTheme.colorScheme.primary,
  fontSize: Int = 17) =
  SpanStyle(
    color = color,
    fontFamily = BrandedFonts.montserratFamily,
    fontWeight = fontWeight,
    fontSize = fontSize.sp,
  )

@Composable
fun BigRedButton(
  buttonText: String,
  onClick: () -> Unit,
  enabled: Boolean = true,
  start: Int = 16,
  top: Int = 0,
  end: Int = 16,
  bottom: Int = 0,
) {
  // Padding is applied before fillMaxWidth, so the side insets stay outside the button and it
  // fills only what remains.
  Button(
    modifier = Modifier.padding(
      start = start.dp,
      top = top.dp,
      end = end.dp,
      bottom = bottom.dp,
    ).fillMaxWidth(),
    colors = ButtonDefaults
      .buttonColors(
        backgroundColor = colorResource(id = R.color.style_guide_red),
      ),
    enabled = enabled,
    onClick = onClick
  ) {
    Text(
      text = buttonText,
      style = TextStyle(
        color = colorResource(R.color.white),
        fontFamily = BrandedFonts.montserratFamily,
        fontWeight = FontWeight.Bold, fontSize = 17.sp
      )
    )
  }
}

@Composable
fun CircledText(
  text: String,
  textSize: TextUnit = 13.sp,
  top: Dp = 0.dp,
  bottom: Dp = 0.dp,
  start: Dp = 0.dp,
  end: Dp = 0.dp,
  borderStrokeWidth: Dp = 2.dp,
  borderColor: Color = MaterialTheme.colorScheme.primary,
  textColor: Color = MaterialTheme.colorScheme.primary,
  height: Dp = 36.dp,
  width: Dp = 36.dp,
  backgroundColor: Color = MaterialTheme.colorScheme.background,
  onClick: () -> Unit = {},
) {
  // The material3 ButtonDefaults is fully qualified because the material ButtonDefaults import
  // takes the short name. Zero content padding lets short text fit inside the 36dp circle. Padding
  // comes before width and height, so it adds space outside the circle: start = 8.dp gives a
  // 44dp-wide footprint.
  OutlinedButton(
    border = BorderStroke(borderStrokeWidth, borderColor),
    colors =  androidx.compose.material3.ButtonDefaults
      .buttonColors(
        containerColor = backgroundColor,
      ),
    modifier = Modifier.padding(
      start = start,
      top = top,
      end = end,
      bottom = bottom,
    ).width(width).height(height),
    shape = CircleShape,
    contentPadding = PaddingValues(0.dp),
    onClick = onClick
  ) {
    // Uppercasing uses the current locale, so results follow that locale's case rules; a Turkish
    // locale maps "i" to "İ".
    androidx.compose.material3.Text(
      text = text.toUpperCase(Locale.current),
      color = textColor,
      fontWeight = FontWeight.SemiBold,
      fontFamily = BrandedFonts.montserratFamily,
      fontSize = textSize,
      textAlign = TextAlign.Start
	)
  }
}
