/*
 * Collects the app's shared Compose UI pieces: the theme wrapper and text styles built on
 * BrandedFonts.montserratFamily, reusable rows, dividers and circled buttons, a top app bar with
 * multi-select and trailing actions, a four-tab bottom bar, and an embedded YouTube player. Most
 * pieces read MaterialTheme.colorScheme when they compose, so their colors come from whichever
 * scheme OurAppTheme installs above them. The top bar chooses its action items from its Boolean
 * flags and passes each tap to the lambda it was given. The bottom bar highlights the tab whose
 * name string equals currentScreen, and it sends the matching HomeNavigationFlow through the navi
 * callback. The YouTube player keeps its view, player and fullscreen view in remembered state that
 * the view factory, the load effect and the dispose effect all share.
 */
package com.dradarel.ui

import android.app.Activity
import android.icu.math.BigDecimal
import android.icu.text.DecimalFormat
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.NavigationFlow
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.talsano.surveys.Talsano

/**
 * Picks ourDarkColorScheme or ourLightColorScheme from darkTheme, which defaults to the system
 * setting at the call site. It then installs a default text style for everything in content. A
 * Text that sets no style of its own gets the primary color, the branded family, SemiBold weight
 * and 17sp.
 */
@Composable
fun OurAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) ourDarkColorScheme else ourLightColorScheme

    // The TextStyle is built inside MaterialTheme's content lambda. At that point
    // MaterialTheme.colorScheme already returns the scheme chosen above, so primary follows the
    // darkTheme flag. If the style were built outside the lambda, it would read whatever scheme
    // encloses OurAppTheme instead.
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

/**
 * Builds text field colors with transparent containers and transparent focused and unfocused
 * indicators in every state, so the field shows neither a fill nor an underline. Entered text uses
 * primary. The error label, text, indicator and placeholder use secondary, so only the error state
 * draws a visible indicator. Any color not passed here keeps the TextFieldDefaults value.
 */
@Composable
fun TextFieldTheme(): TextFieldColors {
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
 * Style for error messages under a field: secondary color, the same secondary that TextFieldTheme
 * uses for error text, in the branded family at Normal weight and 13sp.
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

/**
 * Returns a fresh Modifier that fills the width and adds only a fixed 64dp of top padding. Callers
 * can chain further modifiers after it.
 */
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
    // Padding is applied before size, so width and height (in dp) set the line's own box, and the
    // padding adds space outside it. The line is drawn with the same 1dp thickness and outline
    // color as HorizontalDivider.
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
    // Padding comes before clickable in the chain, so only the inner area responds to taps and the
    // padding does not. Because enabled defaults to false, a row built with the defaults ignores
    // taps even when onClick is passed, unless enabled is set to true.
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
        // content has no RowScope receiver, so children placed here cannot use Row-only modifiers
        // such as weight.
        content()
    }
}

/**
 * These screen names are compared against currentScreen in BottomNavigationBar. The tab items
 * repeat the same text as string literals, so changing a value here means changing the matching
 * literal too.
 */
const val HOME = "Home"
const val PLAYERS = "Players"
const val HISTORY = "History"
const val MORE = "More"

/**
 * Shorthand for a branded TextStyle with fontSize given as a whole number of sp. The color default
 * reads MaterialTheme at the call site, so this can only be called from composition. For example,
 * OurTextStyle(FontWeight.Normal, c, 11) gives an 11sp Normal style in color c.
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

/**
 * Same defaults as OurTextStyle but produces a SpanStyle for styling a part of an AnnotatedString.
 * It has no textMotion parameter.
 */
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

