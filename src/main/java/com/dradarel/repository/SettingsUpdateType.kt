package com.dradarel.repository

/**
 * These are two scopes for a settings change, each with its string in value.
 */
enum class SettingsUpdateType(val value: String) {
    // update the local setting only
    LOCAL_ONLY("local"),

    // update the local setting AND the user setting on the server
    LOCAL_AND_SERVER("local+server"),
}
