package com.dradarel.userprofile.domain.repositories

import com.dradarel.data.network.Result
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.User
import com.dradarel.data.network.UserProfile
import com.dradarel.repository.AuthenticatingRepository
import com.dradarel.repository.SignInRepository
import com.dradarel.room.UserProfileDao
import com.dradarel.userprofile.domain.datasources.UserProfileDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserProfileRepositoryImpl @Inject constructor(
    val userProfileDataSource: UserProfileDataSource,
    val userProfileDao: UserProfileDao,
    val signInRepository: SignInRepository
): AuthenticatingRepository(signInRepository), UserProfileRepository {

    override suspend fun updateUserProfile(user: User, updates: UpdateUserProfile): Result<UserProfile> {
        // Coerce levels to the server-accepted list (any level not in the
        // list becomes "Other").
        val sanitized = updates.copy(
            levels = updates.levels?.map { lvl ->
                normalizeLevelForServer(lvl)
            }
        )
        val response = getWithReauthorization(user) { accessToken ->
            val inner = userProfileDataSource.updateUserProfile(
                accessToken,
                sanitized,
            )
            if (inner.status != Result.Status.SUCCESS) {
                // Keeps the status, error and message from the failed call but drops any data, so
                // callers never see a partial profile.
                Result<UserProfile>(inner.status, null, inner.error, inner.message)
            } else {
                // Mirror the update into the local Room row so readers see
                // it immediately instead of waiting for the next refresh.
                applyUpdateToLocal(user.userId, sanitized)
                // This reads back the row just written rather than the server reply, so the caller
                // gets the merged local state; the data can be null if the DAO flow completes
                // without emitting.
                val local = userProfileDao.getUserWithIdFlow(user.userId).firstOrNull()
                Result(Result.Status.SUCCESS, local, null, null)
            }
        }
        return response
    }

    private fun normalizeLevelForServer(level: String): String {
        // Matching is exact and case-sensitive, so "high school" or "19U" become "Other"; "Other"
        // itself passes through unchanged.
        if (level in VALID_SERVER_LEVELS) return level
        return "Other"
    }

    /**
     * Apply the update to the local Room row so a follow-up reader sees
     * the new values immediately.
     *
     * Implementation: load the existing UserProfile (or create a fresh
     * one if the row is missing), assign only the non-null fields on
     * [updates], then upsert. Fields not on [updates] are left
     * untouched on the existing local row.
     */
    private suspend fun applyUpdateToLocal(userId: String, updates: UpdateUserProfile) {
        // Because null on updates means "leave unchanged", this path can set fields but never
        // clear one to null.
        val existing = userProfileDao.getUserWithIdFlow(userId).firstOrNull()
            ?: UserProfile(userId = userId)
        // Core identity — overwrite when set.
        if (updates.firstName != null) existing.firstName = updates.firstName
        if (updates.lastName != null) existing.lastName = updates.lastName
        if (updates.email != null) existing.email = updates.email
        if (updates.role != null) existing.role = updates.role
        if (updates.levels != null) existing.levels = updates.levels
        if (updates.sportId != null) existing.sportId = updates.sportId
        if (updates.hsGradYear != null) existing.hsGradYear = updates.hsGradYear
        if (updates.orgName != null) existing.orgName = updates.orgName
        if (updates.teamName != null) existing.teamName = updates.teamName
        // Demographics — same apply discipline.
        if (updates.birthDate != null) existing.birthDate = updates.birthDate
        if (updates.gender != null) existing.gender = updates.gender
        if (updates.height != null) existing.height = updates.height
        if (updates.weight != null) existing.weight = updates.weight
        if (updates.phoneNumber != null) existing.phoneNumber = updates.phoneNumber
        if (updates.state != null) existing.state = updates.state
        if (updates.zipCode != null) existing.zipCode = updates.zipCode
        if (updates.imageUrl != null) existing.imageUrl = updates.imageUrl
        if (updates.sportMetadata != null) existing.sportMetadata = updates.sportMetadata
        userProfileDao.upsert(existing)
    }

    override fun getExistingUserProfile(userId: String): Flow<UserProfile?> {
        // Moves the DAO query work onto the IO dispatcher; the collector still receives values in
        // its own context.
        return userProfileDao.getUserWithIdFlow(userId).flowOn(Dispatchers.IO)
    }

    override suspend fun getUserProfile(user: User): Result<UserProfile> {
        return getWithReauthorization(user) { accessToken ->
            val profileResponse = userProfileDataSource.getUserProfile(accessToken)
            if (profileResponse.status == Result.Status.SUCCESS) {
                // A successful response with no data writes nothing locally and is returned as is.
                profileResponse.data?.let { newProfile ->
                    // Merge with local: server value wins if non-null;
                    // otherwise fall back to whatever we already had
                    // cached locally.
                    val existing = userProfileDao.getUserWithIdFlow(user.userId).firstOrNull()
                    val toUpsert = if (existing != null) {
                        preserveLocal(existing, newProfile)
                    } else {
                        newProfile
                    }
                    // Without an existing row, the server profile is stored as given, nulls
                    // included.
                    userProfileDao.upsert(toUpsert)
                }
            }
            // The returned response carries the merged profile, not the raw server one, because
            // preserveLocal mutates that same instance in place.
            profileResponse
        }
    }

    /**
     * Take the freshly-fetched [server] UserProfile and return a version
     * that prefers any non-null server field but falls back to the [local]
     * row for any field the server didn't echo. The returned object is the
     * same instance as [server] (mutated in place); the caller upserts it
     * into Room.
     */
    private fun preserveLocal(local: UserProfile, server: UserProfile): UserProfile {
        // A null from the server never clears a cached value here, so a field the server has
        // emptied keeps its old local value until the row is replaced some other way.
        server.firstName = server.firstName ?: local.firstName
        server.lastName = server.lastName ?: local.lastName
        server.email = server.email ?: local.email
        server.imageUrl = server.imageUrl ?: local.imageUrl
        server.role = server.role ?: local.role
        server.sportId = server.sportId ?: local.sportId
        server.levels = server.levels ?: local.levels
        server.orgName = server.orgName ?: local.orgName
        server.teamName = server.teamName ?: local.teamName
        server.hsGradYear = server.hsGradYear ?: local.hsGradYear
        server.phoneNumber = server.phoneNumber ?: local.phoneNumber
        server.state = server.state ?: local.state
        server.country = server.country ?: local.country
        server.zipCode = server.zipCode ?: local.zipCode
        server.birthDate = server.birthDate ?: local.birthDate
        server.gender = server.gender ?: local.gender
        server.handed = server.handed ?: local.handed
        server.height = server.height ?: local.height
        server.weight = server.weight ?: local.weight
        server.positions = server.positions ?: local.positions
        server.seasons = server.seasons ?: local.seasons
        server.customSports = server.customSports ?: local.customSports
        server.customActivities = server.customActivities ?: local.customActivities
        server.sportMetadata = server.sportMetadata ?: local.sportMetadata
        return server
    }

    override suspend fun updateUserProfileLocally(user: User, userProfile: UserProfile?) {
        userProfile?.let { userProfileDao.upsert(it) }
    }

    /**
     * Any level string not in this set, or spelled differently, is sent as "Other".
     */
    companion object {
        /**
         * The 19 level strings the server accepts. Any other value gets
         * coerced to "Other" before sending.
         */
        private val VALID_SERVER_LEVELS = setOf(
            "Professional", "Amateur", "Recreational", "College", "High School",
            "Junior High School", "18U", "17U", "16U", "15U", "14U", "13U",
            "12U", "11U", "10U", "9U", "8U", "Youth", "Other"
        )
    }
}
