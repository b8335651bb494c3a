/*
 * Holds ready-made composable lambdas (back arrows, add and edit icons, save and delete button
 * labels, name labels) that bottom sheets pass in as slot content. Each val is created once when
 * the file loads, but its body runs at every composition. So drawables, strings and colors are
 * read from the current configuration, and tints from the current MaterialTheme. The lambdas with
 * a RowScope receiver fit only slots that expect row content, such as a button's content. The rest
 * fit plain no-argument slots like icons and titles.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.R
import com.dradarel.userprofile.R as UserProfileR

// Static slot contents (icons, labels, button texts) shared by the session bottom sheets.

internal val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_nav_arrow),
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Height is applied before padding, so the icon's bounds stay 30dp tall. The 22dp start gap falls
 * inside those bounds and pushes the circle away from whatever sits before it. The end padding of
 * zero adds nothing.
 */
internal val addSportIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = UserProfileR.drawable.ic_add_circle),
        contentDescription = "add sport",
        modifier = Modifier.height(30.dp).padding(end = 0.dp, start = 22.dp),
        tint = colorResource(id = UserProfileR.color.style_guide_red),
    )
}

/**
 * The tint is passed in explicitly, so this Icon from the older material package uses the
 * material3 primary color. It does not fall back to that package's ambient content color.
 */
internal val editIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = UserProfileR.drawable.icon_edit_rectangle),
        contentDescription = "edit",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Same drawable, description and tint as backIcon. Changing one back arrow leaves the other
 * backIcon vals as they were.
 */
internal val backIcon2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_nav_arrow),
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * The RowScope receiver lets this be handed straight to a row-content slot, such as a button's.
 * Color, weight and font family are all set in the TextStyle, so the label looks the same whatever
 * text style surrounds it.
 */
internal val saveButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = UserProfileR.string.save),
        style = TextStyle(
            color = colorResource(id = UserProfileR.color.style_guide_red),
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
        ),
    )
}

/**
 * No style is given here, so the label takes the surrounding text style and content color of
 * whatever slot it fills.
 */
internal val sportNameText: @Composable () -> Unit = {
    Text(text = stringResource(id = UserProfileR.string.sport_name))
}

internal val backIcon3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_nav_arrow),
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Same resources and style as saveButtonText, so both save buttons render identically unless one
 * of them is edited.
 */
internal val saveButtonText2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = UserProfileR.string.save),
        style = TextStyle(
            color = colorResource(id = UserProfileR.color.style_guide_red),
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
        ),
    )
}

internal val sportNameText2: @Composable () -> Unit = {
    Text(text = stringResource(id = UserProfileR.string.sport_name))
}

/**
 * Keeps the same red SemiBold Montserrat style as the save labels. Only the string resource
 * differs.
 */
internal val deleteButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = UserProfileR.string.delete),
        style = TextStyle(
            color = colorResource(id = UserProfileR.color.style_guide_red),
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
        ),
    )
}

internal val backIcon4: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_nav_arrow),
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Uses the same modifier and red tint as addSportIcon. Only the content description differs.
 */
internal val addActivityIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = UserProfileR.drawable.ic_add_circle),
        contentDescription = "add activity",
        modifier = Modifier.height(30.dp).padding(end = 0.dp, start = 22.dp),
        tint = colorResource(id = UserProfileR.color.style_guide_red),
    )
}

internal val editIcon2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = UserProfileR.drawable.icon_edit_rectangle),
        contentDescription = "edit",
        tint = MaterialTheme.colorScheme.primary,
    )
}

internal val backIcon5: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_nav_arrow),
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Like the sport name label, this takes the slot's ambient style because no TextStyle is passed.
 */
internal val activityNameText: @Composable () -> Unit = {
    Text(text = stringResource(id = UserProfileR.string.activity_name))
}

internal val backIcon6: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_nav_arrow),
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * A third copy of the save label, so a style change made in one copy does not reach the other two.
 */
internal val saveButtonText3: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = UserProfileR.string.save),
        style = TextStyle(
            color = colorResource(id = UserProfileR.color.style_guide_red),
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
        ),
    )
}

internal val activityNameText2: @Composable () -> Unit = {
    Text(text = stringResource(id = UserProfileR.string.activity_name))
}

/**
 * Reads the delete_activity string rather than the plain delete string. The styling matches
 * deleteButtonText.
 */
internal val deleteActivityButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = UserProfileR.string.delete_activity),
        style = TextStyle(
            color = colorResource(id = UserProfileR.color.style_guide_red),
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
        ),
    )
}
