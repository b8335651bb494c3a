/*
 * Validates sign-up input (email, name, password, graduation year), converts and formats pitch
 * speeds between MPH and KPH, and answers settings questions such as feature-flag matches and
 * whether a speed lies in the user's range. Everything sits on a stateless singleton whose only
 * shared values are constants, two DecimalFormat instances and the email Pattern. The isValid
 * functions negate the matching invalid checks, and invalidEmail chains emptyEmail and then
 * emailInvalid. The KPH speed paths go through convertMPHtoKPH, which rounds to a whole number.
 */
package com.dradarel.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.internal.bind.util.ISO8601Utils
import com.dradarel.data.FeatureFlag
import com.dradarel.data.PitchChartActivities
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.UserProfile
import java.text.DecimalFormat
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

object ValidationUtils {

    /**
     * With current year Y, validGradYear accepts Y-80 through Y+15 inclusive.
     */
    private const val FUTURE_GRAD_MAX = 15
    private const val PAST_GRAD_MIN = 80
    private const val KPH = "KPH"

    private const val CONVERSION_RATE = 1.60934f
    private val DECIMAL_FORMAT = DecimalFormat("#.0")
    private val NO_DECIMAL_FORMAT = DecimalFormat("#")

    fun isValidEmail(email: String?): Boolean = !invalidEmail(email)
    fun isValidPassword(password: String?): Boolean = !invalidPassword(password)
    fun isValidName(name: String?): Boolean = !invalidName(name)
    /**
     * Case-sensitive, and two nulls count as a match.
     */
    fun passwordsMatch(password1: String?, password2: String?): Boolean =
        password1.equals(password2, false)

    fun userProfileInitComplete(userProfile: UserProfile): Boolean {
        return userProfile.let {
            // Only the "Player" role also needs hsGradYear; other roles need just role, levels and
            // sportId.
            it.role != null && it.levels != null && it.sportId != null && if (it.role == "Player") it.hsGradYear != null
            else true
        }
    }

