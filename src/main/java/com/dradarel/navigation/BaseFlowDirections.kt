/*
 * Static factories for argument-free NavDirections to the history and more-tab ids;
 * HomeFlowDirections returns the same ids under the same names.
 */
package com.dradarel.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class BaseFlowDirections private constructor() {
    companion object {
        fun navigationHistory(): NavDirections = ActionOnlyNavDirections(
            R.id.navigation_history
        )

        fun navigationMoreTab(): NavDirections = ActionOnlyNavDirections(
            R.id.navigation_more_tab
        )
    }
}
