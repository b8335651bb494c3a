package com.dradarel.userprofile.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each part runs in its own child coroutine of the receiver scope, so a collector that never
 * completes does not hold up the parts after it. This returns once all are launched, and
 * cancelling the scope stops them all.
 */
internal suspend fun CoroutineScope.observeEditProfile(fragment: EditProfileBottomSheetFragment) {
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
