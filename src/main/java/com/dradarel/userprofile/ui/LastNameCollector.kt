package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the fragment’s composable when [lastName] changes. */
class LastNameCollector(
    private val fragment: EditProfileBottomSheetFragment
) : FlowCollector<String?> {
    /**
     * The value is unused; every emission triggers a full setupCompose call.
     */
    override suspend fun emit(value: String?) {
        fragment.setupCompose()
    }
}
