/*
 * Renders a LocalDateTime as an ISO-style string by treating its fields as UTC and using
 * OffsetDateTime's toString, which ends in Z.
 */
package com.dradarel.utils

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object LocalDateUtils {
    fun getISO8601StringForDate(date: LocalDateTime): String {
        val df = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        return date.atOffset(ZoneOffset.UTC).toString()
    }
}
