/*
 * Base ViewModel that gives subclasses helpers for turning the signed-in user, read as a flow from
 * the sign-in repository, into per-user flows and state flows that live in viewModelScope. Each
 * helper uses flatMapLatest, so a change of user cancels the inner flow built for the previous
 * user and starts a new one. A null user maps to a caller-supplied default. The getFlowState
 * overloads build those inner flows from a caller-supplied StateFlow factory.
 */
package com.dorreria

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradarel.data.network.User
import com.dradarel.repository.BroadcastRepository
import com.dradarel.repository.PartnersRepository
import com.dradarel.repository.SignInRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take

open class BaseViewModel @Inject constructor(
    val signInRepository: SignInRepository,
    val partnersRepository: PartnersRepository,
    val broadcastRepository: BroadcastRepository
) : ViewModel() {

    /**
     * This flow is created once, and each getStateFlowForCurrentUser result collects it
     * separately.
     */
    private val userFlow: Flow<User?> = signInRepository.getExistingUser()

    /**
     * Each call builds a new StateFlow seeded with getExistingUserNow, so its value can be read
     * before the upstream emits. The upstream stops 5000 ms after the last subscriber leaves.
     */
    private fun getExistingUserStateFlowSuspend(): StateFlow<User?> {
        return signInRepository.getExistingUser().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
            signInRepository.getExistingUserNow()
        )
    }

    /**
     * The returned state flow starts at defaultValue, and it takes that value again whenever the
     * user becomes null.
     */
    protected fun <X> getStateFlowForCurrentUser(
        flowProducer: suspend (User?) -> Flow<X?>, defaultValue: X?
    ): StateFlow<X?> {
        return userFlow.flatMapLatest { user ->
            if (user == null) {
                flow { emit(defaultValue) }
            } else {
                flowProducer(user)
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
            defaultValue
        )
    }

    protected fun <X, Y : Flow<X>> setUpFlow(
        getFlowState: suspend (User?) -> Y
    ): Flow<X> {
        // First emits only the first item for the current user, then follows user changes. Because
        // the StateFlow replays its current user, getFlowState runs twice for that user. For
        // example, with user A the first item of getFlowState(A) can appear twice.
        return flow {
            val userState = getExistingUserStateFlowSuspend()
            emitAll(getFlowState(userState.value).take(1))
            emitAll(userState.flatMapLatest { user ->
                getFlowState(user)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same as the overload above, with id passed on to every producer call.
     */
    protected fun <X, Y : Flow<X>> setUpFlow(
        id: String, getFlowState: suspend (User?, String) -> Y
    ): Flow<X> {
        return flow {
            val userState = getExistingUserStateFlowSuspend()
            emitAll(getFlowState(userState.value, id).take(1))
            emitAll(userState.flatMapLatest { user ->
                getFlowState(user, id)
            })
        }.flowOn(Dispatchers.IO)
    }

    protected fun <X : Any, Y : Flow<X>> getFlowState(
        user: User?,
        getSyncState: (User, CoroutineScope) -> StateFlow<X?>,
        defaultEmptyValue: X?
    ): Flow<X?> {
        // For a signed-in user, the result re-emits each value of the StateFlow from getSyncState,
        // which runs in viewModelScope.
        return if (user != null) {
            val state = getSyncState(user, viewModelScope)
            val getInitialFlow = flow { emit(state.value) }
            val finalFlow = getSyncState(user, viewModelScope).flatMapLatest { value ->
                flow { emit(value) }.flowOn(Dispatchers.Default)
            }

            getInitialFlow
            finalFlow
        } else {
            // With no user, the result emits defaultEmptyValue once and then completes.
            flow { emit(defaultEmptyValue) }.flowOn(Dispatchers.Default)
        }
    }

    /**
     * Same as the overload above, with id passed to getSyncState.
     */
    protected fun <X : Any, Y : Flow<X>> getFlowState(
        user: User?,
        id: String,
        getSyncState: (User, String, CoroutineScope) -> StateFlow<X?>,
        defaultEmptyValue: X?
    ): Flow<X?> {
        return if (user != null) {
            val state = getSyncState(user, id, viewModelScope)
            val getInitialFlow = flow { emit(state.value) }
            val finalFlow = getSyncState(user, id, viewModelScope).flatMapLatest { value ->
                flow { emit(value) }.flowOn(Dispatchers.Default)
            }

            getInitialFlow
            finalFlow
        } else {
            flow { emit(defaultEmptyValue) }.flowOn(Dispatchers.Default)
        }
    }

}
