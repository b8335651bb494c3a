/*
 * Declares shared constants for the home screen: speed bounds in mph and kph, display labels, tag
 * strings, web addresses, and URI scheme prefixes.
 */
package com.dradarel.home.ui.composables

/**
 * The four speed bounds are internal to the module; the other constants are public. MAX_KPH and
 * MIN_KPH equal the mph bounds times about 1.609, rounded down: 130 → 209 and 25 → 40.
 */
internal const val MAX_MPH = 130
internal const val MAX_KPH = 209
internal const val MIN_MPH = 25
const val MPH = "MPH"
internal const val MIN_KPH = 40
/**
 * These are plain strings, so any comparison against them is case-sensitive.
 */
const val OPTIMIZED = "Optimized"
const val ORIGINAL = "Original"
const val HOW_TO_USE_PLUS =
    "https://www.vendor.example/community/help-center#hc-how-to-use-the-plus-features-android"
const val SHOP_WEBSITE = "https://www.vendor.example/collections/accessories"
const val FAQS_WEBSITE = "https://www.vendor.example/community/help-center"
const val HITTING_VAULT_WEBSITE =
    "https://thehittingvault.com/lp-exit-velocity-series/?utm_source=vendor&utm_medium=app&utm_campaign=exit_velocity_series"
const val PLAY_STORE_PAGE =
    "https://play.google.com/store/apps/details?id=APP_PACKAGE_ID"
const val PRIVACY_POLICY = "https://www.vendor.example/policies/privacy-policy"
const val TERMS_OF_USE = "https://www.vendor.example/pages/terms-of-use"
/**
 * These are URI scheme prefixes; an address or number is appended to form a mailto: or tel: URI.
 */
const val EMAIL_INTENT = "mailto:"
const val PHONE_INTENT = "tel:"
const val GAMECHANGER_FAQ = "https://www.vendor.example/community/help-center#hc-how-to-use-plus-with-gamechanger-on-my-android"
const val GAMECHANGER = "GameChanger"
const val MORE_TAB = "More"
const val EDIT_PROFILE_SHEET = "Edit Profile Sheet"
const val MORE_EMAIL = "Email"
const val EXAMPLE_CHART_TAG = "Example Pitch Chart"
const val PLUS_PRIVACY_POLICY = "https://www.vendor.example/pages/privacy-policy"
const val PLUS_TERMS_OF_USE = "https://www.vendor.example/pages/terms-of-use"
const val SETTINGS_TAG = "Settings"
/**
 * Unlike the other tag strings, this one is camel case, so any match must use it exactly as
 * written.
 */
const val AUTHORIZE_PARTNER_SHEET = "authorizePartnerSheet"
