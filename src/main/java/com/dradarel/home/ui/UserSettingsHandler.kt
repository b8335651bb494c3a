/*
 * Stores each settings value on the intro, including null, and moves to the connect flow only when
 * the connect-subscribed flag is true.
 */
package com.dradarel.home.ui

import com.dradarel.data.SettingsEntity

class UserSettingsHandler(private val intro: DradaRelPlusIntro) : (SettingsEntity?) -> Unit {

    override fun invoke(us: SettingsEntity?) {
        intro.userSettings = us
        if (us?.dradaRelConnectSubscribed == true) {
            intro.moveToConnect()
        }
    }
}