/**
 * Full-width Material 2 button with the style-guide red background and white bold 17sp label. Its
 * side margins default to 16dp, and it is disabled through enabled.
 */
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
  // Padding comes before fillMaxWidth, so the button fills the width left after the margins. With
  // the defaults it is 32dp narrower than its parent.
  androidx.compose.material.Button(
    modifier = Modifier.padding(
      start = start.dp,
      top = top.dp,
      end = end.dp,
      bottom = bottom.dp,
    ).fillMaxWidth(),
    colors = androidx.compose.material.ButtonDefaults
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

/**
 * Draws text inside a circle: by default a 36dp by 36dp outlined circle with a 2dp primary border
 * on the background color. The text is upper-cased for the current locale.
 */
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
  // contentPadding is zero so the text can use the whole circle. Padding comes before width and
  // height, so the 36dp size belongs to the circle and the margins add space outside it.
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
    // textColor is set directly on the Text, so it wins over any content color that the button
    // colors would supply.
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

/**
 * Dark scheme with explicit primary, onPrimary, background, onBackground, surface, onSurface and
 * onError colors. Every role not listed keeps darkColorScheme's default.
 */
val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF1C1B1F),
    onPrimary = Color(0xFFD0BCFF),
    background = Color(0xFF1C1B1F),
    onBackground = Color.Black,
    surface = Color(0xFF555757),
    onSurface = Color(0xFF555757),
    onError = Color.Red
)

/**
 * Circular outlined button that shows a drawable resource tinted with iconTint. The circle is 36dp
 * by 36dp with a 2dp border by default, the container is transparent by default, and enabled can
 * disable taps.
 */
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
    // As in CircledText, the zero contentPadding and the padding before width and height keep the
    // icon centered in the full circle, with the margins outside it.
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

/**
 * Formats a Float to at most one decimal place, always rounding away from zero. For example, 2.25f
 * becomes "2.3", -1.25f becomes "-1.3", 2.5f stays "2.5", and 3.0f becomes "3", because the
 * optional # digit leaves out a trailing zero.
 */
fun OneDecimalRounded(number: Float): String {
    val double = number
    // A new DecimalFormat is built on every call, so no formatter state is shared between callers.
    val decimalFormat = DecimalFormat("#.#").apply {
        roundingMode = BigDecimal.ROUND_UP // Arredonda afastando do zero
    }
    return decimalFormat.format(double)
}

/**
 * Touch box shared by the top bar's icon slots: a 100dp square that holds a smaller imgMod image.
 */
private val cMod = Modifier
    .padding(0.dp, 0.dp, 0.dp, 0.dp)
    .width(100.dp)
    .height(100.dp)
/**
 * 32dp square used for every top bar and action image in this file.
 */
private val imgMod = Modifier
    .height(32.dp)
    .width(32.dp)

