/*
 * Joins any list's elements with comma-space separators into one display string.
 */
package com.dradarel.ui

val <T> List<T>.displayText: String
    get() {
        return if (this.isEmpty()) {
            ""
        } else {
            this.joinToString(", ")
        }
    }
