/*
 * Wraps the settings view model as a function that passes the flag and the settings entity, in
 * that order, to changeConnectSubscribed.
 */
package com.dradarel.home.ui

import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.SettingsViewModel

class HistoryConnectSubscribedRef(private val receiver:SettingsViewModel):(Boolean,SettingsEntity)-> Unit {
    override fun invoke(p1: Boolean, p2: SettingsEntity) = receiver.changeConnectSubscribed(p1,p2)
}
