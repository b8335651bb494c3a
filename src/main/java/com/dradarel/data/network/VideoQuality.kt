/*
 * Closed set of two video quality choices, each carrying its string value.
 */
package com.dradarel.data.network

sealed class VideoQuality(val value: String) {
    object Original : VideoQuality("original")
    object Optimized : VideoQuality("optimized")
}
