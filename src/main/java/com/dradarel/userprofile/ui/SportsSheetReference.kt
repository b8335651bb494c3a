/*
 * Binds sportsBottomSheet to one EditProfileBottomSheetFragment as a no-argument function value;
 * invoke casts the stored receiver back and calls that method.
 */
package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

private class SportsSheetReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EditProfileBottomSheetFragment::class.java,
        "sportsBottomSheet",
        "sportsBottomSheet()V",
        0
    ),
    Function0<Any?> {
    override fun invoke() {
        (this.receiver as EditProfileBottomSheetFragment).sportsBottomSheet()
    }
}
