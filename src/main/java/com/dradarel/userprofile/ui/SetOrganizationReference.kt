/*
 * Binds PlayerViewModel.setOrganization to one view model as a one-argument function; unlike the
 * name setters, its String parameter is non-null, and invoke forwards it unchanged.
 */
package com.dradarel.userprofile.ui

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class SetOrganizationReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        PlayerViewModel::class.java,
        "setOrganization",
        "setOrganization(Ljava/lang/String;)V",
        0
    ),
    Function1<String, Any?> {
    override fun invoke(p: String) {
        (this.receiver as PlayerViewModel).setOrganization(p)
    }
}
