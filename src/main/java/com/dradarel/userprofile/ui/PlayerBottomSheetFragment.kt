/*
 * Builds the add-or-edit player sheet from PlayerViewModel's flows. setup configures the header
 * from isNewPlayer, starts the observers, computes the add button's state once and draws the form.
 * The form is a snapshot, because formState reads each flow's current value, so it changes only
 * when setupCompose runs again. Edits go back through formCallbacks to the view model's setters,
 * and the picker sheets also write to the view model. readyToAddPlayer keeps the header button in
 * step, and saving turns the view model's fields into a player and dismisses the sheet.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.MetadataField
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetAddNewPlayerBinding
import com.dradarel.userprofile.ui.composables.PlayerDetailsComposableScreen
import com.dradarel.userprofile.ui.composables.PlayerFormCallbacks
import com.dradarel.userprofile.ui.composables.PlayerFormState
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel.Companion.FEET
import com.dradarel.utils.ValidationUtils
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter
import java.util.UUID
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Bottom sheet to add a player, or to edit the player the view model was preset with. The form is
 * the player details composable; the pickers open as their own bottom sheets, and the header's add
 * button saves the player.
 */
class PlayerBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetAddNewPlayerBinding>() {
    /**
     * Scoped to the host activity, so the player the list preset before opening this sheet is the
     * one shown here.
     */
    val viewModel: PlayerViewModel by activityViewModels()

    /**
     * The user's own player is shown locked; the default-player observer sets this.
     */
    private var isDefaultPlayer = false

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetAddNewPlayerBinding.inflate(inflater, container, false)

    override fun setup() {
        // isNewPlayer is read once here; clearPlayerManagementList or setPresetPlayer has already
        // run before the sheet is shown.
        val isNewPlayer = viewModel.isNewPlayer
        binding.sheetHeader.apply {
            titleView.text = getString(if (isNewPlayer) R.string.add_new_player else R.string.player_profile)
            backButton.visibility = View.VISIBLE
            // Back dismisses without saving. The view model keeps its values, apart from the
            // metadata selection that tearDown clears.
            backButton.setOnClickListener { dismiss() }
            addButton.apply {
                visibility = View.VISIBLE
                text = getString(if (isNewPlayer) R.string.add else R.string.save)
                // Seeds the button from the flow's current value. The readyToAddPlayer collector
                // in setObservers keeps it current after that, but only from STARTED on.
                isEnabled = viewModel.readyToAddPlayer.value
                // The listener captures setup's isNewPlayer, so the save path always matches the
                // title and label shown.
                setOnClickListener { savePlayer(isNewPlayer) }
            }
        }
        // addButtonEnabled and setupCompose run directly rather than waiting for a collector, so
        // the header and the form are right even before any observer has run.
        setObservers()
        addButtonEnabled()
        setupCompose()
    }

