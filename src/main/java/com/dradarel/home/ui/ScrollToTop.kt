/*
 * Suspends while the list animates back to its first item.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(listState: LazyListState) {
    listState.animateScrollToItem(index = 0)
}
