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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBinding
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {

    companion object

    // Header row with the group and sort labels, which open the filter sheet, and the order buttons.
    @Composable
    fun SortFunctions() {
        // collectAsState recomposes this header whenever the view model changes grouping, sort or
        // order, so the labels follow the sheet's choices with no manual refresh.
        val filterTag by historyViewModel.groupSession.collectAsState()
        val sortTag by historyViewModel.sortSession.collectAsState()
        // ClickableText passes the tapped character offset, which is ignored, so a tap anywhere on
        // any of the four labels opens the same sheet. Each tap builds a new sheet instance under
        // the tag "filterSortSheet".
        val openFilterSheet = { _: Int ->
            FilterSortBottomSheetFragment()
                .show(parentFragmentManager, "filterSortSheet")
        }
        // SpaceBetween pushes the labels to the start and the order buttons to the end. The fixed
        // 35 dp height with no vertical padding keeps the header at one line of 13 sp text.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .height(35.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The trailing space separates the label from the red value that follows it in
                    // the same Row.
                    ClickableText(
                        text = AnnotatedString(getString(R.string.grouped) + " "),
                        onClick = openFilterSheet,
                        style = TextStyle(
                            fontFamily = BrandedFonts.montserratFamily,
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                    // The 8 dp end padding is the only gap between the group value and the
                    // "sorted" label.
                    ClickableText(
                        text = AnnotatedString(if (filterTag.isNullOrEmpty()) "None" else filterTag!!),
                        onClick = openFilterSheet,
                        modifier = Modifier.padding(
                            top = 0.dp,
                            bottom = 0.dp,
                            start = 0.dp,
                            end = 8.dp
                        ),
                        style = TextStyle(
                            fontFamily = BrandedFonts.montserratFamily,
                            color = colorResource(R.color.style_guide_red),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                    ClickableText(
                        text = AnnotatedString(getString(R.string.sorted) + " "),
                        onClick = openFilterSheet,
                        style = TextStyle(
                            fontFamily = BrandedFonts.montserratFamily,
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                    ClickableText(
                        text = AnnotatedString(if (sortTag.isNullOrEmpty()) "None" else sortTag!!),
                        onClick = openFilterSheet,
                        style = TextStyle(
                            fontFamily = BrandedFonts.montserratFamily,
                            color = colorResource(R.color.style_guide_red),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                }
            }
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                Spacer(Modifier.weight(1f))
            }
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Both buttons get the same reverse value. Only the arrow that matches it is
                    // drawn red: down when reversed, up otherwise. The down arrow always comes
                    // first.
                    val reverse by historyViewModel.reverseOrder.collectAsState()
                    when (reverse) {
                        true -> {
                            SortOrderButton(reverse, R.color.style_guide_red, R.drawable.ic_arrow_down_selected)
                            SortOrderButton(reverse, R.color.warm_gray, R.drawable.ic_arrow_up_unselected)
                        }
                        false -> {
                            SortOrderButton(reverse, R.color.warm_gray, R.drawable.ic_arrow_down_unselected)
                            SortOrderButton(reverse, R.color.style_guide_red, R.drawable.ic_arrow_up_selected)
                        }
                    }
                }
            }
        }
    }

}
