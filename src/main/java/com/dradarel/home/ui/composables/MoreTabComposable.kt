/*
 * Builds the More tab as one scrolling Compose list of profile header, navigation rows,
 * external-link rows, subscription and radar rows, and a sign-out row. BuildMoreTab collects the
 * profile and settings StateFlows into Compose state, so the list recomposes when either emits. It
 * performs no action itself: every tap goes back to the caller, either as a NavigationFlow through
 * navi or through one of the link and action lambdas. The smaller composables each draw one row.
 * In each list item a row is followed by HorizontalDivider(0, 16).
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.UserProfile
import com.dradarel.home.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.NavigationFlow
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.CircledText
import com.dradarel.ui.ClickableIconRow
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.HorizontalDivider
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.flow.StateFlow

@Composable
fun BuildMoreTab(
    navi: (navTo: NavigationFlow) -> Unit,
    editProfileBottomSheet: () -> Unit,
    faqLink: () -> Unit,
    rateAppLink: () -> Unit,
    shopAccessoriesLink: () -> Unit,
    emailLink: () -> Unit,
    phoneLink: () -> Unit,
    disconnectRadar: () -> Unit,
    signOut: () -> Unit,
    radarConnectionState: State<Boolean>,
    userProfileState: StateFlow<UserProfile>,
    userSettings: StateFlow<SettingsEntity>,
    lastSync: String,
    appVersion: String
) {

    // The local name shadows the StateFlow parameter and holds Compose State, so reading its value
    // inside the LazyColumn ties the header items to recomposition.
    val userProfileState = userProfileState.collectAsState()
    // Unlike the profile, the settings value is read once here, so each composition sees a single
    // snapshot of SettingsEntity.
    val userSettings = userSettings.collectAsState().value

    // When userSettings is null the flag stays null, and DradaRelPlus treats null the same as
    // not subscribed because it only checks for true.
    val dradaRelSubscribed = userSettings?.let { ValidationUtils.checkForSubscribeOrPlusFlag(it) }
    OurAppTheme {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // contentPadding takes the inner padding Scaffold passes in, while the 16 dp
            // horizontal padding is applied separately through the modifier.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentPadding = it
            ) {
                // The three header items are emitted only when the profile value is non-null;
                // otherwise the list begins directly with the Account row.
                userProfileState.value?.let {
                    item {
                        AccountInitials(userProfile = it)
                    }
                    item {
                        NameRow(userProfile = it)
                    }
                    item {
                        // Button and divider share one item, so they scroll and recycle together.
                        EditProfileButton(editProfileBottomSheet)
                        HorizontalDivider(0, 16)
                    }
                }
                item {
                    ClickableIconRow(
                        text = stringResource(R.string.account),
                        rightIcon = R.drawable.ic_arrow_right_24,
                        onClick = { navi.invoke(HomeNavigationFlow.Account) },
                    )
                    HorizontalDivider(0, 16)
                }
                // From this tab ManagePlayers is opened with sessionStart false and no
                // measurement.
                item {
                    ClickableIconRow(
                        text = stringResource(R.string.manage_players),
                        rightIcon = R.drawable.ic_arrow_right_24,
                        onClick = {
                            navi.invoke(
                                HomeNavigationFlow.ManagePlayers(
                                    sessionStart = false,
                                    measurement = null
                                )
                            )
                        },
                    )
                    HorizontalDivider(0, 16)
                }
                item {
                    ClickableIconRow(
                        text = stringResource(R.string.settings),
                        rightIcon = R.drawable.ic_arrow_right_24,
                        onClick = { navi.invoke(HomeNavigationFlow.Settings) },
                    )
                    HorizontalDivider(0, 16)
                }
                item {
                    // The flag may be true, false or null, and DradaRelPlus decides the label and
                    // destination from it.
                    DradaRelPlus(dradaRelSubscribed = dradaRelSubscribed, navi = navi)
                    HorizontalDivider(0, 16)
                }
                // Rows with the ic_export icon call the caller's link lambdas, while rows with the
                // right arrow navigate through navi.
                item {
                    ClickableIconRow(
                        text = stringResource(R.string.faqs),
                        rightIcon = R.drawable.ic_export,
                        onClick = { faqLink.invoke() },
                    )
                    HorizontalDivider(0, 16)
                }
                item {
                    ClickableIconRow(
                        text = stringResource(R.string.legal),
                        rightIcon = R.drawable.ic_arrow_right_24,
                        onClick = { navi.invoke(HomeNavigationFlow.Legal) },
                    )
                    HorizontalDivider(0, 16)
                }
                item {
                    ClickableIconRow(
                        text = stringResource(R.string.rate_this_app),
                        rightIcon = R.drawable.ic_export,
                        onClick = { rateAppLink.invoke() },
                    )
                    HorizontalDivider(0, 16)
                }
                item {
                    ClickableIconRow(
                        text = stringResource(R.string.shop_accessories),
                        rightIcon = R.drawable.ic_export,
                        onClick = { shopAccessoriesLink.invoke() },
                    )
                    HorizontalDivider(0, 16)
                }
                item {
                    // radarConnectionState.value is read inside the item, so a change in
                    // connection state recomposes this row with the other label and action.
                    RadarConnectionRow(
                        radarConnected = radarConnectionState.value,
                        disconnectRadar = disconnectRadar,
                        navi = navi,
                    )
                    HorizontalDivider(0, 16)
                }
                item {
                    ClickableIconRow(
                        text = stringResource(R.string.customer_support),
                        rightIcon = R.drawable.ic_arrow_right_24,
                        onClick = { navi.invoke(HomeNavigationFlow.CustomerSupport) },
                    )
                    HorizontalDivider(0, 16)
                }
                item {
                    // Log out has no right icon and uses the secondary colour, and it only calls
                    // signOut.
                    ClickableIconRow(
                        text = stringResource(R.string.log_out),
                        rightIcon = null,
                        onClick = { signOut.invoke() },
                        textColor = MaterialTheme.colorScheme.secondary,
                    )
                    HorizontalDivider(0, 16)
                }
            }
        }
    }
}


/**
 * Shows the user's initials in a 100 by 100 dp circle whose background and border are both the
 * theme's secondary colour. The text comes from ValidationUtils.playerInitials with the first and
 * last name, at 42 sp.
 */
