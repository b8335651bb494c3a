package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R
import com.dradarel.utils.DateUtils
import java.time.OffsetDateTime

/**
 * Banner shown above the profile form: a lock icon beside a message, with a button below the
 * message that calls onEditProfile.
 */
@Composable
private fun LockedEditBanner(onEditProfile: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Lock icon
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = stringResource(com.dradarel.core.common.R.string.edit_player_lock),
                tint = colorResource(com.dradarel.core.common.R.color.warm_gray)
            )
        }
        Column(
            modifier = Modifier
        ) {
            // Locked message
            Text(
                modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 24.dp),
                text = stringResource(R.string.default_player_change),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // Edit Profile Button
            Button(
                onClick = onEditProfile,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(com.dradarel.core.common.R.color.style_guide_red),
                ),
            ) {
            }
        }
    }
    // Emitted after the Row rather than inside it, so it lands in the caller's layout beneath the
    // banner.
    Divider(
        color = MaterialTheme.colorScheme.outline
    )
}

@Composable
private fun PlayerDobRow(
    dateIsoString: String,
    onDateClick: () -> Unit,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    fillerTextColor: Color,
    floatingTextColor: Color,
    rowIconColor: Color,
    isDisabled: Boolean,
    checkForNullString: (String) -> String
) {
    // An unparseable date falls back to the current date
    val dobFormattedString = if (checkForNullString(dateIsoString).isNotEmpty()) {
        // Parses the raw dateIsoString, not the checkForNullString result. A null parse shows
        // today's date, but an empty checked string shows an empty row text.
        val offsetDateTime = DateUtils.ISO8601StringToOffSetDateTime(dateIsoString)
            ?: OffsetDateTime.now()
        DateUtils.getMontDayYearFromOffset(offsetDateTime)
    } else ""

    // All arguments are positional, so their order must match FormBottomSheetRow's parameters. The
    // three colors share one type, so swapping them still compiles.
    FormBottomSheetRow(
        stringResource(R.string.date_of_birth),
        stringResource(R.string.enter_date),
        dobFormattedString,
        onDateClick,
        focusManager,
        keyboardController,
        fillerTextColor,
        floatingTextColor,
        rowIconColor,
        isDisabled
    )
}