/**
 * Top app bar whose title, navigation icon and actions are driven entirely by parameters. leftIcon
 * defaults to the logo resource, and passing null removes the navigation icon. The default for
 * trailingActionText is read from the save string resource during composition. Every tap is
 * forwarded to the matching lambda, so state such as multiSelectSelected must be updated by the
 * caller for the bar to change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopNavigationBar(
    leftIcon: Int? = R.drawable.ic_pr_logo,
    navigationOnClick: () -> Unit = {},
    titleIcon: Int? = null,
    titleText: String = "",
    titleTextSize: Int = 17,
    titleIconOnClick: () -> Unit = {},
    titleTextColor: Color = MaterialTheme.colorScheme.primary,
    multiSelectVisible: Boolean = false,
    optionsSelectVisible: Boolean = false,
    multiSelectSelected: Boolean = false,
    inSessionHistory: Boolean = false,
    multiSelectClick: () -> Unit = {},
    optionsClick: () -> Unit = {},
    deleteClick: () -> Unit = {},
    shareClick: () -> Unit = {},
    swapPlayerClick: () -> Unit = {},
    swapActivityClick: () -> Unit = {},
    shareVisibility: Boolean = false,
    addPlayerVisibility: Boolean = false,
    addPlayerClick: () -> Unit = {},
    trailingActionText: String = stringResource(id = R.string.save),
    trailingTextButton: Boolean = false,
    trailingTextEnabled : Boolean = true,
    trailingTextAction: () -> Unit = {},
    selectAllClick: () -> Unit = {}
) {
    // windowInsets is zero, so the bar adds no status bar padding of its own and the enclosing
    // layout must handle insets. The container uses the scheme's background color.
    TopAppBar(
        title = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title icon is drawn whenever it is given, with or without titleText.
                if (titleIcon != null)
                    // The 32dp by 36dp box is the tap target for titleIconOnClick. The 20dp image
                    // inside is tinted primary.
                    Box(
                        modifier = Modifier
                            .width(32.dp)
                            .height(36.dp)
                            .clickable { titleIconOnClick.invoke() }
                    ) {
                        Image(
                            modifier = Modifier
                                .height(20.dp)
                                .width(20.dp),
                            contentScale = ContentScale.Fit,
                            painter = painterResource(id = titleIcon),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(
                                MaterialTheme.colorScheme.primary
                            )
                        )
                    }
                // An empty titleText leaves out the Text entirely, so no 16dp start gap is left
                // behind. The text uses titleTextColor and titleTextSize in sp at Normal weight.
                if (titleText.isNotEmpty()) {
                    androidx.compose.material3.Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = titleText,
                        color = titleTextColor,
                        fontSize = titleTextSize.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        },
        navigationIcon = {
            leftIcon?.let {
                // The whole 100dp cMod box calls navigationOnClick, and the 32dp image inside it
                // is drawn without a tint.
                Box(
                    modifier = cMod
                        .clickable { navigationOnClick.invoke() }
                ) {
                    Image(
                        modifier = imgMod,
                        contentScale = ContentScale.Fit,
                        painter = painterResource(id = it),
                        contentDescription = null
                    )
                }
            }
        },
        actions = {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The branches below pick which action icons appear, and the trailing text button
                // is appended after them in every case. With multiSelectVisible and
                // optionsSelectVisible both set, a selected state shows options, the multi-select
                // actions (share only with shareVisibility) and the swap actions. An unselected
                // state shows a checkbox instead.
                LazyRow {
                    if (multiSelectVisible) {
                        if (optionsSelectVisible) {
                            // Order here is options, then the multi-select actions, then the swap
                            // actions, which is also the left-to-right order on screen.
                            if (multiSelectSelected) {
                                // The options icon gets its own LazyRow item, so it sits to the
                                // left of the action group.
                                item {
                                    Box(
                                        modifier = cMod
                                            .clickable {
                                                optionsClick.invoke()
                                            }
                                    ) {
                                        Image(
                                            modifier = imgMod,
                                            contentScale = ContentScale.Fit,
                                            painter = painterResource(id = com.dradarel.ui.R.drawable.ic_options),
                                            contentDescription = null
                                        )
                                    }
                                }
                                // The multi-select and swap actions share one item inside a single
                                // Row, so they are laid out and scrolled as one unit.
                                item {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        MultiSelectActions(multiSelectClick, selectAllClick, deleteClick, shareClick, shareVisibility)
                                        SwapPlayerActivityActions(swapPlayerClick, swapActivityClick)
                                    }
                                }
                            } else {
                                // Inside this else branch multiSelectSelected is false, so
                                // drawableId resolves to ic_checkbox.
                                val drawableId: Int =
                                    if (multiSelectSelected) com.dradarel.ui.R.drawable.ic_done
                                    else com.dradarel.ui.R.drawable.ic_checkbox
                                // Tapping the checkbox calls multiSelectClick. The caller then
                                // decides whether to set multiSelectSelected.
                                item {
                                    Box(
                                        modifier = cMod
                                            .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                            .clickable { multiSelectClick.invoke() }
                                    ) {
                                        Image(
                                            modifier = imgMod,
                                            contentScale = ContentScale.Fit,
                                            painter = painterResource(id = drawableId),
                                            contentDescription = null
                                        )
                                    }
                                }
                            }
                        } else {
                            // Without optionsSelectVisible, multi-select shows its actions when
                            // selected, or the checkbox when not.
                            if (multiSelectSelected) {
                                // With optionsSelectVisible off, only the multi-select actions are
                                // shown, without the options icon or the swap actions.
                                item {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        MultiSelectActions(multiSelectClick, selectAllClick, deleteClick, shareClick, shareVisibility)
                                    }
                                }
                            } else {
                                item {
                                    Box(
                                        modifier = cMod
                                            .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                            .clickable { multiSelectClick.invoke() }
                                    ) {
                                        Image(
                                            modifier = imgMod,
                                            contentScale = ContentScale.Fit,
                                            painter = painterResource(id = com.dradarel.ui.R.drawable.ic_checkbox),
                                            contentDescription = null
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Without multi-select, optionsSelectVisible shows ShareBox, which puts a
                        // checkbox and the options icon in one item.
                        if (optionsSelectVisible) {
                            item {
                                ShareBox(
                                    multiSelectClick = multiSelectClick,
                                    optionsClick = optionsClick)
                            }
                        } else {
                            // When neither flag is set, the checkbox appears only for
                            // inSessionHistory, and this is the only checkbox here tinted primary.
                            // Otherwise this part of the bar adds no item.
                            if(inSessionHistory)
                                item {
                                    Box(
                                        modifier = cMod
                                            .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                            .clickable { multiSelectClick.invoke() }
                                    ) {
                                        Image(
                                            modifier = imgMod,
                                            contentScale = ContentScale.Fit,
                                            painter = painterResource(id = com.dradarel.ui.R.drawable.ic_checkbox),
                                            contentDescription = null,
                                            colorFilter = ColorFilter.tint(
                                                MaterialTheme.colorScheme.primary
                                            )
                                        )
                                    }
                                }
                        }
                    }
                    // The add-player button is added after whatever the branches above produced.
                    // It is the one icon in the bar with a spoken description.
                    if (addPlayerVisibility) {
                        item {
                            IconButton(onClick = { addPlayerClick() }) {
                                Image(
                                    modifier = imgMod,
                                    painter = painterResource(id = com.dradarel.ui.R.drawable.ic_add),
                                    contentDescription = stringResource(R.string.add_new_player)
                                )
                            }
                        }
                    }
                    // When trailingTextButton is set, the text button is the last item in the row.
                    if(trailingTextButton)
                    {
                        item{
                            // The outer 100dp box and the inner button both call
                            // trailingTextAction, and both are gated by trailingTextEnabled. When
                            // it is false, neither the button nor the surrounding box responds.
                            Box(
                                modifier = cMod
                                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                    .clickable(enabled = trailingTextEnabled) { trailingTextAction.invoke() }
                            ) {
                                // The button is only 32dp square, with transparent containers in
                                // both the enabled and disabled states and no elevation. Only the
                                // label shows.
                                Button(
                                    modifier = imgMod,
                                    enabled = trailingTextEnabled,
                                    onClick = { trailingTextAction() },
                                    shape = CircleShape,
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = Color.Transparent,
                                        disabledContainerColor = Color.Transparent
                                    ),
                                    contentPadding = PaddingValues(),
                                    elevation = ButtonDefaults.buttonElevation(0.dp)
                                ) {
                                    // The label is kept to one line at Medium weight. Its color is
                                    // primary when enabled and onSurface when disabled, which is
                                    // the only visible sign of the disabled state.
                                    androidx.compose.material3.Text(
                                        text = trailingActionText,
                                        style = MaterialTheme.typography.labelSmall,
                                        maxLines = 1,
                                        fontWeight = FontWeight.Medium,
                                        color = if (trailingTextEnabled) MaterialTheme.colorScheme.primary
                                        else MaterialTheme.colorScheme.onSurface
                                    )
                                }
                            }
                        }
                    }
                }
            }
        },
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background
        )
    )
}

/**
 * Adds its icon buttons straight into the caller's layout without a container of its own. Both
 * call sites wrap it in a Row so the buttons line up horizontally. The order is close, select all,
 * delete, then share when shareVisibility is set.
 */
