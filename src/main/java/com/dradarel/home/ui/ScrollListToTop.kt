/*
 * Suspending block that animates the shared lazy list back to its first item.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ScrollListToTop(
    private val listState: Ref.ObjectRef<LazyListState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing while no list state has been stored yet.
        listState.element?.animateScrollToItem(0)
    }
}
