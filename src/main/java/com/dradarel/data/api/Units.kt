/*
 * Unit systems, each paired with the lowercase string used for it.
 */
package com.dradarel.data.api

enum class Units(val value: String) {

    IMPERIAL("imperial"),
    METRIC("metric")
}
