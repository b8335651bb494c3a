package com.dradarel.utils

import com.dradarel.data.AnalyticsUserSnapshot
import com.dradarel.data.network.Measurement
import com.posthog.PostHog

/**
 * Thin wrapper over the PostHog singleton, so every call reaches the same SDK instance.
 */
object AnalyticsUtils {
    // UserAnalytic
    fun identifyUser(analyticUserProperties: AnalyticsUserSnapshot) {
        // userId becomes the distinct id; the snapshot's map is sent with it as user properties.
        PostHog.identify(
            analyticUserProperties.userId,
            analyticUserProperties.toAnalyticsMap()
        )
    }

    fun resetUser(){
        PostHog.reset()
    }

    fun captureEvent(eventName: String){
        PostHog.capture(eventName)
    }

    /**
     * Capture an event with optional properties and component metadata
     * @param eventName The name of the event
     * @param propertyMap Additional custom properties
     * @param screenName Optional screen name for autocapture
     * @param component Optional component identifier
     * @param componentPath Optional component hierarchy path
     */
    fun captureEventWithProperties(
        eventName: String,
        propertyMap: Map<String, Any>? = null,
        screenName: String? = null,
        component: String? = null,
        componentPath: String? = null
    ) {
        // Custom properties go in first, so a screen name, component or path given here overwrites
        // a same-named key from propertyMap.
        val properties = mutableMapOf<String, Any>()

        // Add custom properties
        propertyMap?.let { properties.putAll(it) }

        // Add PostHog autocapture properties
        screenName?.let { properties["\$screen_name"] = it }
        component?.let { properties["component"] = it }
        componentPath?.let { properties["component_path"] = it }

        PostHog.capture(
            eventName,
            properties = properties
        )
    }

    /**
     * Null measurements count as zero and report no video or pitch chart. The sport and activity
     * lists are sent as they are, even when empty.
     */
    fun captureEndSession(measurements: List<Measurement>?, sportNames: List<String>, activityNames: List<String>) {
        val eventsMap = mapOf<String, Any>(
            "measurement_count" to (measurements?.size ?: 0),
            "has_video" to (measurements?.any { it.videoPath != null } ?: false),
            "has_pitch_chart" to (measurements?.any{ it.pitchChart != null } ?: false),
            "sport" to sportNames,
            "activity" to activityNames,
            "platform" to "android"
        )

        captureEventWithProperties(
            "session_completed",
            propertyMap = eventsMap
        )
    }

    fun captureScreen(
        screenName: String,
        propertyMap: Map<String, Any>? = null
    ){
        // propertyMap is passed through unchanged, and null is allowed.
        PostHog.screen(screenName, properties = propertyMap)
    }
}
