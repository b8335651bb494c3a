/*
 * Describes a sport that Gson reads and writes under snake_case JSON keys and that can be passed
 * as a Parcelable. Its id, server timestamps, pending flags and user id are passed up to
 * BaseSyncEntity.
 */
package com.dradarel.data.network

import android.os.Parcelable
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class Sport(
  @SerializedName("sport_id") @PrimaryKey(autoGenerate = false) var sportId: String = UUID.randomUUID().toString(),
  var name: String? = null,
  var levels: List<String> = emptyList(),
  var positions: List<String> = emptyList(),
  @SerializedName("metadata_fields") var metadataFields: List<MetadataField> = emptyList(),
  @SerializedName("is_custom") var isCustom: Boolean = false,
  @SerializedName("created_at") var createdAt: String? = null,

  @Transient override var userId: String,
  @SerializedName("updated_at") var updatedAtField: String? = null,
  @SerializedName("deleted_at") var deletedAtField: String? = null,
  @Transient override var deletePending: Boolean = false,
  @Transient override var updatePending: Boolean = false,
): BaseSyncEntity(sportId, updatedAtField,  deletedAtField, deletePending, updatePending, userId), Parcelable
