/*
 * Asks the PostHog client whether the named feature flag is enabled.
 */
package com.dradarel.utils

import com.posthog.PostHog

object FeatureFlagUtils {
    fun postHogFeatureFlagEnabled(
        flag: String
    ): Boolean{
        return PostHog.isFeatureEnabled(flag)
    }
}
