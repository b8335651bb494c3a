/*
 * Bundles the callbacks a notes screen uses to go back and edit its text.
 */
package com.dradarel.home.ui.composables

data class NotesActions(
    val popBackStack: () -> Unit,
    val setNotes: (String)->Unit,
    val setTitle: (String)->Unit,
)
