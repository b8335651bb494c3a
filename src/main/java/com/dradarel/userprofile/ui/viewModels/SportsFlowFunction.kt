/*
 * Adapts the repository's sports lookup into a suspend function value that returns a flow of sport
 * lists for a given user.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Sport
import com.dradarel.data.network.User
import com.dradarel.repository.SportRepository
import kotlinx.coroutines.flow.Flow

class SportsFlowFunction(private val repository: SportRepository) :
    suspend (User) -> Flow<List<Sport>> {
    override suspend fun invoke(user: User): Flow<List<Sport>> {
        return repository.getSportsFlow(user)
    }
}
