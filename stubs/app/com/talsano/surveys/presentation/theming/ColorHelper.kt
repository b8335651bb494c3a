// Stand-in for the survey SDK (com.talsano.surveys), which no registry serves and whose survey
// server cannot be reached here: the members the app and the SDK's present files call, no more.
package com.talsano.surveys.presentation.theming

import android.graphics.Color

object ColorHelper {
    /** The colour with the given opacity (0 to 1). */
    fun getArgbValue(color: String, opacity: Float): Int {
        val rgb = Color.parseColor(color)
        return Color.argb((opacity * 255).toInt(), Color.red(rgb), Color.green(rgb), Color.blue(rgb))
    }
}
