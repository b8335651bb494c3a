/*
 * Backs the home screen and the account settings screens. It follows the signed-in user from
 * SignInRepository, and most actions read the current user from _user and return without doing
 * anything while it is null. Each action launches in viewModelScope, collects a repository flow of
 * Result statuses, and maps them onto private MutableStateFlows that the UI reads through
 * read-only StateFlows. Most calls report EXPIRED_AUTH by setting refreshTokenExpired to true; the
 * two email calls report it in their own response flow instead. Form text is stored by the setters
 * first, then checked by the check methods and sent by changePassword, or by changeEmail,
 * verifyEmail and updateEmail in that order.
 */
package com.dradarel.home.ui.viewModels

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradarel.android.ninterface.FileProvider
import com.dradarel.data.PartnerApplicationEntity
import com.dradarel.data.PartnerApplicationList
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Result.Status
import com.dradarel.data.network.Result.Status.ERROR
import com.dradarel.data.network.Result.Status.EXPIRED_AUTH
import com.dradarel.data.network.Result.Status.LOADING
import com.dradarel.data.network.Result.Status.SUCCESS
import com.dradarel.data.network.User
import com.dradarel.data.network.UserProfile
import com.dradarel.home.R
import com.dradarel.home.domain.repository.SessionRepository
import com.dradarel.identity.domain.repository.ChangeEmailRepository
import com.dradarel.identity.domain.repository.ForgotPasswordRepository
import com.dradarel.repository.BroadcastRepository
import com.dradarel.repository.FeaturesRepository
import com.dradarel.repository.PartnersRepository
import com.dradarel.repository.SignInRepository
import com.dradarel.repository.UserDeviceAndSettingsRepository
import com.dradarel.userprofile.domain.repositories.UserProfileRepository
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils
import com.dradarel.workers.Syncer
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects the repositories. The ones declared val or internal val are visible outside the
 * class, including to the helper classes that are handed this ViewModel.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val signInRepository: SignInRepository,
    val partnersRepository: PartnersRepository,
    val broadcastRepository: BroadcastRepository,
    internal val syncer: Syncer,
    internal val userProfileRepository: UserProfileRepository,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    internal val deviceAndSettingsRepository: UserDeviceAndSettingsRepository,
    internal val fileProvider: FileProvider,
    private val sessionRepository: SessionRepository,
    private val changeEmailRepository: ChangeEmailRepository,
    private val featuresRepository: FeaturesRepository
) : ViewModel() {

    // Home screen view state, kept as plain fields rather than flows
    var homeScreenViewLogged = false
    var exploreScrollPosition = 0

    /**
     * Internal, so it can be written from outside this class. It stays null until the first user
     * arrives, and the actions below return early while it is null.
     */
    internal val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> = _user

    /**
     * changeEmail, verifyEmail and updateEmail read and change the email and newEmail fields of
     * the profile held here.
     */
    internal val _userProfile = MutableStateFlow<UserProfile?>(null)
    val userProfile: StateFlow<UserProfile?> = _userProfile

    /**
     * Starts true, so no validation error shows before the first check. clearPasswordErrors puts
     * it back to true.
     */
    private val _validPasswords = MutableStateFlow(true)
    val validPassword: StateFlow<Boolean> = _validPasswords

    private val _passwordsMatch = MutableStateFlow(true)
    val passwordsMatch: StateFlow<Boolean> = _passwordsMatch

    /**
     * Raw text of the three password inputs. Only the setters below write these; the checks and
     * changePassword read them.
     */
    private val _passwordNew = MutableStateFlow("")
    private val _passwordMatch = MutableStateFlow("")
    private val _passwordCurrent = MutableStateFlow("")

    /**
     * Null means no result to show. It becomes true or false once the server answers, and goes
     * back to null while loading or when auth has expired.
     */
    private val _successfulPasswordChange = MutableStateFlow<Boolean?>(null)
    val successfulPasswordChange: StateFlow<Boolean?> = _successfulPasswordChange

    private val _loadingChange = MutableStateFlow(false)
    val loadingChange: StateFlow<Boolean> = _loadingChange

    /**
     * Null until something marks expiry. setRefreshTokenExpired(null) clears it again.
     */
    private val _refreshTokenExpired = MutableStateFlow<Boolean?>(null)
    val refreshTokenExpired: StateFlow<Boolean?> = _refreshTokenExpired

    /**
     * Starts as an empty list, so the UI has a value before getPartners returns.
     */
    private val _partnerList = MutableStateFlow(
        PartnerApplicationList(
            emptyList()
        )
    )
    val partnerList: StateFlow<PartnerApplicationList> = _partnerList

    /**
     * Only setSelectedPartner writes this, and it takes a non-null partner, so the value stays
     * non-null once a partner is chosen.
     */
    private val _selectedPartner = MutableStateFlow<PartnerApplicationEntity?>(null)
    val selectedPartner: StateFlow<PartnerApplicationEntity?> = _selectedPartner

    /**
     * Null means idle. deleteAccount moves it through LOADING to SUCCESS or ERROR, and
     * resetAccountDelete returns it to null.
     */
    internal val _accountDelete = MutableStateFlow<Status?>(null)
    val accountDelete: StateFlow<Status?> = _accountDelete

    /**
     * True only while deleteVideos walks its directory.
     */
    private val _deletingVideos = MutableStateFlow<Boolean>(false)
    val deletingVideos = _deletingVideos.asStateFlow()

    /**
     * Set true when deleteVideos ends and stays true until setDeleteFinished(false) is called.
     */
    private val _deleteFinished = MutableStateFlow<Boolean>(false)
    val deleteFinished = _deleteFinished.asStateFlow()

    private val _newEmail = MutableStateFlow<String>("")
    val newEmail = _newEmail.asStateFlow()

    private val _confirmEmail = MutableStateFlow<String>("")
    val confirmEmail = _confirmEmail.asStateFlow()

    /**
     * Starts true, so no mismatch error shows before checkEmailsMatch runs.
     */
    private val _emailsMatch = MutableStateFlow<Boolean>(true)
    val emailsMatch = _emailsMatch.asStateFlow()

    private val _validEmails = MutableStateFlow<Boolean>(true)
    val validEmail = _validEmails.asStateFlow()

    /**
     * Starts at LOADING before any request is made. changeEmail overwrites it with each status the
     * repository emits.
     */
    internal val _emailUpdateResponse = MutableStateFlow<Status>(LOADING)
    val emailUpdateResponse = _emailUpdateResponse.asStateFlow()

    /**
     * Starts at LOADING before any request is made. verifyEmail overwrites it with each status the
     * repository emits.
     */
    internal val _confirmEmailUpdateResponse = MutableStateFlow<Status>(LOADING)
    val confirmUpdateResponse = _confirmEmailUpdateResponse.asStateFlow()

    init {
        // Runs for the life of the ViewModel; UserChangeCollector stores each emitted user and
        // does the start-up work for it (token-expiry check, device update, profile, sync).
        viewModelScope.launch(Dispatchers.IO) {
            // collect does not return while the repository flow stays open, so this coroutine
            // lives as long as that flow or viewModelScope.
            signInRepository.getExistingUser().collect(UserChangeCollector(this@HomeViewModel, viewModelScope))
        }
    }

    /**
     * Only SUCCESS yields profile data. EXPIRED_AUTH also flags the expired token, and every other
     * status returns null, so a caller sees the same null for an error as for loading.
     */
    internal suspend fun fetchUserProfile(user: User): UserProfile? {
        val profile = userProfileRepository.getUserProfile(user)
        return when (profile.status) {
            SUCCESS -> {
                profile.data
            }
            EXPIRED_AUTH -> {
                setRefreshTokenExpired(true)
                null
            }
            else -> {
                null
            }
        }
    }

    /**
     * The write is posted to the main dispatcher, so it lands after the caller has moved on; code
     * reading refreshTokenExpired right after this call may still see the old value.
     */
    fun setRefreshTokenExpired(expired: Boolean?) {
        viewModelScope.launch(Dispatchers.Main) {
            _refreshTokenExpired.value = expired
        }
    }

    //shares the session csv with other apps
    fun shareSession(
        historyViewModel: HistoryViewModel,
        context: Context,
        activity: Activity,
        sessionsMeasurementList: List<List<Measurement>>,
        fileName: String,
        units: String?
    ) {
        // shareSessionJob runs on the IO dispatcher, so shareSession returns at once and the work
        // outlives the call until viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            shareSessionJob(
                sessionsMeasurementList,
                context,
                activity,
                fileName,
                historyViewModel,
                units)
        }
    }

    /**
     * LOG_RETAIN_LIMIT caps the lines kept by logCatOutput. The scope strings are the keys
     * getScopeItem matches on.
     */
    companion object {
        const val LOG_RETAIN_LIMIT = 100
        const val YES = "YES"
        const val NO = "NO"
        const val KPH = "KPH"
        const val SHARE_VIDEO = "Share Video"
        const val ACT_READ = "activities:read"
        const val ACT_WRITE = "activities:write"
        const val ACT_DELETE = "activities:delete"
        const val SESS_READ = "sessions:read"
        const val SESS_WRITE = "sessions:write"
        const val SESS_DELETE = "sessions:delete"
        const val PROFILE_READ = "profile:read"
        const val SPORT_READ = "sports:read"
        const val SPORT_WRITE = "sports:write"
        const val SPORT_DELETE = "sports:delete"
        const val PLAY_READ = "players:read"
        const val PLAY_WRITE = "players:write"
        const val PLAY_DELETE = "players:delete"
        const val MEAS_READ = "measurements:read"
    }

    // App folder in the external media dir, falling back to the internal files dir
    private fun getOutputDirectory(activity: Activity, context: Context): File {
        // mkdirs runs on every call and changes nothing if the folder already exists. If the
        // activity has no external media dir, or the folder cannot be made, the internal filesDir
        // is used instead.
        val mediaDir = activity.externalMediaDirs.firstOrNull()?.let {
            File(it, context.getString(R.string.app_file_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else activity.filesDir
    }

    // Format fileName
    fun getFileName(measurement: Measurement, context: Context, titleSuffix: String): String {
        // captureTime is preferred and is read as epoch milliseconds; for example, 0 becomes the
        // Instant string 1970-01-01T00:00:00Z before parsing. When captureTime is null, the
        // deviceCreatedAt string is parsed instead.
        val measurementDate =
            if (measurement.captureTime?.toLong() == null) {
                DateUtils.ISO8601StringToLocalDateTime(measurement.deviceCreatedAt.toString())
            } else {
                DateUtils.ISO8601StringToLocalDateTime(
                    Instant.ofEpochMilli(measurement.captureTime?.toLong() ?: 0L).toString())
            }
        // The localized date title and the caller's suffix are filled into the csv_file_name
        // string resource from the userprofile module.
        return context.getString(
            com.dradarel.userprofile.R.string.csv_file_name, DateUtils.getLocalizedCSVTitle(
                measurementDate), titleSuffix)
    }

    // Send password change request
    fun changePassword() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no signed-in user, no request is sent and none of the password flows change.
            val accessToken = _user.value?.access_token ?: return@launch
            // Only the current and new passwords are sent; the retyped password is not. Callers
            // are expected to run the check methods before calling this.
            forgotPasswordRepository.setNewPassword(
                _passwordCurrent.value,
                _passwordNew.value,
                accessToken
            )
                .collect { result ->
                    when (result.status) {
                        SUCCESS -> {
                            // The response body carries no new token, so success is reported as
                            // soon as the server accepts the change.
                            _successfulPasswordChange.value = true
                            _loadingChange.value = false
                        }

                        EXPIRED_AUTH -> {
                            _refreshTokenExpired.value = true
                            _loadingChange.value = false
                            _successfulPasswordChange.value = null
                        }

                        ERROR -> {
                            _loadingChange.value = false
                            _successfulPasswordChange.value = false
                        }

                        LOADING -> {
                            _loadingChange.value = true
                            _successfulPasswordChange.value = null
                        }
                    }
                }
        }

    }

    // ensures the password is valid (length, special characters, etc) for both fields
    fun checkForValidPasswords() {
        // Both the new and the retyped password must pass ValidationUtils.isValidPassword; a
        // single failure makes the flag false.
        _validPasswords.value =
            ValidationUtils.isValidPassword(_passwordNew.value) && ValidationUtils.isValidPassword(_passwordMatch.value)
    }

    // ensure that the new password matches the retyped new password
    fun checkPasswordsMatch() {
        _passwordsMatch.value =
            ValidationUtils.passwordsMatch(_passwordNew.value, _passwordMatch.value)
    }

    // asserts that the user has given a old password
    fun checkOldPasswordEmpty(): Boolean = _passwordCurrent.value.isEmpty()

    fun setCurrentPassword(password: String) {
        _passwordCurrent.value = password
    }

    fun setNewPassword(password: String) {
        _passwordNew.value = password
    }

    fun setMatchPassword(password: String) {
        _passwordMatch.value = password
    }

    // reset password fields for errors
    fun clearPasswordErrors() {
        // Only the two error flags are reset. The typed text and successfulPasswordChange are left
        // unchanged.
        _passwordsMatch.value = true
        _validPasswords.value = true
    }

    fun setSuccessfulPasswordChange(change: Boolean?) {
        _successfulPasswordChange.value = change
    }

    internal fun setLoadingChange(change: Boolean) {
        _loadingChange.value = change
    }

    fun getPartners() {
        // Runs on viewModelScope's default main dispatcher. Each SUCCESS result is passed to a new
        // PartnersCollector, while loading and error results are only logged.
        viewModelScope.launch {
            val user =  _user.value ?: return@launch
            partnersRepository.getAllPartners(user).collect {
                if (it.status == Status.SUCCESS) {
                    Timber.i("Partners query successful")
                    PartnersCollector(this@HomeViewModel).emit(it)
                } else if (it.status == Status.LOADING) {
                    Timber.i("Partners are still loading")
                } else if (it.status == Status.EXPIRED_AUTH) {
                    setRefreshTokenExpired(true)
                } else {
                    Timber.i("Partners query error - ${it.message}")
                }
            }
        }
    }

    fun authorizePartner(
        partnerId: String,
        applicationId: String,
        scopes: List<String>
    ) {
        viewModelScope.launch {
            val user =  _user.value ?: return@launch
            partnersRepository.authorize(
                user,
                partnerId,
                applicationId,
                scopes
            ).collect {
                if (it.status == Status.SUCCESS) {
                    Timber.i("Partner authorize query successful")
                    // A successful authorize reloads the whole partner list through getPartners,
                    // which starts its own coroutine.
                    getPartners()
                } else if (it.status == Status.LOADING) {
                    Timber.i("Partner authorize query is still loading")
                } else if (it.status == Status.EXPIRED_AUTH) {
                    setRefreshTokenExpired(true)
                } else {
                    Timber.i("Partner authorize query error - ${it.message}")
                }
            }
        }
    }

    fun deauthorizePartner(
        applicationId: String
    ) {
        viewModelScope.launch {
            val user =  _user.value ?: return@launch
            partnersRepository.deauthorize(
                user,
                applicationId
            ).collect {
                if (it.status == Status.SUCCESS) {
                    Timber.i("Partner deauthorize query successful")
                    // A successful deauthorize reloads the whole partner list through getPartners,
                    // so the removed partner drops out of partnerList.
                    getPartners()
                } else if (it.status == Status.LOADING) {
                    Timber.i("Partner deauthorize query is still loading")
                } else if (it.status == Status.EXPIRED_AUTH) {
                    setRefreshTokenExpired(true)
                } else {
                    Timber.i("Partner deauthorize query error - ${it.message}")
                }
            }
        }
    }

    private fun setPartners(partners: PartnerApplicationList) {
        _partnerList.value = partners
    }

    /**
     * Reading returns the current partner list, and writing goes through setPartners. Internal
     * code can replace the list without touching _partnerList directly.
     */
    internal var partners: PartnerApplicationList
        get() = _partnerList.value
        set(value) = setPartners(value)

    fun setSelectedPartner(partner: PartnerApplicationEntity) {
        _selectedPartner.value = partner
    }

    /**
     * The first element is the title and the second is the description. For example,
     * "sessions:read" gives sessions_read_title and sessions_read, and any unlisted scope gives a
     * pair of empty strings.
     */
    fun getScopeItem(scope: String, context: Context): Pair<String, String> {
        return Pair(when(scope) {
            ACT_READ-> context.getString(R.string.act_read_title)
            ACT_WRITE-> context.getString(R.string.act_write_title)
            ACT_DELETE-> context.getString(R.string.act_delete_title)
            SESS_READ-> context.getString(R.string.sessions_read_title)
            SESS_WRITE-> context.getString(R.string.sessions_write_title)
            SESS_DELETE-> context.getString(R.string.sessions_delete_title)
            PROFILE_READ-> context.getString(R.string.user_profile_read_title)
            SPORT_READ-> context.getString(R.string.sports_read_title)
            SPORT_WRITE-> context.getString(R.string.sports_write_title)
            SPORT_DELETE-> context.getString(R.string.sports_delete_title)
            PLAY_READ-> context.getString(R.string.player_read_title)
            PLAY_WRITE-> context.getString(R.string.player_write_title)
            PLAY_DELETE-> context.getString(R.string.player_delete_title)
            MEAS_READ-> context.getString(R.string.meas_read_title)
            else -> ""
        }, when(scope) {
            ACT_READ-> context.getString(R.string.act_read)
            ACT_WRITE-> context.getString(R.string.act_write)
            ACT_DELETE-> context.getString(R.string.act_delete)
            SESS_READ-> context.getString(R.string.sessions_read)
            SESS_WRITE-> context.getString(R.string.sessions_write)
            SESS_DELETE-> context.getString(R.string.sessions_delete)
            PROFILE_READ-> context.getString(R.string.user_profile_read)
            SPORT_READ-> context.getString(R.string.sports_read)
            SPORT_WRITE-> context.getString(R.string.sports_write)
            SPORT_DELETE-> context.getString(R.string.sports_delete)
            PLAY_READ-> context.getString(R.string.player_read)
            PLAY_WRITE-> context.getString(R.string.player_write)
            PLAY_DELETE-> context.getString(R.string.player_delete)
            MEAS_READ-> context.getString(R.string.meas_read)
            else -> ""
        })
    }

    // Grab logs from the logcat adb and append the userId before shared
    fun logCatOutput(): String {
        try {
            val process = Runtime.getRuntime().exec("logcat -d *:I")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            val log = ArrayList<String>()
            var line = ""
            var num = 0
            // Remove older logs to maintain log smaller
            while (bufferedReader.readLine()?.also { line = it } != null) {
                if (num >= LOG_RETAIN_LIMIT) {
                    log.removeAt(0)
                }
                log.add(line)
                num += 1
            }
            // "???" stands in for the id when no user is signed in.
            val userId = user.value?.userId ?: "???" // if unknown user, unknown userId
            return "User Id: $userId\n\nLogs:\n\n" + log.joinToString(separator = "\n")
        } catch (e:IOException) {
            // An IOException from starting logcat or reading its output gives an empty string;
            // other exceptions propagate to the caller.
            return ""
        }
    }

    // Uses Units to determine whether to convert to KPH or display raw MPH
    internal fun convertMeasurement(units: String?, measurement: Float?): String {
        // A null measurement gives an empty string. With units "KPH" the value goes through
        // ValidationUtils; otherwise it is truncated, not rounded, so 87.9 becomes "87".
        measurement?.let {
            return if (units == KPH) {
                ValidationUtils.convertMPHtoKPHDecimalFormat(measurement, false)
            } else {
                measurement.toInt().toString()
            }
        }
        return ""
    }

    // Create a fresh file in the output directory
    internal fun createFile(activity: Activity, context: Context, fileName: String): File {
        // Any existing file with this name is deleted first, so the file starts empty. If
        // createNewFile throws, the error is logged and the same File object is still returned.
        val file = File(getOutputDirectory(activity, context), fileName).apply { delete()}
        try {
            file.createNewFile()
        } catch (e: Exception) {
            Timber.tag("ShareSession").e("$e")
        }
        return file
    }

    // deletes the current account
    fun deleteAccount() {
        // collectLatest cancels the handling of the previous status when a new one arrives; each
        // handler here only emits a value.
        viewModelScope.launch(Dispatchers.IO) {
            val user = _user.value ?: return@launch
            signInRepository.deleteAccount(user.access_token, user.userId)
                .collectLatest { action ->
                    when(action.status) {
                        SUCCESS -> {
                            _accountDelete.emit(SUCCESS)
                        }

                        ERROR -> {
                            _accountDelete.emit(ERROR)
                        }

                        EXPIRED_AUTH -> {
                            // On expired auth, the delete state also goes back to null, as if
                            // idle.
                            _refreshTokenExpired.emit(true)
                            _accountDelete.emit(null)
                        }

                        LOADING -> {
                            _accountDelete.emit(LOADING)
                        }
                    }
                }
        }
    }

    // resets the account delete state
    fun resetAccountDelete() {
        _accountDelete.value = null
    }

    fun setDeletingVideos(deleted: Boolean) {
        _deletingVideos.value = deleted
    }

    fun setDeleteFinished(finshed: Boolean) {
        _deleteFinished.value = finshed
    }

    // Deletes the local video if the video is not on the server
    fun checkIfMeasurementVideoExist(videoPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The server check and any deletion run on the IO dispatcher, so the caller does not
            // wait for them.
            deleteVideoIfNotOnServer(videoPath)
        }
    }

    // deletes each video in the local dir if the video is not found on the server
    fun deleteVideos(dir: File) {
        viewModelScope.launch(Dispatchers.IO) {
            try{
                _deletingVideos.value = true
                // listFiles returns null when dir is not a readable directory, and then no file is
                // checked. The finally block still runs in that case.
                dir.listFiles()?.forEach { file ->
                    deleteVideoIfNotOnServer(file.path)
                }
            } finally {
                // Because this is in finally, an exception or cancellation during the loop cannot
                // leave deletingVideos stuck at true.
                _deletingVideos.value = false
                _deleteFinished.value = true

            }
        }
    }

    // Checks to ensure user is active before proceeding
    private suspend fun deleteVideoIfNotOnServer(videoPath: String) {
        // With no signed-in user, nothing is checked or deleted. A file is removed only when
        // sessionRepository reports that the server does not have it.
        _user.value?.let { user ->
            if (!sessionRepository.checkIfVideoExists(user, videoPath)) {
                File(videoPath).delete()
            }
        }
    }

    // Gets the userprofile email and sends a message to User's email for update
    fun changeEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both the profile's current email and a signed-in user are required. The request
            // carries the current email and the confirm-field text.
            val email = userProfile.value?.email ?: return@launch
            val user = _user.value ?: return@launch
            changeEmailRepository.updateEmail(
                email,
                _confirmEmail.value,
                user.access_token
            ).collectLatest { status ->
                when(status.status) {
                    SUCCESS -> {
                        _emailUpdateResponse.emit(SUCCESS)
                        // Stores the new address as profile.newEmail, which verifyEmail sends.
                        updateUserprofileEmail()
                    }
                    ERROR -> {
                        _emailUpdateResponse.emit(ERROR)
                    }
                    LOADING -> {
                        _emailUpdateResponse.emit(LOADING)
                    }
                    EXPIRED_AUTH -> {
                        _emailUpdateResponse.emit(EXPIRED_AUTH)
                    }
                }
            }
        }
    }

    // Sets user's newEmail to verify once the email is verified
    fun verifyEmail(code: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The request carries the old address, the stored newEmail and the numeric code. It
            // returns early when the profile has no newEmail, which the success path of
            // changeEmail fills in.
            val oldEmail = userProfile.value?.email ?: return@launch
            val user = _user.value ?: return@launch
            val newEmail = _userProfile.value?.newEmail ?: return@launch
            changeEmailRepository.updateEmailVerify(
                oldEmail,
                newEmail,
                code,
                user.access_token
            ).collectLatest { status ->
                when(status.status) {
                    SUCCESS -> {
                        _confirmEmailUpdateResponse.emit(SUCCESS)
                        // After the server accepts the code, the local profile's email is replaced
                        // by newEmail.
                        updateEmail()
                    }
                    ERROR -> {
                        _confirmEmailUpdateResponse.emit(ERROR)
                    }
                    LOADING -> {
                        _confirmEmailUpdateResponse.emit(LOADING)
                    }
                    EXPIRED_AUTH -> {
                        _confirmEmailUpdateResponse.emit(EXPIRED_AUTH)
                    }
                }
            }
        }
    }

    // Set the email as the newEmail once it's verified
    fun updateEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = _user.value ?: return@launch
            _userProfile.value?.let { profile ->
                profile.email = profile.newEmail
                userProfileRepository.updateUserProfileLocally(user, profile)
            }
        }
    }

    // Set the new email for the user
    fun setNewEmail(email: String) {
        _newEmail.value = email
    }

    // Set the confirm email for the user
    fun setConfirmEmail(email: String) {
        _confirmEmail.value = email
    }

    // Check that the emails match
    fun checkEmailsMatch(): Boolean {
        // The check reuses ValidationUtils.passwordsMatch on the two email fields. The result is
        // both published to emailsMatch and returned.
        _emailsMatch.value = ValidationUtils.passwordsMatch(_newEmail.value, _confirmEmail.value)
        return _emailsMatch.value
    }

    // Check that the email is valid
    fun checkForEmailValidity(): Boolean {
        // Both the new and the confirm email must be valid for the flag to be true.
        _validEmails.value =  !ValidationUtils.invalidEmail(_newEmail.value) && !ValidationUtils.invalidEmail(_confirmEmail.value)
        return _validEmails.value
    }

    // Update userprofile repo for gqlrepo to send
    fun updateUserprofileEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = _user.value ?: return@launch
            userProfile.value?.let {profile ->
                profile.newEmail = _confirmEmail.value
                userProfileRepository.updateUserProfileLocally(user, profile)
            }
        }
    }

    // Checks the user features for users
    fun checkUserFeatures() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = _user.value ?: return@launch
            // Only SUCCESS changes anything, and EXPIRED_AUTH only flags the token. LOADING and
            // ERROR leave the stored features as they were.
            featuresRepository.getUserFeatures(user).collectLatest { response ->
                when(response.status) {
                    SUCCESS -> {
                        // Stores the features from the response body in the user's settings.
                        FeaturesUpdateHandler(this@HomeViewModel, user)(response)
                    }
                    LOADING -> {
                        // do nothing
                    }
                    ERROR -> {
                        // do nothing
                    }
                    EXPIRED_AUTH -> {
                        _refreshTokenExpired.value = true
                    }
                }
            }
        }
    }



}
