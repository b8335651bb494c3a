/*
 * Adapts the repository's sport-activity lookup into a suspend function value that maps a user to
 * the flow of activity lists the repository returns.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User
import com.dradarel.repository.SportActivityRepository
import kotlinx.coroutines.flow.Flow

class SportActivitiesFlowFunction(private val repository: SportActivityRepository) :
    suspend (User) -> Flow<List<SportActivity>> {
    override suspend fun invoke(user: User): Flow<List<SportActivity>> {
        return repository.getSportActivitiesFlow(user)
    }
}
