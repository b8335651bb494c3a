/*
 * Shows a modal bottom sheet where the user picks a grouping and a sort order for the data in a
 * HistoryViewModel. FilterSortBottomSheet bundles fixed option lists, the view model and the
 * collected group state into a FilterSortData, then hands it to BuildFilterSortList.
 * BuildFilterSortList draws a heading, a divider and a lazy list for each of the two sections.
 * Every row (GroupList or SortList) writes its string back through setGroup or setSort. A row
 * shows a check icon when the view model's current value equals that string, so the selection
 * state lives only in the view model.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dradarel.home.ui.FilterSortBottomSheetFragment
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R

/**
 * Lays out the group section above the sort section in one column, limited to 75 percent of the
 * height it is given. The options come only from filterSortData, so changing the lists in
 * FilterSortBottomSheet changes what appears here.
 */
@Composable
fun BuildFilterSortList(
    filterSortData: FilterSortBottomSheetFragment.FilterSortData
) {
    val groupByList = filterSortData.groupByList
    val sortByList = filterSortData.sortByList

    OurAppTheme {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 0.dp)
                .fillMaxHeight(0.75f)
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.group_by),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily

                    )
                )
            }
            Divider(
                color = MaterialTheme.colorScheme.outline
            )
            LazyColumn(
            ) {
                // Each group string becomes one row. A duplicated string would give two rows that
                // set the same value and both show the check mark.
                items(groupByList) { group ->
                    GroupList(group, filterSortData)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.sort_by),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
            Divider(
                color = MaterialTheme.colorScheme.outline
            )
            LazyColumn(
            ) {
                // Same one-row-per-string rule as the group list, driven by sortByList.
                items(sortByList) { sort ->
                    SortList(sort, filterSortData)
                }
            }
        }
    }
}

/**
 * Tapping the whole row or the text itself calls setGroup with this row's string, so both paths
 * lead to the same update. The check mark reads groupState, which was collected once in
 * FilterSortBottomSheet, so this row redraws when the view model's group value changes.
 */
@Composable
fun GroupList(
    grouping: String,
    filterSortData: FilterSortBottomSheetFragment.FilterSortData
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { filterSortData.filterSortViewModels.historyViewModel.setGroup(grouping) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ClickableText(
                text = AnnotatedString(grouping),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                onClick = { filterSortData.filterSortViewModels.historyViewModel.setGroup(grouping) },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Start
                )
            )

            // The match is plain string equality. If groupState holds "Player", only the Player
            // row shows the icon. A value that matches no option shows no check mark anywhere.
            if (filterSortData.groupState.value == grouping) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                    contentDescription = "Checked group",
                    tint = colorResource(id = R.color.style_guide_red)
                )
            }
        }
        // The divider below each option is drawn inside its own Row, under the tappable row, so it
        // is not part of the click area.
        Row {
            Divider(
                color = MaterialTheme.colorScheme.outline
            )
        }
    }
}

/**
 * Works like GroupList but for sorting, calling setSort. Unlike GroupList, it does not get a
 * collected State through FilterSortData; it reads the current sort by collecting sortSession
 * itself.
 */
@Composable
fun SortList(
    sort: String,
    filterSortData: FilterSortBottomSheetFragment.FilterSortData
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { filterSortData.filterSortViewModels.historyViewModel.setSort(sort) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ClickableText(
                text = AnnotatedString(sort),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                onClick = { filterSortData.filterSortViewModels.historyViewModel.setSort(sort) },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Start
                )
            )

            // collectAsState runs inside this composable, so each sort row keeps its own
            // subscription to sortSession, which means three subscriptions for the three options.
            // If sortSession emits "Speed", only the Speed row draws the icon.
            if (filterSortData.filterSortViewModels.historyViewModel.sortSession.collectAsState().value == sort) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                    contentDescription = "Checked sort",
                    tint = colorResource(id = R.color.style_guide_red)
                )
            }
        }
        Row {
            Divider(
                color = MaterialTheme.colorScheme.outline
            )
        }
    }
}

/**
 * Entry point for the sheet. The caller's onDismiss is used as the sheet's dismiss handler and is
 * also packed into FilterSortActions inside the data bundle.
 */
@Composable
fun FilterSortBottomSheet(
    historyViewModel: HistoryViewModel,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded set to true makes the sheet open to full height, with no half-height
    // resting state.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The bundle is rebuilt on every recomposition. Its option strings are the exact values passed
    // to setGroup and setSort and compared against the view model's session values, so renaming an
    // option here would stop it matching a stored selection.
    val data = FilterSortBottomSheetFragment.FilterSortData(
        filterSortViewModels = FilterSortBottomSheetFragment.FilterSortViewModel(historyViewModel),
        filterSortActions = FilterSortBottomSheetFragment.FilterSortActions(onDismiss),
        groupByList = listOf("Activity", "Player", "None"),
        sortByList = listOf("Count", "Speed", "Player"),
        groupState = historyViewModel.groupSession.collectAsState()
    )
    // Dismissal goes straight to the caller's onDismiss. This function keeps no visibility flag of
    // its own, so whether the sheet leaves the screen depends on what that callback does.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
    ) {
        BuildFilterSortList(data)
    }
}
