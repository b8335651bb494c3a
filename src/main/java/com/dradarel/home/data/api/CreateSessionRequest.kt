/*
 * Holds the nullable session fields for a create-session request; the secondary constructors copy
 * them in order from a Session or an UpdateSession, taking sessionId from Session.id or
 * UpdateSession.sessionId respectively.
 */
package com.dradarel.home.data.api

import com.dradarel.data.UpdateSession
import com.dradarel.data.network.Session

data class CreateSessionRequest(
    var sessionId: String? = null,
    var activityId: String? = null,
    var notes: String? = null,
    var title: String? = null,
    var startDate: String? = null,
) {

    constructor(session: Session) : this(
        session.id,
        session.activityId,
        session.notes,
        session.title,
        session.startDate
    )
    constructor(session: UpdateSession) : this(
        session.sessionId,
        session.activityId,
        session.notes,
        session.title,
        session.startDate
    )
}
