/*
 * Relays survey lifecycle events (displayed, answered, completed, closed) to registered listeners,
 * posting each notification as a runnable on the injected Handler. Listeners that are
 * IntegrationListener take part only when the workspace lists an enabled integration whose
 * provider matches their providerName; all other listeners always take part. Both that filtering
 * and the building of answer events happen when the runnable runs, reading the workspace from the
 * persistence manager each time. onWillSendAnswer is the one synchronous path: it collects
 * payloads from the enabled integrations on the caller's thread.
 */
package com.talsano.surveys

import android.os.Handler
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.utils.PanelAnswerUrlBuilder

class EventManager internal constructor(
    private val mainHandler: Handler,
    private val persistenceManager: PersistenceManager,
) {
    /**
     * Replaced with a new list on every change rather than mutated, so a forEach already running
     * keeps iterating the list it started with.
     */
    private var listeners: List<TalsanoEventListener> = emptyList()

    /**
     * Evaluated on every access; checkNotNull throws IllegalStateException when the persistence
     * manager holds no workspace.
     */
    private val workspace: Workspace
        get() = checkNotNull(persistenceManager.workspace)

    fun addListener(listener: TalsanoEventListener) {
        // Adding the same listener twice gives two entries, so it is notified twice per event.
        listeners = listeners + listener
    }

    fun removeListener(listener: TalsanoEventListener) {
        // List minus an element drops only its first equal occurrence.
        listeners = listeners - listener
    }

    fun clearListeners() {
        listeners = emptyList()
    }

    fun surveySeen(surveyId: String) =
        runOnMainThread {
            listenersToNotify.forEach { it.onSurveyDisplayed(SurveyDisplayedEvent(surveyId)) }
        }

    fun questionAnswered(
        responseUuid: String,
        visitorUuid: String,
        answerDetails: AnswerDetails,
    ) {
        runOnMainThread {
            listenersToNotify.forEach {
                // Each listener gets its own event: IntegrationListeners include input fields only
                // when their integration allows it, while other listeners default to true.
                it.onQuestionAnswered(
                    buildQuestionAnsweredEvent(
                        responseUuid = responseUuid,
                        visitorUuid = visitorUuid,
                        answerDetails = answerDetails,
                        includeInputFields = (it as? IntegrationListener)?.shouldSendInputFields() ?: true,
                    ),
                )
            }
        }
        // This runs at once, but its notification is posted after the answered one, so in-order
        // handler processing delivers answered before completed.
        checkIsSurveyCompleted(
            surveyId = answerDetails.survey.id,
            surveyAnswers = answerDetails.answerAction.answers,
        )
    }

    /**
     * find takes the first integration with a matching provider; when none matches, input fields
     * are excluded.
     */
    private fun IntegrationListener.shouldSendInputFields(): Boolean =
        workspace.integrations.find { it.provider == providerName }?.sendInputFields ?: false

    private fun buildQuestionAnsweredEvent(
        responseUuid: String,
        visitorUuid: String,
        answerDetails: AnswerDetails,
        includeInputFields: Boolean,
    ): QuestionAnsweredEvent {
        val answer =
            TalsanoAnswerFactory.createTalsanoAnswer(
                surveyPoint = answerDetails.surveyPoint,
                surveyAnswers = answerDetails.answerAction.answers,
                includeInputFields = includeInputFields,
            )
        val panelAnswerUrl =
            PanelAnswerUrlBuilder.build(
                template = workspace.panelAnswerUrlTemplate,
                surveyUuid = answerDetails.survey.id,
                responseUuid = responseUuid,
            )
        // A question without a title is reported with an empty title.
        return QuestionAnsweredEvent(
            responseUuid = responseUuid,
            visitorUuid = visitorUuid,
            surveyId = answerDetails.survey.id,
            surveyTitle = answerDetails.survey.name,
            questionId = answerDetails.surveyPoint.id,
            questionTitle = answerDetails.surveyPoint.title ?: "",
            answer = answer,
            panelAnswerUrl = panelAnswerUrl,
        )
    }

    private fun checkIsSurveyCompleted(
        surveyId: String,
        surveyAnswers: List<SurveyAnswer>,
    ) {
        // A null finished flag counts as not finished; one finished answer is enough, and it
        // produces a single completed event.
        if (surveyAnswers.any { it.finished == true }) {
            runOnMainThread { listenersToNotify.forEach { it.onSurveyCompleted(SurveyCompletedEvent(surveyId)) } }
        }
    }

    fun surveyClosed(surveyId: String) =
        runOnMainThread { listenersToNotify.forEach { it.onSurveyClosed(SurveyClosedEvent(surveyId)) } }

    private fun runOnMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /**
     * Later listeners overwrite earlier ones on a duplicate key, because each result map is merged
     * into the same map in list order.
     */
    fun onWillSendAnswer(): Map<String, IntegrationPayload> =
        mutableMapOf<String, IntegrationPayload>().apply {
            enabledIntegrationListeners.forEach { this += it.onWillSendAnswer() }
        }

    /**
     * Registration order is kept; disabled integration listeners are skipped.
     */
    private val listenersToNotify: List<TalsanoEventListener>
        get() =
            listeners.filter {
                if (it is IntegrationListener) {
                    enabledIntegrationListeners.contains(it)
                } else {
                    true
                }
            }

    private val enabledIntegrationListeners: List<IntegrationListener>
        get() {
            // For example, if a workspace enables only provider "A", a listener named "B" is
            // dropped even though it is registered.
            val enabledIntegrations = workspace.integrations.filter { it.enabled }.map { it.provider }
            return listeners
                .asSequence()
                .filterIsInstance<IntegrationListener>()
                .filter { enabledIntegrations.contains(it.providerName) }
                .toList()
        }
}
