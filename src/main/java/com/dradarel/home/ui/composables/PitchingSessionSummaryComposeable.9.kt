package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Measurement

///////////////////////// Utils ////////////////////////////
// Padding for one cell of the 3x3 zone grid (zones 1-9, row by row)
fun getPaddingForZone(zone: Int): PaddingValues{
    val zonePadding = when(zone){
        1 -> 8.dp
        2 -> 8.dp
        3 -> 8.dp
        4 -> 8.dp
        5 -> 8.dp
        6 -> 8.dp
        7 -> 8.dp
        8 -> 8.dp
        9 -> 8.dp
        else -> 8.dp
    }
    
    // Each shared edge is padded on one side only, and only the bottom row pads its bottom, so
    // every gap between and around cells is 8dp. Column 1 pads start, column 3 pads end, column 2
    // both.
    return when(zone){
        1 -> PaddingValues(start = zonePadding, top = zonePadding, end = 0.dp, bottom = 0.dp)
        2 -> PaddingValues(start = zonePadding, top = zonePadding, end = zonePadding, bottom = 0.dp)
        3 -> PaddingValues(start = 0.dp, top = zonePadding, end = zonePadding, bottom = 0.dp)
        4 -> PaddingValues(start = zonePadding, top = zonePadding, end = 0.dp, bottom = 0.dp)
        5 -> PaddingValues(start = zonePadding, top = zonePadding, end = zonePadding, bottom = 0.dp)
        6 -> PaddingValues(start = 0.dp, top = zonePadding, end = zonePadding, bottom = 0.dp)
        7 -> PaddingValues(start = zonePadding, top = zonePadding, end = 0.dp, bottom = zonePadding)
        8 -> PaddingValues(start = zonePadding, top = zonePadding, end = zonePadding, bottom = zonePadding)
        9 -> PaddingValues(start = 0.dp, top = zonePadding, end = zonePadding, bottom = zonePadding)
        else -> PaddingValues(zonePadding)
    }
}

/**
 * True at the first measurement with a non-null zone. Empty input, empty lists or no zones give
 * false.
 */
fun checkForZones(pitchSet: Collection<List<Measurement>>): Boolean {
    if(pitchSet.isEmpty()) return false
    for (pitches in pitchSet) {
        if(pitches.isEmpty()) continue
        for (pitch in pitches) {
            val chartSet = pitch.pitchChart?.zone
            if (chartSet != null) return true
        }
    }
    return false
}

fun getPercentageOfPitches(pitches: Int, total: Int): Float{
    // A zero total gives 0 rather than NaN. Example: 3 of 12 gives 25.0.
    return if(total == 0) 0f else 100 * (pitches.toFloat()/total.toFloat())
}
