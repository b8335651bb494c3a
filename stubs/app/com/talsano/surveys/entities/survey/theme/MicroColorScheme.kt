// Stand-in for the survey SDK (com.talsano.surveys), which no registry serves and whose survey
// server cannot be reached here: the members the app and the SDK's present files call, no more.
package com.talsano.surveys.entities.survey.theme

enum class ThemeType { MICRO, CLASSIC }

/** The colours of a micro-themed survey, as #RRGGBB strings. */
data class MicroColorScheme(val answer: String)
