// Stand-in for the survey SDK (com.talsano.surveys), which no registry serves and whose survey
// server cannot be reached here: the members the app and the SDK's present files call, no more.
package com.talsano.surveys.presentation.base

import android.view.View
import androidx.fragment.app.Fragment
import com.talsano.surveys.entities.models.SurveyPointDisplayRequest
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveyAnswerType
import com.talsano.surveys.helpers.Observable

/** Closes the survey screen. */
fun interface ActivityFinishListener {
    fun finishActivity()
}

/** A fragment that shows one question of a survey. */
open class SurveyPointFragment<T> : Fragment()

/** Builds the fragment for a question type. */
fun interface DesignFactory {
    fun createSurveyPointFragment(type: SurveyAnswerType): SurveyPointFragment<*>
}

/** State the survey screen keeps across configuration changes. */
class SurveyViewModel {
    var cleared = false
        private set

    fun onCleared() {
        cleared = true
    }
}

/** What the survey screen shows: the current survey (none without a survey server) and its questions. */
class DisplayEngine {
    var currentSurvey: Survey? = null
    var colorScheme: Any? = null
    val layoutDirection: Int = View.LAYOUT_DIRECTION_LOCALE
    val surveyPointObservable = Observable<SurveyPointDisplayRequest>()
    private val finishListeners = mutableMapOf<String, ActivityFinishListener>()
    private var designFactory: DesignFactory? = null

    fun setActivityFinishListener(listener: ActivityFinishListener, key: String) {
        finishListeners[key] = listener
    }

    fun clearActivityFinishListener(key: String) {
        finishListeners.remove(key)
    }

    fun provideDesignFactory(): DesignFactory? = designFactory

    /** The user closed the survey: it ends and its screen finishes. */
    fun surveyClosed() {
        currentSurvey = null
        finishListeners.values.toList().forEach { it.finishActivity() }
    }
}
