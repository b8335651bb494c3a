/*
 * Adapts the repository's grouped-player lookup into a suspend function value that maps a user to
 * a flow of player maps keyed by character.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Player
import com.dradarel.data.network.User
import com.dradarel.repository.PlayerRepository
import kotlinx.coroutines.flow.Flow

class GroupedPlayerFlowFunction(private val repository: PlayerRepository) :
    suspend (User) -> Flow<Map<Char, List<Player>>> {
    override suspend fun invoke(user: User): Flow<Map<Char, List<Player>>> {
        return repository.getGroupedPlayerFlow(user)
    }
}
