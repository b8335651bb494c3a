/*
 * Lists partner applications from the activity-scoped HomeViewModel in a Compose screen inside a
 * data-bound fragment, and lets the user connect one through a bottom sheet or disconnect one
 * through a confirmation dialog. `setup` registers a collector on `partnerList` before it installs
 * the Compose content. Each list emission restarts a job that watches the stored user settings.
 * That job writes each settings value back with `dradaRelConnectSubscribed` set to true and
 * `broadcastToPartners` set to whether any partner is authorized. Clicks flow from the `Partner`
 * rows into `partnerClick`, which either stores the selection in HomeViewModel or asks
 * HomeViewModel to deauthorize.
 */
package com.dradarel.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.dradarel.data.PartnerApplicationEntity
import com.dradarel.data.SettingsEntity
import com.dradarel.home.R
import com.dradarel.home.databinding.FragmentDradaRelConnectIntroBinding
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.repository.SettingsUpdateType
import com.dradarel.ui.BaseDataBindingFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar
import com.dradarel.userprofile.R as UserProfileR
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DradaRelConnect : BaseDataBindingFragment<FragmentDradaRelConnectIntroBinding>() {
    /**
     * Both view models are scoped to the host activity, so other fragments of that activity that
     * use the same instances see the selected partner, the partner list and the settings changes
     * made here.
     */
    val settingsViewModel: SettingsViewModel by activityViewModels()

    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Holds the single running settings-writing coroutine; replacing it on each partner-list
     * emission keeps one writer alive, using the latest authorized set.
     */
    private var userSettingsJob: Job? = null

    /**
     * Registers observers through `viewLifecycleOwner`, so this must run once the fragment's view
     * exists, or that property throws.
     */
    override fun setup() {
        setObservers()
        binding.connectIntroCompose.setContent {
            BuildCompose()
        }
    }

    /**
     * Passes `false` for attaching, because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDradaRelConnectIntroBinding.inflate(inflater, container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag the fragment never receives `onCreateOptionsMenu`, so the title and
        // toolbar styling below would not be applied.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        setTitle(getString(R.string.pocket_radar_connect))
        // The toolbar belongs to the activity. If no view with that id exists, only the title is
        // set and the toolbar keeps its current logo and navigation.
        val myToolbar = activity?.findViewById(UserProfileR.id.toolbar) as Toolbar?
        if (myToolbar != null) {
            myToolbar.logo = null
            myToolbar.setNavigationIcon(UserProfileR.drawable.ic_back_nav_arrow)
            myToolbar.setTitleTextColor(
                resources.getColor(UserProfileR.color.text_color)
            )
            // Routes the toolbar arrow through the back dispatcher, so it behaves exactly like the
            // system back action.
            myToolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    @Composable
    override fun BuildCompose() {
        OurAppTheme(darkTheme = false) {
            // `collectAsState` with no initial value reads a StateFlow, so the list recomposes
            // whenever HomeViewModel publishes a new partner list.
            val partnerList by homeViewModel.partnerList.collectAsState()
            Scaffold(
                topBar = {
                    TopNavigationBar(
                        leftIcon = UserProfileR.drawable.ic_back_nav_arrow,
                        navigationOnClick = {
                            navi.navigateToFlow(HomeNavigationFlow.MoreTab)
                        },
                        titleText = stringResource(id = UserProfileR.string.pocket_radar_connect)
                    )
                }
            )
            { contentPadding ->
                val modifier: Modifier = Modifier
                    .padding(16.dp, 50.dp, 16.dp, 0.dp)
                // The 50dp top padding is applied on top of the Scaffold's content padding, which
                // already reserves room for the top bar.
                LazyColumn(contentPadding = contentPadding, modifier = modifier) {
                    // The whole screen is one lazy item, so every partner row is composed
                    // together. For example, five partners give one item containing the header,
                    // five rows and a closing divider.
                    items(1) {
                        HeaderText()

                        // Each row draws its own leading divider, so n partners produce n + 1
                        // dividers. An empty list shows just the header and one divider.
                        for (partner in partnerList.applications) {
                            Partner(partner)
                        }
                        Divider(
                            color = MaterialTheme.colorScheme.outline,
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun HeaderText() {
        // The first paragraph uses onPrimary at normal weight; the second uses primary at
        // semibold, so the two read as intro and explanation.
        Text(
            text = getString(UserProfileR.string.connect_to_our_partners),
            modifier = Modifier.padding(bottom = 24.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
            )
        )
        Text(
            text = getString(UserProfileR.string.when_connecting_to_a_partner),
            modifier = Modifier.padding(bottom = 24.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
            )
        )
    }

    @Composable
    fun Partner(partner: PartnerApplicationEntity) {
        Divider(
            color = MaterialTheme.colorScheme.outline,
        )
        // The click handler is on the whole padded row, so tapping the logo, the name or the label
        // all trigger `partnerClick`.
        Row(
            modifier = Modifier
                .padding(0.dp, 20.dp, 0.dp, 20.dp)
                .clickable { partnerClick(partner) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = partner.logoURL,
                contentDescription = getString(UserProfileR.string.partner_logo),
                modifier = Modifier.size(30.dp)
            )
            Text(
                text = partner.name,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                )
            )
            // The weighted spacer takes all leftover width, pushing the connect/disconnect label
            // to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            ConnectDisconnect(partner.authorized)
        }
    }

    @Composable
    fun ConnectDisconnect(isConnected: Boolean) {
        // The label names the available action, not the current state: an authorized partner shows
        // "DISCONNECT" in the secondary colour, and any other partner shows "CONNECT" in green
        // from the app resources.
        if (isConnected) {
            Text(
                text = getString(UserProfileR.string.disconnect).uppercase(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                )
            )
        } else {
            Text(
                text = getString(UserProfileR.string.connect).uppercase(),
                style = TextStyle(
                    color = Color(resources.getColor(UserProfileR.color.success_green,context?.theme)),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                )
            )
        }
    }

    /**
     * The same branch on `authorized` decides the row label, so the action taken always matches
     * the word shown.
     */
    private fun partnerClick(partner: PartnerApplicationEntity) {
        if (partner.authorized) {
            confirmDeauthorize(partner)
        } else {
            // The selection is stored before the sheet is shown, so it is already in the shared
            // view model when the sheet opens.
            homeViewModel.setSelectedPartner(partner)
            AuthorizePartnerBottomSheet().show(
                parentFragmentManager, AUTHORIZE_PARTNER_SHEET
            )
        }
    }

    private fun confirmDeauthorize(partner: PartnerApplicationEntity) {
        // The builder is null when the fragment is detached from its activity; then no dialog
        // appears and nothing is deauthorized.
        val builder = activity?.let {
            AlertDialog.Builder(it)
        }
        builder?.apply {
            setMessage(getString(UserProfileR.string.confirm_disconnect_from_partner, partner.name))
            setTitle(com.dradarel.userprofile.R.string.confirm_disconnect)
            // Back presses and outside taps do not dismiss the dialog, so the user must pick
            // Disconnect or Cancel.
            setCancelable(false)
            // Only this button changes state, passing the partner's `applicationId` to
            // HomeViewModel.
            setPositiveButton(com.dradarel.userprofile.R.string.disconnect) { _, _ ->
                homeViewModel.deauthorizePartner(partner.applicationId)
            }
            setNegativeButton(com.dradarel.userprofile.R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            val alertDialog: AlertDialog = create()
            alertDialog.show()
        }
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED. Because `partnerList` is a
            // StateFlow, the current value is delivered on each start, so settings are rewritten
            // at first display as well as after later changes.
            homeViewModel.partnerList.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect {
                setUserSettings()
            }
        }
    }

    private fun setUserSettings() {
        // The authorized subset is taken once, at call time, and captured by the coroutine below.
        // For example, three applications with one authorized give `broadcastToPartners = true`;
        // with none authorized it is false.
        val partners = homeViewModel.partnerList.value.applications.filter {
            it.authorized
        }
        // Cancels the previous settings job so a stale partner snapshot cannot keep writing after
        // a newer list arrives.
        userSettingsJob?.cancel()
        userSettingsJob = viewLifecycleOwner.lifecycleScope.launch {
            // Repeat block every time the fragment's lifecycle is at least STARTED
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // `collectLatest` abandons work for an older settings value when a newer one
                    // arrives. Null settings are skipped, so nothing is written until a user's
                    // settings exist.
                    settingsViewModel.userSettings.collectLatest { user ->
                        user?.apply {
                            // Copies every stored field and overrides only the two Connect flags,
                            // writing with `SettingsUpdateType.LOCAL_ONLY`. A field added to
                            // `SettingsEntity` must also be listed here to be carried over.
                            settingsViewModel.setSettingsForUser(
                                SettingsEntity(
                                    userId = user.userId,
                                    deviceId = user.deviceId,
                                    measureUnit = user.measureUnit,
                                    before = user.before,
                                    after = user.after,
                                    autoEditEnabled = user.autoEditEnabled,
                                    minSpeed = user.minSpeed,
                                    maxSpeed = user.maxSpeed,
                                    announceSpeedEnabled = user.announceSpeedEnabled,
                                    exportToPhotos = user.exportToPhotos,
                                    isOptimized = user.isOptimized,
                                    dradaRelConnectSubscribed = true,
                                    broadcastToPartners = partners.isNotEmpty(),
                                    latestSportId = user.latestSportId,
                                    latestActivityId = user.latestActivityId,
                                    latestPlayerId = user.latestPlayerId,
                                    frameRate = user.frameRate,
                                    videoQuality = user.videoQuality,
                                    sessionType = user.sessionType,
                                    autoShowPitchChart = user.autoShowPitchChart,
                                    features = user.features,
                                    connectionBetaEndingPopup = user.connectionBetaEndingPopup
                                ), SettingsUpdateType.LOCAL_ONLY
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag under which the authorize sheet is added to the parent fragment manager.
         */
        const val AUTHORIZE_PARTNER_SHEET = "authorizePartnerSheet"
    }
}
