package com.dradarel.ui

import java.time.LocalDate

/**
 * A date with its month and year labels.
 */
private data class MonthTick(
    val date: LocalDate,
    val month: String,
    val year: String
)