@Composable
fun MultiSelectActions(
    multiSelectClick: () -> Unit,
    selectAllClick: () -> Unit,
    deleteClick: () -> Unit,
    shareClick: () -> Unit,
    shareVisibility: Boolean
){
    // The close icon calls multiSelectClick, the same callback that the checkbox uses elsewhere in
    // the bar.
    IconButton(onClick = { multiSelectClick() }) {
        Image(modifier = imgMod, painter = painterResource(id = com.dradarel.ui.R.drawable.close_black), contentDescription = stringResource(R.string.cancel))
    }

    IconButton(onClick = { selectAllClick() }) {
        Image(modifier = imgMod, painter = painterResource(id = com.dradarel.ui.R.drawable.ic_checkmark_circle), contentDescription = stringResource(R.string.select_all))
    }

    IconButton(onClick = { deleteClick() }) {
        // Delete uses a Material vector icon tinted primary. The other actions draw drawable
        // images without a tint.
        Icon(imageVector = Icons.Default.Delete, contentDescription = stringResource(R.string.delete), tint = MaterialTheme.colorScheme.primary)
    }

    // When shareVisibility is false the share button is not composed at all, so the icons after it
    // shift left.
    if (shareVisibility) {
        IconButton(onClick = { shareClick() }) {
            Image(modifier = imgMod, painter = painterResource(id = com.dradarel.ui.R.drawable.ic_share), contentDescription = stringResource(R.string.share))
        }
    }

}

