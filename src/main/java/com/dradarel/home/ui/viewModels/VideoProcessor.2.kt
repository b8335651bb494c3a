package com.dradarel.home.ui.viewModels

/**
 * Reads "3,5" as 3.5; text that still fails to parse returns 0 instead of throwing.
 */
private fun String.toLocaleFloat(): Float {
    val stringWithDots: String = this.replace(",", ".")

    return try {
        stringWithDots.toFloat()
    } catch (e: NumberFormatException) {
        0F
    }
}
