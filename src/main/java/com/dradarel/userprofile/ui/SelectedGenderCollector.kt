package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the fragment’s composable when [selectedGender] changes. */
class SelectedGenderCollector(
    private val fragment: EditProfileBottomSheetFragment
) : FlowCollector<String?> {
    /**
     * The gender value is unused; any emission triggers a full setupCompose call.
     */
    override suspend fun emit(value: String?) {
        fragment.setupCompose()
    }
}