/**
 * Like MultiSelectActions, this adds two icon buttons into the caller's Row: change player, then
 * change activity.
 */
@Composable
fun SwapPlayerActivityActions(
    swapPlayerClick: () -> Unit,
    swapActivityClick: () -> Unit
){

    IconButton(onClick = { swapPlayerClick() }) {
        Image(modifier = imgMod, painter = painterResource(id = com.dradarel.ui.R.drawable.ic_repeat_off), contentDescription = stringResource(R.string.change_player))
    }

    IconButton(onClick = { swapActivityClick() }) {
        Image(modifier = imgMod, painter = painterResource(id = com.dradarel.ui.R.drawable.ic_activity_tiles), contentDescription = stringResource(R.string.change_activity))
    }
}

/**
 * The multi-select checkbox and the options icon side by side, each in the bar's touch target.
 */
@Composable
fun ShareBox(multiSelectClick: () -> Unit, optionsClick: () -> Unit) {
    // Each icon gets its own full cMod touch box, so the row is two 100dp boxes wide.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = cMod.clickable { multiSelectClick.invoke() }) {
            Image(
                modifier = imgMod,
                contentScale = ContentScale.Fit,
                painter = painterResource(id = com.dradarel.ui.R.drawable.ic_checkbox),
                contentDescription = null
            )
        }
        Box(modifier = cMod.clickable { optionsClick.invoke() }) {
            Image(
                modifier = imgMod,
                contentScale = ContentScale.Fit,
                painter = painterResource(id = com.dradarel.ui.R.drawable.ic_options),
                contentDescription = null
            )
        }
    }
}

/**
 * Material 2 bottom bar with Home, History, Players and More in that order. A tab is marked
 * selected when currentScreen equals its constant exactly, so any other string leaves every tab
 * unselected. Each tap goes through an on...TabClick helper that calls navi.
 */
@Composable
fun BottomNavigationBar (navi: (NavigationFlow) -> Unit,currentScreen:String){
    val backgroundColor = MaterialTheme.colorScheme.background
    // navigationBarsPadding lifts the bar above the system navigation bar, and background matches
    // the current scheme.
    BottomNavigation(
        modifier = Modifier.navigationBarsPadding(),
        backgroundColor = backgroundColor
    ){
        BottomNavigationItem(
            selected = currentScreen == HOME,
            onClick = { onHomeTabClick(navi) },
            icon = { HomeTabItem(currentScreen) }
        )

        BottomNavigationItem(
            selected = currentScreen == HISTORY,
            onClick = { onHistoryTabClick(navi) },
            icon = { HistoryTabItem(currentScreen) }
        )

        BottomNavigationItem(
            selected = currentScreen == PLAYERS,
            onClick = { onPlayersTabClick(navi) },
            icon = { PlayersTabItem(currentScreen) }
        )

        // More is the fourth and last item; like the others, its icon gets currentScreen.
        BottomNavigationItem(
            selected = currentScreen == MORE,
            onClick = { onMoreTabClick(navi) },
            icon = { MoreTabItem(currentScreen) }
        )
    }

}

// Bottom navigation tab items (home, history, players, more) and their click handlers.
@Composable
internal fun HomeTabItem(currentScreen: String) {
    // The icon and label are colored through getSelectedColor with the literal "Home". That
    // literal must stay equal to HOME so the highlight matches the selected flag.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(id = R.drawable.ic_home),
            contentDescription = stringResource(R.string.title_home),
            modifier = Modifier.size(24.dp),
            tint = getSelectedColor(currentScreen, "Home"),
        )
        // The label uses OurTextStyle at 11sp Normal, in the same color as the icon.
        Text(
            text = stringResource(R.string.title_home),
            style = OurTextStyle(FontWeight.Normal, getSelectedColor(currentScreen, "Home"), 11),
        )
    }
}

/**
 * Sends the home tab flow to the callback; it has no other side effects.
 */
internal fun onHomeTabClick(onNavigate: (NavigationFlow) -> Unit) {
    onNavigate(HomeNavigationFlow.HomeTab)
}