    /**
     * Each observer collects in its own coroutine while the view is at least STARTED.
     */
    private fun setObservers() {
        // Scoped to the view lifecycle, so the observers end with the sheet's view. They are
        // relaunched each time the view reaches STARTED again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeFirstName(this@PlayerBottomSheetFragment) }
                launch { viewModel.lastName.collect(ButtonEnabledCollector(this@PlayerBottomSheetFragment)) }
                launch { viewModel.gradYear.collect(ButtonEnabledCollector(this@PlayerBottomSheetFragment)) }
                launch { observeSport() }
                launch { observeSelectedLevel(this@PlayerBottomSheetFragment) }
                // The sport and level sheets set these; the form shows them once redrawn.
                launch { merge(viewModel.sport, viewModel.selectedLevel).collect { setupCompose() } }
                launch { observeSelectedDob(this@PlayerBottomSheetFragment) }
                launch { observePlayerHeight(this@PlayerBottomSheetFragment) }
                launch { observePlayerWeight(this@PlayerBottomSheetFragment) }
                launch { observeImperial() }
                launch { observePlayerId(this@PlayerBottomSheetFragment) }
                launch { viewModel.playerID.collect(CheckDefaultPlayerCollector(this@PlayerBottomSheetFragment)) }
                launch { observeDefaultPlayer(this@PlayerBottomSheetFragment) }
                launch {
                    // Mirrors every readyToAddPlayer value onto the header button, including the
                    // current value on each START.
                    viewModel.readyToAddPlayer.collect { binding.sheetHeader.addButton.isEnabled = it }
                }
                launch {
                    // A null settings value is skipped, so isImperial keeps whatever unit it
                    // already holds.
                    viewModel.userSettings.collect { it?.let { viewModel.setIsImperial(it.measureUnit) } }
                }
            }
        }
    }

    internal fun composeEnabled(isDefaultPlayer: Boolean) {
        // Only stores the flag. formState reads it, so the lock shows the next time setupCompose
        // runs.
        this.isDefaultPlayer = isDefaultPlayer
    }

    /**
     * Draws the form from the view model's current values; the observers call this again on each
     * change.
     */
    internal fun setupCompose() {
        binding.playersContainer.playerCompose.apply {
            // Each call sets the strategy again and replaces the content, and the composition is
            // disposed when the view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // formState and formCallbacks are evaluated during composition. Reading a flow's
                // value there does not subscribe to it, so a change redraws the form only through
                // another setupCompose call.
                PlayerDetailsComposableScreen(formState(), formCallbacks())
            }
        }
    }

    private fun formState() = with(viewModel) {
        // isNewPlayer is read live here, while setup keeps its own copy. associateBy keeps the
        // last item for a repeated id. historyPlayers is always empty and hasPlusSubscription
        // always false in this sheet.
        PlayerFormState(
            firstName = firstName.value,
            lastName = lastName.value,
            sport = sport.value,
            selectedSessionSport = selectedSessionSport.value,
            selectedLevel = selectedLevel.value,
            gradYear = gradYear.value,
            organizationName = organizationName.value,
            teamName = teamName.value,
            selectedPositions = selectedPositions.value,
            selectedSeasons = selectedSeasons.value,
            selectedGender = selectedGender.value,
            playerHeight = playerHeight.value,
            playerWeight = playerWeight.value,
            weightInString = weightInString.value,
            selectedMetaData = selectedMetaData.value,
            dobISO = selectedDOBISO.value,
            isDefaultPlayer = this@PlayerBottomSheetFragment.isDefaultPlayer,
            isImperial = isImperial.value,
            isNewPlayer = isNewPlayer,
            playerID = playerID.value,
            playerMeasurements = playersMeasurements.value,
            playerMeasurementsByPitchType = playerMeasurementsByPitchType.value,
            practiceMeasurements = practiceMeasurements.value,
            inGameMeasurements = inGameMeasurements.value,
            activitiesById = sportActivities.value.associateBy { it.activityId },
            sportsById = sports.value.associateBy { it.sportId },
            selectedActivityId = selectedProfileActivityId.value,
            playerMeasurementsByActivityId = playerMeasurementsByActivityId.value,
            selectedDateRange = selectedProfileDateRange.value,
            selectedSessionFilter = selectedProfileSessionFilter.value,
            playerSessions = playerSessions.value,
            playerSessionsLoaded = playerSessionsLoaded.value,
            historyPlayers = emptyList(),
            hasPlusSubscription = false,
        )
    }

    /**
     * Only the details rows are drawn here, so the measurement and navigation callbacks of the
     * profile screen do nothing in this sheet.
     */
    private fun formCallbacks() = PlayerFormCallbacks(
        onFirstNameChange = viewModel::setFirstName,
        onLastNameChange = viewModel::setLastName,
        onGradYearChange = viewModel::setGradYear,
        onOrganizationChange = viewModel::setOrganization,
        onTeamChange = viewModel::setTeam,
        onWeightChange = viewModel::setWeight,
        onOpenSportsPicker = ::sportsBottomSheet,
        onOpenLevelPicker = ::levelBottomSheet,
        onOpenPositionPicker = ::positionBottomSheet,
        onOpenSeasonPicker = ::seasonBottomSheet,
        onOpenGenderPicker = ::genderBottomSheet,
        onOpenDobPicker = ::birthdateBottomSheet,
        onOpenHeightPicker = ::heightPickerBottomSheet,
        onOpenMetadataPicker = ::metadataBottomSheet,
        onEditProfile = { EditProfileBottomSheetFragment().show(parentFragmentManager, "bottomsheet") },
        checkForNullString = viewModel::checkForNullString,
        getMeasurementsForPlayer = { _, _ -> },
        getSessionsForPlayer = { },
        getAllMeasurementsForPlayer = { },
        onOpenFilter = { },
        onApplyActivity = { },
        onApplyDateRange = { range: DateRangeFilter -> viewModel.setSelectedProfileDateRange(range) },
        onApplySessionFilter = { filter: SessionFilter -> viewModel.setSelectedProfileSessionFilter(filter) },
        setCurrentSession = { },
        navigateToFlow = { },
        getSportActivity = { _, _, _ -> emptyMap() },
    )

    /**
     * A player needs both names, a sport (the profile sport or, failing that, the session sport),
     * a level and a grad year that passes validation.
     */
    internal fun addButtonEnabled() {
        // Read once into a local, so the null check and validGradYear see the same value.
        val gradYear = viewModel.gradYear.value
        // Example: both names set, sport null but selectedSessionSport set, level non-empty and
        // gradYear valid gives true. An empty lastName alone turns it false.
        viewModel.enableAddButton(
            !(viewModel.firstName.value.isNullOrEmpty()
                    || viewModel.lastName.value.isNullOrEmpty()
                    || (viewModel.sport.value ?: viewModel.selectedSessionSport.value) == null
                    || viewModel.selectedLevel.value.isNullOrEmpty()
                    || gradYear.isNullOrEmpty()
                    || !ValidationUtils.validGradYear(gradYear))
        )
    }

    /**
     * A new player gets a fresh id and becomes the latest player; an edited player keeps the id
     * the view model was preset with.
     */
    private fun savePlayer(isNewPlayer: Boolean) {
        // The returned player's id is replaced in both branches below.
        val player = viewModel.setPlayerAttributes()
        if (isNewPlayer) {
            // A random UUID string, so a new player never takes the preset playerID.
            player.playerId = UUID.randomUUID().toString()
            viewModel.addPlayer(player)
            // addPlayer, createPlayer and setLatestPlayer all get the same freshly assigned id.
            viewModel.createPlayer(player)
            viewModel.setLatestPlayer(player.playerId)
        } else {
            player.playerId = viewModel.playerID.value.toString()
            viewModel.updatePlayer(player)
        }
        dismiss()
    }

    /**
     * The readable height, for example 6 FT 2 IN; empty when no height is set.
     */
    internal fun setHeightText(height: List<Pair<Int, String>>): String {
        // The first pair's unit picks the format: FEET selects the imperial string and anything
        // else the metric one, and both take the first and second numbers. For example, [(6,
        // FEET), (2, x)] fills the imperial string with 6 and 2.
        return when {
            height.isEmpty() -> ""
            // Zero in both slots counts as no height, so it reads as empty rather than as zero
            // feet and zero inches.
            height[0].first == 0 && height[1].first == 0 -> ""
            height[0].second == FEET ->
                getString(R.string.height_readable_imperial, height[0].first, height[1].first)
            else -> getString(R.string.height_readable_metric, height[0].first, height[1].first)
        }
    }

    fun sportsBottomSheet() {
        // Clears any previous metadata selection before the sports sheet opens.
        viewModel.clearSelectedMetaDataValue()
        // Every picker is shown on parentFragmentManager under the same tag, as a sibling of this
        // sheet rather than its child.
        SportsBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun levelBottomSheet() {
        LevelsBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun positionBottomSheet() {
        PositionsBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun seasonBottomSheet() {
        SeasonsBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun genderBottomSheet() {
        GenderBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun birthdateBottomSheet() {
        DobBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    fun heightPickerBottomSheet() {
        HeightBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
    }

    private fun metadataBottomSheet(metadata: MetadataField) {
        MetaDataBottomSheetFragment(metadata).show(parentFragmentManager, "bottomsheet")
    }

    override fun tearDown() {
        // The base's tearDown runs first. Clearing the metadata selection afterwards means the
        // next opening of the sheet starts without it.
        super.tearDown()
        viewModel.clearSelectedMetaDataValue()
    }
}
