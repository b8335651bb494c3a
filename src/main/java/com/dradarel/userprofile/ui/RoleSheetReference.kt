/*
 * Binds roleBottomSheet to one EditProfileBottomSheetFragment as a no-argument function value;
 * invoke casts the stored receiver back and calls it.
 */
package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

private class RoleSheetReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        EditProfileBottomSheetFragment::class.java,
        "roleBottomSheet",
        "roleBottomSheet()V",
        0
    ),
    Function0<Any?> {
    override fun invoke() {
        (this.receiver as EditProfileBottomSheetFragment).roleBottomSheet()
    }
}
