// Stand-in for the survey SDK (com.talsano.surveys), which no registry serves and whose survey
// server cannot be reached here: the members the app and the SDK's present files call, no more.
package com.talsano.surveys.entities.models

import com.talsano.surveys.entities.survey.questions.SurveyPoint

data class SurveyPointDisplayRequest(val surveyPoint: SurveyPoint, val isNavigatingBack: Boolean)
