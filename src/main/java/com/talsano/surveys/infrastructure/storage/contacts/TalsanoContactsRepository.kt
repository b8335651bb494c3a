/*
 * Queues contact actions (user verification, attribute updates, events and survey interactions) in
 * a persistent contact store and a task scheduler, and sends them to the contacts API as scheduled
 * tasks run. Public methods build each action from user traits, credentials and the respondent,
 * then save and schedule it through addContactAction. Each task calls sendAction, which removes
 * the action from the store once it is sent or rejected with a non-server HTTP error, and keeps it
 * stored otherwise. The lastVerificationSuccessful flag is set by verification results and read by
 * sendAction to decide whether other actions of an unverified respondent are dropped. Backend
 * targeting checks are sent directly, outside the queue, on the IO dispatcher.
 */
package com.talsano.surveys.infrastructure.storage.contacts

import com.talsano.surveys.core.queue.QueueTask
import com.talsano.surveys.core.queue.TaskScheduler
import com.talsano.surveys.entities.models.ContactAction
import com.talsano.surveys.entities.models.ContactAction.SurveyInteraction.Interaction
import com.talsano.surveys.entities.models.Respondent
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.helpers.Logger
import com.talsano.surveys.helpers.NetworkStateProvider
import com.talsano.surveys.helpers.updatedWith
import com.talsano.surveys.infrastructure.network.HttpException
import com.talsano.surveys.infrastructure.network.isServerError
import com.talsano.surveys.infrastructure.network.contacts.BackendTargetingRequestBody
import com.talsano.surveys.infrastructure.network.contacts.BackendTargetingResult
import com.talsano.surveys.infrastructure.network.contacts.ContactsApi
import com.talsano.surveys.infrastructure.network.contacts.ContactsApiModels
import com.talsano.surveys.infrastructure.network.contacts.toRequestBody
import com.talsano.surveys.infrastructure.storage.interfaces.RespondentProvider
import com.talsano.surveys.targeting.ActiveEvent
import com.talsano.surveys.targeting.provider.UserTraitsProvider
import com.talsano.surveys.traits.UserTrait
import com.talsano.surveys.utils.TimestampProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TalsanoContactsRepository(
    private val contactsApi: ContactsApi,
    private val contactStore: ContactStore,
    private val taskScheduler: TaskScheduler,
    private val respondentProvider: RespondentProvider,
    private val userTraitsProvider: UserTraitsProvider,
    private val networkStateProvider: NetworkStateProvider,
    private val timestampProvider: TimestampProvider,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher,
) : ContactsRepository {
    /**
     * Whether the last verification succeeded.
     * Get set to true after successful verification (even if respondent has it saved as non verified)
     * Get set to false is verification request was rejected
     */
    private var lastVerificationSuccessful = false

    /**
     * The scheduler is enabled from the current network state and then toggled by each network
     * change value the observer receives.
     */
    override fun init() {
        taskScheduler.setOnLogMessage(logger::log)
        taskScheduler.setEnabled(networkStateProvider.isNetworkAvailable())
        networkStateProvider.observeNetworkChanges().addObserver {
            taskScheduler.setEnabled(it as Boolean)
        }
        // Seeded from the stored respondent before replaying, because the replayed tasks read this
        // flag in sendAction.
        lastVerificationSuccessful = respondentProvider.provideRespondent().isVerified
        syncCachedActions()
    }

    /**
     * Actions stay in the store until sendAction removes them, so anything not yet sent when the
     * app stops is rescheduled here.
     */
    private fun syncCachedActions() {
        val contactActions = contactStore.loadContactActions()
        val scheduledActions = contactActions.map { it.toTask() }
        taskScheduler.schedule(scheduledActions)
    }

    /**
     * The task's result is sendAction's result for the wrapped action.
     */
    private fun ContactAction.toTask() = object : QueueTask {
        override suspend fun run(): Boolean = sendAction(this@toTask)
    }

    /**
     * Attempts to send an action to the server.
     *
     * @param action The contact action to send
     * @return true if the action was successfully sent OR discarded.
     *         false if the action should be retried later
     */
    private fun sendAction(action: ContactAction): Boolean {
        val respondent = respondentProvider.provideRespondent()
        // VerifyUser always goes through. For example, a SetAttributes action for a respondent
        // stored as unverified, with the flag false, is removed unsent and reported as done.
        if (action !is ContactAction.VerifyUser && !respondent.isVerified && !lastVerificationSuccessful) {
            contactStore.removeContactAction(action)
            return true
        }

        try {
            when (action) {
                is ContactAction.VerifyUser -> verifyUser(action)
                is ContactAction.SetAttributes -> sendAttributes(action)
                is ContactAction.InvokeEvent -> sendEvents(action)
                is ContactAction.SurveyInteraction -> sendSurveyInteraction(action)
            }
            // Reached only when the API call returned without throwing.
            onActionAccepted(action)
            return true
        } catch (exception: Exception) {
            logger.logException("Error occurred while processing action", exception)
            // An HttpException that is not a server error removes the action and returns true. A
            // server error or any other exception returns false and leaves the action stored.
            return if (shouldNeverTryAgain(exception)) {
                onActionRejected(action)
                true
            } else {
                false
            }
        }
    }

    private fun verifyUser(action: ContactAction.VerifyUser) {
        logger.log("User verification started")
        contactsApi.verifyUser(action.toRequestBody())
        // The time and the flag are set only after the API call returns, so a throwing call leaves
        // both unchanged.
        contactStore.saveRespondentVerificationTime(timestampProvider.currentTimeMillis())
        lastVerificationSuccessful = true
        logger.log("User verification success")
    }

    private fun sendAttributes(action: ContactAction.SetAttributes) {
        logger.log("Sending attributes")
        contactsApi.sendUserAttributes(action.toRequestBody())
        logger.log("Attributes sent successfully")
    }

    private fun sendEvents(action: ContactAction.InvokeEvent) {
        logger.log("Sending events")
        contactsApi.sendUserEvents(action.toRequestBody())
        logger.log("Events sent successfully")
    }

    private fun sendSurveyInteraction(action: ContactAction.SurveyInteraction) {
        logger.log("Sending survey interaction")
        contactsApi.sendSurveyInteractions(action.toRequestBody())
        logger.log("Survey interaction sent successfully")
    }

    private fun onActionAccepted(action: ContactAction) {
        contactStore.removeContactAction(action)
    }

    private fun onActionRejected(action: ContactAction) {
        contactStore.removeContactAction(action)
        // A rejected verification clears the flag, so later non-verification actions are dropped
        // unless the stored respondent is verified.
        if (action is ContactAction.VerifyUser) { lastVerificationSuccessful = false }
    }

    /**
     * @return false if we should try again
     * true if got the client error
     */
    private fun shouldNeverTryAgain(exception: Exception): Boolean =
        exception is HttpException && !exception.isServerError()

    override fun updateUserTraits(updatedTraits: List<UserTrait>, savedTraits: List<UserTrait>) {
        // Logout runs before the merge, so stored user data is cleared before any new action for
        // the changed credentials is queued.
        if (shouldLogout(updatedTraits, savedTraits)) logoutUser()
        val traits = savedTraits.updatedWith(updatedTraits)
        val credentials = traits.getCredentialsFrom() ?: run {
            logger.log("User credentials missing, skipping update")
            return
        }
        // Credentials with a blank id or key stop the update, even though getCredentialsFrom
        // accepted them.
        if (!credentials.isValid()) {
            logger.log("User credentials missing, skipping update")
            return
        }

        // Verification is queued only when the update itself carries a non-cleared user_id or
        // user_key.
        if (updatedTraits.anyCredentialProvided()) {
            enqueueUserVerification(respondentProvider.provideRespondent(), credentials)
        }

        val respondent = respondentProvider.provideRespondent()
        val userAttributesWithoutCredentials = updatedTraits.withoutCredentials()
        // hasPendingVerification also sees a VerifyUser enqueued just above, because
        // addContactAction saves it to the store before this check.
        if (userAttributesWithoutCredentials.isNotEmpty() && (respondent.isVerified || hasPendingVerification())) {
            enqueueUserAttributes(respondent, credentials, userAttributesWithoutCredentials)
        }
    }

    /**
     * Reads the whole store on every call.
     */
    private fun hasPendingVerification(): Boolean = contactStore.loadContactActions().any { it is ContactAction.VerifyUser }

    override fun addEvent(event: ActiveEvent) {
        val respondent = respondentProvider.provideRespondent()
        // Events are accepted while a verification is still queued, unlike survey interactions
        // below.
        if (!respondent.isVerified && !hasPendingVerification()) return
        // Credentials come from the provider's current traits, not from a merged list.
        val credentials = userTraitsProvider.provideUserTraits().getCredentialsFrom() ?: run {
            return
        }
        enqueueUserEvent(respondent, credentials, event)
    }

    override fun addSurveyInteraction(interaction: Interaction) {
        val respondent = respondentProvider.provideRespondent()
        // Survey interactions require the stored respondent to be verified; a pending verification
        // is not enough.
        if (!respondent.isVerified) return
        val credentials = userTraitsProvider.provideUserTraits().getCredentialsFrom() ?: return
        enqueueSurveyInteraction(respondent, credentials, interaction)
    }

    private fun enqueueUserVerification(respondent: Respondent, credentials: Credentials) {
        addContactAction(
            ContactAction.VerifyUser(
                userId = credentials.userId,
                userKey = credentials.userKey,
                respondentKey = respondent.uuid,
            ),
        )
    }

    private fun enqueueUserAttributes(respondent: Respondent, credentials: Credentials, traits: List<UserTrait>) {
        addContactAction(
            ContactAction.SetAttributes(
                userId = credentials.userId,
                userKey = credentials.userKey,
                respondentKey = respondent.uuid,
                attributes = traits.map {
                    ContactAction.SetAttributes.Attribute(
                        key = it.key,
                        value = it.value,
                    )
                },
            ),
        )
    }

    /**
     * Saving before scheduling lets the action survive a restart and makes it visible to
     * hasPendingVerification.
     */
    private fun addContactAction(action: ContactAction) {
        contactStore.saveContactAction(action)
        taskScheduler.schedule(action.toTask())
    }

    private fun enqueueUserEvent(respondent: Respondent, credentials: Credentials, event: ActiveEvent) {
        addContactAction(
            ContactAction.InvokeEvent(
                userId = credentials.userId,
                userKey = credentials.userKey,
                respondentKey = respondent.uuid,
                events = listOf(
                    ContactAction.InvokeEvent.Event(
                        name = event.name,
                        timestamp = event.invokeTimeMs,
                    ),
                ),
            ),
        )
    }

    private fun enqueueSurveyInteraction(respondent: Respondent, credentials: Credentials, interaction: Interaction) {
        addContactAction(
            ContactAction.SurveyInteraction(
                userId = credentials.userId,
                userKey = credentials.userKey,
                respondentKey = respondent.uuid,
                interactions = listOf(interaction),
            ),
        )
    }

    private class Credentials(val userId: String, val userKey: String) {
        /**
         * Both values must contain non-whitespace characters.
         */
        fun isValid(): Boolean = userId.isNotBlank() && userKey.isNotBlank()
    }

    /**
     * Example: saved user_id "a" and user_key "k", with updated user_id "b", gives a change with
     * valid existing credentials, so the user is logged out. If the saved user_key is missing or
     * cleared, or the updated value equals the saved one, there is no logout.
     */
    private fun shouldLogout(updatedTraits: List<UserTrait>, savedTraits: List<UserTrait>): Boolean {
        val newCredentialTraits = listOf(updatedTraits.findUserIdTrait(), updatedTraits.findUserKeyTrait())
        val existingCredentialTraits = listOf(savedTraits.findUserIdTrait(), savedTraits.findUserKeyTrait())

        // The comparison is made per key against the saved credential with the same key, which is
        // null when that credential is absent.
        val isChangingCredentials = newCredentialTraits.any { it != null && it.value != existingCredentialTraits.findTraitValueByKey(it.key) }
        val areExistingCredentialsValid = existingCredentialTraits.all { it != null && !it.hasClearedValue() }

        return isChangingCredentials && areExistingCredentialsValid
    }

    /**
     * Null entries are skipped; the result is null when no trait has the key.
     */
    private fun List<UserTrait?>.findTraitValueByKey(key: String) = this.find { it?.key == key }?.value

    private fun logoutUser() {
        contactStore.clearUserData()
        logger.log("User logged out")
    }

    override fun isUserVerified() = respondentProvider.provideRespondent().isVerified

    /**
     * Throws IllegalStateException when the current traits lack user_id or user_key.
     */
    override suspend fun checkBackendTargeting(surveysSatisfiedLocally: List<Survey>): BackendTargetingResult {
        val credentials = userTraitsProvider.provideUserTraits().getCredentialsFrom() ?: error("User credentials are missing")
        val respondent = respondentProvider.provideRespondent()

        val data = BackendTargetingRequestBody(
            user = ContactsApiModels.User(credentials.userId, credentials.userKey),
            respondent = ContactsApiModels.Respondent(respondent.uuid),
            surveysIds = surveysSatisfiedLocally.map { it.id },
            activeAudiences = surveysSatisfiedLocally.flatMap { it.audiences }.map { it.id }.distinct(),
        )

        // Only the network call is moved to the IO dispatcher; building the body runs on the
        // caller's context.
        return withContext(ioDispatcher) {
            contactsApi.checkBackendTargeting(data)
        }
    }

    /**
     * Both traits must be present, but their values are not checked for blankness here.
     */
    private fun List<UserTrait>.getCredentialsFrom(): Credentials? {
        val id = this.findUserIdTrait()?.value
        val key = this.findUserKeyTrait()?.value

        return if (id != null && key != null) {
            Credentials(userId = id, userKey = key)
        } else {
            null
        }
    }

    /**
     * An absent trait gives null, which is not equal to false, so only a present, non-cleared
     * credential counts.
     */
    private fun List<UserTrait>.anyCredentialProvided(): Boolean {
        return (findUserIdTrait()?.hasClearedValue() == false) ||
            (findUserKeyTrait()?.hasClearedValue() == false)
    }

    override fun clear() {
        // The scheduler is cleared before the stored user data, so no queued task runs against the
        // cleared store.
        taskScheduler.clear()
        logoutUser()
    }

    /**
     * Returns the first matching trait only; later duplicates are ignored.
     */
    private fun List<UserTrait>.findUserIdTrait() = this.firstOrNull {
        it.key == "user_id"
    }

    private fun List<UserTrait>.findUserKeyTrait() = this.firstOrNull {
        it.key == "user_key"
    }

    /**
     * Removes every user_id and user_key trait, including duplicates and cleared ones.
     */
    private fun List<UserTrait>.withoutCredentials() = this.filter {
        it.key != "user_id" && it.key != "user_key"
    }
}
