package com.dradarel.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the composable and the height text when the height list changes. */
class PlayerHeightCollector(
    private val fragment: EditProfileBottomSheetFragment
) : FlowCollector<List<Pair<Int, String>>> {
    /**
     * The list is not read here; the composable refresh always precedes the height text update.
     */
    override suspend fun emit(value: List<Pair<Int, String>>) {
        fragment.setupCompose()
        fragment.setHeightText()
    }
}