    fun invalidEmail(email: String?): Boolean {
        return when {
            emptyEmail(email) -> {
                true
            }
            emailInvalid(email) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun emptyEmail(email: String?): Boolean = if (TextUtils.isEmpty(email)) true else false

    fun emailInvalid(email: CharSequence?): Boolean {
        // Null counts as invalid; otherwise matches() requires the whole string, not a substring,
        // to fit EMAIL_ADDRESS_PATTERN.
        return if (email != null && email !== "") !EMAIL_ADDRESS_PATTERN.matcher(email).matches()
        else true
    }

    fun invalidName(name: String?): Boolean {
        return when {
            name == null -> {
                true
            }
            TextUtils.isEmpty(name) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun invalidPassword(password: String?): Boolean {
        return when {
            password == null -> {
                true
            }
            TextUtils.isEmpty(password) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    @Suppress("unused")
    fun passwordInvalid(password: String?): Boolean {
        // Each regex must match the whole string, so this needs at least one A-Z letter and one
        // digit: "Abc1" passes, "abc1" fails.
        val containsUpperAndNumbers = """(.*[A-Z].*)""".toRegex().matches(password.toString()) &&
            """(.*[0-9].*)""".toRegex().matches(password.toString())
        return when {
            password == null -> {
                true
            }
            !containsUpperAndNumbers -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun validGradYear(gradYear: String): Boolean {
        return try {
            val year = gradYear.toInt()
            val title = Calendar.getInstance().get(Calendar.YEAR)
            // If Y were 100, years 20 through 115 pass; non-numeric input such as "abc" lands in
            // the catch and returns false.
            year <= title + FUTURE_GRAD_MAX &&
                year >= title - PAST_GRAD_MIN
        } catch (e: NumberFormatException) {
            false
        }
    }

    @Throws(ParseException::class)
    fun parseDOB(isoDate: String): Date {
        // ISO8601Utils.parse throws ParseException on malformed text, so callers must handle it.
        return ISO8601Utils.parse(isoDate, ParsePosition(0))!!
    }

    fun checkAndConvertSpeed(mph: Int, settingsEntity: SettingsEntity): Int {
        // Only the exact unit "KPH" converts; for example 90 becomes 144.84 and rounds to 145, and
        // any other unit returns mph unchanged.
        return if (settingsEntity.measureUnit == KPH) {
            convertMPHtoKPH(mph.toString()).toInt()
        } else mph
    }

    fun convertMPHtoKPH(mph: String): String =
        (mph.toFloat().times(1.60934)).roundToInt().toString()

    fun convertKPHtoMPH(kph: String): String =
        (kph.toFloat().times(0.621371)).roundToInt().toString()

    fun convertMPHtoKPHDecimalFormat(speed: Float, decimalFormat: Boolean): String {
        // Unlike convertMPHtoKPH this can keep one decimal: 60 gives 96.5604, shown as "96.6" with
        // "#.0" or "97" with "#"; "#.0" writes 0.48 as ".5".
        return if (decimalFormat) DECIMAL_FORMAT.format(speed * CONVERSION_RATE)
        else NO_DECIMAL_FORMAT.format(speed * CONVERSION_RATE)
    }

    fun checkForEmptySpeed(speed: String): String {
        return when {
            // The literal text "null" and any value equal to zero both display as "--"; other
            // non-numeric text throws from toFloat.
            speed == "null" -> {
                "--"
            }
            speed.toFloat() == 0f -> {
                "--"
            }
            else -> {
                speed
            }
        }
    }

    fun toast(context: Context, message: String) {
        // Posting to the main looper lets background threads show the toast.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    fun checkFeatureFlags(
        userSettingsEntity: SettingsEntity,
        neededFeatures: FeatureFlag
    ): Boolean {
        var matchingFeatures = false
        // True when at least one needed feature id is present, not all of them: needed {A,B} with
        // user {B} gives true; null features give false.
        if (userSettingsEntity.features != null) {
            userSettingsEntity.features.features?.let { it ->
                neededFeatures.features.forEach { neededFeature ->
                    if (it.any {
                            it.featureId == neededFeature.featureId
                        }) {
                        matchingFeatures = true
                    }
                }
            }
        }
        return matchingFeatures
    }

    fun checkForSubscribeOrPlusFlag(userSettingsEntity: SettingsEntity): Boolean {
        // Either the subscription flag or the first feature id of DradaRelPlus in the user's
        // features is enough.
        return (userSettingsEntity.dradaRelConnectSubscribed ||
            (userSettingsEntity.features?.features
                ?.any { it.featureId == FeatureFlag.DradaRelPlus().features.first().featureId }
                ?: false))
    }

    fun checkIfCurrentActivityHasPitchChart(activityId: String): Boolean =
        PitchChartActivities().activities.any { it.key == activityId }

    fun isSpeedInRange(settingsEntity: SettingsEntity, speed: Float): Boolean {
        // In KPH mode the speed is converted and rounded first, so 59.7 becomes 96 before the
        // inclusive min..max check.
        val localizedSpeed =
            if (settingsEntity.measureUnit == KPH) convertMPHtoKPH(speed.toString()).toFloat()
            else speed
        return localizedSpeed in settingsEntity.minSpeed..settingsEntity.maxSpeed
    }

    fun capitalizeFirst(
        locale: Locale = Locale.ROOT,
        text: String
    ): String = text.lowercase(locale).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale)
        else it.toString()
    }

    fun playerInitials(first: String?, last: String?): String =
        "${first?.firstOrNull()?.toString().orEmpty()}${
            last?.firstOrNull()?.toString().orEmpty()
        }"

    fun getLastPlateView(measurementList: List<Measurement>): Boolean {
        val lastThrowPlateView = if (measurementList.count() >= 2) {
            // Reads the second-to-last measurement; fewer than two entries or a null pitchChart
            // give false.
            measurementList[measurementList.size - 2].pitchChart?.isPitcherView ?: false
        } else false

        return lastThrowPlateView
    }

    val EMAIL_ADDRESS_PATTERN = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+"
    )
}
