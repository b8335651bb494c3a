/*
 * Holds the state of the profile setup and editing screens as StateFlows that the UI observes. The
 * init block follows the signed-in user and, whenever the user id changes, cancels the previous
 * profile and sports collectors and starts new ones for that id. updateUserProfile clears
 * lastSaveStatus, then records the repository's status and, on success, replaces the profile with
 * the returned data. The screen drives the question counters and the graduation-year field, which
 * feed the progress percentage and the next-button flag. First sign-in is true when the settings
 * store returns no settings.
 */
package com.dradarel.userprofile.ui.viewModels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradarel.data.network.Player
import com.dradarel.data.network.Result
import com.dradarel.data.network.Sport
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.User
import com.dradarel.data.network.UserProfile
import com.dradarel.repository.PlayerRepository
import com.dradarel.repository.SignInRepository
import com.dradarel.repository.SportRepository
import com.dradarel.repository.UserDeviceAndSettingsRepository
import com.dradarel.userprofile.domain.repositories.UserProfileRepository
import com.dradarel.utils.AnalyticsUtils
import com.dradarel.utils.ValidationUtils
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Every coroutine here runs in viewModelScope, so all collectors and pending saves stop when the
 * ViewModel is cleared.
 */
class UserProfileViewModel @Inject constructor(
    private val signInRepository: SignInRepository,
    private val userProfileRepository: UserProfileRepository,
    private val sportsRepository: SportRepository,
    private val playerRepository: PlayerRepository,
    private val settingsRepository: UserDeviceAndSettingsRepository
) : ViewModel() {

    companion object {
        const val FUTURE_GRAD_MAX = 15
        const val PAST_GRAD_MIN = 80
    }

    private val _user = MutableStateFlow<User?>(null)
    private val _userProfile = MutableStateFlow<UserProfile?>(null)
    private val _sports = MutableStateFlow<List<Sport>>(emptyList())
    private val _nextButtonEnabled = MutableStateFlow(false)
    private val _saveButtonEnabled = MutableStateFlow(false)
    private val _playerUserProfile = MutableStateFlow(false)
    private val _hsGradYear = MutableStateFlow("")
    private var _selectedPercentage = MutableStateFlow(0)
    private val _questionsToAnswer = MutableStateFlow(0)
    private val _answeredQuestions = MutableStateFlow(0)
    private val _firstTimeSignIn = MutableStateFlow(false)
    /**
     * Null means no navigation decision has been made; only setGoToSelectRole changes it.
     */
    private val _goToSelectRole = MutableStateFlow<Boolean?>(null)
    /**
     * Null before the first save and while a save is running, then the status of the most recent
     * updateUserProfile call.
     */
    private val _lastSaveStatus = MutableStateFlow<Result.Status?>(null)
    /**
     * Handles to the per-user collectors, kept so that a change of user can cancel them before new
     * ones start.
     */
    private var profileJob: Job? = null
    private var sportsJob: Job? = null

    // Public read-only views of the state
    val userProfile: StateFlow<UserProfile?> = _userProfile
    val sports: StateFlow<List<Sport>> = _sports
    val user: StateFlow<User?> = _user
    val nextButtonEnabled: StateFlow<Boolean> = _nextButtonEnabled
    val saveButtonEnabled: StateFlow<Boolean> = _saveButtonEnabled
    val playerUserProfile: StateFlow<Boolean> = _playerUserProfile
    val hsGradYear: StateFlow<String> = _hsGradYear
    val selectedPercentage: StateFlow<Int> = _selectedPercentage
    val questionsToAnswer: StateFlow<Int> = _questionsToAnswer
    val answeredQuestions: StateFlow<Int> = _answeredQuestions
    val firstTimeSignIn: StateFlow<Boolean> = _firstTimeSignIn
    val goToSelectRole: StateFlow<Boolean?> = _goToSelectRole
    val lastSaveStatus: StateFlow<Result.Status?> = _lastSaveStatus

    // Initialize user and user profile. Whether this is the first sign-in is read first, before
    // anything in this sign-in stores settings.
    init {
        getFirstTimeSignIn()
        viewModelScope.launch(Dispatchers.IO) {
            signInRepository.getExistingUser().collect { user ->
                val previousUserId = _user.value?.userId
                // previousUserId is read before this write so the comparison sees the old user;
                // the same user emitted again with other fields changed leaves both collectors
                // running because the ids match.
                _user.value = user
                
                // Only fetch when a different, non-null user is signed in
                if (user?.userId != previousUserId) {
                    // This also runs when the user turns null, so the old collectors stop and
                    // nothing starts in their place, while profile and sports keep their last
                    // values.
                    profileJob?.cancel()
                    sportsJob?.cancel()
                }
                if (user != null && user.userId != previousUserId) {
                    // Fetch user profile
                    profileJob = launch {
                        // Launched as a child of the user collector, so it inherits Dispatchers.IO
                        // and is cancelled along with that collector.
                        userProfileRepository.getExistingUserProfile(user.userId).collect { userProfile ->
                            if (userProfile != null) {
                                _userProfile.value = userProfile
                            } else {
                                // Ask the repository, falling back to an empty profile
                                _userProfile.value = fetchUserProfile(user) ?: UserProfile(user.userId)
                            }
                        }
                    }
                    
                    // Fetch sports
                    sportsJob = launch {
                        sportsRepository.getAll(user.userId).collect { sportsList ->
                            _sports.value = sportsList
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the repository Result into a nullable profile: any status other than SUCCESS gives
     * null, and so does a SUCCESS with null data; init then substitutes UserProfile(user.userId).
     */
    private suspend fun fetchUserProfile(user: User): UserProfile? {
        val result = userProfileRepository.getUserProfile(user)
        if (result.status == Result.Status.SUCCESS) {
            return result.data
        }
        return null
    }

    private suspend fun refreshToken(): Result<User> {
        // With no signed-in user it returns an ERROR result with every other field null; on
        // failure the current user is left unchanged.
        val user = _user.value ?: return Result(Result.Status.ERROR, null, null, null)

        val result = signInRepository.refreshToken(user.refresh_token)
        if (result.status == Result.Status.SUCCESS) {
            _user.value = result.data
        }

        return result
    }

    // Enabling and disabling the next and save buttons
    fun enableNextButton(enable: Boolean) {
        _nextButtonEnabled.value = enable
    }

    fun enableSaveButton(enable: Boolean) {
        _saveButtonEnabled.value = enable
    }

    /**
     * Returns the Job so a caller can join it and then read lastSaveStatus.
     */
    fun updateUserProfile(userProfile: UpdateUserProfile): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _lastSaveStatus.value = null
            val currentUser = _user.value
            if (currentUser == null) {
                _lastSaveStatus.value = Result.Status.ERROR
                return@launch
            }

            val result = userProfileRepository.updateUserProfile(currentUser, userProfile)
            _lastSaveStatus.value = result.status

            if (result.status == Result.Status.SUCCESS) {
                _userProfile.value = result.data
            } else {
                Log.w("UserProfile", "updateUserProfile failed status=${result.status} error=${result.error}")
            }
        }
    }

    /**
     * Suspends until the sign-out flow completes, resetting the analytics user on each true
     * emission.
     */
    suspend fun signOut() {
        signInRepository.signOutExistingUser().collect { signOut ->
            if (signOut) AnalyticsUtils.resetUser()
        }
    }

    fun createPlayer(player: Player) {
        // With no signed-in user the player is dropped without any write.
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.let { user ->
                playerRepository.updateDb(user.userId, listOf(player))
            }
        }
    }

    // High School Grade Year Functions
    fun setHSGradYear(input: String) {
        _hsGradYear.value = input
        // Every edit recomputes the next-button state from the new text.
        enableNextButton(isHSGradYearValid())
    }

    fun isHSGradYearValid(): Boolean {
        return ValidationUtils.validGradYear(_hsGradYear.value)
    }

    fun getCurrentYear(): Int {
        // Uses the device's default time zone and locale calendar.
        val cal = Calendar.getInstance()
        return cal.get(Calendar.YEAR)
    }

    fun setProgressPercentage() {
        val answeredQuestions = _answeredQuestions.value
        val questionsToAnswer = _questionsToAnswer.value
        // A zero in either counter gives 0 and avoids a division by zero.
        if (answeredQuestions != 0 && questionsToAnswer != 0) {
            // Integer division truncates: 3 answered of 8 gives 300 / 8 = 37.
            val percent = (answeredQuestions * 100) / questionsToAnswer
            _selectedPercentage.value = percent
        } else {
            _selectedPercentage.value = 0
        }
    }

    fun getUserProfileFromUpdate(updateUserProfile: UpdateUserProfile){
        // Mutates the current profile object in place; no new value is assigned, so userProfile
        // collectors are not notified, and nothing happens when the profile is null.
        _userProfile.value?.levels = updateUserProfile.levels
        _userProfile.value?.role = updateUserProfile.role
        _userProfile.value?.sportId = updateUserProfile.sportId
    }

    fun setUser(user: User) {
        // The init collector compares its next emission against this user, so an emission with the
        // same id starts no new collectors.
        _user.value = user
    }

    fun getUpdatedUserProfileFromUserProfile(userProfile: UserProfile): UpdateUserProfile {
        return UpdateUserProfile(userProfile)
    }

    // Question counters
    fun increaseQuestionsToAnswer() {
        // The percentage is not recomputed here; setProgressPercentage() must be called
        // afterwards.
        _questionsToAnswer.value += 1
    }

    fun increaseAnsweredQuestions() {
        _answeredQuestions.value += 1
    }

    fun clearQuestions() {
        _answeredQuestions.value = 0
        _questionsToAnswer.value = 0
    }

    /**
     * Sets the percentage directly with no range check, bypassing the counters.
     */
    fun setProgressPercentage(percent: Int) {
        _selectedPercentage.value = percent
    }

    // First sign-in when no settings are stored yet
    fun getFirstTimeSignIn() {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty settings collection is what marks a first sign-in.
            val settings = settingsRepository.getAllSettings()
            setFirstTimeSignIn(settings.isEmpty())
        }
    }

    private fun setFirstTimeSignIn(firstTime: Boolean) {
        _firstTimeSignIn.value = firstTime
    }

    fun setGoToSelectRole(go: Boolean?) {
        _goToSelectRole.value = go
    }

}
