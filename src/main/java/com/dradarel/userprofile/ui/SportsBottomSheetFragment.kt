/*
 * Shows a bottom sheet where the user picks a sport from the PlayerViewModel that the fragment
 * shares with its host activity. setup fills in the header, asks the view model for the user's
 * settings and builds a Compose list inside the data-bound layout. A collector tied to the view
 * lifecycle rebuilds that list each time the sports flow emits while the view is at least STARTED.
 * Tapping a sport row writes the choice into several view model setters and closes the sheet.
 * Custom sports also get an edit button, and a final row opens a sheet for adding a new sport.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dradarel.data.network.Sport
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetSelectSportBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlinx.coroutines.launch

class SportsBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetSelectSportBinding>() {
    var sports: List<Sport>? = null
    /**
     * Scoped to the host activity, so the values set here stay in the view model after this sheet
     * is dismissed and are visible to other fragments of that activity.
     */
    val viewModel: PlayerViewModel by activityViewModels()

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetSelectSportBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return BottomSheetSelectSportBinding.inflate(inflater, container, false)
    }

    override fun setup() {
        binding.sheetHeader.titleView.text = resources.getString(R.string.select_sport)
        binding.sheetHeader.backButton.visibility = View.VISIBLE

        // Settings are requested only when a user with an id is already loaded; otherwise nothing
        // is fetched, and the latest-sport save in SportActivityRow is skipped while userSettings
        // stays null.
        viewModel.user.value?.userId?.let { viewModel.getSettingsForUser(it) }

        binding.sheetHeader.backButton.setOnClickListener {
            dismiss()
        }

        // flowWithLifecycle stops collecting below STARTED and resumes on restart, so a rebuild is
        // never attempted while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sports
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    buildCompose()
                }
        }

        // Builds the list at once. Because sports is a StateFlow (collectAsState needs no initial
        // value), the collector above also gets the current value on reaching STARTED and builds
        // the list a second time.
        buildCompose()
    }

    fun buildCompose() {
        binding.sportList.apply {
            // Disposes the composition with the view's lifecycle rather than the fragment's, so it
            // does not outlive a destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                Sports()
            }
        }

    }

    @Composable
    fun Sports() {
        // collectAsState recomposes Sports on every new list, and filterSports is applied again on
        // each recomposition.
        val newSports = viewModel.sports.collectAsState()
        val sports = viewModel.filterSports(newSports.value)
        OurAppTheme {
            LazyColumn(modifier = Modifier
                .fillMaxHeight(0.75f)
                .background(MaterialTheme.colorScheme.background)
            ) {
                // Sports that are pending deletion or carry deletedAt still take an item slot but
                // draw nothing. For example, with 5 filtered sports of which 2 are deleted, 3 rows
                // show.
                items(sports) { sport ->
                    if (!sport.deletePending && sport.deletedAt == null) {
                        SportActivityRow(sport)
                    }
                }
                // The add row is always last and still appears when the list is empty.
                item {
                    AddActivityRow()
                }
            }
        }
    }

    @Composable
    fun AddActivityRow() {
        Row(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = resources.getString(R.string.do_not_see_sport),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                )
            )
        }
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon and the text beside it open the same add sheet under the same tag. Using
            // parentFragmentManager makes it a sibling of this sheet, not a child.
            IconButton(onClick = {
                val bsdf = AddSportBottomSheetFragment()
                bsdf.show(parentFragmentManager, "addSportBottomSheet")
            }) {
                Icon(
                    painter = painterResource(R.drawable.ic_action_add),
                    contentDescription = "Add activity"
                )
            }
            ClickableText(
                text = AnnotatedString(resources.getString(R.string.add_new_sport)),
                style = TextStyle(
                    fontSize = 13.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(id = R.color.style_guide_red),
                ),
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
                onClick = {
                    val bsdf = AddSportBottomSheetFragment()
                    bsdf.show(parentFragmentManager, "addSportBottomSheet")
                }
            )
        }
    }

    @Composable
    fun SportActivityRow(sport: Sport) {
        val sportName = sport.name
        val selectedSessionSport = viewModel.selectedSessionSport.collectAsState()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // Clears the selected activity, stores the sport as session sport, sport to edit and
            // current sport, and resets positions to an empty list. It saves the latest sport only
            // if settings have loaded, then closes the sheet.
            IconButton(onClick = {
                viewModel.setSelectedActivity(null)
                viewModel.setSelectedSessionSport(sport)
                viewModel.setSportToEdit(sport)
                viewModel.setSport(sport)
                viewModel.setSelectedPosition(arrayListOf())
                viewModel.userSettings.value?.let {
                    viewModel.setLatestSport(
                        sport.sportId,
                        it
                    )
                }
                dismiss()
            }) {
                ToggleIcon(sport, selectedSessionSport.value)
            }

            // A sport with a null name still shows its toggle and, if custom, its edit button.
            if (sportName != null) {
                Text(
                    text = sportName,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily
                    ),
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
                )
            }
            // The weighted spacer takes the leftover width, pushing the edit button to the right
            // edge.
            Spacer(Modifier.weight(1f))
            // isCustom is nullable, so both null and false hide the edit button.
            if (sport.isCustom == true) {
                // Sets the sport to edit in the shared view model before the update sheet is
                // shown.
                IconButton(onClick = {
                    viewModel.setSportToEdit(sport)
                    val bsdf = UpdateSportBottomSheet()
                    bsdf.show(parentFragmentManager, "updatesheet")
                }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_action_edit),
                        contentDescription = "Edit activity",
                    )
                }
            }
        }

    }

    @Composable
    fun ToggleIcon(sport: Sport, selectedSessionSport: Sport?) {

        // Matches by sportId, not by object. For example, if the session sport has id 3, only the
        // row with id 3 shows the untinted selected image, and every other row shows the outline
        // icon tinted with the primary colour.
        if (sport.sportId == selectedSessionSport?.sportId) {
            Image(
                painter = painterResource(id = R.drawable.ic_toggle_selected),
                contentDescription = "choose sport",
                modifier = Modifier.height(30.dp)
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_toggle),
                contentDescription = "choose sport",
                modifier = Modifier.height(30.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
