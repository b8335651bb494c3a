/*
 * Turns dates, lists, single objects and maps into text that Room can keep in one column, and
 * turns that text back into values, with one annotated function for each direction. Most
 * conversions go through Gson. SessionType goes through kotlinx.serialization Json, and Date and
 * LocalDateTime go through ISO-8601 text. Because the class is marked as provided, Room does not
 * create it; an instance must be passed to the database builder. UnitValuePair, PitchChart,
 * PitchChartShow and FeaturesList are written as one-element JSON arrays and read back by taking
 * the first element, so each writer must stay matched to its reader.
 */
package com.dradarel.room

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.internal.bind.util.ISO8601Utils
import com.dradarel.data.EmployeeSetting
import com.dradarel.data.FeaturesList
import com.dradarel.data.LastSyncDate
import com.dradarel.data.MetaDataPair
import com.dradarel.data.DradaRel
import com.dradarel.data.SessionType
import com.dradarel.data.network.MetadataField
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.PitchChartShow
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.UnitValuePair
import com.dradarel.data.network.UserProfile
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.text.ParsePosition
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

@ProvidedTypeConverter
class Converters {

    /**
     * This concrete subclass gives Gson a non-generic class to decode into, so jsonToHashMap keeps
     * String keys and values without needing a TypeToken.
     */
    class HashString : HashMap<String, String>()

    /**
     * Gson writes a null list as the text "null", not as SQL NULL; jsonToStringList turns that
     * text back into null.
     */
    @TypeConverter
    fun stringListToJson(value: List<String>?): String = Gson().toJson(value)

    /**
     * Parsing starts at index 0. ISO8601Utils throws ParseException on malformed text instead of
     * returning null.
     */
    @TypeConverter
    fun toDate(dateString: String?): Date? = dateString?.let { ISO8601Utils.parse(it, ParsePosition(0)) }

    /**
     * The output is in UTC with milliseconds and a trailing "Z", which is the form toDate parses.
     */
    @TypeConverter
    fun fromDate(date: Date?): String? = date?.let { ISO8601Utils.format(it, true) }