@Composable
internal fun HistoryTabItem(currentScreen: String) {
    // Same layout as HomeTabItem, keyed on "History", which must match HISTORY.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(id = R.drawable.ic_history),
            contentDescription = stringResource(R.string.title_history),
            modifier = Modifier.size(24.dp),
            tint = getSelectedColor(currentScreen, "History"),
        )
        Text(
            text = stringResource(R.string.title_history),
            style = OurTextStyle(FontWeight.Normal, getSelectedColor(currentScreen, "History"), 11),
        )
    }
}

/**
 * Sends the history tab flow to the callback.
 */
internal fun onHistoryTabClick(onNavigate: (NavigationFlow) -> Unit) {
    onNavigate(HomeNavigationFlow.HistoryTab)
}

@Composable
internal fun PlayersTabItem(currentScreen: String) {
    // Same layout, keyed on "Players", which must match PLAYERS.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(id = R.drawable.ic_player_tab),
            contentDescription = stringResource(R.string.title_players),
            modifier = Modifier.size(24.dp),
            tint = getSelectedColor(currentScreen, "Players"),
        )
        Text(
            text = stringResource(R.string.title_players),
            style = OurTextStyle(FontWeight.Normal, getSelectedColor(currentScreen, "Players"), 11),
        )
    }
}

internal fun onPlayersTabClick(onNavigate: (NavigationFlow) -> Unit) {
    // Navigation is requested with ManagePlayers(false, null).
    onNavigate(HomeNavigationFlow.ManagePlayers(false, null))
    // The survey event fires after navigation is requested, and only the players tab reports one;
    // the event name "player_profiles_tab" has to match the name set up in Talsano.
    Talsano.invokeEvent("player_profiles_tab")
}

@Composable
internal fun MoreTabItem(currentScreen: String) {
    // Same layout, keyed on "More", which must match MORE.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(id = R.drawable.ic_icon_menu),
            contentDescription = stringResource(R.string.more),
            modifier = Modifier.size(24.dp),
            tint = getSelectedColor(currentScreen, "More"),
        )
        Text(
            text = stringResource(R.string.more),
            style = OurTextStyle(FontWeight.Normal, getSelectedColor(currentScreen, "More"), 11),
        )
    }
}

/**
 * Sends the more tab flow to the callback.
 */
internal fun onMoreTabClick(onNavigate: (NavigationFlow) -> Unit) {
    onNavigate(HomeNavigationFlow.MoreTab)
}

/**
 * getPrimaryColor checks the system dark mode directly rather than OurAppTheme's darkTheme
 * argument. A screen that forces a theme can therefore get a color that does not match its scheme.
 */
class MyTypography {
    @Composable
    fun getPrimaryColor(): Color {
        // In dark mode it returns darkWhiteFontColor(), and otherwise the style-guide black
        // resource.
        if (isSystemInDarkTheme()) {
            return darkWhiteFontColor()
        } else {
            return colorResource(R.color.style_guide_black)
        }
    }

}


