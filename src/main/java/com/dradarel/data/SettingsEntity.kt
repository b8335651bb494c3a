/*
 * Carries a user's settings as an Android Parcelable so they can be written to a Parcel and
 * rebuilt from it. writeToParcel writes every field in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order, so both lists must
 * change together. Booleans travel as 1 or 0 ints.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SettingsEntity(
   var userId: String,
   var deviceId: String,
   val measureUnit: String,
   val before: Int,
   val after: Int,
   val autoEditEnabled: Boolean,
   val minSpeed: Float,
   val maxSpeed: Float,
   val announceSpeedEnabled: Boolean,
   val exportToPhotos: Boolean,
   val isOptimized: Boolean,
   val dradaRelConnectSubscribed: Boolean,
   val broadcastToPartners: Boolean,
   val latestSportId: String?,
   val latestActivityId: String?,
   val latestPlayerId: String?,
   val frameRate: Int,
   val videoQuality: Int,
   val sessionType: SessionType,
   val autoShowPitchChart: Boolean,
   @Transient
   val features: FeaturesList? = null,
   @Transient
   val connectionBetaEndingPopup: Boolean,
   @Transient
   val latestMeasurementId: String? = null,
): Parcelable {
   /**
    * Fields are read in exactly the order writeToParcel writes them, and each flag int becomes
    * true when it is not 0. The !! on userId, deviceId, measureUnit and sessionType throws a
    * NullPointerException if a null was read.
    */
   constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt() != 0,
      parcel.readFloat(),
      parcel.readFloat(),
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readParcelable<SessionType>(SettingsEntity::class.java.classLoader)!!,
      parcel.readInt() != 0,
      // features are preceded by a presence flag
      if (parcel.readInt() == 0) null else parcelableCreator<FeaturesList>().createFromParcel(parcel),
      parcel.readInt() != 0,
      parcel.readString(),
   ) {
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(userId)
      dest.writeString(deviceId)
      dest.writeString(measureUnit)
      dest.writeInt(before)
      dest.writeInt(after)
      dest.writeInt(if (autoEditEnabled) 1 else 0)
      dest.writeFloat(minSpeed)
      dest.writeFloat(maxSpeed)
      dest.writeInt(if (announceSpeedEnabled) 1 else 0)
      dest.writeInt(if (exportToPhotos) 1 else 0)
      dest.writeInt(if (isOptimized) 1 else 0)
      dest.writeInt(if (dradaRelConnectSubscribed) 1 else 0)
      dest.writeInt(if (broadcastToPartners) 1 else 0)
      dest.writeString(latestSportId)
      dest.writeString(latestActivityId)
      dest.writeString(latestPlayerId)
      dest.writeInt(frameRate)
      dest.writeInt(videoQuality)
      // writeParcelable records the value's class before its contents, so readParcelable needs a
      // class loader to rebuild it.
      dest.writeParcelable(sessionType, flags)
      dest.writeInt(if (autoShowPitchChart) 1 else 0)
      // A 1 or 0 presence flag goes first so the reader knows whether a FeaturesList body follows;
      // a null features writes only 0, and the next int read is connectionBetaEndingPopup.
      if (features != null) {
         dest.writeInt(1)
         features.writeToParcel(dest, flags)
      } else {
         dest.writeInt(0)
      }
      dest.writeInt(if (connectionBetaEndingPopup) 1 else 0)
      dest.writeString(latestMeasurementId)
   }

   override fun describeContents(): Int {
      return 0
   }

   /**
    * Named CREATOR so Android finds it as the static field that rebuilds SettingsEntity values
    * from a Parcel.
    */
   companion object CREATOR : Parcelable.Creator<SettingsEntity> {
      override fun createFromParcel(parcel: Parcel): SettingsEntity {
         return SettingsEntity(parcel)
      }

      override fun newArray(size: Int): Array<SettingsEntity?> {
         return arrayOfNulls(size)
      }
   }
}
