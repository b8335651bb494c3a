/*
 * Starts all of the edit-profile observers for one bottom sheet fragment, each in its own
 * coroutine in the caller's scope, so a collection that suspends does not hold up the others. Each
 * numbered private function forwards to exactly one observer: a helper class's observe(), a
 * top-level function or a fragment extension. Their only shared state is the fragment and its
 * viewModel. They run concurrently with no ordering among them, and as children of the receiver
 * scope they are cancelled when that scope is cancelled.
 */
package com.dradarel.userprofile.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launching does not suspend, so this returns as soon as the children are started; they belong to
 * the receiver scope, not to this call, and keep running after it returns.
 */
internal suspend fun CoroutineScope.observeEditProfile(fragment: EditProfileBottomSheetFragment) {
    // Launch order fixes only the order in which the coroutines start; nothing here makes one
    // observer wait for another's result.
    launch { observeEditProfilePart1(fragment) }
    launch { observeEditProfilePart2(fragment) }
    launch { observeEditProfilePart3(fragment) }
    launch { observeEditProfilePart4(fragment) }
    launch { observeEditProfilePart5(fragment) }
    launch { observeEditProfilePart6(fragment) }
    launch { observeEditProfilePart7(fragment) }
    launch { observeEditProfilePart8(fragment) }
    launch { observeEditProfilePart9(fragment) }
    launch { observeEditProfilePart10(fragment) }
    launch { observeEditProfilePart11(fragment) }
    launch { observeEditProfilePart12(fragment) }
    launch { observeEditProfilePart13(fragment) }
    launch { observeEditProfilePart14(fragment) }
    launch { observeEditProfilePart15(fragment) }
    launch { observeEditProfilePart16(fragment) }
    launch { observeEditProfilePart17(fragment) }
    launch { observeEditProfilePart18(fragment) }
    launch { observeEditProfilePart19(fragment) }
    launch { observeEditProfilePart20(fragment) }
    launch { observeEditProfilePart21(fragment) }
    launch { observeEditProfilePart22(fragment) }
}

/**
 * Each PartN wrapper is an expression-bodied forwarder, so its return type and suspension come
 * straight from the observer it calls.
 */
private suspend fun observeEditProfilePart1(fragment: EditProfileBottomSheetFragment) =
    FirstNameObserver(fragment).observe()

private suspend fun observeEditProfilePart2(fragment: EditProfileBottomSheetFragment) =
    observeLastName(fragment)

private suspend fun observeEditProfilePart3(fragment: EditProfileBottomSheetFragment) =
    fragment.observeUserRole()

private suspend fun observeEditProfilePart4(fragment: EditProfileBottomSheetFragment) =
    SportObserver(fragment).observe()

private suspend fun observeEditProfilePart5(fragment: EditProfileBottomSheetFragment) =
    ObserveSelectedLevel(fragment).observe()

private suspend fun observeEditProfilePart6(fragment: EditProfileBottomSheetFragment) =
    observeGradYear(fragment)

private suspend fun observeEditProfilePart7(fragment: EditProfileBottomSheetFragment) =
    fragment.observeOrganizationName()

private suspend fun observeEditProfilePart8(fragment: EditProfileBottomSheetFragment) =
    fragment.observeTeamName()

private suspend fun observeEditProfilePart9(fragment: EditProfileBottomSheetFragment) =
    ObserveDob(fragment).observe()

private suspend fun observeEditProfilePart10(fragment: EditProfileBottomSheetFragment) =
    ObserveSelectedGender(fragment).observe()

private suspend fun observeEditProfilePart11(fragment: EditProfileBottomSheetFragment) =
    ObservePlayerHeight(fragment).observe()

private suspend fun observeEditProfilePart12(fragment: EditProfileBottomSheetFragment) =
    ObservePlayerWeight(fragment).observe()

private suspend fun observeEditProfilePart13(fragment: EditProfileBottomSheetFragment) =
    observeWeightInString(fragment)

private suspend fun observeEditProfilePart14(fragment: EditProfileBottomSheetFragment) =
    observeImperial(fragment)

private suspend fun observeEditProfilePart15(fragment: EditProfileBottomSheetFragment) =
    observeUserSettings(fragment)

private suspend fun observeEditProfilePart16(fragment: EditProfileBottomSheetFragment) =
    observePlayerId(fragment)

private suspend fun observeEditProfilePart17(fragment: EditProfileBottomSheetFragment) =
    fragment.observeIsDefaultPlayer()

private suspend fun observeEditProfilePart18(fragment: EditProfileBottomSheetFragment) =
    fragment.observeDefaultPlayer()

/**
 * The user's own player, once the player list loads, supplies the metadata answers already given.
 */
private suspend fun observeEditProfilePart19(fragment: EditProfileBottomSheetFragment) {
    // One collector instance receives every emitted map and re-reads the current user profile on
    // each one, so a profile that loads after an earlier emission is still matched on a later one.
    fragment.viewModel.playerResponse.collect(PreexistingMetadataCollector(fragment))
}

private suspend fun observeEditProfilePart20(fragment: EditProfileBottomSheetFragment) =
    observeReadyToAddPlayer(fragment)

private suspend fun observeEditProfilePart21(fragment: EditProfileBottomSheetFragment) =
    fragment.observeQuestionsToAnswer()

private suspend fun observeEditProfilePart22(fragment: EditProfileBottomSheetFragment) =
    fragment.observeAnsweredQuestions()
