/*
 * Decodes the payload of a JSON Web Token into a claim map once, at construction. It then reads
 * the exp and iat claims as Dates on each access.
 */
package com.dradarel.workers

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class JWT(val raw: String) {

    private lateinit var claims: Map<String, Any>

    init {
        val parts = raw.split(".")
        // With fewer than two dot-separated parts the claims stay empty, so both dates read null
        // and isExpired returns false.
        if (parts.size > 1) {
            val body = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            val jsonString = String(body, Charsets.UTF_8)
            val type = object : TypeToken<HashMap<String, Any>>() {}.type
            claims = Gson().fromJson(jsonString, type)
        } else {
            claims = emptyMap()
        }
    }

    fun isExpired(): Boolean {
        val expirationDate = expiresAt
        if (expirationDate != null) {
            return expirationDate < Date()
        }
        // A token without a readable exp claim counts as not expired.
        return false
    }

    val expiresAt: Date?
        get() = convertTimeStampToDate("exp")

    val issuedAt: Date?
        get() = convertTimeStampToDate("iat")

    private fun convertTimeStampToDate(jsonPropertyName: String): Date? {
        val value = claims[jsonPropertyName]
        // Gson reads JSON numbers into an untyped map as Double, so that branch is the usual one.
        // Claims are in seconds, so an exp of 60 becomes 60000 ms after the epoch.
        val longVal = when (value) {
            is Long -> value
            is String -> value.toLongOrNull() ?: return null
            is Double -> value.toLong()
            else -> return null
        }
        return Date(longVal * 1000)
    }
}