    /**
     * ISO_DATE_TIME also accepts an offset or zone, but LocalDateTime drops it. Text written by
     * fromLocalDate never has one.
     */
    @TypeConverter
    fun toLocalDate(dateString: String?): LocalDateTime? =
        dateString?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) }


    /**
     * toString leaves out zero seconds, as in "T10:15", and ISO_DATE_TIME still parses that form
     * in toLocalDate.
     */
    @TypeConverter
    fun fromLocalDate(date: LocalDateTime?): String? = date?.toString()

    /**
     * Decoding into Array<String> and then calling toList avoids the erased List type. A null
     * column gives null, and so does the stored text "null".
     */
    @TypeConverter
    fun jsonToStringList(value: String?): List<String>? = Gson().fromJson(value, Array<String>::class.java)?.toList()

    @TypeConverter
    fun sportListToJson(value: List<Sport>) = Gson().toJson(value)

    /**
     * This writer takes a non-null value, while jsontoSessionType below also accepts null.
     */
    @TypeConverter
    fun sessionTypeToJson(value: SessionType) = Json.encodeToString(value)

    @TypeConverter
    fun jsontoSessionType(value: String?): SessionType? = value?.let { Json.decodeFromString<SessionType>(value) }

    @TypeConverter
    fun playerListToJson(value: List<Player>?) = Gson().toJson(value)

    @TypeConverter
    fun playerToJson(value: Player?) = Gson().toJson(value)

    @TypeConverter
    fun sessionListToJson(value: List<Session>?) = Gson().toJson(value)

    @TypeConverter
    fun sessionToJson(value: Session?) = Gson().toJson(value)

    @TypeConverter
    fun employeeSettingListToJson(value: List<EmployeeSetting>?) = Gson().toJson(value)

    @TypeConverter
    fun employeeSettingToJson(value: EmployeeSetting?) = Gson().toJson(value)

    @TypeConverter
    fun dradaRelListToJson(value: List<DradaRel>?) = Gson().toJson(value)

    @TypeConverter
    fun pocketRadartoJson(value: DradaRel?) = Gson().toJson(value)

    @TypeConverter
    fun lastSyncDateToJson(value: LastSyncDate?) = Gson().toJson(value)

    /**
     * Like the other list readers, this decodes into a typed array first, so Gson knows the
     * element class despite generic erasure.
     */
    @TypeConverter
    fun jsontoSportList(value: String?) = Gson().fromJson(value, Array<Sport>::class.java)?.toList()

    @TypeConverter
    fun jsontoPlayerList(value: String?) = Gson().fromJson(value, Array<Player>::class.java)?.toList()

    @TypeConverter
    fun jsontoPlayer(value: String?): Player? = Gson().fromJson(value, Player::class.java)

    @TypeConverter
    fun jsontoSessionList(value: String?) = Gson().fromJson(value, Array<Session>::class.java)?.toList()

    @TypeConverter
    fun jsontoSession(value: String?): Session? = Gson().fromJson(value, Session::class.java)

    @TypeConverter
    fun jsontoEmployeeSettingList(value: String?) = Gson().fromJson(value, Array<EmployeeSetting>::class.java)?.toList()

    @TypeConverter
    fun jsontoEmployeeSetting(value: String?): EmployeeSetting? = Gson().fromJson(value, EmployeeSetting::class.java)

    @TypeConverter
    fun jsontoDradaRelList(value: String?) = Gson().fromJson(value, Array<DradaRel>::class.java)?.toList()

    @TypeConverter
    fun jsontoDradaRel(value: String?): DradaRel? = Gson().fromJson(value, DradaRel::class.java)

    @TypeConverter
    fun jsontoLastSycDate(value: String?): LastSyncDate? = Gson().fromJson(value, LastSyncDate::class.java)

    @TypeConverter
    fun metadataFieldListToJson(value: List<MetadataField>) = Gson().toJson(value)


    @TypeConverter
    fun jsontoMetadataFieldList(value: String?) = Gson().fromJson(value, Array<MetadataField>::class.java)?.toList()

    /**
     * The value is wrapped in a one-element list, so a null value is stored as "[null]".
     * jsontoUnitValuePair reads back the first element, which returns null again.
     */
    @TypeConverter
    fun unitValuePairToJson(value: UnitValuePair?): String = Gson().toJson(listOf(value))

    @TypeConverter
    fun pitchChartToString(value: PitchChart?): String = Gson().toJson(listOf(value))

    @TypeConverter
    fun pitchChartShowToString(value: PitchChartShow?): String = Gson().toJson(listOf(value))

    @TypeConverter
    fun jsontoUnitValuePair(value: String?): UnitValuePair? =
        Gson().fromJson(value, Array<UnitValuePair>::class.java)?.toList()?.firstOrNull()

    /**
     * An empty array "[]" and a null column both give null through firstOrNull.
     */
    @TypeConverter
    fun stringToPitchChartArray(value: String?): PitchChart? =
        Gson().fromJson(value, Array<PitchChart>::class.java)?.toList()?.firstOrNull()

    @TypeConverter
    fun jsonToPitchChartShown(value: String?): PitchChartShow? =
        Gson().fromJson(value, Array<PitchChartShow>::class.java)?.toList()?.firstOrNull()

    @TypeConverter
    fun jsonToFeatureList(value: String?): FeaturesList? =
        Gson().fromJson(value, Array<FeaturesList>::class.java)?.toList()?.firstOrNull()

    @TypeConverter
    fun featuresListToString(value: FeaturesList?): String = Gson().toJson(listOf(value))

    @TypeConverter
    fun anyListToJson(value: List<Any>?) = Gson().toJson(value)

    /**
     * Gson decodes untyped elements as maps, lists, strings or Double numbers, so the original
     * element classes are not restored.
     */
    @TypeConverter
    fun jsonToAnyList(value: String?) = Gson().fromJson(value, Array<Any>::class.java)?.toList()

    @TypeConverter
    fun metadataPairListToJson(value: List<MetaDataPair>?) = Gson().toJson(value)

    @TypeConverter
    fun jsontoMetaPairList(value: String?) = Gson().fromJson(value, Array<MetaDataPair>::class.java)?.toList()

    @TypeConverter
    fun hashMapToJson(value: Map<String, String>) = Gson().toJson(value)

    /**
     * The whole JSON object is decoded as string-to-string entries, matching what hashMapToJson
     * writes from a Map<String, String>.
     */
    @TypeConverter
    fun jsonToHashMap(value: String?): HashString? = Gson().fromJson(value, HashString::class.java)

    @TypeConverter
    fun jsontoUserProfile(value: String?) = Gson().fromJson(value, Array<UserProfile>::class.java)?.toList()

    /**
     * The raw column text goes straight to MetadataField's constructor without any JSON parsing,
     * unlike metadataFieldListToJson.
     */
    @TypeConverter
    fun fromMetadataField(value: String?): MetadataField? = value?.let { MetadataField(value) }


}
