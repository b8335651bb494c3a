/*
 * Copies each non-null player from a collected flow into the session view model; a null leaves the
 * selection untouched.
 */
package com.dradarel.android.ui.nav

import com.dradarel.home.ui.viewModels.SessionViewModel

class SelectedPlayerCollector(private val sessionViewModel: SessionViewModel) :
    kotlinx.coroutines.flow.FlowCollector<com.dradarel.data.network.Player?> {
    override suspend fun emit(value: com.dradarel.data.network.Player?) {
        value?.let { sessionViewModel.setSelectedPlayer(it) }
    }
}
