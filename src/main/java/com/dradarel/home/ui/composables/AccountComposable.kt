/*
 * Compose UI for an account settings screen: AccountFragmentLayout builds a scaffold with a
 * back-arrow top bar and a lazy list of rows for the email, password change, email change and
 * account deletion, followed by status areas. All displayed state comes from state flows on
 * homeViewModel read with collectAsState, so the screen recomposes whenever they emit. User taps
 * are forwarded to accountData.accountActions. PasswordChangeBox and DeletingVideosSpinner draw
 * the result and progress states, and the small boolean helpers at the end pick their icons,
 * colors and strings.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.ClickableTextRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar
import com.dradarel.userprofile.R

@Composable
fun AccountFragmentLayout(accountData: AccountData) {

    // The two deletion flags are collected once at the top so the last list item can decide
    // whether to show the deletion status row.
    val deletingVideos = accountData.accountViewModels.homeViewModel.deletingVideos.collectAsState()
    val deleteFinished = accountData.accountViewModels.homeViewModel.deleteFinished.collectAsState()

    OurAppTheme(false) {
        // The padding the Scaffold passes in is used as the list's contentPadding, so the first
        // rows are not hidden under the top bar.
        Scaffold(
            topBar = {
                TopNavigationBar(R.drawable.ic_back_nav_arrow, {accountData.accountActions.popBackStack()},
                    titleText = stringResource(id = R.string.account))
            },
            content = {padding ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .padding(vertical = 0.dp, horizontal = 16.dp),
                    contentPadding = padding,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    item {
                        // The email row and its divider appear only when the profile has loaded
                        // and has a non-null email; until then this item is empty. When the flow
                        // emits, the row appears without any other item changing.
                        accountData.accountViewModels.homeViewModel.userProfile.collectAsState().value?.email?.let {
                            EmailRow(it)
                            Divider()
                        }
                    }
                    item {
                        // The first label is a fixed masked placeholder, not the real password.
                        // Tapping anywhere on the row navigates to password change.
                        ClickableTextRow(stringResource(id = R.string.password_with_stars), stringResource(
                            id = R.string.change
                        )) { accountData.accountActions.moveToPasswordChange()}
                        Divider()
                    }
                    item {
                        ClickableTextRow("Change Email", "Change Email") { accountData.accountActions.moveToEmailChange()}
                        Divider()
                    }
                    item {
                        WarningTextRow(stringResource(id = R.string.warning_deletion))
                    }
                    item {
                        // The deletion row needs a non-null context because the dialog texts are
                        // resolved with ContextCompat.getString rather than stringResource. If
                        // context is null, the row is not shown at all.
                        accountData.context?.let {
                            // The label comes from the home module's R, while the button text and
                            // dialog strings come from the userprofile R imported above.
                            ClickableTextRow(stringResource(id = com.dradarel.home.R.string.account_deletion), stringResource(id = R.string.delete_account)) {
                                // deleteAccount is passed to the dialog as a function reference,
                                // so tapping the row does not delete anything by itself. The
                                // dialog action decides when deleteAccount is called.
                                accountData.accountActions.dialog(
                                    ContextCompat.getString(it, R.string.confirm_delete),
                                    ContextCompat.getString(it, R.string.delete_account_confirmation),
                                    accountData.accountViewModels.homeViewModel::deleteAccount)
                            }
                        }
                    }
                    item {
                        Divider()
                    }
                    item {
                        PasswordChangeBox(accountData)
                        // A null flag counts as false. For example, deletingVideos = true with
                        // deleteFinished = null shows the spinner in its in-progress form.
                        // deleteFinished = true shows the finished form whatever deletingVideos
                        // is.
                        if (deletingVideos.value == true || deleteFinished.value == true) {
                            DeletingVideosSpinner(deleteFinished.value ?: false)
                        }
                    }
                }
            }
        )
    }
}

@Composable
fun EmailRow(text: String) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(52.dp)
        .clickable { },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, style = TextStyle(
            color = colorResource(R.color.warm_gray),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily
        ))
    }
}

@Composable
fun WarningTextRow(text: String) {
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, style = TextStyle(
            color = colorResource(R.color.warm_gray),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily
        ))
    }
}

@Composable
fun PasswordChangeBox(accountData: AccountData) {
    val success = accountData.accountViewModels.homeViewModel.successfulPasswordChange.collectAsState()
    val loading = accountData.accountViewModels.homeViewModel.loadingChange.collectAsState()
    // Loading takes precedence. With loading = true the spinner branch runs even if an earlier
    // result is still in success. With success = null and loading not true, nothing is drawn. With
    // success = false and loading = null, you get a red border, the unsuccessful icon and the
    // failure text.
    if(success.value != null && loading.value != true) {
        // The border, icon tint and text color all go through getColor with the same flag, so the
        // whole box is either green or red.
        Row(modifier = Modifier
            .border(1.dp, colorResource(getColor(success.value == true)), RoundedCornerShape(1.dp))
            .height(64.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = getIcon(success.value == true)),
                contentDescription = "Password success",
                modifier = Modifier.padding(12.dp),
                tint = colorResource(getColor(success.value == true))
            )
            Text(getSuccessText(success.value == true), style = TextStyle(
                color = colorResource(getColor(success.value == true)),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ), modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 12.dp))
        }
    } else if (loading.value == true) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.style_guide_red)
            )
        }
    }
}

/**
 * Returns a drawable resource id, not a painter; the caller wraps it in painterResource. It is a
 * plain function because it reads no composition state.
 */
fun getIcon(success: Boolean): Int {
    return if(success) {
        R.drawable.ic_success_check
    } else {
        R.drawable.ic_unsuccessful
    }
}

@Composable
fun getSuccessText(success: Boolean): String {
    return if(success) {
        stringResource(id = R.string.password_success)
    } else {
        stringResource(id = R.string.password_failure)
    }
}

/**
 * Returns a color resource id rather than a Color, so every caller must pass it through
 * colorResource before drawing.
 */
fun getColor(success: Boolean): Int {
    return if(success) {
        R.color.success_green
    } else {
        R.color.style_guide_red
    }
}

@Composable
fun DeletingVideosSpinner(deleteFinished: Boolean) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Once deletion has finished, the check icon replaces the progress indicator. The
        // indicator's end padding keeps it apart from the text beside it.
        if(deleteFinished) {
            Icon(
                painter = painterResource(id = R.drawable.ic_success_check),
                contentDescription = stringResource(R.string.deleted_videos),
                modifier = Modifier.padding(12.dp),
                tint = colorResource(R.color.success_green)
            )
        } else {
            CircularProgressIndicator(modifier = Modifier.padding(end = 16.dp), color = colorResource(id = R.color.style_guide_red))
        }
        // getDeletedVideoString turns the finished flag into a resource id, and stringResource
        // resolves it here. So the label changes from the "deleting" string to the "deleted"
        // string in the same recomposition as the icon.
        Text(stringResource(getDeletedVideoString(deleteFinished)), style = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily
        ))
    }
}

/**
 * Kept in step with the icon choice above: true gives deleted_videos, which is also used as the
 * check icon's contentDescription, and false gives deleting_videos.
 */
fun getDeletedVideoString(finished: Boolean): Int {
    return if (finished) {
        R.string.deleted_videos
    } else {
        R.string.deleting_videos
    }
}
