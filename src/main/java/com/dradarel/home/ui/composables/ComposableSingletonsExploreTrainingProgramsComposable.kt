/*
 * Holds one fixed lazy-list item used as vertical spacing on the training programs explore screen.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the training programs explore screen.
internal object `ComposableSingletons$ExploreTrainingProgramsComposableKt` {
    /**
     * The Spacer has no size of its own, so 8dp of padding above and below gives a 16dp tall gap.
     */
    internal val `lambda$1356059865`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(vertical = 8.dp))
    }
}
