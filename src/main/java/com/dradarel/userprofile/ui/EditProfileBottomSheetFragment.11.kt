package com.dradarel.userprofile.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding
import com.dradarel.utils.ValidationUtils
import java.util.Timer
import kotlin.concurrent.schedule

class EditProfileBottomSheetFragment :
    BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {

    private fun savePlayer() {
        val player = viewModel.setPlayerAttributes()
        val userProfile = viewModel.setUserProfileAttributes()
        val user = viewModel.user.value
        // A null level is stored as an empty string, so the list always holds one entry.
        val levels = mutableListOf<String>().apply {
            add(viewModel.removeBrackets(player.level ?: ""))
        }
        userProfile.apply {
            this?.levels = levels
            this?.sportMetadata = player.sportMetadata
        }

        if (user != null)
            userProfileViewModel.setUser(user)

        // When user is null, toString() yields the text "null", so playerId is never null.
        player.playerId = user?.userId.toString()

        viewModel.updatePlayer(player)
        viewModel.setDefaultPlayer(player)

        // The player is updated even without a profile; the role changes only with one.
        if (userProfile != null) {
            userProfileViewModel.updateUserProfile(
                userProfileViewModel.getUpdatedUserProfileFromUserProfile(
                    userProfile
                )
            )
            userProfile.role?.let { role -> viewModel.setUserRole(role) }
        }

        dismiss()
    }

    internal fun addButtonEnabled() {
        val gradYear: String? = viewModel.gradYear.value
        // Only players must give a grad year that passes validGradYear; other roles skip it.
        if (isPlayer()) {
            viewModel.enableAddButton(
                !(viewModel.firstName.value.isNullOrEmpty()
                        || viewModel.lastName.value.isNullOrEmpty()
                        || viewModel.sport.value == null
                        || viewModel.selectedLevel.value.isNullOrEmpty()
                        || gradYear.isNullOrEmpty()
                        || !ValidationUtils.validGradYear(gradYear))
            )
        } else {
            viewModel.enableAddButton(
                !(viewModel.firstName.value.isNullOrEmpty()
                        || viewModel.lastName.value.isNullOrEmpty()
                        || viewModel.sport.value == null
                        || viewModel.selectedLevel.value.isNullOrEmpty())
            )
        }
    }

    private fun isPlayer() = with(viewModel) {
        // Case-sensitive exact match.
        userRole.value == "Player"
    }

    private fun isParent() = with(viewModel) {
        userRole.value == "Parent"
    }

    private fun isCoach() = with(viewModel) {
        userRole.value == "Coach"
    }

    /**
     * Returns value unchanged; the answered count rises only for non-null, non-empty values.
     */
    private fun answeredAndIncreaseAnswered(value: String?): String? =
        value.apply {
            if (!isNullOrEmpty()) userProfileViewModel.increaseAnsweredQuestions()
        }

    override fun tearDown() {
        super.tearDown()
        viewModel.clearSelectedMetaDataValue()
        viewModel.setMetaData(arrayListOf())
    }

    private fun checkGradYear(gradYear: String?): String? =
        when (gradYear) {
            "-1", "null" -> null
            else -> gradYear
        }

    private fun hideKeyBoardOpenBottomSheet(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager?,
        isDefaultPlayer: Boolean,
        onClick: () -> Unit
    ) {
        keyboardController?.hide()
        focusManager?.clearFocus()
        // Runs the click after a short delay, once the keyboard has been hidden.
        Timer()
            .schedule(100) {
                // The Timer task runs on the Timer's own thread, not the main thread; keyboard and
                // focus are cleared even when the click is skipped.
                if (!isDefaultPlayer) onClick()
            }
    }

    companion object
}
