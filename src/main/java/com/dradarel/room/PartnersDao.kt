/*
 * Declares Room access to PartnerEntity rows, read back by userId. insertOrUpdate reads the user's
 * row and then calls insert or update. insertAll instead uses REPLACE, so conflicting rows are
 * overwritten without a lookup. The Flow readers emit one entity, or null when nothing matches.
 */
package com.dradarel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dradarel.data.PartnerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PartnersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg partnerEntity: PartnerEntity)

    @Insert
    fun insert(partnerEntity: PartnerEntity)

    @Update
    fun update(vararg partnerEntity: PartnerEntity)

    @Delete
    fun delete(partnerEntity: PartnerEntity): Int

    @Query("DELETE from partnerentity")
    fun deleteAll(): Int

    /**
     * Room returns an empty list rather than null when the table has no rows.
     */
    @Query("SELECT * FROM partnerentity" )
    fun getAll(): List<PartnerEntity>?

    @Query("SELECT * FROM partnerentity" ) // first item
    fun getSettingsFlow(): Flow<PartnerEntity?>

    @Query("SELECT * FROM partnerentity where userId = :userId" )
    fun getSettingsFlowForUser(userId: String): Flow<PartnerEntity?>

    @Query("SELECT * FROM partnerentity where userId = :userId" )
    fun getSettingsForUser(userId: String): PartnerEntity?

    @Transaction
    fun insertOrUpdate(partnerEntity: PartnerEntity) {
        // The lookup and the write run in one transaction, so no other write lands between them.
        val settings = getSettingsForUser(partnerEntity.userId)
        if (settings == null) insert(partnerEntity) else update(partnerEntity)
    }
}
