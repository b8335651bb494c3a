/*
 * Recomputes progress on each questions-to-answer emission, so a change to either question list
 * refreshes it.
 */
package com.dradarel.userprofile.ui

suspend fun EditProfileBottomSheetFragment.observeQuestionsToAnswer() {
    userProfileViewModel.questionsToAnswer.collect {
        userProfileViewModel.setProgressPercentage()
    }
}
