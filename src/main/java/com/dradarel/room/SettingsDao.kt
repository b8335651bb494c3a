/*
 * Keeps per-user settings rows. It reads by userId, uses narrow UPDATE statements for single flags
 * and a partial update for the latest measurement id, and provides insertOrUpdate, which checks
 * for an existing row by userId before choosing insert or update in one transaction.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dradarel.data.FeaturesList
import com.dradarel.data.SettingsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SettingsDao {

    @Transaction
    @Query("SELECT * FROM Settings WHERE userId = :userId LIMIT 1")
    fun getSettingsFlowForUser(userId: String): Flow<SettingsEntity?>

    @Transaction
    @Query("SELECT * FROM Settings WHERE userId = :userId LIMIT 1")
    fun getSettingsForUser(userId: String): SettingsEntity?

    @Transaction
    @Query("SELECT * FROM Settings Limit 1")
    fun getSettingsFlow(): Flow<SettingsEntity?>

    @Transaction
    @Query("SELECT * FROM Settings")
    fun getAll(): List<SettingsEntity>

    @Transaction
    @Insert
    fun insert(settingsEntity: SettingsEntity)

    @Transaction
    @Insert
    fun insertAll(vararg settingsEntity: SettingsEntity)

    @Transaction
    @Update
    fun update(vararg settingsEntity: SettingsEntity)

    /**
     * A null latestMeasurementId is written as NULL, which clears the stored id.
     */
    data class LatestMeasurementUpdate(
            var latestMeasurementId: String? = null,
            var userId: String = "",
    )

    @Update(
            entity = SettingsEntity::class,
    )
    fun updateMeasurementId(obj: LatestMeasurementUpdate): Int

    /**
     * FeaturesList is bound as a query argument, so Room needs a type converter for it. Returns
     * the number of rows changed, 0 if the user has no settings row.
     */
    @Transaction
    @Query("UPDATE Settings SET features = :features WHERE userId = :userId")
    fun updateFeatures(features: FeaturesList?, userId: String): Int

    @Transaction
    @Query("UPDATE Settings SET shouldShowConnectionBetaEndingPopup = :popup WHERE userId = :userId")
    fun updateConnectionBetaEndingPopup(popup: Boolean, userId: String): Int

    @Transaction
    @Query("UPDATE Settings SET connectSubscribed = :subscribed WHERE userId = :userId")
    fun updateConnectSubscribed(subscribed: Boolean, userId: String): Int

    @Transaction
    @Delete
    fun delete(settingsEntity: SettingsEntity): Int

    @Transaction
    @Query("DELETE FROM Settings")
    fun deleteAll(): Int

    @Transaction
    fun insertOrUpdate(settingsEntity: SettingsEntity) {
        val userId = settingsEntity.userId
        val settings = this.getSettingsForUser(userId)
        // Existence is checked by userId, but @Update matches by primary key, so the update
        // reaches the stored row only when settingsEntity's key matches that row.
        if(settings == null) {
            this.insert(settingsEntity)
        } else {
            this.update(settingsEntity)
        }
    }
}
