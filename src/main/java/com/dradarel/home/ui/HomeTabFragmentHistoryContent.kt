/*
 * Shows the home tab's history list in Compose and writes the remembered list state and coroutine
 * scope into shared Ref holders, so other code holding the same refs can scroll the list.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.dradarel.home.ui.composables.HistoryListHome
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class HomeTabFragmentHistoryContent(private val listState: Ref.ObjectRef<LazyListState?>, private val coroutineScope: Ref.ObjectRef<CoroutineScope?>, val fragment: HomeTabFragment) {
    @Composable
    operator fun invoke() {
        // This runs on every recomposition, but remember keeps returning one state object, so the
        // ref stays on the same list state.
        listState.element = rememberLazyListState()
        coroutineScope.element = rememberCoroutineScope()
        listState.element?.let { HistoryListHome(listState = it, fragment.getHistoryListData()) }
        // Scrolls the history list back to the top when this content first enters composition.
        LaunchedEffect(Unit) {
            listState.element?.animateScrollToItem(0)
        }
    }
}
