/*
 * Builds the home tab. Setup clears leftover session text, loads profile and settings data, starts
 * collectors for the user, profile and billing state, and hosts a Compose history list in the
 * binding's historyList view. The list reads its data from getHistoryListData, which gathers state
 * from one fragment-scoped measurement model and several activity-scoped models shared with other
 * screens. It sends list actions back to those models, the syncer and navigation. The user and
 * profile collectors run only while the view lifecycle is at least STARTED, and several setup
 * steps read viewLifecycleOwner, so setup needs a live view.
 */
package com.dradarel.home.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.data.FeatureFlag
import com.dradarel.home.databinding.FragmentHomeTabBinding
import com.dradarel.home.ui.composables.HistoryListActions
import com.dradarel.home.ui.composables.HistoryListItemData
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.MeasurementViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.identity.ui.viewModels.SignOutViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.UserProfileFlow
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import com.dradarel.utils.DrawableUtils
import com.dradarel.utils.ValidationUtils
import com.dradarel.workers.Syncer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeTabFragment : Hilt_HomeTabFragment<FragmentHomeTabBinding>() {
  /**
   * Scoped to this fragment, so its session list starts over with each fragment instance; the view
   * models below are shared with the host activity.
   */
  private val measurementViewModel: MeasurementViewModel by viewModels()
  val homeViewModel: HomeViewModel by activityViewModels()
  internal val userProfileViewModel: UserProfileViewModel by activityViewModels()
  val historyViewModel: HistoryViewModel by activityViewModels()
  internal val playerVideModel: PlayerViewModel by activityViewModels()
  val settingsViewModel: SettingsViewModel by activityViewModels()
  private val signOutViewModel: SignOutViewModel by activityViewModels()
  internal val billingViewModel: BillingViewModel by activityViewModels()
  private val sessionViewModel: SessionViewModel by activityViewModels()

  /**
   * Supplies syncAll to the history list actions; reading it before Hilt injects it throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var syncer: Syncer

  override fun setup() {
    // Clears any title and notes left from an earlier session so the next one starts blank.
    sessionViewModel.setNotes(null)
    sessionViewModel.setTitle(null)
    activity?.also { act -> DrawableUtils.getOutputDirectory(act) }
    userProfileViewModel.getFirstTimeSignIn()
    // Selects HomeSessions so the sessions flow that the history list reads holds home sessions.
    measurementViewModel.setType(MeasurementViewModel.MeasurementType.HomeSessions)
    // Settings are requested only when a user is already present; while userSettings stays null,
    // checkPrPlusAccess returns false.
    homeViewModel.user.value?.userId?.also { userId ->
      settingsViewModel.getSettingsForUser(userId)
    }
    observeHistoryViewModel()
    setObservers()
    // The SDK is not started on an emulator.
    if (!isEmulator()) dradaRelViewModel.startDradaRelSdk()
    setHomePageHistory()
    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33) onward, so older
    // devices skip the request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      askForNotifcationPermissions()
    }
    homeViewModel.getPartners()

  }

  /**
   * Access counts as granted when the user is subscribed or the DradaRelConnect feature flag
   * passes; it is false while settings have not loaded.
   */
  private fun checkPrPlusAccess(): Boolean =
    settingsViewModel.userSettings.value?.let { settings ->
      settings.dradaRelConnectSubscribed || ValidationUtils.checkFeatureFlags(
        settings,
        FeatureFlag.DradaRelConnect()
      )
    } ?: false

  /**
   * Runs on the main dispatcher because setContent touches views, and the isAdded check drops the
   * work if the fragment was detached before the coroutine ran.
   */
  private fun setHomePageHistory() {
    lifecycleScope.launch(Dispatchers.Main) {
      if (!isAdded) return@launch
      binding.apply {
        historyList.apply {
          // Disposing on the view lifecycle's destruction ties the composition to the view, not to
          // the fragment, which can outlive its view on the back stack.
          setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
              viewLifecycleOwner
            )
          )
          setContent { HomeTabFragmentHistoryContent(Ref.ObjectRef(), Ref.ObjectRef(), this@HomeTabFragment)() }
        }
      }
    }
  }

  /**
   * Called during composition: each collectAsStateWithLifecycle subscribes to its flow and
   * recomposes the caller on change, so the item data is rebuilt with current values. prPlusAccess
   * is read once per build from the current settings value rather than collected, and the list is
   * given selectionMode false and a limit of 10.
   */
  @Composable
  internal fun getHistoryListData(): HistoryListItemData = HistoryListItemData(
    displayState = measurementViewModel.sessions.collectAsStateWithLifecycle().value,
    refreshState = homeViewModel.refreshTokenExpired.collectAsStateWithLifecycle().value,
    userState = homeViewModel.userProfile.collectAsStateWithLifecycle().value,
    settingsState = settingsViewModel.userSettings.collectAsStateWithLifecycle().value,
    selectedSessionsState = historyViewModel.selectedSessions.collectAsStateWithLifecycle().value,
    user = homeViewModel.user.collectAsStateWithLifecycle().value,
    selectionMode = false,
    listLimit = 10,
    emulator = isEmulator(),
    startSession = { playerVideModel.setSessionStart(true) },
    signOut = {
      homeViewModel.setRefreshTokenExpired(false)
      signOutViewModel.signOutUser()
    },
    setTokenExpired = { homeViewModel.setRefreshTokenExpired(true) },
    prPlusAccess = checkPrPlusAccess(),
    historyPlayers = historyViewModel.players.collectAsStateWithLifecycle().value,
    activitiesById = historyViewModel.activitiesById.collectAsStateWithLifecycle().value,
    sportsById = historyViewModel.sportsById.collectAsStateWithLifecycle().value,
    actions = HistoryListActions(
      getSportActivity = historyViewModel::getSportActivity,
      addSelectedSession = historyViewModel::addSelectedSession,
      getSessionSelectedState = historyViewModel::getSessionSelectedState,
      setCurrentSession = historyViewModel::setCurrentSession,
      syncAll = syncer::syncAll,
      navigateToFlow = navi::navigateToFlow,
      updateConnectSubscribed = settingsViewModel::changeConnectSubscribed,
      clearCurrentSession = sessionViewModel::clearCurrentSession,
      setSessionStarted = playerVideModel::setSessionStart
    ),
    purchases = billingViewModel.purchases.collectAsStateWithLifecycle().value,
    batteryIcon = dradaRelViewModel.batteryIcon.collectAsStateWithLifecycle().value
  )

  override fun onResume() {
    super.onResume()
    showBottomNav()
  }

  /**
   * Both calls only launch coroutines and return, so this outer launch finishes at once while the
   * two collectors keep running in the view lifecycle scope.
   */
  private fun observeHistoryViewModel() {
    lifecycleScope.launch(Dispatchers.Main) {
      observeUserChanged()
      observeUserProfile()
    }
  }

  /**
   * flowWithLifecycle pauses collection below STARTED and resumes it on restart, and the view
   * scope cancels it when the view is destroyed; collection runs on IO, so UserProfileCollector is
   * called off the main thread.
   */
  private fun observeUserProfile() {
    val view = viewLifecycleOwner
    view.lifecycleScope.launch(Dispatchers.IO) {
      homeViewModel.userProfile
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(UserProfileCollector(this@HomeTabFragment))
    }
  }

  /**
   * Same pattern as observeUserProfile, applied to the user flow and handled by
   * UserChangeCollector.
   */
  private fun observeUserChanged() {
    val view = viewLifecycleOwner
    view.lifecycleScope.launch(Dispatchers.IO) {
      homeViewModel.user
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(UserChangeCollector(this@HomeTabFragment))
    }
  }

  override fun tearDown() {
    playerVideModel.getDefaultPlayerFromId().asLiveData(Dispatchers.IO).removeObservers(this)
  }

  internal fun moveToSelectRole() {
    navi.navigateToFlow(UserProfileFlow.SelectRole)
  }

  override fun getTypedBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): FragmentHomeTabBinding = FragmentHomeTabBinding.inflate(inflater, container, false)

  companion object {
    const val HISTORY = "History"
    const val HOME = "Home"
    const val player = "Player"
  }

  /**
   * Requests purchase options and then queries purchases in one IO coroutine in the fragment
   * scope, so the work survives view destruction but not the fragment.
   */
  private fun billingInfo() {
    lifecycleScope.launch(Dispatchers.IO) {
      billingViewModel.getPurchaseOptions()
      billingViewModel.queryPurchases()
    }
  }

  private fun setObservers() {
    // Billing data is requested before the observers start, so it is already in flight when they
    // begin collecting.
    billingInfo()
    val view = viewLifecycleOwner
    view.lifecycleScope.launch(Dispatchers.IO) {
      // Repeats on the fragment's own lifecycle, launched in the view lifecycle scope
      this@HomeTabFragment.repeatOnLifecycle(Lifecycle.State.STARTED) { with(HomeTabFragmentObservers(this@HomeTabFragment)) { invoke() } }
    }
  }

}
