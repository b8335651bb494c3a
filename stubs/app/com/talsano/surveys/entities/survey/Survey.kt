// Stand-in for the survey SDK (com.talsano.surveys), which no registry serves and whose survey
// server cannot be reached here: the members the app and the SDK's present files call, no more.
package com.talsano.surveys.entities.survey

import com.talsano.surveys.entities.survey.theme.ThemeType

data class Theme(val type: ThemeType)

data class Survey(val id: String, val theme: Theme?)

/** The kinds of question a survey asks. */
enum class SurveyAnswerType {
    SINGLE, MULTIPLE, TEXT, NUMERICAL, SHAPE;

    companion object {
        fun fromString(value: String?): SurveyAnswerType? = entries.find { it.name.equals(value, ignoreCase = true) }
    }
}
