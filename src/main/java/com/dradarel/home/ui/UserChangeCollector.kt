/*
 * Reacts to each user emission: a present user starts default-player collection, loaded user
 * settings trigger a feature check, and a null user finishes the hosting activity.
 */
package com.dradarel.home.ui

import androidx.lifecycle.lifecycleScope
import com.dradarel.data.network.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public class UserChangeCollector(private val fragment:HomeTabFragment):FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        if(value != null){
            // Tied to the view lifecycle scope, so this collection is cancelled when the
            // fragment's view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                fragment.playerVideModel.getDefaultPlayerFromId().collect(PlayerDefaultCollector(fragment))
            }
        }
        if ((fragment.settingsViewModel.userSettings.value) != null)
            fragment.homeViewModel.checkUserFeatures()
        // No user anymore: close the screen
        if (value == null) {
            fragment.activity?.finish()
        }
    }
}
