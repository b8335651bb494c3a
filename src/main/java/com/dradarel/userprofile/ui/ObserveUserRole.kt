/*
 * On each user-role emission, rebuilds the Compose content and then calls addButtonEnabled, in
 * that order.
 */
package com.dradarel.userprofile.ui

suspend fun EditProfileBottomSheetFragment.observeUserRole() {
    viewModel.userRole.collect {
        setupCompose()
        addButtonEnabled()
    }
}
