package com.dradarel.data

/**
 * Maps domain-friendly aliases to the analytics user property keys.
 */
data class AnalyticsUserProperties(
    val userId: String = "userID",
    val role: String = "role",
    val level: String = "level",
    val isPremium: String = "is_premium",
    val connectedToGC: String = "connected_to_gc",
    val connectedToPartners: String = "connected_to_partners",
    val playerCount: String = "player_count",
    val sport: String = "sport"
)

/**
 * Normalises analytics values (e.g. role, level, sport) into a consistent
 * lowercase, underscore-separated format.
 */
fun normalizeAnalyticsValue(value: String): String =
    value.trim()
        .lowercase()
        .replace(Regex("\\s+"), "_")
