// Stand-in for the survey SDK's entry point (com.talsano.surveys), which no registry serves and
// whose survey server can't be had here. It keeps the members the app calls and records the
// events it is handed; no survey is ever fetched or shown.
package com.talsano.surveys

import android.app.Application
import android.util.Log
import com.talsano.surveys.presentation.base.DisplayEngine

object Talsano {

    private var application: Application? = null

    /** What the survey screen shows; without a survey server there is never a current survey. */
    val displayEngine = DisplayEngine()

    /** The SDK once init has run, else null. */
    val instance: Talsano? get() = if (application != null) this else null

    /** Events handed to invokeEvent since start, oldest first. */
    val invokedEvents = mutableListOf<String>()

    fun init(application: Application) {
        this.application = application
    }

    fun invokeEvent(eventName: String) {
        invokedEvents += eventName
        Log.i("Talsano", "event $eventName")
    }
}
