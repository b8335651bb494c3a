/*
 * Converts between ISO 8601 strings and java.time values, and formats dates for display, file
 * names and month/day/year text. Parsing falls back in layers: ISO8601StringToDate tries a fixed
 * pattern first, then Instant parsing, which substitutes the current time on a parse error. The
 * Strict variant returns null instead. The display formatters route through formatDate, which uses
 * the current time when given null, so callers get a string rather than an exception.
 */
package com.dradarel.utils

import java.text.ParseException
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

object DateUtils {
    fun getISO8601StringForDate(date: LocalDateTime): String {
        val df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")
        // ZonedDateTime.toString with the region zone "UTC" appends "[UTC]" after the offset, the
        // same suffix that emptyDate strips before parsing.
        return date.atZone(ZoneId.of("UTC"))
            .toString()
    }

    fun getISO8601StringFromOffsetDateTime(date: OffsetDateTime): String {
        return date.format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        )
    }

    fun ISO8601StringToDate(date: String): LocalDateTime {
        // Requires exactly three fraction digits and an offset; any other shape raises
        // DateTimeParseException and is retried through Instant parsing.
        val dateTimeIsoFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault())
            .withZone(ZoneId.systemDefault())
        return try {
            val d = LocalDateTime.parse(date, dateTimeIsoFormat)
            d
        } catch (e: Exception) {
            // Only parse failures are retried; any other exception propagates unchanged.
            if (e is DateTimeParseException || e is ParseException) {
                ISO8601StringToLocalDateTime(date)
            } else {
                throw e
            }
        }
    }

    fun ISO8601StringToLocalDateTime(utcDate: String): LocalDateTime {
        return try {
            // Instant.parse reads an ISO instant, and the moment is converted to wall-clock time
            // in the device's default zone.
            val instant = Instant.parse(utcDate)
            LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        } catch (e: Exception) {
            if (e is DateTimeParseException || e is ParseException) {
                // A malformed string yields the current local time, so parse errors never reach
                // the caller.
                LocalDateTime.now()
            } else {
                throw e
            }
        }
    }

    fun ISO8601StringToLocalDateTimeStrict(utcDate: String): LocalDateTime? {
        return try {
            val instant = Instant.parse(utcDate)
            LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        } catch (e: Exception) {
            // Any exception, not only parse errors, maps to null here.
            null
        }
    }

    fun ISO8601StringToOffSetDateTime(utcDate: String): OffsetDateTime{
        return try {
            val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
            // ISO_OFFSET_DATE_TIME requires an explicit offset, which is kept in the result,
            // unlike in the LocalDateTime parsers.
            OffsetDateTime.parse(utcDate,formatter)
        } catch (e: Exception) {
            if (e is DateTimeParseException || e is ParseException) {
                OffsetDateTime.now()
            } else {
                throw e
            }
        }
    }

    fun getLocalizedTimeDate(date: LocalDateTime?): String {
        val df = DateTimeFormatter.ofPattern("MMMM d, yyyy - h:mm a", Locale.getDefault()).withZone(
            ZoneId.systemDefault())
        return formatDate(date, df)
    }

    fun emptyDate(date: String?): String{
        // Null or empty input gives an empty string; otherwise unparseable text falls back to the
        // current time through ISO8601StringToLocalDateTime.
        val rDate = if (!date.isNullOrEmpty()) {
            val x = ISO8601StringToLocalDateTime(date.replace("[UTC]",""))
            getLocalizedTimeDate(x)
        } else {
            ""
        }
        return rDate
    }

    /**
     * The "[UTC]" suffix is stripped before parsing, as in emptyDate.
     */
    fun emptyDateLeadingOmitted(date: String?): String{
        val rDate = if (!date.isNullOrEmpty()) {
            val x = ISO8601StringToLocalDateTime(date.replace("[UTC]",""))
            getLocalizedTimeDateLeadingOmitted(x)
        } else {
            ""
        }
        return rDate
    }

    private fun getLocalizedTimeDateLeadingOmitted(date: LocalDateTime?): String {
        val df = DateTimeFormatter.ofPattern("MMMM d, yyyy - h:mm a", Locale.getDefault()).withZone(ZoneId.systemDefault())
        return formatDate(date, df)
    }

    fun getMonthDayYear(dob: LocalDateTime): String {
        // Month and day are not zero-padded, so month 3 and day 5 give "3/5/" followed by the
        // year.
        return "${dob.month.value}/${dob.dayOfMonth}/${dob.year}"
    }

    fun getMontDayYearFromOffset(dob: OffsetDateTime): String{
        return "${dob.month.value}/${dob.dayOfMonth}/${dob.year}"
    }
    fun getYearMonthDay(date: LocalDateTime): String {
        // A LocalDateTime carries no instant, so the override zone does not shift it; the digits
        // come out as stored.
        val df = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.getDefault()).withZone(ZoneId.systemDefault())
        return df.format(date)
    }

    fun getHourMinutesSeconds(date: LocalDateTime): String{
        val df = DateTimeFormatter.ofPattern("HHmmss", Locale.getDefault())
        return date.format(df)
    }
    fun getLocalizedTime(date: LocalDateTime?): String {
        val df = DateTimeFormatter.ofPattern("h:mm:ss a", Locale.getDefault()).withZone(ZoneId.systemDefault())
        return formatDate(date, df)
    }

    fun getLocalizedCSVTitle(date: LocalDateTime?): String{
        // h is the unpadded 12-hour clock with no AM/PM marker, so 14:05 and 02:05 both render as
        // 205 after the underscore.
        val df = DateTimeFormatter.ofPattern("yyyyMMdd_hmm", Locale.getDefault()).withZone(ZoneId.systemDefault())
        return formatDate(date, df)
    }

    private fun formatDate(
        date: LocalDateTime?,
        dateFormat: DateTimeFormatter
    ): String {
        // A null date falls back to the current local time in the same format.
        if (date != null) {
            return date.format(dateFormat)
        }
        return LocalDateTime.now().format(dateFormat)
    }
}
