/*
 * Launches a child coroutine that collects the measurement filtering flow and, on each emission,
 * resets the history ComposeView's composition strategy and content. The content saves a
 * remembered LazyListState and CoroutineScope into the shared holders, then shows the paged
 * history once a list state exists.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.paging.compose.collectAsLazyPagingItems
import com.dradarel.home.ui.composables.HistoryListPager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Rebuilds the history list content every time the filtering state emits.
internal class SetHistoryComposeLaunch(
    private val fragment: HistoryFragment,
    private val listState: Ref.ObjectRef<LazyListState?>,
    private val coroutineScope: Ref.ObjectRef<CoroutineScope?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coScope: CoroutineScope) {
        // launch returns at once, so invoke does not suspend for the whole collection.
        coScope.launch {
            fragment.measurementViewModel.filtering.collect {
                fragment.binding.playerList.apply {
                    // Disposes the composition when the view lifecycle is destroyed, rather than
                    // when the view detaches from its window.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                            fragment.viewLifecycleOwner
                        )
                    )
                    setContent {
                        // Written on every composition, so code holding these refs reaches the
                        // current state and scope.
                        listState.element = rememberLazyListState()
                        coroutineScope.element = rememberCoroutineScope()
                            val history = fragment.historyViewModel.historyState.collectAsLazyPagingItems()
                            listState.element?.let { list ->
                                HistoryListPager(
                                    listState = list,
                                    pagingItems = history,
                                    data = fragment.getHistoryPagerData()
                                )
                            }
                    }
                }
            }
        }
    }
}
