/*
 * Builds the customer support screen in Compose: a themed scaffold whose top bar pops the back
 * stack, then phone and email contact rows, a row that opens the delete-cached-videos dialog, and
 * a footer with the last sync time and app version. Every user action goes through callbacks on
 * customerSupportData.actions, so these composables hold no state and only render and forward
 * clicks. The last sync value from customerSupportData.syncer is treated as epoch milliseconds and
 * turned into text by getLastSync.
 */
package com.dradarel.home.ui.composables

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.R
import com.dradarel.ui.TopNavigationBar
import com.dradarel.ui.ClickableTextRow
import com.dradarel.utils.DateUtils
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@SuppressLint("SimpleDateFormat")
@Composable
fun BuildCustomerService(customerSupportData: CustomerSupportData) {
    OurAppTheme {
        // The content is padded by the Scaffold's innerPadding first, so it starts below the top
        // bar, and then gets an extra 8dp inset on each side.
        Scaffold(topBar = {
            TopNavigationBar(
                leftIcon = R.drawable.ic_back_nav_arrow,
                navigationOnClick = { customerSupportData.actions.popBackStack() },
                titleText = stringResource(id = R.string.customer_support)
            )
        }) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = 8.dp)
            ) {
                FullWidthRow(arrangement = Arrangement.Start) {}
                // The phone row sets isPhoneNumber to true, so its operating hours line is shown.
                // The email row keeps the empty default for hours and sets the flag to false, so
                // no hours line is drawn.
                ContactRow(
                    iconId = R.drawable.ic_phone_contact,
                    type = stringResource(id = R.string.phone_number),
                    contactOnClick = customerSupportData.actions.phoneIntent,
                    contactAddress = stringResource(id = R.string.pocket_radar_phone_number),
                    isPhoneNumber = true,
                    hours = stringResource(id = R.string.operating_hours)
                )
                ContactRow(
                    iconId = R.drawable.ic_email_contact,
                    type = stringResource(id = R.string.email_address),
                    contactOnClick = customerSupportData.actions.emailIntent,
                    contactAddress = stringResource(id = R.string.info_pocket_radar_email),
                    isPhoneNumber = false,
                )
                FullWidthRow(arrangement = Arrangement.Start) {}
                Divider()
                DeleteCachedVideos(customerSupportData)
                Divider()
                // getLastSync runs during composition because it reads string resources, which is
                // why it is itself marked @Composable.
                LastSyncAndVersion(getLastSync(customerSupportData.syncer.lastSync), customerSupportData.appVersion)
            }
        }
    }
}

@Composable
fun ContactRow(@DrawableRes iconId: Int, type: String, contactAddress: String, contactOnClick: () -> Unit = {}, isPhoneNumber: Boolean, hours: String = "") {
    FullWidthRow(arrangement = Arrangement.Start, top = 8) {
        Column(modifier = Modifier.padding(end = 24.dp)) {
            // Color.Unspecified draws the drawable in its own colours instead of tinting it.
            Icon(
                painter = painterResource(iconId),
                contentDescription = stringResource(R.string.contact_dradaRel),
                modifier = Modifier.size(48.dp),
                tint = Color.Unspecified
            )
        }
        Column {
            Row(modifier = Modifier.padding(bottom = 4.dp), verticalAlignment = Alignment.Top) {
                Text(text = type, style = OurTextStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, fontSize = 13))
            }
            Row(modifier = Modifier.padding(bottom = 4.dp), verticalAlignment = Alignment.Top) {
                Text(
                    text = contactAddress,
                    modifier = Modifier.clickable { contactOnClick() },
                    style = OurTextStyle(
                        color = MaterialTheme.colorScheme.secondary,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 13
                    )
                )
            }
            // hours is drawn only for phone rows and is ignored otherwise, even when passed.
            if (isPhoneNumber) {
                Row {
                    Text(text = hours, style = OurTextStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Normal, fontSize = 13))
                }
            }
        }
    }
    FullWidthRow(top = 8) {}
}

@Composable
fun DeleteCachedVideos(customerSupportData: CustomerSupportData) {
    // Nothing is deleted here. The button only calls actions.dialog(), and that handler decides
    // what happens next.
    ClickableTextRow(
        text = stringResource(R.string.delete_cached_videos),
        button = stringResource(R.string.delete_videos),
        onClick = { customerSupportData.actions.dialog() }
    )
}

@Composable
fun LastSyncAndVersion(lastSync: String, appVersion: String) {
    Column {
        FullWidthRow(arrangement = Arrangement.Start, top = 8) {
            androidx.compose.material3.Text(text = lastSync, style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 15))
        }
        FullWidthRow(
            arrangement = Arrangement.Start,
            top = 8,
            bottom = 8,
        ) {
            // version_number is a format string with appVersion as its single argument.
            androidx.compose.material3.Text(text = stringResource(R.string.version_number, appVersion), style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 15))
        }
    }
}

// Formats the last sync timestamp as its date followed by its time of day
@Composable
fun getLastSync(lastSync: Long): String {
    // date holds the 12-hour clock time with an AM/PM marker. For example, 1700000000000 ms in a
    // UTC zone gives 10:13:20 PM. The device's default zone is used, so the same timestamp reads
    // differently in other zones.
    val date = LocalDateTime.ofInstant(
        Instant.ofEpochMilli(lastSync), ZoneId.systemDefault()
    ).format(DateTimeFormatter.ofPattern("hh:mm:ss a"))
    // last_sync takes two arguments in this order: the month/day/year text from DateUtils for the
    // same instant and zone, then the time string.
    return stringResource(
        id = com.dradarel.home.R.string.last_sync,
        DateUtils.getMonthDayYear(LocalDateTime.ofInstant(Instant.ofEpochMilli(lastSync), ZoneId.systemDefault())),
        date
    )
}
