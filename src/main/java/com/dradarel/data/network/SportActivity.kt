/*
 * Describes an activity within a sport, stored in the Room table sport_activities and read or
 * written by Gson under snake_case JSON keys. Its id, timestamps, pending flags and user id are
 * passed up to BaseSyncEntity.
 */
package com.dradarel.data.network

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Entity(
  tableName = "sport_activities",
)

@Parcelize
data class SportActivity(
  @PrimaryKey(autoGenerate = false)
  @SerializedName("activity_id") var activityId: String = UUID.randomUUID().toString(),
  @SerializedName("sport_id") var sportId: String,
  var name: String? = null,
  @SerializedName("sport_name") var sportName: String? = null,
  @SerializedName("is_custom") var isCustom: Boolean? = false,
  @SerializedName("created_at") var createdAt: String? = null,

  @Transient override var userId: String,
  @SerializedName("updated_at") var updatedAtField: String? = null,
  @SerializedName("deleted_at") var deletedAtField: String? = null,
  @Transient override var deletePending: Boolean = false,
  @Transient override var updatePending: Boolean = false,
): BaseSyncEntity(activityId, updatedAtField, deletedAtField, deletePending, updatePending, userId), Parcelable
