package com.dradarel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared 100x100 dp touch target for the navigation icon and every action icon. Each action item
 * in the LazyRow is therefore 100 dp wide.
 */
private val cMod = Modifier
    .padding(0.dp, 0.dp, 0.dp, 0.dp)
    .width(100.dp)
    .height(100.dp)
/**
 * Icon size inside each touch target. The trailing text Button reuses it, so its label has a 32x32
 * dp area.
 */
private val imgMod = Modifier
    .height(32.dp)
    .width(32.dp)

/**
 * Top bar with a fixed left icon, an optional title icon and text, and a row of action icons. The
 * action icons are chosen by multiSelectVisible, optionsSelectVisible, multiSelectSelected and
 * inSessionHistory. The opt-in is needed because TopAppBar is marked experimental in material3.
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
    // Zero window insets mean the bar adds no status bar padding. The screen hosting it has to
    // handle insets itself.
    TopAppBar(
        title = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title icon needs a non-empty titleText as well. Passing titleIcon with an
                // empty title shows neither the icon nor any text.
                if (titleIcon != null && !titleText.isNullOrEmpty())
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
                // With empty titleText the title slot renders nothing at all, because the icon
                // check above also fails.
                if (titleText.isNotEmpty()) {
                    Text(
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
                // When leftIcon is null, no navigation icon is drawn. The default shows the logo,
                // so callers must pass null explicitly to hide it.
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
                // optionsSelectVisible both set, a selected state shows options, share (only with
                // shareVisibility) and swap player. An unselected state shows a checkbox instead.
                LazyRow {
                    if (multiSelectVisible) {
                        if (optionsSelectVisible) {
                            // Order here is options, then share, then swap player, which is also
                            // the left-to-right order on screen.
                            if (multiSelectSelected) {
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
                                if (shareVisibility) {
                                    item {
                                        Box(
                                            modifier = cMod
                                                .clickable {
                                                    shareClick.invoke()
                                                }
                                        ) {
                                            Image(
                                                modifier = imgMod,
                                                contentScale = ContentScale.Fit,
                                                painter = painterResource(id = com.dradarel.ui.R.drawable.ic_share),
                                                contentDescription = null
                                            )
                                        }
                                    }
                                }
                                // The swap item always calls swapPlayerClick, whatever
                                // shareVisibility is.
                                item {
                                    Box(
                                        modifier = cMod
                                            .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                            .clickable { swapPlayerClick.invoke() }
                                    ) {
                                        Image(
                                            modifier = imgMod,
                                            contentScale = ContentScale.Fit,
                                            painter = painterResource(id = com.dradarel.ui.R.drawable.ic_repeat_off),
                                            contentDescription = null
                                        )
                                    }
                                }
                            } else {
                                val drawableId: Int =
                                    if (multiSelectSelected) com.dradarel.ui.R.drawable.ic_done
                                    else com.dradarel.ui.R.drawable.ic_checkbox
                                // Tapping the checkbox calls multiSelectClick. Changing
                                // multiSelectSelected is left to the caller.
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
                            // Without optionsSelectVisible, multi-select shows only one icon:
                            // share when selected, or the checkbox when not.
                            if (multiSelectSelected) {
                                item {
                                    Box(
                                        modifier = cMod
                                            .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                            .clickable { shareClick.invoke() }
                                    ) {
                                        Image(
                                            modifier = imgMod,
                                            contentScale = ContentScale.Fit,
                                            painter = painterResource(id = com.dradarel.ui.R.drawable.ic_share),
                                            contentDescription = null
                                        )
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
                        // When multiSelectVisible is false and optionsSelectVisible is true,
                        // ShareBox receives both the multi-select and options callbacks.
                        if (optionsSelectVisible) {
                            item {
                                ShareBox(
                                    multiSelectClick = multiSelectClick,
                                    optionsClick = optionsClick)
                            }
                        } else {
                            // With neither flag set, the checkbox appears only in session history.
                            // There it is tinted with the primary color, unlike the other action
                            // icons.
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
                    // The trailing text button does not depend on the multi-select flags and is
                    // always the last item.
                    if(trailingTextButton)
                    {
                        item{
                            Box(
                                modifier = cMod
                                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                    .clickable { trailingTextAction.invoke() }
                            ) {
                                // contentPadding is empty and the size is 32 dp, so the label gets
                                // the whole button area. A longer label is clipped to one line by
                                // maxLines.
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
                                    // A disabled state is shown through the text color alone,
                                    // since both container colors are transparent.
                                    Text(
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
