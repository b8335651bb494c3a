/*
 * Requires a landing screen to handle signing users in and up.
 */
package com.dradarel.identity.domain.views

import com.dradarel.domain.views.BaseView

interface LandingPageView : BaseView {

   fun signInUser()
   fun signUpUser()
}
