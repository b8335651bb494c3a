package com.dradarel.android.ui.nav

import com.dradarel.data.network.SportActivity
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlinx.coroutines.flow.FlowCollector

class ActivityCollector(
    private val playerViewModel: PlayerViewModel
) : FlowCollector<SportActivity?> {
    /**
     * Null emissions are skipped, leaving the selected activity untouched.
     */
    override suspend fun emit(value: SportActivity?) {
        value?.let { playerViewModel.setSelectedActivity(it) }
    }
}
