/*
 * Rebuilds the Compose content on every organization-name emission, ignoring the emitted value.
 */
package com.dradarel.userprofile.ui

suspend fun EditProfileBottomSheetFragment.observeOrganizationName() {
    viewModel.organizationName.collect {
        setupCompose()
    }
}
