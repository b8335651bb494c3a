// Stand-in for the app's REST server (the base URL in di/NetworkModule.kt), which can't be reached
// here. It answers the calls of the app's Retrofit services (data/api, identity/data/api,
// home/data/api, userprofile/data/api, billing/api) in the shapes of the app's own request and
// response classes, and keeps everything in memory: it stores what is sent and answers from what it
// holds. Sign-in is a plain stand-in: accounts with their passwords, access tokens that expire
// (an expired or unknown one gets 401) and refresh tokens. The codes that a real server would
// e-mail (sign-up confirmation, password reset, e-mail change) are written to its log instead,
// where the user reads them.
package com.dradarel.stubs.server

import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.data.FeatureFlag
import com.dradarel.data.Feature
import com.dradarel.data.FeaturesList
import com.dradarel.data.PartnerApplicationEntity
import com.dradarel.data.PartnerApplicationList
import com.dradarel.data.Purchase
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.api.DeviceRequest
import com.dradarel.data.api.SettingsRequest
import com.dradarel.data.network.PartnerAuthorize
import com.dradarel.data.network.PartnerDeauthorize
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.User
import com.dradarel.data.network.UserProfile
import com.dradarel.identity.data.api.ChangeEmailRequests
import com.dradarel.identity.data.api.ForgotPasswordRequests
import com.dradarel.identity.data.api.SignUpRequests
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Date
import java.util.UUID

