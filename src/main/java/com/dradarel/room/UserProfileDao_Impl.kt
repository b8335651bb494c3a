package com.dradarel.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dradarel.data.network.UnitValuePair
import com.dradarel.data.network.UserProfile

import java.util.Date

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserProfileDao_Impl(
  __db: RoomDatabase,
) : UserProfileDao {
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  private val __upsertAdapterOfUserProfile: EntityUpsertAdapter<UserProfile>
  init {
    this.__db = __db
    this.__upsertAdapterOfUserProfile = EntityUpsertAdapter<UserProfile>(object : EntityInsertAdapter<UserProfile>() {
      protected override fun createQuery(): String = "INSERT INTO `UserProfile` (`userId`,`firstName`,`lastName`,`email`,`imageUrl`,`role`,`sportId`,`levels`,`orgName`,`teamName`,`hsGradYear`,`phoneNumber`,`state`,`country`,`zipCode`,`birthDate`,`gender`,`handed`,`height`,`weight`,`positions`,`seasons`,`customSports`,`customActivities`,`createdAt`,`updatedAt`,`deletedAt`,`sportMetadata`,`newEmail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserProfile) {
        statement.bindText(1, entity.userId)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLastName)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEmail)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImageUrl)
        }
        val _tmpRole: String? = entity.role
        if (_tmpRole == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRole)
        }
        val _tmpSportId: String? = entity.sportId
        if (_tmpSportId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSportId)
        }
        val _tmpLevels: List<String>? = entity.levels
        val _tmp: String? = __converters.stringListToJson(_tmpLevels)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
        val _tmpOrgName: String? = entity.orgName
        if (_tmpOrgName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpOrgName)
        }
        val _tmpTeamName: String? = entity.teamName
        if (_tmpTeamName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTeamName)
        }
        val _tmpHsGradYear: Int? = entity.hsGradYear
        if (_tmpHsGradYear == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpHsGradYear.toLong())
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPhoneNumber)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpState)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCountry)
        }
        val _tmpZipCode: String? = entity.zipCode
        if (_tmpZipCode == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpZipCode)
        }
        val _tmpBirthDate: String? = entity.birthDate
        if (_tmpBirthDate == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpBirthDate)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpGender)
        }
        val _tmpHanded: String? = entity.handed
        if (_tmpHanded == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpHanded)
        }
        val _tmpHeight: UnitValuePair? = entity.height
        val _tmp_1: String? = __converters.unitValuePairToJson(_tmpHeight)
        if (_tmp_1 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_1)
        }
        val _tmpWeight: UnitValuePair? = entity.weight
        val _tmp_2: String? = __converters.unitValuePairToJson(_tmpWeight)
        if (_tmp_2 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_2)
        }
        val _tmpPositions: List<String>? = entity.positions
        val _tmp_3: String? = __converters.stringListToJson(_tmpPositions)
        if (_tmp_3 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_3)
        }
        val _tmpSeasons: List<String>? = entity.seasons
        val _tmp_4: String? = __converters.stringListToJson(_tmpSeasons)
        if (_tmp_4 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_4)
        }
        val _tmpCustomSports: List<String>? = entity.customSports
        val _tmp_5: String? = __converters.stringListToJson(_tmpCustomSports)
        if (_tmp_5 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_5)
        }
        val _tmpCustomActivities: List<String>? = entity.customActivities
        val _tmp_6: String? = __converters.stringListToJson(_tmpCustomActivities)
        if (_tmp_6 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_6)
        }
        val _tmpCreatedAt: Date? = entity.createdAt
        val _tmp_7: String? = __converters.fromDate(_tmpCreatedAt)
        if (_tmp_7 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_7)
        }
        val _tmpUpdatedAt: Date? = entity.updatedAt
        val _tmp_8: String? = __converters.fromDate(_tmpUpdatedAt)
        if (_tmp_8 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_8)
        }
        val _tmpDeletedAt: Date? = entity.deletedAt
        val _tmp_9: String? = __converters.fromDate(_tmpDeletedAt)
        if (_tmp_9 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_9)
        }
        val _tmpSportMetadata: HashMap<String, String>? = entity.sportMetadata
        val _tmp_10: String? = if (_tmpSportMetadata == null) null else __converters.hashMapToJson(_tmpSportMetadata)
        if (_tmp_10 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_10)
        }
        val _tmpNewEmail: String? = entity.newEmail
        if (_tmpNewEmail == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpNewEmail)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<UserProfile>() {
      protected override fun createQuery(): String = "UPDATE `UserProfile` SET `userId` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`imageUrl` = ?,`role` = ?,`sportId` = ?,`levels` = ?,`orgName` = ?,`teamName` = ?,`hsGradYear` = ?,`phoneNumber` = ?,`state` = ?,`country` = ?,`zipCode` = ?,`birthDate` = ?,`gender` = ?,`handed` = ?,`height` = ?,`weight` = ?,`positions` = ?,`seasons` = ?,`customSports` = ?,`customActivities` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`sportMetadata` = ?,`newEmail` = ? WHERE `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserProfile) {
        statement.bindText(1, entity.userId)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLastName)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEmail)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImageUrl)
        }
        val _tmpRole: String? = entity.role
        if (_tmpRole == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRole)
        }
        val _tmpSportId: String? = entity.sportId
        if (_tmpSportId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSportId)
        }
        val _tmpLevels: List<String>? = entity.levels
        val _tmp: String? = __converters.stringListToJson(_tmpLevels)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
        val _tmpOrgName: String? = entity.orgName
        if (_tmpOrgName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpOrgName)
        }
        val _tmpTeamName: String? = entity.teamName
        if (_tmpTeamName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTeamName)
        }
        val _tmpHsGradYear: Int? = entity.hsGradYear
        if (_tmpHsGradYear == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpHsGradYear.toLong())
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPhoneNumber)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpState)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCountry)
        }
        val _tmpZipCode: String? = entity.zipCode
        if (_tmpZipCode == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpZipCode)
        }
        val _tmpBirthDate: String? = entity.birthDate
        if (_tmpBirthDate == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpBirthDate)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpGender)
        }
        val _tmpHanded: String? = entity.handed
        if (_tmpHanded == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpHanded)
        }
        val _tmpHeight: UnitValuePair? = entity.height
        val _tmp_1: String? = __converters.unitValuePairToJson(_tmpHeight)
        if (_tmp_1 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_1)
        }
        val _tmpWeight: UnitValuePair? = entity.weight
        val _tmp_2: String? = __converters.unitValuePairToJson(_tmpWeight)
        if (_tmp_2 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_2)
        }
        val _tmpPositions: List<String>? = entity.positions
        val _tmp_3: String? = __converters.stringListToJson(_tmpPositions)
        if (_tmp_3 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_3)
        }
        val _tmpSeasons: List<String>? = entity.seasons
        val _tmp_4: String? = __converters.stringListToJson(_tmpSeasons)
        if (_tmp_4 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_4)
        }
        val _tmpCustomSports: List<String>? = entity.customSports
        val _tmp_5: String? = __converters.stringListToJson(_tmpCustomSports)
        if (_tmp_5 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_5)
        }
        val _tmpCustomActivities: List<String>? = entity.customActivities
        val _tmp_6: String? = __converters.stringListToJson(_tmpCustomActivities)
        if (_tmp_6 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_6)
        }
        val _tmpCreatedAt: Date? = entity.createdAt
        val _tmp_7: String? = __converters.fromDate(_tmpCreatedAt)
        if (_tmp_7 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_7)
        }
        val _tmpUpdatedAt: Date? = entity.updatedAt
        val _tmp_8: String? = __converters.fromDate(_tmpUpdatedAt)
        if (_tmp_8 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_8)
        }
        val _tmpDeletedAt: Date? = entity.deletedAt
        val _tmp_9: String? = __converters.fromDate(_tmpDeletedAt)
        if (_tmp_9 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_9)
        }
        val _tmpSportMetadata: HashMap<String, String>? = entity.sportMetadata
        val _tmp_10: String? = if (_tmpSportMetadata == null) null else __converters.hashMapToJson(_tmpSportMetadata)
        if (_tmp_10 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_10)
        }
        val _tmpNewEmail: String? = entity.newEmail
        if (_tmpNewEmail == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpNewEmail)
        }
        statement.bindText(30, entity.userId)
      }
    })
  }

  public override fun upsert(item: UserProfile) {
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfUserProfile.upsert(_connection, item)
    }
  }

  public override fun getUserWithIdFlow(userId: String): Flow<UserProfile?> {
    val _sql: String = "SELECT * from userprofile WHERE userId = ?"
    return createFlow(__db, false, arrayOf("userprofile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfLevels: Int = getColumnIndexOrThrow(_stmt, "levels")
        val _columnIndexOfOrgName: Int = getColumnIndexOrThrow(_stmt, "orgName")
        val _columnIndexOfTeamName: Int = getColumnIndexOrThrow(_stmt, "teamName")
        val _columnIndexOfHsGradYear: Int = getColumnIndexOrThrow(_stmt, "hsGradYear")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfHanded: Int = getColumnIndexOrThrow(_stmt, "handed")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfSeasons: Int = getColumnIndexOrThrow(_stmt, "seasons")
        val _columnIndexOfCustomSports: Int = getColumnIndexOrThrow(_stmt, "customSports")
        val _columnIndexOfCustomActivities: Int = getColumnIndexOrThrow(_stmt, "customActivities")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfSportMetadata: Int = getColumnIndexOrThrow(_stmt, "sportMetadata")
        val _columnIndexOfNewEmail: Int = getColumnIndexOrThrow(_stmt, "newEmail")
        val _result: UserProfile?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpRole: String?
          if (_stmt.isNull(_columnIndexOfRole)) {
            _tmpRole = null
          } else {
            _tmpRole = _stmt.getText(_columnIndexOfRole)
          }
          val _tmpSportId: String?
          if (_stmt.isNull(_columnIndexOfSportId)) {
            _tmpSportId = null
          } else {
            _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLevels)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLevels)
          }
          val _tmpLevels: List<String>? = __converters.jsonToStringList(_tmp)
          val _tmpOrgName: String?
          if (_stmt.isNull(_columnIndexOfOrgName)) {
            _tmpOrgName = null
          } else {
            _tmpOrgName = _stmt.getText(_columnIndexOfOrgName)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_columnIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
          }
          val _tmpHsGradYear: Int?
          if (_stmt.isNull(_columnIndexOfHsGradYear)) {
            _tmpHsGradYear = null
          } else {
            _tmpHsGradYear = _stmt.getLong(_columnIndexOfHsGradYear).toInt()
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          val _tmpZipCode: String?
          if (_stmt.isNull(_columnIndexOfZipCode)) {
            _tmpZipCode = null
          } else {
            _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
          }
          val _tmpBirthDate: String?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpHanded: String?
          if (_stmt.isNull(_columnIndexOfHanded)) {
            _tmpHanded = null
          } else {
            _tmpHanded = _stmt.getText(_columnIndexOfHanded)
          }
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfHeight)
          }
          val _tmpHeight: UnitValuePair? = __converters.jsontoUnitValuePair(_tmp_1)
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWeight)
          }
          val _tmpWeight: UnitValuePair? = __converters.jsontoUnitValuePair(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmpPositions: List<String>? = __converters.jsonToStringList(_tmp_3)
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfSeasons)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfSeasons)
          }
          val _tmpSeasons: List<String>? = __converters.jsonToStringList(_tmp_4)
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfCustomSports)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCustomSports)
          }
          val _tmpCustomSports: List<String>? = __converters.jsonToStringList(_tmp_5)
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfCustomActivities)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfCustomActivities)
          }
          val _tmpCustomActivities: List<String>? = __converters.jsonToStringList(_tmp_6)
          val _tmpCreatedAt: Date?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = __converters.toDate(_tmp_7)
          val _tmpUpdatedAt: Date?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = __converters.toDate(_tmp_8)
          val _tmpDeletedAt: Date?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _tmpDeletedAt = __converters.toDate(_tmp_9)
          val _tmpSportMetadata: HashMap<String, String>?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfSportMetadata)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfSportMetadata)
          }
          val _tmp_11 = __converters.jsonToHashMap(_tmp_10)
          _tmpSportMetadata = _tmp_11 as HashMap<String, String>?
          val _tmpNewEmail: String?
          if (_stmt.isNull(_columnIndexOfNewEmail)) {
            _tmpNewEmail = null
          } else {
            _tmpNewEmail = _stmt.getText(_columnIndexOfNewEmail)
          }
          _result = UserProfile(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpImageUrl,_tmpRole,_tmpSportId,_tmpLevels,_tmpOrgName,_tmpTeamName,_tmpHsGradYear,_tmpPhoneNumber,_tmpState,_tmpCountry,_tmpZipCode,_tmpBirthDate,_tmpGender,_tmpHanded,_tmpHeight,_tmpWeight,_tmpPositions,_tmpSeasons,_tmpCustomSports,_tmpCustomActivities,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpSportMetadata,_tmpNewEmail)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
