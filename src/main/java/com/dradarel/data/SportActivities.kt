package com.dradarel.data

import com.dradarel.data.network.SportActivity

/**
 * Data class used solely as a container for a list of sport activities
 */
data class SportActivities(var activities: List<SportActivity>)
