package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the fragment’s composable when [selectedDOB] changes. */
class DobCollector(
    private val fragment: EditProfileBottomSheetFragment
) : FlowCollector<String?> {
    /**
     * The date string is ignored; any emission simply reruns setupCompose.
     */
    override suspend fun emit(value: String?) {
        fragment.setupCompose()
    }
}
