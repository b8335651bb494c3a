/*
 * Holds the back-navigation actions and the optional context that the legal screen uses.
 */
package com.dradarel.home.ui.composables

import android.content.Context

data class LegalData(val legalActions: LegalActions, val context: Context?)
