/*
 * Session-type choices for filtering, each paired with the string resource that labels it.
 */
package com.dradarel.userprofile.domain.model

enum class SessionFilter(val labelRes: Int) {
    AllSessions(com.dradarel.core.common.R.string.all_sessions),
    InGame(com.dradarel.core.common.R.string.session_type_in_game),
    Practice(com.dradarel.core.common.R.string.practice)
}
