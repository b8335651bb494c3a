/*
 * Binds PlayerViewModel.setTeam to one view model as a one-argument function taking a non-null
 * String; invoke casts the receiver and forwards it unchanged.
 */
package com.dradarel.userprofile.ui

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class SetTeamReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        PlayerViewModel::class.java,
        "setTeam",
        "setTeam(Ljava/lang/String;)V",
        0
    ),
    Function1<String, Any?> {
    override fun invoke(p: String) {
        (this.receiver as PlayerViewModel).setTeam(p)
    }
}
