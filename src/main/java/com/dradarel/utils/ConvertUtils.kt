/*
 * Extension helpers that parse locale-formatted numbers into floats, returning NaN on failure, and
 * render a second count as zero-padded hours:minutes:seconds.
 */
package com.dradarel.utils

import android.util.Log
import java.text.NumberFormat
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

fun String.toLocaleFloat(): Float {
    val nf = NumberFormat.getInstance(Locale.getDefault())
    return try {
        val n = nf.parse(this)
            ?: throw Exception("Failed to convert '${this}' to float")
        n.toFloat()
    } catch(e: Exception) {
        Log.e("convert", "Failed to convert '${this}' to float")
        Float.NaN
    }
}

fun Long.toHHMMSS(): String {
    // Hours do not wrap at 24, so 90061 seconds gives 25:01:01.
    val h = this.seconds.inWholeHours
    val m = this.seconds.inWholeMinutes % 60
    val s = this.seconds.inWholeSeconds % 60
    return String.format(Locale.ROOT, "%02d:%02d:%02d", h,m,s)
}
