package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Shared card content for an empty pitching session summary.
object `ComposableSingletons$EmptyPitchingSessionSummaryComposableKt` {
    /**
     * Takes a ColumnScope receiver, so it only fits column-based slots.
     */
    internal val `lambda$-1120525027`: @Composable ColumnScope.() -> Unit = {
        EmptySessionPitchOverview()
    }
}