class StandInServer(
    port: Int = 0,
    private val tokenLifetimeSeconds: Int = 3600,
    private val log: (String) -> Unit = { println(it) },
) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").create()
    private val random = SecureRandom()

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    private class Account(val userId: String, var email: String, var password: String, var confirmed: Boolean = false)
    private class Grant(val userId: String, val expiresAt: Instant)
    private class Stored(val item: JsonObject, val stamp: Instant)

    /** One sync store per path: the JSON keys of the entity's id and of its own updated/deleted fields. */
    private class SyncKind(val idKey: String, val updatedKey: String, val deletedKey: String)

    private val syncKinds = mapOf(
        "/identity/v2/players/sync" to SyncKind("playerId", "updatedAtField", "deletedAtField"),
        "/sports/v2/sports/sync" to SyncKind("sport_id", "updated_at", "deleted_at"),
        "/sports/v2/activities/sync" to SyncKind("activity_id", "updated_at", "deleted_at"),
        "/measurement/v2/sessions/sync" to SyncKind("sessionId", "updatedAtField", "deletedAtField"),
        "/measurement/v2/measurements/sync" to SyncKind("measurementId", "updatedAtField", "deletedAtField"),
    )

    // All of it is touched only on the server's one dispatcher thread.
    private val accounts = mutableMapOf<String, Account>()
    private val accessTokens = mutableMapOf<String, Grant>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val codes = mutableMapOf<String, Int>()
    private val pendingEmails = mutableMapOf<String, String>()
    private val profiles = mutableMapOf<String, UserProfile>()
    private val devices = mutableMapOf<String, MutableMap<String, DeviceRequest>>()
    private val settings = mutableMapOf<String, MutableMap<String, SettingsRequest>>()
    private val partners = mutableMapOf<String, MutableMap<String, PartnerApplicationEntity>>()
    private val purchases = mutableMapOf<String, MutableList<Purchase>>()
    private val broadcasts = mutableMapOf<String, MutableList<JsonObject>>()
    private val stores = mutableMapOf<String, MutableMap<String, Stored>>()
    private var lastStamp = Instant.EPOCH

    private class Call(val method: String, val path: String, val query: Map<String, String>, val body: String, val token: String?)
    private class Answer(val code: Int, val body: String)

    init {
        // No executor is set, so every exchange runs on the server's one dispatcher thread.
        http.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): StandInServer {
        http.start()
        log("[server] listening on $url")
        return this
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val call = Call(
                exchange.requestMethod,
                exchange.requestURI.path.trimEnd('/'),
                form(exchange.requestURI.rawQuery ?: ""),
                exchange.requestBody.readBytes().toString(Charsets.UTF_8),
                exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            )
            route(call)
        } catch (e: Exception) {
            error(400, "bad_request", e.toString())
        }
        val bytes = answer.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(c: Call): Answer {
        syncKinds[c.path]?.let { kind ->
            return authed(c) { userId ->
                when (c.method) {
                    "GET" -> getSync(userId, c, kind)
                    "POST" -> sendSync(userId, c, kind)
                    else -> error(405, "method_not_allowed", c.method)
                }
            }
        }
        val users = Regex("/identity/v2/users/([^/]+)(/features)?").matchEntire(c.path)
        val devicePath = Regex("/identity/v2/devices/([^/]+)(/settings)?").matchEntire(c.path)
        val sport = Regex("/sports/v2/sports/([^/]+)").matchEntire(c.path)
        return when {
            c.method == "POST" && c.path == "/oauth/token" -> token(c)
            c.method == "POST" && c.path == "/identity/v2/signup" -> signUp(c)
            c.method == "POST" && c.path == "/identity/v2/signup/confirm" -> confirmSignUp(c)
            c.method == "POST" && c.path == "/identity/v2/signup/confirm/resend" -> resendCode(c)
            c.method == "POST" && c.path == "/identity/v2/password/forgot" -> forgotPassword(c)
            c.method == "POST" && c.path == "/identity/v2/password/forgot/verify" -> verifyForgotPassword(c)
            c.method == "POST" && c.path == "/identity/v2/password/forgot/reset" -> resetForgotPassword(c)
            c.method == "PUT" && c.path == "/identity/v2/password" -> authed(c) { setPassword(it, c) }
            c.method == "POST" && c.path == "/identity/v2/email/update" -> authed(c) { updateEmail(it, c) }
            c.method == "POST" && c.path == "/identity/v2/email/update/verify" -> authed(c) { verifyEmail(it, c) }
            c.method == "GET" && c.path == "/identity/v2/profile" -> authed(c) { ok(profiles[it]) }
            c.method == "PUT" && c.path == "/identity/v2/profile" -> authed(c) { updateProfile(it, c) }
            c.method == "GET" && c.path == "/identity/v2/partners/applications" ->
                authed(c) { ok(PartnerApplicationList(partners[it].orEmpty().values.toList())) }
            c.method == "PUT" && c.path == "/identity/v2/partners/applications/authorize" -> authed(c) { authorize(it, c) }
            c.method == "PUT" && c.path == "/identity/v2/partners/applications/deauthorize" -> authed(c) { deauthorize(it, c) }
            c.method == "POST" && c.path == "/identity/v2/purchases" -> authed(c) { userId ->
                val purchase = gson.fromJson(c.body, Purchase::class.java)
                purchases.getOrPut(userId) { mutableListOf() }.add(purchase)
                ok(purchase)
            }
            c.method == "POST" && c.path == "/broadcast/v2/measurements" -> authed(c) { userId ->
                broadcasts.getOrPut(userId) { mutableListOf() }.add(gson.fromJson(c.body, JsonObject::class.java))
                ok(JsonObject())
            }
            c.method == "GET" && c.path == "/sports/v2/sports" ->
                authed(c) { ok(mapOf("sports" to live(it, "/sports/v2/sports/sync"))) }
            c.method == "GET" && c.path == "/sports/v2/activities" ->
                authed(c) { ok(mapOf("activities" to live(it, "/sports/v2/activities/sync"))) }
            c.method == "GET" && sport != null -> authed(c) { userId ->
                live(userId, "/sports/v2/sports/sync").firstOrNull { it.get("sport_id")?.asString == sport.groupValues[1] }
                    ?.let { ok(it) } ?: error(404, "not_found", "no sport ${sport.groupValues[1]}")
            }
            users != null -> authed(c) { userId ->
                when {
                    users.groupValues[1] != userId -> error(403, "forbidden", "not your account")
                    c.method == "DELETE" && users.groupValues[2].isEmpty() -> deleteAccount(userId)
                    c.method == "GET" && users.groupValues[2].isNotEmpty() -> ok(features(userId))
                    else -> error(405, "method_not_allowed", c.method)
                }
            }
            c.method == "PUT" && devicePath != null -> authed(c) { userId ->
                val deviceId = devicePath.groupValues[1]
                if (devicePath.groupValues[2].isEmpty()) {
                    ok(gson.fromJson(c.body, DeviceRequest::class.java).also { devices.getOrPut(userId) { mutableMapOf() }[deviceId] = it })
                } else {
                    ok(gson.fromJson(c.body, SettingsRequest::class.java).also { settings.getOrPut(userId) { mutableMapOf() }[deviceId] = it })
                }
            }
            else -> error(404, "not_found", "${c.method} ${c.path}")
        }
    }

    // Sign-in: OAuth token grants (form fields), sign-up with its code, forgotten password, password and e-mail change.

    private fun token(c: Call): Answer {
        val form = form(c.body)
        val account = when (form["grant_type"]) {
            "password" -> accounts[form["username"]?.lowercase()]
                ?.takeIf { it.password == form["password"] }
                ?: return error(400, "invalid_grant", "wrong e-mail or password")
            "refresh_token" -> refreshTokens[form["refresh_token"]]?.let { id -> accounts.values.firstOrNull { it.userId == id } }
                ?: return error(400, "invalid_grant", "unknown refresh token")
            else -> return error(400, "unsupported_grant_type", "${form["grant_type"]}")
        }
        if (!account.confirmed) return error(400, "invalid_grant", "e-mail not confirmed")
        val accessToken = newToken()
        accessTokens[accessToken] = Grant(account.userId, Instant.now().plusSeconds(tokenLifetimeSeconds.toLong()))
        val refreshToken = form["refresh_token"] ?: newToken().also { refreshTokens[it] = account.userId }
        val profile = profiles[account.userId]
        return ok(User(accessToken, refreshToken, tokenLifetimeSeconds, profile?.role != null && profile.sportId != null, account.userId))
    }

    private fun signUp(c: Call): Answer {
        val request = gson.fromJson(c.body, SignUpRequests.SignupRequest::class.java)
        val email = request.email.lowercase()
        if (email in accounts) return error(409, "user_exists", "an account with $email exists")
        val account = Account(UUID.randomUUID().toString(), email, request.password)
        accounts[email] = account
        val now = Date()
        profiles[account.userId] = UserProfile(account.userId, request.firstName, request.lastName, email, createdAt = now, updatedAt = now)
        sendCode("sign-up", email)
        return ok(JsonObject())
    }

    private fun confirmSignUp(c: Call): Answer {
        val request = gson.fromJson(c.body, SignUpRequests.ConfirmSignUpRequest::class.java)
        val account = accounts[request.email.lowercase()] ?: return error(404, "not_found", "no account for ${request.email}")
        if (account.confirmed || codes["sign-up:${account.email}"] != request.code) return error(400, "invalid_code", "wrong code")
        codes.remove("sign-up:${account.email}")
        account.confirmed = true
        return ok(JsonObject())
    }

    private fun resendCode(c: Call): Answer {
        val request = gson.fromJson(c.body, SignUpRequests.ResendCode::class.java)
        val account = accounts[request.email.lowercase()] ?: return error(404, "not_found", "no account for ${request.email}")
        if (account.confirmed) return error(400, "already_confirmed", "${account.email} is confirmed")
        sendCode("sign-up", account.email)
        return ok(JsonObject())
    }

    private fun forgotPassword(c: Call): Answer {
        val request = gson.fromJson(c.body, ForgotPasswordRequests.ForgotPasswordRequest::class.java)
        val account = accounts[request.email.lowercase()] ?: return error(404, "not_found", "no account for ${request.email}")
        sendCode("password-reset", account.email)
        return ok(JsonObject())
    }

    private fun verifyForgotPassword(c: Call): Answer {
        val request = gson.fromJson(c.body, ForgotPasswordRequests.VerifyForgotPasswordCodeRequest::class.java)
        if (codes["password-reset:${request.email.lowercase()}"] != request.code) return error(400, "invalid_code", "wrong code")
        return ok(JsonObject())
    }

    private fun resetForgotPassword(c: Call): Answer {
        val request = gson.fromJson(c.body, ForgotPasswordRequests.ResetForgotPasswordRequest::class.java)
        val email = request.email.lowercase()
        if (codes["password-reset:$email"] != request.code) return error(400, "invalid_code", "wrong code")
        codes.remove("password-reset:$email")
        accounts.getValue(email).password = request.password
        return ok(JsonObject())
    }

    private fun setPassword(userId: String, c: Call): Answer {
        val request = gson.fromJson(c.body, ForgotPasswordRequests.SetNewPasswordRequest::class.java)
        val account = accounts.values.first { it.userId == userId }
        if (account.password != request.oldPassword) return error(400, "invalid_password", "wrong old password")
        account.password = request.newPassword
        return ok(JsonObject())
    }

    private fun updateEmail(userId: String, c: Call): Answer {
        val request = gson.fromJson(c.body, ChangeEmailRequests.UpdateEmail::class.java)
        val account = accounts.values.first { it.userId == userId }
        val newEmail = request.newEmail.lowercase()
        if (account.email != request.oldEmail.lowercase()) return error(400, "invalid_email", "old e-mail does not match")
        if (newEmail in accounts) return error(409, "user_exists", "an account with $newEmail exists")
        pendingEmails[userId] = newEmail
        sendCode("e-mail change", newEmail)
        return ok(JsonObject())
    }

    private fun verifyEmail(userId: String, c: Call): Answer {
        val request = gson.fromJson(c.body, ChangeEmailRequests.UpdateEmailVerify::class.java)
        val newEmail = request.newEmail.lowercase()
        if (pendingEmails[userId] != newEmail || codes["e-mail change:$newEmail"] != request.code) {
            return error(400, "invalid_code", "wrong code")
        }
        codes.remove("e-mail change:$newEmail")
        pendingEmails.remove(userId)
        val account = accounts.values.first { it.userId == userId }
        accounts.remove(account.email)
        account.email = newEmail
        accounts[newEmail] = account
        profiles[userId]?.email = newEmail
        return ok(JsonObject())
    }

    private fun deleteAccount(userId: String): Answer {
        accounts.values.removeIf { it.userId == userId }
        accessTokens.values.removeIf { it.userId == userId }
        refreshTokens.values.removeIf { it == userId }
        pendingEmails.remove(userId)
        listOf(profiles, devices, settings, partners, purchases, broadcasts).forEach { it.remove(userId) }
        stores.keys.removeIf { it.startsWith("$userId ") }
        return ok(JsonObject())
    }

    /** The code a real server would e-mail: kept here and written to the log. */
    private fun sendCode(kind: String, email: String) {
        val code = 1000 + random.nextInt(9000)
        codes["$kind:$email"] = code
        log("[server] $kind code for $email: $code")
    }

    // Profile, partners, features

    private fun updateProfile(userId: String, c: Call): Answer {
        val update = gson.fromJson(c.body, UpdateUserProfile::class.java)
        val profile = profiles.getValue(userId)
        update.firstName?.let { profile.firstName = it }
        update.lastName?.let { profile.lastName = it }
        update.sportId?.let { profile.sportId = it }
        update.role?.let { profile.role = it }
        update.levels?.let { profile.levels = it }
        update.hsGradYear?.let { profile.hsGradYear = it }
        update.orgName?.let { profile.orgName = it }
        update.teamName?.let { profile.teamName = it }
        update.birthDate?.let { profile.birthDate = it }
        update.gender?.let { profile.gender = it }
        update.handed?.let { profile.handed = it }
        update.height?.let { profile.height = it }
        update.weight?.let { profile.weight = it }
        update.posiitons?.let { profile.positions = it }
        update.seasons?.let { profile.seasons = it }
        update.phoneNumber?.let { profile.phoneNumber = it }
        update.state?.let { profile.state = it }
        update.zipCode?.let { profile.zipCode = it }
        update.imageUrl?.let { profile.imageUrl = it }
        profile.updatedAt = Date()
        return ok(profile)
    }

    /** The server knows a partner's application only from the user's own authorizations. */
    private fun authorize(userId: String, c: Call): Answer {
        val request = gson.fromJson(c.body, PartnerAuthorize::class.java)
        val now = format(Instant.now())
        val held = partners.getOrPut(userId) { mutableMapOf() }
        val application = held[request.applicationId]?.apply {
            partnerId = request.partnerId
            scopes = request.scopes
            updatedAt = now
            authorized = true
        } ?: PartnerApplicationEntity(
            request.applicationId, request.partnerId, "", "", "", "", "", request.scopes,
            displayInDirectory = false, isDefault = false, createdAt = now, updatedAt = now, deletedAt = null, authorized = true
        )
        held[request.applicationId] = application
        return ok(application)
    }

    private fun deauthorize(userId: String, c: Call): Answer {
        val request = gson.fromJson(c.body, PartnerDeauthorize::class.java)
        val application = partners[userId]?.get(request.applicationId)
            ?: return error(404, "not_found", "no application ${request.applicationId}")
        application.authorized = false
        application.updatedAt = format(Instant.now())
        return ok(application)
    }

    /** A recorded purchase of the app's Plus product gives the Plus features. */
    private fun features(userId: String): FeaturesList {
        val plus = purchases[userId].orEmpty().any { it.product == BillingViewModel.PR_PLUS }
        return FeaturesList(if (plus) FeatureFlag.DradaRelPlus().features else emptyList<Feature>())
    }

    // Sync: per user and entity, what was sent, each item stamped with the time it was stored.

    private fun store(userId: String, path: String) = stores.getOrPut("$userId $path") { mutableMapOf() }

    private fun live(userId: String, path: String) =
        store(userId, path).values.map { it.item }.filter { !it.has("deletedAt") }

    private fun sendSync(userId: String, c: Call, kind: SyncKind): Answer {
        val request = gson.fromJson(c.body, JsonObject::class.java)
        val store = store(userId, c.path)
        val errors = mutableListOf<BaseSendSyncResponse.Errors>()
        var stamp = tick()
        listOf("updated" to false, "deleted" to true).forEach { (list, deleted) ->
            (request.get(list) as? JsonArray)?.forEach { element ->
                val item = element.asJsonObject
                val id = item.get(kind.idKey)?.asString
                if (id == null) {
                    errors += BaseSendSyncResponse.Errors().apply { errorCode = 400; message = "no ${kind.idKey}" }
                    return@forEach
                }
                stamp = tick()
                item.addProperty("updatedAt", format(stamp))
                item.addProperty(kind.updatedKey, format(stamp))
                if (deleted) {
                    item.addProperty("deletedAt", format(stamp))
                    item.addProperty(kind.deletedKey, format(stamp))
                }
                store[id] = Stored(item, stamp)
            }
        }
        return ok(BaseSendSyncResponse().apply { this.errors = errors; updatedAt = format(stamp) })
    }

    private fun getSync(userId: String, c: Call, kind: SyncKind): Answer {
        val since = OffsetDateTime.parse(c.query["lastSyncDate"] ?: return error(400, "bad_request", "no lastSyncDate")).toInstant()
        val changed = store(userId, c.path).values.filter { it.stamp.isAfter(since) }.sortedBy { it.stamp }
        val page = changed.take(PAGE_SIZE)
        val more = changed.size > PAGE_SIZE
        return ok(mapOf(
            "updated" to page.map { it.item },
            "lastSyncedAt" to format(if (more) page.last().stamp else tick()),
            "moreDataAvailable" to more,
        ))
    }

    /** Strictly increasing times, so "changed after" never misses or repeats an item. */
    private fun tick(): Instant {
        val now = Instant.now().truncatedTo(ChronoUnit.MILLIS)
        lastStamp = if (now.isAfter(lastStamp)) now else lastStamp.plusMillis(1)
        return lastStamp
    }

    // Plumbing

    private fun authed(c: Call, answer: (userId: String) -> Answer): Answer {
        val grant = accessTokens[c.token]
        if (grant == null || grant.expiresAt.isBefore(Instant.now())) return error(401, "invalid_token", "expired or unknown token")
        return answer(grant.userId)
    }

    private fun ok(body: Any?) = if (body == null) error(404, "not_found", "nothing held") else Answer(200, gson.toJson(body))

    /** In the form of the app's ApiError. */
    private fun error(code: Int, errorCode: String, description: String) =
        Answer(code, gson.toJson(mapOf("errorCode" to errorCode, "errorDescription" to description)))

    private fun newToken(): String = ByteArray(32).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    private fun form(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        val (key, value) = it.split('=', limit = 2)
        URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }

    private fun format(instant: Instant): String = STAMP.format(instant)

    companion object {
        const val PAGE_SIZE = 100
        private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC)
    }
}

/** Starts the stand-in on the port given (none or 0: any free port) and prints where it listens. */
fun main(args: Array<String>) {
    StandInServer(args.firstOrNull()?.toInt() ?: 0).start()
}