@Composable
fun AccountInitials(userProfile: UserProfile) {
    FullWidthRow {
        CircledText(
            text = ValidationUtils.playerInitials(
                userProfile.firstName,
                userProfile.lastName
            ),
            textSize = 42.sp,
            width = 100.dp,
            height = 100.dp,
            backgroundColor = MaterialTheme.colorScheme.secondary,
            borderColor = MaterialTheme.colorScheme.secondary,
        )
    }
}

/**
 * Formats the full_name string resource with the first and last name, replacing a null part with
 * an empty string. For example, a profile with a first name and a null last name fills the second
 * slot with nothing. FullWidthRow adds 8 of top spacing and 24 of bottom spacing.
 */
@Composable
fun NameRow(userProfile: UserProfile) {
    FullWidthRow(
        top = 8,
        bottom = 24
    ) {
        Text(
            text = stringResource(
                R.string.full_name,
                userProfile.firstName ?: "",
                userProfile.lastName ?: "",
            ),
            style = OurTextStyle(FontWeight.SemiBold)
        )
    }
}


/**
 * Wraps BigRedButton with the edit_profile label and hands the tap to the given callback, which
 * BuildMoreTab supplies as editProfileBottomSheet.
 */
@Composable
fun EditProfileButton(
    onClick: () -> Unit
) {
    BigRedButton(
        buttonText = stringResource(R.string.edit_profile),
        onClick = onClick
    )
}


/**
 * The label and the tap action both branch on radarConnected, so they always agree. When
 * connected, the row reads disconnect_radar and calls disconnectRadar. When not connected, it
 * reads connect_radar and navigates to EnableBluetooth.
 */
@Composable
fun RadarConnectionRow(
    radarConnected: Boolean,
    disconnectRadar: () -> Unit,
    navi: (navTo: NavigationFlow) -> Unit
) {
    val radarTitle = stringResource(
        if (radarConnected) {
            R.string.disconnect_radar
        } else {
            R.string.connect_radar
        }
    )

    ClickableIconRow(
        text = radarTitle,
        rightIcon = null,
        onClick = {
            if (radarConnected) {
                disconnectRadar.invoke()
            } else {
                navi.invoke(HomeNavigationFlow.EnableBluetooth)
            }
        },
    )
}

/**
 * Only an exact true selects the manage_connections label and navigates to Connect. Both false and
 * null show the pocket_radar_plus label and navigate to ConnectIntro. For example, settings that
 * have not loaded yet give null, which produces the ConnectIntro route.
 */
@Composable
fun DradaRelPlus(
    dradaRelSubscribed: Boolean?, navi: (navTo: NavigationFlow) -> Unit
) {
    val pockerRadarPlusTitle = stringResource(
        if (dradaRelSubscribed == true) R.string.manage_connections
        else R.string.pocket_radar_plus
    )

    ClickableIconRow(
        text = pockerRadarPlusTitle,
        rightIcon = null,
        onClick = {
            if (dradaRelSubscribed == true) {
                navi.invoke(HomeNavigationFlow.Connect)
            } else {
                navi.invoke(HomeNavigationFlow.ConnectIntro)
            }
        },
    )
}
