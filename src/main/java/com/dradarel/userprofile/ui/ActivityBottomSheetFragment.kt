/*
 * Shows a bottom sheet that lists sport activities from a PlayerViewModel shared with the host
 * activity, and lets the user pick one, either as the activity for new work or as the new activity
 * of an existing measurement. setup fills the header and sport label and asks the view model to
 * load settings and the latest measurement. It then collects the activity list while the view is
 * started and rebuilds the Compose content on each emission. Each row reads the view model's
 * selected activity to draw its toggle, and a tap writes the choice back through the view model
 * and then dismisses. Other sheets open on the parent fragment manager under tags from the nested
 * companion, and a filtering helper narrows activity lists by session type, sport and pitch-chart
 * mode.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.SessionType
import com.dradarel.data.Sports
import com.dradarel.data.network.SportActivity
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetSelectActivityBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlinx.coroutines.launch

/**
 * Bottom sheet for selecting a sport activity
 *
 */
class ActivityBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetSelectActivityBinding>() {
    /**
     * Scoped to the host activity, so whatever this sheet writes into the view model is still
     * there after the sheet is dismissed.
     */
    val viewModel: PlayerViewModel by activityViewModels()
    var sports: Sports? = null
    /**
     * Null when the fragment has no arguments; every check uses == true, so null behaves the same
     * as false.
     */
    internal var editMeasurement: Boolean? = null
    /**
     * Create the ui
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetSelectActivityBinding =
        BottomSheetSelectActivityBinding.inflate(inflater, container, false)

    /**
     * Set up the activity selection view
     */
    override fun setup() {
        // getBoolean gives false when the key is missing, and the safe call gives null only when
        // there is no arguments bundle; either way the sheet works in new-selection mode.
        editMeasurement = arguments?.getBoolean("edit_measurement")
        binding.root.setBackgroundColor(resources.getColor(R.color.background))
        // Each load is skipped when its input is not loaded yet; no user means no settings
        // request.
        viewModel.user.value?.userId?.let {
            viewModel.getSettingsForUser(it)
        }
        // This reads the settings the view model already holds and does not wait for the request
        // made just above.
        viewModel.userSettings.value?.latestMeasurementId?.let {
            viewModel.getMeasurementById(it)
        }

        binding.sheetHeader.apply {
            titleView.text = resources.getString(R.string.select_activity)
            titleView.visibility = View.VISIBLE
            backButton.visibility = View.VISIBLE
            backButton.setOnClickListener { this@ActivityBottomSheetFragment.dismiss() }
        }
        val sportName = binding.sportName
        val sport = viewModel.selectedSessionSport.value
        sportName.text = sport?.name
        // A null sport leaves the text empty, so the user sees the select-sport prompt instead of
        // a blank label.
        if (sportName.text.isEmpty()) sportName.text = getString(R.string.select_sport)
        sportName.setOnClickListener {
            SportsBottomSheetFragment().show(
                parentFragmentManager,
                BottomSheetCompanion.SPORT_SHEET
            )
        }
        // repeatOnLifecycle stops collecting when the view stops and starts again on the next
        // start, so the list is only rebuilt while the sheet is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sportActivities.collect { sportActivities ->
                    buildCompose(sportActivities)
                }
            }
        }
    }

    /**
     * Build the compose ui
     */
    fun buildCompose(sportActivities: List<SportActivity>) {
        binding.sportActivityList.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it does not
            // outlive a destroyed view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            // Each call replaces the previous content, so every emission from the collector
            // redraws the whole list.
            setContent {
                SportActivities(sportActivities)
            }
        }
    }

    /**
     * Main sport activity list compose function
     */
    @Composable
    fun SportActivities(
        sportActivities: List<SportActivity>
    ) {
        OurAppTheme {
            // The list takes up to 65 percent of the height it is offered.
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight(.65f)
                    .background(androidx.compose.material3.MaterialTheme.colorScheme.background)
            ) {
                items(sportActivities) { sportActivity ->
                    SportActivityRow(
                        sportActivity = sportActivity
                    )
                }
                // The add row is always the last item, so it still appears when the activity list
                // is empty.
                item {
                    AddActivityRow()
                }
            }
        }
    }

    /**
     * Add custom activity row
     */
    @Composable
    fun AddActivityRow(){
        Row(
            modifier = Modifier.padding(24.dp, 24.dp, 0.dp, 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = resources.getString(R.string.do_not_see_activity),
                style = TextStyle(
                    color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        Row(
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon and the text below open the same add-activity sheet.
            IconButton(
                onClick = { BottomSheetCompanion.Sheet.ACTIVITY_ADD_BOTTOM_SHEET.show(parentFragmentManager, BottomSheetCompanion.ADD_ACTIVITY_SHEET) }
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null
                )
            }
            ClickableText(
                text = AnnotatedString(resources.getString(R.string.add_new_activity)),
                modifier = Modifier
                    .padding(8.dp, 16.dp, 0.dp, 0.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.style_guide_red),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            ) {
                // Through the companion getter this builds a new fragment on every tap, the same
                // as the icon button.
                BottomSheetCompanion.Sheet.ACTIVITY_ADD_BOTTOM_SHEET.show(parentFragmentManager, BottomSheetCompanion.ADD_ACTIVITY_SHEET)
            }
        }
    }

    /**
     * Main sport activity row
     *
     * @param sportActivity the activity from the list
     */
    @Composable
    fun SportActivityRow(
        sportActivity: SportActivity
    ) {
        // Every row observes the shared selection, so picking an activity recomposes each row's
        // toggle.
        val selectedActivity by viewModel.selectedActivity.collectAsState()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp, 0.dp, 16.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // In edit mode only the measurement's activity changes and the current selection is
            // left alone; in both modes the sheet then dismisses.
            IconButton(
                onClick = {
                    if (editMeasurement == true) {
                        viewModel.changeMeasurementActivity(sportActivity.activityId)
                    } else {
                        // All four setters get the same activity, so the selection, the pending
                        // change, the latest activity and the speed-capture activity all match.
                        viewModel.setSelectedActivity(sportActivity)
                        viewModel.setSportActivityToChangeTo(sportActivity)
                        viewModel.setLatestActivity(sportActivity.activityId)
                        viewModel.setSpeedCaptureSportActivity(sportActivity.activityId)
                    }
                    this@ActivityBottomSheetFragment.dismiss()
                }
            ) {
                // The toggle compares this row with the observed selection.
                ToggleIcon(sportActivity, selectedActivity)
            }

            // A row whose name is null shows no label but keeps its toggle and any edit button.
            sportActivity.name?.let { activityName ->
                Text(
                    text = activityName,
                    modifier = Modifier.padding(16.dp, 12.dp, 0.dp, 0.dp),
                    style = TextStyle(
                        color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
            // The weighted spacer takes the free width and pushes the edit icon to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            // Only activities flagged as custom get an edit button; a null flag counts as not
            // custom.
            if (sportActivity.isCustom == true) {
                // The activity goes into the view model before the update sheet opens, so that
                // sheet can find which activity to edit.
                IconButton(
                    onClick = {
                        viewModel.setSportActivityToEdit(sportActivity)
                        UpdateSportActivityBottomSheet().show(parentFragmentManager, BottomSheetCompanion.UPDATE_SHEET)
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = null
                    )
                }
            }
        }
    }

    /**
     * Selected or unselected toggle, depending on whether the row's activity is the selected one
     */
    @Composable
    fun ToggleIcon(sportActivity: SportActivity, activity: SportActivity?) {
        // When nothing is selected the right side is null, so a row shows as selected only if its
        // own id is also null.
        if (sportActivity.activityId == activity?.activityId) {
            Image(
                painter = painterResource(id = R.drawable.ic_toggle_selected),
                contentDescription = "choose activity",
                modifier = Modifier.height(30.dp)
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_toggle),
                contentDescription = "choose activity",
                modifier = Modifier.height(30.dp),
                tint = androidx.compose.material3.MaterialTheme.colorScheme.primary
            )
        }
    }

    /**
     * Pitch charts keep only pitching activities; in-game sessions keep in-game and custom
     * activities, plus hitting and pitching for baseball and softball
     */
    fun filterInGamePracticeActivities(
        unfilteredList: List<SportActivity>,
        sessionType: SessionType,
        sportName: String,
        isPitchChart: Boolean
    ): List<SportActivity> {
        // Pitch-chart mode ignores session type and sport and keeps the activities whose name
        // contains the localized pitching string.
        if (isPitchChart)
            return unfilteredList.filter {
                it.name?.contains(getString(R.string.pitching)) == true
            }
        // The session type is matched by its title resource id, not by any text.
        if (sessionType.title == R.string.in_game) {
            val activitiesList = ArrayList<SportActivity>()
            // The result is ordered as in-game activities, then custom ones, then hitting and
            // pitching. Example: baseball, in-game, with "In-game hitting", "Hitting", "Pitching"
            // and custom "Drill" gives "In-game hitting", "Drill", "Hitting", "Pitching".
            activitiesList.addAll(unfilteredList.filter {
                it.name?.contains(BottomSheetCompanion.IN_GAME) == true
            })
            activitiesList.addAll(unfilteredList.filter { it.isCustom == true })
            // The sport name must equal the English constant exactly, so "baseball" in lower case
            // gets no hitting or pitching entries.
            if (sportName == BottomSheetCompanion.BASEBALL || sportName == BottomSheetCompanion.SOFTBALL) {
                // Unlike the substring match above, hitting and pitching must match the localized
                // name exactly, and firstOrNull adds at most one of each.
                val hittingActivity =
                    unfilteredList.firstOrNull { it.name == getString(R.string.hitting) }
                hittingActivity?.let { activitiesList.add(it) }
                val pitchingActivity =
                    unfilteredList.firstOrNull { it.name == getString(R.string.pitching) }
                pitchingActivity?.let { activitiesList.add(it) }
            }
            return activitiesList
        }
        // Any other session type returns the input list unchanged.
        return unfilteredList
    }

    /**
     * True only in edit mode when the current measurement exists and has a pitch chart; a null
     * measurement gives false.
     */
    fun showPitchChartOnly(editMeasurement: Boolean?) = viewModel.currentMeasurement.value?.pitchChart != null && editMeasurement == true

    /**
     * Holds the fragment tags used with show, and the literal names that the filter matches
     * against activity and sport names.
     */
    class BottomSheetCompanion {
        companion object Sheet {
            const val SPORT_SHEET: String = "sport_sheet"
            const val ACTIVITY_SHEET: String = "activity_sheet"
            const val ADD_ACTIVITY_SHEET: String = "add_activity_sheet"
            const val UPDATE_SHEET: String = "update_sheet"
            /**
             * These matches are case-sensitive: the filter uses this value as a substring, and the
             * sport names below are compared for exact equality.
             */
            const val IN_GAME: String = "In-game"
            const val BASEBALL: String = "Baseball"
            const val SOFTBALL: String = "Softball"

            /**
             * A new fragment instance for every show call, so a second tap before the first show
             * has committed adds a second sheet instead of the same one twice.
             */
            val ACTIVITY_ADD_BOTTOM_SHEET: AddActivityBottomSheetFragment get() = AddActivityBottomSheetFragment()
        }
    }
}
