/*
 * Holds snake_case property keys for screen views as compile-time constants.
 */
package com.dradarel.data

object PostHogScreenViewProperties {
    const val SELECTED_TAB = "selected_tab"
    const val DATE_RANGE = "date_range"
    const val SESSION_TYPE = "session_type"
    const val ACTIVITY_NAME = "activity_name"
    const val SPORT_NAME = "sport_name"
}
