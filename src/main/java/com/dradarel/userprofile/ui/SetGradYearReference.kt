/*
 * Binds PlayerViewModel.setGradYear to one view model as a one-argument function taking a nullable
 * String; invoke casts the receiver and forwards the value unchanged.
 */
package com.dradarel.userprofile.ui

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class SetGradYearReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        PlayerViewModel::class.java,
        "setGradYear",
        "setGradYear(Ljava/lang/String;)V",
        0
    ),
    Function1<String?, Any?> {
    override fun invoke(p: String?) {
        (this.receiver as PlayerViewModel).setGradYear(p)
    }
}