@Composable
fun getSelectedColor(currentScreen: String, selectedScreen: String): Color {
    // Returns secondary for the tab being shown and primary for all other tabs. The comparison is
    // exact and case-sensitive, so "home" does not match "Home".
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
    // enabled is true, so the whole row, except FullWidthRow's zero default padding, calls
    // onClick. SpaceBetween pushes the icon to the far end.
    FullWidthRow(Arrangement.SpaceBetween, onClick = onClick, enabled = true) {
        Text(text = text, style = OurTextStyle(FontWeight.SemiBold, textColor))
        // A null rightIcon leaves only the text. The icon reuses text as its content description.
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
    // Fixed 52dp tall row that can be tapped anywhere. The label sits at the start and the action
    // word at the end.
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
        // The action word uses Kotlin's uppercase(), which is locale-invariant, unlike
        // CircledText, which upper-cases with Locale.current.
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

/**
 * Fixed light text color that MyTypography uses in dark mode.
 */
fun darkWhiteFontColor() : Color {
    return Color(0xFFE1E1E1)
}

/**
 * Returns one of two fixed ARGB colors chosen only by isSlowMo.
 */
fun getSloMoColor(isSlowMo: Boolean): Color {
    return if (isSlowMo) {
        Color(0xFF2ADC0D)
    } else {
        Color(0xFFE31937)
    }
}

// This part of the file holds the YouTube player composable with its state helpers,
// and the check-mark text row. FullWidthRow and OurTextStyle are declared elsewhere in this file.
@Composable
fun YouTubePlayer(
    videoId: String,
    activity: Activity,
    modifier: Modifier = Modifier,
)
{
    // Captured once so that the view factory, the load effect and the dispose effect all use the
    // same lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current
    // These three holders are remembered, so their values survive recomposition. The factory and
    // listeners write them, and the effects read them.
    val youTubePlayerView = remember { mutableStateOf<YouTubePlayerView?>(null) }
    val fullscreenView = remember { mutableStateOf<View?>(null) }
    val youTubePlayer = remember { mutableStateOf<YouTubePlayer?>(null) }
    // The factory runs when the AndroidView is first created, so the player view is set up once
    // per composition of this call.
    AndroidView(
        factory = { context ->
            YouTubePlayerView(context).apply {
                // Automatic initialization is turned off so that the player starts only through
                // the initialize call below, with these options.
                enableAutomaticInitialization = false
                // The view follows the host lifecycle as an observer. The dispose effect removes
                // this observer again.
                lifecycleOwner.lifecycle.addObserver(this)
                // Controls and the fullscreen button are on, autoplay is off, and iv_load_policy
                // is set to 3.
                val iFramePlayerOptions = IFramePlayerOptions.Builder()
                    .controls(1)
                    .fullscreen(1)
                    .autoplay(0)
                    .ivLoadPolicy(3)
                    .build()
                // Publishes the player once it is ready so the effect below can load the video
                val listener = object : AbstractYouTubePlayerListener() {
                    override fun onReady(player: YouTubePlayer) {
                        // Writing the player into state changes a key of the LaunchedEffect below,
                        // which then loads the video.
                        youTubePlayer.value = player
                    }
                }
                initialize(listener, iFramePlayerOptions)
                addFullscreenListener(object : FullscreenListener {
                    override fun onEnterFullscreen(view: View, exitFullscreen: () -> Unit) {
                        // The fullscreen view is added on top of the activity's decor view and
                        // stored so that exit and dispose can remove it.
                        fullscreenView.value = view
                        (activity.window.decorView as ViewGroup).addView(view)
                    }

                    override fun onExitFullscreen() {
                        // The stored view is removed before the state is cleared. A second exit
                        // finds null and does nothing.
                        fullscreenView.value?.let { (activity.window.decorView as ViewGroup).removeView(it) }
                        fullscreenView.value = null
                    }
                })
                // Stored so the dispose effect can detach and release this view.
                youTubePlayerView.value = this
            }
        },
        modifier = modifier
    )
    // This runs again when the player becomes ready and whenever videoId changes. The first run,
    // before onReady, finds a null player and skips. The video starts at 0 seconds, and the
    // lifecycle lets the helper choose between loading and only cueing it.
    LaunchedEffect(youTubePlayer.value, videoId) {
        youTubePlayer.value?.let { it.loadOrCueVideo(lifecycleOwner.lifecycle, videoId, 0f) }
    }
    // onDispose runs when this call leaves composition, or when lifecycleOwner or activity
    // changes.
    DisposableEffect(lifecycleOwner, activity){
        onDispose {
            // Cleanup order: remove any fullscreen view from the decor view, then detach the
            // lifecycle observer, then release the player view.
            fullscreenView.value?.let { (activity.window.decorView as ViewGroup).removeView(it) }
            youTubePlayerView.value?.let { lifecycleOwner.lifecycle.removeObserver(it) }
            youTubePlayerView.value?.release()
        }
    }
}

@Composable
fun CheckMarkTextRow(text: String) {
    // Built with FullWidthRow's defaults, so the row does not respond to taps. spacedBy(12dp) plus
    // the icon's 12dp end padding leaves 24dp between the icon and the text.
    FullWidthRow(Arrangement.spacedBy(12.dp)) {
        // Color.Unspecified keeps the drawable's own colors instead of applying a tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark_circle),
            contentDescription = stringResource(id = R.string.checkmark),
            modifier = Modifier.padding(end = 12.dp),
            tint = Color.Unspecified
        )
        // Medium weight at 15sp in the default primary color.
        Text(
            text = text,
            style = OurTextStyle(fontWeight = FontWeight.Medium, fontSize = 15)
        )
    }
}
