/*
 * Soft-deletes a sport by flagging it pending deletion and stamping deletedAt with the formatted
 * current time, then saves it.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Sport
import com.dradarel.utils.DateUtils
import java.time.LocalDateTime

class SportDeletion(private val sport: Sport, private val viewModel: PlayerViewModel) {
    suspend fun delete() {
        val deletedDate = LocalDateTime.now()

        sport.deletePending = true
        sport.deletedAt = DateUtils.getISO8601StringForDate(deletedDate)

        // With no current user nothing is saved, though the flags set above stay on the sport.
        viewModel._user.value?.let {
            viewModel.sportRepository.updateDb(it.userId, listOf(sport))
        }
    }
}
