/*
 * Recomputes profile progress on every answered-questions emission; the emitted value itself is
 * unused.
 */
package com.dradarel.userprofile.ui

suspend fun EditProfileBottomSheetFragment.observeAnsweredQuestions() {
    userProfileViewModel.answeredQuestions.collect {
        userProfileViewModel.setProgressPercentage()
    }
}
