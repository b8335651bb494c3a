/*
 * Holds a default list pairing activity identifier strings with a sport label, either Baseball or
 * Softball, taken from the companion constants.
 */
package com.dradarel.data

import com.dradarel.data.network.KeyValuePair

data class PitchChartActivities(
    val activities: List<KeyValuePair> = listOf(
        KeyValuePair("e49b6dcd-503c-4800-ac20-1b46e691d7c3", BASEBALL),
        KeyValuePair("975a0d95-ab26-4861-9c5b-d701578ade9d", BASEBALL),
        KeyValuePair("169a506b-ebb4-4d5d-8382-5ae798bfb71f", BASEBALL),
        KeyValuePair("53b50dcf-3b33-44a0-a586-d1a6ea1646b4", SOFTBALL),
        KeyValuePair("4889a5fc-b614-49b2-ba48-4051e53f70fc", SOFTBALL),
        KeyValuePair("3a9aa0b1-a746-40d0-8758-85e48565c332", SOFTBALL),
    ),
) {
    /**
     * The default list uses these constants for its labels, so changing one renames every matching
     * entry.
     */
    companion object {
        const val BASEBALL = "Baseball"
        const val SOFTBALL = "Softball"
    }
}
