package com.dradarel.data

import com.dradarel.data.network.Sport

/**
 * Class designed to capture information related to the possible sports
 */
data class Sports(var sports: List<Sport>)
