package com.dradarel.data

/**
 * role, level, isPremium and sport are left out of the maps when null. The other fields are always
 * written.
 */
data class AnalyticsUserSnapshot(
    val userId: String,
    val role: String?,
    val level: String?,
    val isPremium: Boolean?,
    val connectedToGC: Boolean,
    val connectedToPartners: Int,
    val playerCount: Int,
    val sport: String?,
    // optional override if you ever need different property keys
    private val keys: AnalyticsUserProperties = AnalyticsUserProperties()
) {

    /**
     * Full snapshot used to update the user context (userId, role, level, etc.).
     */
    fun toAnalyticsMap(): Map<String, Any> = keys.let { keys -> buildMap {
        // userId is written as given, without normalisation, so its case and spacing are kept.
        put(keys.userId, userId)
        // Normalising turns " Head Coach " into "head_coach".
        role?.let { put(keys.role, normalizeAnalyticsValue(it)) }
        level?.let { put(keys.level, normalizeAnalyticsValue(it)) }

        // Let us distinguish "unknown" (null), from explicitly false, or true
        isPremium?.let { put(keys.isPremium, it) }

        put(keys.connectedToGC, connectedToGC)
        put(keys.connectedToPartners, connectedToPartners)
        put(keys.playerCount, playerCount)
        sport?.let { put(keys.sport, normalizeAnalyticsValue(it)) }
    } }

    /**
     * Small flattened context for screen_view events.
     * Null values are skipped.
     */
    fun toScreenViewProperties(): Map<String, Any?> = keys.let { keys -> buildMap {
        // Holds only role, level and sport. userId, premium and the counts are not included.
        role?.let { put(keys.role, normalizeAnalyticsValue(it)) }
        level?.let { put(keys.level, normalizeAnalyticsValue(it)) }
        sport?.let { put(keys.sport, normalizeAnalyticsValue(it)) }
    } }
}
