/*
 * Shows the authorize-partner sheet in Compose. Each time BuildCompose runs, it gathers the
 * activity-scoped HomeViewModel, a dismiss action and the current Context into one
 * AuthorizePartnerData. It then hands that to BuildAuthorizePartnerCompose.
 */
package com.dradarel.home.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.dradarel.home.ui.composables.BuildAuthorizePartnerCompose
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.ui.BaseComposeBottomSheetFragment

class AuthorizePartnerBottomSheet : BaseComposeBottomSheetFragment() {
    /**
     * The activity's, as its callers' is, so a sheet the system recreates (after a rotation, for
     * one) finds the same partner state.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Context is nullable because getContext() returns null while the fragment is not attached.
     */
    data class AuthorizePartnerData(
        val authorizeViewModels: AuthorizePartnerViewModel,
        val authorizeActions: AuthorizePartnerActions,
        val context: Context?
    )

    data class AuthorizePartnerViewModel(
        val homeViewModel: HomeViewModel
    )

    data class AuthorizePartnerActions(
        val dismiss: () -> Unit
    )

    /**
     * Left empty; the sheet needs no preparation before composing.
     */
    override fun setup() {
    }

    @Composable
    override fun BuildCompose() {
        BuildAuthorizePartnerCompose(
            authorizedPartnerData = createAuthorizePartnerData()
        )
    }

    /**
     * Builds new wrapper objects on every call, so each run of BuildCompose passes fresh instances
     * around the same HomeViewModel.
     */
    fun createAuthorizePartnerData(): AuthorizePartnerData {
        return AuthorizePartnerData(
            getAuthorizedPartnerViewModel(),
            getAuthorizedPartnerActions(),
            getContext()
        )
    }

    fun getAuthorizedPartnerViewModel(): AuthorizePartnerViewModel {
        return AuthorizePartnerViewModel(
            homeViewModel = homeViewModel
        )
    }

    fun getAuthorizedPartnerActions(): AuthorizePartnerActions {
        // A bound reference, so calling dismiss from the composable closes this sheet.
        return AuthorizePartnerActions(
            dismiss = this::dismiss
        )
    }
}
