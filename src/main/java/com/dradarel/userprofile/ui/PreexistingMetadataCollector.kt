package com.dradarel.userprofile.ui

import com.dradarel.data.network.Player
import kotlinx.coroutines.flow.FlowCollector

// Players are grouped by the initial of their first name; loads the metadata of the current user's entry.
internal class PreexistingMetadataCollector(
    private val fragment: EditProfileBottomSheetFragment,
) : FlowCollector<Map<Char, List<Player>>> {
    /**
     * Reads the user's entry from the bucket keyed by their first name's first letter. A missing
     * name, missing bucket or no matching userId loads nothing. With several matches only the
     * first is used.
     */
    override suspend fun emit(value: Map<Char, List<Player>>) {
        value
            .get(
                fragment.viewModel.userProfile.value?.firstName?.firstOrNull(),
            )
            ?.filter {
                it.playerId == fragment.viewModel.userProfile.value?.userId
            }.also {
                it?.takeIf { it.isNotEmpty() }?.let {
                    fragment.viewModel.getPreexistingMetaDataValues(
                        it.first().sportMetadata,
                    )
                }
            }
    }
}
