/*
 * Shows a bottom sheet where the user ticks positions of the current sport, keeping the picks in a
 * local list that is handed to the shared view model when the fragment pauses. setup seeds that
 * list from the view model's selected positions and makes the back button dismiss the sheet. It
 * then calls buildCompose once directly, and again on each emission of the view model's sports
 * flow while the view is at least STARTED. buildCompose hosts Positions, which reads the view
 * model's sport and shows one PositionRow per position, and each row adds or removes its position
 * in the shared list as it is tapped.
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
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dradarel.data.network.Sport
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetPositionSportBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlinx.coroutines.launch

class PositionsBottomSheetFragment :
    BaseDataBindingBottomSheetFragment<BottomSheetPositionSportBinding>() {

    var sports: List<Sport>? = null
    /**
     * Scoped to the activity, so the sheet reads and writes the same PlayerViewModel instance as
     * its host activity.
     */
    val viewModel: PlayerViewModel by activityViewModels()
    /**
     * Working copy of the selection; every PositionRow changes this one list, and only onPause
     * passes it to the view model.
     */
    private var listOfPositions: MutableList<String> = mutableListOf()

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetPositionSportBinding {
        return BottomSheetPositionSportBinding.inflate(inflater, container, false)
    }

    override fun setup() {
        binding.sheetHeader.titleView.text = resources.getString(R.string.select_positions)
        binding.sheetHeader.backButton.visibility = View.VISIBLE
        // Copies the view model's current selection so rows composed later show those positions as
        // checked; taps then change only this copy.
        for(position in viewModel.selectedPositions.value){
                listOfPositions.add(position)
        }
        binding.sheetHeader.backButton.setOnClickListener {
            dismiss()
        }
        // Collection runs only while the view lifecycle is STARTED; the emitted value is ignored,
        // and each emission just resets the Compose content.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sports
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect {
                    buildCompose()
                }
        }

        // Builds the content at once so the list appears even before sports emits.
        buildCompose()
    }

    fun buildCompose() {
        // Ties disposal of the composition to the view lifecycle owner, so the content goes away
        // with the fragment's view.
        binding.sportsContainer.selectPositionButtonGroup.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )

        binding.sportsContainer.selectPositionButtonGroup.setContent {
            Positions()
        }
    }


    @Composable
    fun Positions() {

        // Recomposes whenever the view model's sport changes; when sport or its positions is null,
        // nothing is drawn.
        val sport = viewModel.sport.collectAsState().value
        val positions = sport?.positions

        if (positions != null) {
            OurAppTheme() {
                // The list takes three quarters of the available height and uses the theme's
                // background colour.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight(0.75F)
                        .background(MaterialTheme.colorScheme.background),

                    ) {
                    items(positions) { position ->
                        PositionRow(position = position, listOfPostions = listOfPositions)
                    }

                }
            }
        }
    }

    @Composable
    fun PositionRow(position: String, listOfPostions: MutableList<String>) {
        // Per-row checked state, kept across recompositions of this row; it starts false, and the
        // shared list decides the first look.
        var toggle = remember {
            mutableStateOf(false)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,

            ) {
            // A tap flips the state and keeps the shared list in step: an unchecked row adds its
            // position on the first tap and removes it on the second.
            IconButton(onClick = {
                toggle.value = !toggle.value
                if (toggle.value) {
                    listOfPostions.add(position)
                } else {
                    listOfPostions.remove(position)
                }
            }) {
                // Marks the row checked when the shared list already holds its position, as it
                // does for positions seeded in setup; the first tap then unchecks the row and
                // removes the position.
                if (listOfPostions.contains(position)) {
                    toggle.value = true
                }
                ToggleIcon(checked = toggle.value)
            }
            Text(
                text = position,
                modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 17.sp,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // The weighted spacer takes the remaining row width, which keeps the icon and text at
            // the left.
            Spacer(Modifier.weight(1f))
        }
    }


    @Composable
    fun ToggleIcon(checked: Boolean) {
        // Checked rows use the selected drawable untinted; unchecked rows use the plain toggle
        // tinted with the primary colour, both 30 dp tall.
        if (checked) {
            Image(
                painter = painterResource(id = R.drawable.ic_toggle_selected),
                contentDescription = stringResource(id = R.string.select_positions),
                modifier = Modifier
                    .height(30.dp),
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_toggle),
                contentDescription = stringResource(id = R.string.select_positions),
                modifier = Modifier
                    .height(30.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }


    override fun onPause() {
        super.onPause()
        // Passes the working list to the view model on each pause, so the selection is stored when
        // the sheet is dismissed or covered.
        viewModel.setSelectedPosition(listOfPositions)
    }
}
