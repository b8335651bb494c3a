/*
 * Adds a single userSignedOut callback to the base view contract.
 */
package com.dradarel.identity.domain.views

import com.dradarel.domain.views.BaseView

interface SignOutView: BaseView {
   fun userSignedOut()

}
