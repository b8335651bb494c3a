/*
 * Renders a sport-picker screen with a header row holding back and next buttons, a title, and a
 * scrolling list of sports read from PlayerViewModel state flows. Tapping a row stores that sport
 * as the one to edit and then enables the next button through UserProfileViewModel. The stored
 * selection decides which row shows the selected toggle. The next button passes the unchanged
 * profile JSON string to onNext, but only when a selected sport with a non-null id exists.
 * SportRow draws one entry and reports taps back through its callback.
 */
package com.dradarel.userprofile.ui.composables

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.core.common.R
import com.dradarel.data.network.Sport
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel

@Composable
fun SelectSportComposable(
    userProfileViewModel: UserProfileViewModel,
    playerViewModel: PlayerViewModel,
    userProfileJson: String,
    onNext: (String) -> Unit,
    onBack: () -> Unit
) {

    // Each collectAsState call recomposes the screen whenever its flow emits, so the list, the
    // selection highlight and the next button's state follow the view models.
    val sports by playerViewModel.sports.collectAsState()
    val selectedSport by playerViewModel.sportToEdit.collectAsState()
    val nextButtonEnabled by userProfileViewModel.nextButtonEnabled.collectAsState()

    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content lambda is empty, so this button shows no label or icon.
                TextButton(onClick = onBack) { }

                // The guard on selectedSport?.sportId means a press does nothing if no sport is
                // selected or its id is null, even when nextButtonEnabled is true, because that
                // flag lives in a separate view model.
                TextButton(
                    onClick = { selectedSport?.sportId?.let { onNext(userProfileJson) }},
                    enabled = nextButtonEnabled
                ) {
                    Text(
                        text = stringResource(R.string.next),
                        style = OurTextStyle(
                            fontWeight = FontWeight.SemiBold,
                            color = if(nextButtonEnabled) MaterialTheme.colorScheme.secondary else Color.Gray,)
                    )
                }
            }
            Spacer(Modifier.height(16.dp))

            Text(text = stringResource(R.string.select_sport),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24,
                ))

            Spacer(Modifier.height(16.dp))

            // weight(1f) gives the list only the height left under the header and title, so the
            // list scrolls instead of pushing the header off screen.
            LazyColumn(
                Modifier
                    .weight(1f)
            ) {

                // This runs while the list content is built and logs the list before filtering.
                Log.d("CameraX", "First sports $sports")
                // This shadows the collected list, so the item count and the index lookup below
                // both use the filtered list and the index stays in range.
                val sports = playerViewModel.filterSports(sports)
                items(sports.size) { index ->
                    val sport = sports[index]
                    // Sports pending deletion or with deletedAt set still count as items but emit
                    // no UI.
                    when {
                        sport.deletePending -> {}
                        sport.deletedAt != null -> {}
                        else -> {
                            // Rows are matched to the selection by sportId, not by object
                            // identity.
                            val isSelected = sport.sportId == selectedSport?.sportId
                            SportRow(
                                sport = sport,
                                isSelected = isSelected,
                                onClick = {
                                    playerViewModel.setSportToEdit(sport)
                                    userProfileViewModel.enableNextButton(true)
                                }
                            )
                        }
                    }
                }

                // Adds 64dp of empty space after the last row.
                item {
                    Spacer(modifier = Modifier.padding(bottom = 64.dp))
                }
            }

        }
    }
}

/**
 * Stateless row that draws a toggle icon and the sport name; selection state comes from the
 * caller.
 */
@Composable
fun SportRow(
    sport: Sport,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the toggle icon takes clicks; the name text is not clickable.
        IconButton(onClick = onClick) {
            // The selected state draws an untinted Image, while the unselected state draws an Icon
            // tinted with the primary colour.
            if(isSelected) Image(
                painter = painterResource(id = com.dradarel.userprofile.R.drawable.ic_toggle_selected),
                contentDescription = "selected",
                modifier = Modifier.height(30.dp),
            )
            else Icon(
                tint = MaterialTheme.colorScheme.primary,
                painter = painterResource(id = com.dradarel.userprofile.R.drawable.ic_toggle),
                contentDescription = "unselected",
                modifier = Modifier.height(30.dp)
            )
        }

        // When name is null the row shows only the toggle.
        sport.name?.let {
            Text(
                text = it,
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 17
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
            )
        }

    }
}
