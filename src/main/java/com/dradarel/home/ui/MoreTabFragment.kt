/*
 * Builds the More tab screen. BuildCompose prepares view intents for the help page, store listing,
 * shop, email and phone, and reads the app version. It passes these, lambdas and state flows to
 * the BuildMoreTab composable. The lambdas call back into this fragment, which either confirms
 * before asking dradaRelViewModel to disconnect the radar, or signs out, navigates to the sign-in
 * flow and finishes the activity.
 */
package com.dradarel.home.ui

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.data.network.UserProfile
import com.dradarel.data.SettingsEntity
import com.dradarel.home.R
import com.dradarel.home.ui.composables.BuildMoreTab
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.identity.ui.viewModels.SignOutViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.ui.EditProfileBottomSheetFragment
import com.dradarel.utils.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.StateFlow

@AndroidEntryPoint
class MoreTabFragment: Hilt_MoreTabFragment() {

    /**
     * Each view model is created lazily on first access and kept for this fragment's lifetime, so
     * every recomposition reads the same instances.
     */
    val homeViewModel: HomeViewModel by viewModels()
    val signOutViewModel: SignOutViewModel by viewModels()
    val settingsViewModel: SettingsViewModel by viewModels()
    val billingViewModel: BillingViewModel by viewModels()

    @Composable
    override fun BuildCompose() {
        // Each intent uses ACTION_VIEW with a URI, so the system picks the app that handles it;
        // the mailto: and tel: schemes below go to mail and dialer apps.
        val faq =
            Intent(Intent.ACTION_VIEW)
        faq.data = Uri.parse(FAQS_WEBSITE)
        val review =
            Intent(Intent.ACTION_VIEW)
        review.data = Uri.parse(PLAY_STORE_PAGE)
        val shop =
            Intent(Intent.ACTION_VIEW)
        shop.data = Uri.parse(SHOP_WEBSITE)
        val email =
            Intent(
                Intent.ACTION_VIEW
            )
        // The scheme constant is joined directly to a string resource, giving mailto: followed by
        // the address with no separator.
        email.data = Uri.parse(
            EMAIL_INTENT + getString(R.string.info_pocket_radar_email)
        )
        val call =
            Intent(
                Intent.ACTION_VIEW
            )
        call.data = Uri.parse(
            PHONE_INTENT + getString(R.string.pocket_radar_phone_number)
        )
        // If the fragment has no activity, or the package info has no versionName, the version
        // passed on is an empty string.
        val versionNumber = activity?.packageManager?.getPackageInfo(activity?.packageName ?: "undefined", 0)?.versionName ?: ""
        // getLastSync runs on every recomposition, so the time shown is when this composition ran.
        BuildMoreTab(
            navi = navi::navigateToFlow,
            editProfileBottomSheet = { EditProfileBottomSheetFragment().show(this.parentFragmentManager, EDIT_PROFILE_SHEET) },
            faqLink = { startActivity(faq) },
            rateAppLink = { startActivity(review) },
            shopAccessoriesLink = { startActivity(shop) },
            emailLink = { startActivity(email) },
            phoneLink = { startActivity(call) },
            disconnectRadar = { disconnectRadarConfirmation() },
            signOut = { signOut() },
            radarConnectionState = dradaRelViewModel.connectionState.collectAsState(),
            userProfileState = homeViewModel.userProfile as StateFlow<UserProfile>,
            userSettings = settingsViewModel.userSettings as StateFlow<SettingsEntity>,
            lastSync = getLastSync(),
            appVersion = versionNumber
        )
    }

    override fun setup() {
        setTitle(getString(R.string.more))
    }

    /**
     * The dialog is not cancelable, so only its buttons close it. OK disconnects the radar and
     * Cancel only closes the dialog. With no activity, the builder is null and nothing is shown.
     */
    fun disconnectRadarConfirmation(){
        val builder =  activity?.let{ AlertDialog.Builder(it) }
        builder?.setMessage(com.dradarel.userprofile.R.string.confirm_disconnect_message)?.setTitle(com.dradarel.userprofile.R.string.confirm_disconnect)
        builder?.setCancelable(false)
            ?.setPositiveButton(com.dradarel.userprofile.R.string.okay) { _, _ -> dradaRelViewModel.disconnectRadar() }
            ?.setNegativeButton(com.dradarel.userprofile.R.string.cancel) { dialog, _ ->  dialog.cancel() }
        val dialog = builder?.create()
        dialog?.show()
    }

    /**
     * The steps run in order: request sign-out, navigate to sign-in, then finish the hosting
     * activity so it leaves the task.
     */
    fun signOut(){
        signOutViewModel.signOutUser()
        navi.navigateToFlow(HomeNavigationFlow.SignInFlow)
        activity?.finish()
    }

    /**
     * LocalDateTime.now() is read twice, once for the time pattern and once for the date from
     * DateUtils, and both fill the last_sync string resource.
     */
    fun getLastSync(): String{
        val timeString = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss a"))
        return getString(R.string.last_sync, DateUtils.getMonthDayYear(LocalDateTime.now()), timeString)
    }

    /**
     * The URL and scheme constants feed the intents in BuildCompose, and EDIT_PROFILE_SHEET is the
     * fragment manager tag for the edit profile sheet.
     */
    companion object {
        const val MORE = "More"
        const val PLAY_STORE_PAGE = "https://play.google.com/store/apps/details?id=APP_PACKAGE_ID"
        const val FAQS_WEBSITE = "https://www.speedgun.example/community/help-center"
        const val SHOP_WEBSITE = "https://www.speedgun.example/collections/accessories"
        const val EMAIL_INTENT = "mailto:"
        const val PHONE_INTENT = "tel:"
        const val EMAIL = "Email"
        const val EDIT_PROFILE_SHEET = "Edit Profile Sheet"
    }
}
