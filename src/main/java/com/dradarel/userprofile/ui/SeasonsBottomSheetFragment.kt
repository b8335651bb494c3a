/*
 * A bottom sheet that lets the user switch seasons on and off and writes the chosen set back to a
 * shared PlayerViewModel. setup copies the view model's current selection into a local working
 * list and then builds a Compose list inside the layout's ComposeView. Each row flips its own
 * checked state and adds or removes its season in that list. The view model only receives the
 * edited list in onPause.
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetSeasonsBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class SeasonsBottomSheetFragment: BaseDataBindingBottomSheetFragment<BottomSheetSeasonsBinding>() {

    /**
     * activityViewModels scopes the view model to the host activity, so this selection is shared
     * with other fragments of that activity.
     */
    val viewModel: PlayerViewModel by activityViewModels()

    /**
     * Working selection, replaced in setup and read in onPause. It is a plain list rather than
     * Compose state, so changing it does not by itself recompose any row.
     */
    private var listOfSeasons = mutableListOf<String>()

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetSeasonsBinding {
        return BottomSheetSeasonsBinding.inflate(inflater, container, false)
    }

    override fun setup() {
        binding.sheetHeader.titleView.text = resources.getString(R.string.select_seasons)
        binding.sheetHeader.backButton.visibility = View.VISIBLE

        // toMutableList makes a new list, so toggles edit this copy and not the view model's list.
        listOfSeasons = viewModel.selectedSeasons.value.toMutableList()

        binding.sheetHeader.backButton.setOnClickListener {
            dismiss()
        }
        // Must run after listOfSeasons is filled, because rows read it to decide whether they
        // start checked.
        buildCompose()
    }

    fun buildCompose() {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // fragment itself.
        binding.sportsContainer.selectSeasonsButtonGroup.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        binding.sportsContainer.selectSeasonsButtonGroup.setContent {
            Seasons()
        }
    }

    @Composable
    fun Seasons() {

        OurAppTheme() {
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight(0.75f)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // Rows come from the string array resource, not from the view model. A stored
                // season missing from the array stays in the list but is never shown.
                items(resources.getStringArray(R.array.seasons)) { item ->
                    SeasonRow(season = item)
                }
            }
        }
    }


    @Composable
    fun SeasonRow(season: String) {
        // remember keeps the flag per row only while the row stays composed. A row that LazyColumn
        // drops and recreates starts false again and is restored by the contains check below.
        val state = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp), // 8,0,16,0
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = {
                    state.value = !state.value
                    if (state.value) {
                        listOfSeasons.add(season)
                    } else {
                        // remove drops only the first matching entry.
                        listOfSeasons.remove(season)
                    }
                }
            ) {
                // This writes state during composition. If "Winter" is in the copied list, the row
                // turns checked before drawing, and a tap then flips it to false and removes
                // "Winter".
                if (listOfSeasons.contains(season)) {
                    state.value = true
                }
                ToggleIcon(checked = state.value)
            }
            Text(
                text = season,
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 0.dp, bottom = 0.dp), // 16,12,0,0
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                ),
            )
            // The weighted spacer takes whatever width is left after the button and the text.
            Spacer(Modifier.weight(1f))
        }
    }

    @Composable
    fun ToggleIcon(checked: Boolean) {
        // The selected image is drawn untinted, while the unselected icon is tinted with the
        // primary colour. Both use the same description.
        if (checked) {
            Image(
                painter = painterResource(id = R.drawable.ic_toggle_selected),
                contentDescription = stringResource(id = R.string.select_seasons),
                modifier = Modifier
                    .height(30.dp)
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_toggle),
                contentDescription = stringResource(id = R.string.select_seasons),
                modifier = Modifier
                    .height(30.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The working list itself is passed, not a copy.
        viewModel.setSelectedSeasons(listOfSeasons)
    }
}
