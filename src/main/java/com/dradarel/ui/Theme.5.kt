/*
 * Builds the app's top bar from one stateless composable that is driven wholly by the flags and
 * callbacks the caller passes in. The navigation slot shows a logo button only when a logo
 * resource is given. The title slot shows an optional icon followed by the title text, and the
 * actions slot chooses its buttons and trailing text by flag. Nothing is kept between
 * recompositions, so each click just calls the matching lambda the caller supplied.
 */
package com.dradarel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Every flag defaults to false and every callback to a no-op, so callers pass only what they need;
 * passing null for logoIcon removes the navigation icon entirely.
 */
@Composable
fun TopNavigationBar(logoIcon: Int? = R.drawable.ic_pokketcard,
                     backClick: () -> Unit = {},
                     showNavigation: Boolean = false,
                     shareSelected: () -> Unit = {},
                     copySelected: () -> Unit = {},
                     sendEmail: () -> Unit = {},
                     deleteSelected: () -> Unit = {},
                     exportEnabled: Boolean = false,
                     showMultiSelect: Boolean = false,
                     changeSelectedOpponent: () -> Unit = {},
                     changeSelectedActivity: () -> Unit = {},
                     showSwapPlayer: Boolean = false,
                     showActionLogs: Boolean = false,
                     logActionsIconClick: () -> Unit = {},
                     showDiscard: Boolean = false,
                     discardIconClick: () -> Unit = {},
                     icon: Int? = null,
                     title: String = "",
                     titleColor: Color = OurWhite,
                     titleSize: Int = 17,
                     showTitle: Boolean = true,
                     canClickTitle: Boolean = false,
                     titleClick: () -> Unit = {}) {
    TopAppBar(modifier = Modifier,
        backgroundColor = OurPrimary,
        navigationIcon = {
            logoIcon?.let {
                // The logo button reports its click through backClick, so the logo also acts as
                // the back control.
                IconButton(onClick = { backClick.invoke() }) {
                    // Color.Unspecified keeps the drawable's own colors rather than tinting it
                    // with the content color.
                    Icon(
                        painter = painterResource(id = logoIcon),
                        contentDescription = stringResource(R.string.pr_logo),
                        tint = Color.Unspecified
                    )
                }
            }
        },
        title = {
            Row(modifier = Modifier.fillMaxHeight().clickable(
                onClick = { titleClick.invoke() }
            ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Inside run, this is the icon resource id; when icon is null no icon is drawn and
                // the text sits at the start of the row.
                icon?.run {
                    Icon(
                        painter = painterResource(this),
                        contentDescription = title,
                        tint = Color.Unspecified
                    )
                }
                // This copy of the title uses titleColor and titleSize, and the row around it
                // calls titleClick on any tap, whatever canClickTitle is.
                Text(text = title, style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = titleColor,
                    size = titleSize
                ))
            }
        },
        actions = {
            if (showNavigation) {
                // The multi-select buttons appear only when showNavigation is also true, and
                // showSwapPlayer is checked only inside that branch.
                if (showMultiSelect) {
                    // exportEnabled is handed on unchanged, and its effect is decided inside
                    // MultiSelectActions.
                    MultiSelectActions(shareSelected, copySelected, sendEmail, deleteSelected, exportEnabled)

                    if (showSwapPlayer) {
                        SwapPlayerActivityActions(changeSelectedOpponent, changeSelectedActivity)
                    }
                } else {
                    // Outside multi-select a single button is shown, and its click is routed to
                    // shareSelected.
                    IconButton(onClick = { shareSelected.invoke() }) {
                        Image(
                            painter = painterResource(id = settings),
                            contentDescription = stringResource(R.string.settings)
                        )
                    }
                }
            }

            if (showActionLogs) {
                // The action-log and discard buttons ignore showNavigation, so they can show on
                // their own, placed after any navigation actions.
                IconButton(onClick = { logActionsIconClick.invoke() }) {
                    Image(
                        painter = painterResource(id = settings),
                        contentDescription = stringResource(R.string.settings)
                    )
                }
            }

            if (showDiscard) {
                IconButton(onClick = { discardIconClick.invoke() }) {
                    Image(
                        painter = painterResource(id = settings),
                        contentDescription = stringResource(R.string.settings)
                    )
                }
            }
            if (showTitle) {
                // The trailing title takes the theme's primary color when it is clickable and a
                // gray resource otherwise; for example, canClickTitle false gives gray text whose
                // clicks are disabled.
                val actionTitleColor = when (canClickTitle) {
                    true -> MaterialTheme.colorScheme.primary
                    false -> colorResource(com.dradarel.core.common.R.color.initials_gray)
                }
                // The 16 dp end padding keeps the text off the bar's right edge, and its size
                // stays fixed at 17 whatever titleSize is.
                Text(modifier = Modifier.clickable(enabled = canClickTitle,
                    onClick = { titleClick.invoke() }).padding(0.dp, 0.dp, 16.dp, 0.dp), text = title, style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = actionTitleColor,
                    size = 17
                ))
            }
        }
    )
}
