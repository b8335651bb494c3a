/*
 * Builds the "More" tab by pulling view models scoped to the home navigation graph and handing
 * their state and a set of click callbacks to BuildMoreTab. Links for help, rating, accessories,
 * email and phone leave the app through ACTION_VIEW intents, and disconnecting the radar first
 * asks for confirmation in a platform dialog. An edit-profile bottom sheet is layered on top while
 * a local flag is set, and the flag is cleared when the sheet is dismissed.
 */
package com.dradarel.android.ui.nav

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.UserProfile
import kotlinx.coroutines.flow.StateFlow
import com.dradarel.android.R
import com.dradarel.home.ui.composables.EditProfileBottomSheet
import com.dradarel.home.ui.composables.BuildMoreTab
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.identity.ui.viewModels.SignOutViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.ui.LocalNavigator
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.DateUtils
import com.dorreria.DradaRelSdkViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Composable
fun MoreTabScreen(navController: NavHostController) {
    // The home graph's back-stack entry must already exist here, since getBackStackEntry throws
    // when the route is absent.
    val homeBackStackEntry = navController.getBackStackEntry(HomeGraph)
    val navigator = LocalNavigator.current

    // Scoping these view models to the home graph entry lets every screen inside that graph share
    // the same instances instead of creating its own.
    val homeViewModel: HomeViewModel = hiltViewModel(homeBackStackEntry)
    val signOutViewModel: SignOutViewModel = hiltViewModel(homeBackStackEntry)
    val settingsViewModel: SettingsViewModel = hiltViewModel(homeBackStackEntry)
    val dradaRelSdkViewModel: DradaRelSdkViewModel = hiltViewModel(homeBackStackEntry)
    val context = LocalContext.current
    val playerViewModel: PlayerViewModel = hiltViewModel(context as AppCompatActivity)

    // The remember block runs the package lookup only once per composition, and a
    // NameNotFoundException is turned into null so that version falls back to an empty string.
    val packageInfo = remember {
        try {
            context.packageManager?.getPackageInfo(context.packageName, 0)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
    }
    val version = packageInfo?.versionName ?: ""
    var showEditProfile by remember { mutableStateOf(false) }

    // The time is taken from the clock at first composition and stays fixed across recompositions;
    // for example, a first composition at 14:05:09 formats as "14:05:09 PM" next to the
    // month-day-year date.
    val syncTime = remember {
        val lastSyncDateAndTime = LocalDateTime.now().format(
            DateTimeFormatter.ofPattern("HH:mm:ss a")
        )
        context.getString(
            R.string.last_sync,
            DateUtils.getMonthDayYear(LocalDateTime.now()),
            lastSyncDateAndTime
        )
    }
    // Collecting the flow as State here lets BuildMoreTab read the latest radar connection value
    // and recompose when it changes.
    val connectionState = dradaRelSdkViewModel.connectionState.collectAsState()


    // Every callback only closes over local values, so the tab layout never touches the view
    // models or the context directly.
    BuildMoreTab(
        navi = navigator::navigateToFlow,
        editProfileBottomSheet = { showEditProfile = true },
        faqLink = { navigateToHelpCenter(context) },
        rateAppLink = { navigateToPlayStore(context) },
        shopAccessoriesLink = { navigateToAccessories(context) },
        emailLink = { infoEmail(context) },
        phoneLink = { infoPhone(context) },
        disconnectRadar = {
            (context as? Activity)?.let { activity ->
                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                // With cancelable off, back or an outside tap will not dismiss the dialog, so the
                // user must choose a button, and only the positive one disconnects.
                builder.setMessage(R.string.confirm_disconnect_message)
                    .setTitle(R.string.confirm_disconnect)
                    .setCancelable(false)
                    .setPositiveButton(R.string.okay) { _, _ ->
                        dradaRelSdkViewModel.disconnectRadar()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.cancel()
                    }

                // The dialog is built and shown only when the context is an Activity; for any
                // other context the tap does nothing.
                builder.show()
            }
        },
        signOut = {
            signOutViewModel.signOutUser()
            navigator.navigateToFlow(HomeNavigationFlow.SignInFlow)
        },
        radarConnectionState = connectionState,
        userProfileState = homeViewModel.userProfile as StateFlow<UserProfile>,
        userSettings = settingsViewModel.userSettings as StateFlow<SettingsEntity>,
        lastSync = syncTime,
        appVersion = version,
    )

    // Edit profile bottom sheet dialog
    if (showEditProfile) {
        // The sheet stays in composition while the flag is true, and its dismiss callback resets
        // the flag so the next recomposition removes it.
        EditProfileBottomSheet(
            onDismiss = { showEditProfile = false }
        )
    }
}

private fun navigateToAccessories(context: Context) {
    context.startActivity(
        android.content.Intent(
            android.content.Intent.ACTION_VIEW,
            Uri.parse("https://www.speedgun.example/collections/accessories")
        )
    )
}

private fun navigateToHelpCenter(context: Context) {
    context.startActivity(
        android.content.Intent(
            android.content.Intent.ACTION_VIEW,
            Uri.parse("https://www.speedgun.example/community/help-center")
        )
    )
}

private fun navigateToPlayStore(context: Context) {
    context.startActivity(
        android.content.Intent(
            android.content.Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.speedgun")
        )
    )
}

/**
 * The address comes from a string resource and is wrapped as a mailto URI, so ACTION_VIEW goes to
 * whatever app handles that scheme.
 */
private fun infoEmail(context: Context) {
    val uri =
        Uri.parse("mailto:${context.getString(R.string.info_pocket_radar_email)}")
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
}

/**
 * The number comes from a string resource and is wrapped as a tel URI, and it is passed to
 * ACTION_VIEW in the same way as the email link.
 */
private fun infoPhone(context: Context) {
    val uri =
        Uri.parse("tel:${context.getString(R.string.pocket_radar_phone_number)}")
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
}
