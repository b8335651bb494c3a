/*
 * Shows a bottom sheet whose Compose content is the filter and sort list, fed one bundle of data:
 * the HistoryViewModel, a dismiss callback, fixed group-by and sort-by labels, and the observed
 * groupSession value. The view model is scoped to the activity, so the sheet works on the
 * activity's instance rather than creating its own.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import com.dradarel.home.ui.composables.BuildFilterSortList
import com.dradarel.home.ui.viewModels.HistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.dradarel.ui.BaseComposeBottomSheetFragment

@AndroidEntryPoint
class FilterSortBottomSheetFragment : BaseComposeBottomSheetFragment() {

    val historyViewModel: HistoryViewModel by activityViewModels()

    @Composable
    override fun BuildCompose() {
        BuildFilterSortList(createFilterSortData())
    }

    @Composable
    fun createFilterSortData() =
        FilterSortData(
            filterSortViewModel,
            filterSortActions,
            listOf("Activity", "Player", "None"),
            listOf("Count", "Speed", "Player"),
            historyViewModel.groupSession.collectAsState()
        )

    data class FilterSortData(
        val filterSortViewModels: FilterSortViewModel,
        val filterSortActions: FilterSortActions,
        val groupByList: List<String>,
        val sortByList: List<String>,
        val groupState: State<String?>
    )

    /**
     * The getter wraps the view model anew on each access and keeps no state of its own.
     */
    val filterSortViewModel
        get() = FilterSortViewModel(historyViewModel)

    data class FilterSortViewModel(
        val historyViewModel: HistoryViewModel
    )

    /**
     * The bound reference ::dismiss targets this fragment, so calling the action closes this
     * sheet.
     */
    val filterSortActions
        get() = FilterSortActions(::dismiss)

    data class FilterSortActions(
        val dismiss: () -> Unit
    )

    override fun setup() {}
}
