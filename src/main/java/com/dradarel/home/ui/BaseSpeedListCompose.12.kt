package com.dradarel.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

/**
 * Adds the group/sort header bar to measurement capture screens. All state and click handling go
 * through historyViewModel.
 */
abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    // Group title icon: "expand" while the group's flag is set, "collapse" otherwise.
    @Composable
    private fun GroupTitleIcon(groupFlags: State<Map<String, Boolean>>, title: String) {
        // A title missing from the map gives null, which fails this check, so groups with no entry
        // show the collapse icon.
        if (groupFlags.value[title] == true) {
            Icon(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = getString(R.string.expand),
                tint = MaterialTheme.colorScheme.primary
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_minimize),
                contentDescription = getString(R.string.collapse),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    @Composable
    fun SortFunctions() {
        // collectAsState recomposes this bar whenever the view model emits a new group or sort
        // name.
        val grouped by historyViewModel.groupSession.collectAsState()
        val sorted by historyViewModel.sortSession.collectAsState()
        // SpaceBetween pushes the first column (labels) to the start edge and the last column
        // (order arrows) to the end edge, with the spacer column between them.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .height(35.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The trailing space in the label keeps it apart from the value text next to
                    // it, because the Row adds no spacing.
                    ClickableText(
                        text = AnnotatedString("${getString(R.string.grouped)} "),
                        onClick = { historyViewModel.groupSpeedClick() },
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        ),
                    )
                    // A null or empty group name shows as "None". checkedSessionIndex is set to 0
                    // before onGroupClick runs, so the handler always sees index 0. The 8dp end
                    // padding separates this value from the "sorted" label that follows.
                    ClickableText(
                        text = AnnotatedString(grouped.let { if (it.isNullOrEmpty()) "None" else it }),
                        onClick = {
                            historyViewModel.checkedSessionIndex = 0
                            historyViewModel.onGroupClick()
                        },
                        style = TextStyle(
                            color = colorResource(id = R.color.style_guide_red),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        ),
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                    )
                    ClickableText(
                        text = AnnotatedString("${getString(R.string.sorted)} "),
                        onClick = { historyViewModel.sortSpeedClick() },
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        ),
                    )
                    // Mirrors the group value: "None" when the sort name is null or empty, and the
                    // index is reset before onSortClick.
                    ClickableText(
                        text = AnnotatedString(sorted.let { if (it.isNullOrEmpty()) "None" else it }),
                        onClick = {
                            historyViewModel.checkedSessionIndex = 0
                            historyViewModel.onSortClick()
                        },
                        style = TextStyle(
                            color = colorResource(id = R.color.style_guide_red),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        ),
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {Spacer(modifier = Modifier.weight(1f))}
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Both branches draw the down arrow first and the up arrow second, so the
                    // buttons never move. Only tint and icon swap: when reverseOrder is true the
                    // down arrow is red and selected and the up arrow is gray. When it is false,
                    // the up arrow is selected instead.
                    val reverseOrder by historyViewModel.reverseOrder.collectAsState()
                    if (reverseOrder) {
                        SortOrderButton(
                            reverseOrder,
                            R.color.style_guide_red,
                            R.drawable.ic_arrow_down_selected
                        )
                        SortOrderButton(
                            reverseOrder,
                            R.color.warm_gray,
                            R.drawable.ic_arrow_up_unselected
                        )
                    }  else {
                        SortOrderButton(
                            reverseOrder,
                            R.color.warm_gray,
                            R.drawable.ic_arrow_down_unselected
                        )
                        SortOrderButton(
                            reverseOrder,
                            R.color.style_guide_red,
                            R.drawable.ic_arrow_up_selected
                        )
                    }
                }
            }
        }
    }

}
