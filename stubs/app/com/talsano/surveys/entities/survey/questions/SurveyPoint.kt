// Stand-in for the survey SDK (com.talsano.surveys), which no registry serves and whose survey
// server cannot be reached here: the members the app and the SDK's present files call, no more.
package com.talsano.surveys.entities.survey.questions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One question of a survey. */
@Parcelize
data class SurveyPoint(val id: Long, val answerType: String) : Parcelable
