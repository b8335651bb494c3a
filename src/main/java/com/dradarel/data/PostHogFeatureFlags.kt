/*
 * Bundles feature-flag keys and evaluation contexts as defaulted values. A no-argument constructor
 * call gives the standard set, and named arguments replace single keys.
 */
package com.dradarel.data

data class PostHogFeatureFlags(
    val postHogEvaluationContexts: List<String> = listOf("android"),
    val postHogTestFlag: String = "android_posthog_test_flag",
    val hittingVaultTestFlag: String = "hitting_vault_test",
    val trainingCardArmStrength: String = "training_card_arm_strength",
    val trainingCardHittingVault: String = "training_card_hitting_vault",
    val trainingSeriesCard: String= "training_series_card"
)
