/*
 * Holds one session record for an activity and is Parcelable, so Android components can pass it
 * between them. Its id, update and delete timestamps, pending flags and user id are handed to
 * BaseSyncEntity at construction. A new session gets a random UUID as its id unless one is
 * supplied. Fields marked @Transient are excluded from JVM serialization.
 */
package com.dradarel.data.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class Session(

    var sessionId: String = UUID.randomUUID().toString(),

    var activityId: String,

    var title: String = "",

    var notes: String? = null,

    var startDate: String? = null,

    var createdAt: String? = null,

    var context: String? = "practice",

    @Transient
    override var userId: String,

    var updatedAtField: String? = null,

    var deletedAtField: String? = null,

    @Transient
    override var deletePending: Boolean = false,

    @Transient
    override var updatePending: Boolean = false,

    // Transient progress fields; renderedVideoPercent defaults to -1
    @Transient var renderedVideoPercent: Float = -1f,
    @Transient var completedVideosRendered: Float = 0f,
    @Transient var totalVideosToRender: Float = 0f,
    @Transient var completedVideosExported: Float = 0f,
    @Transient var totalVideosToExport: Float = 0f
) : BaseSyncEntity(
    sessionId,
    updatedAtField,
    deletedAtField,
    deletePending,
    updatePending,
    userId
), Parcelable
