/*
 * Pairs the notes view-model holder with the notes callbacks so both travel as one value.
 */
package com.dradarel.home.ui.composables

data class NotesData(
    val notesViewModels: NotesViewModelData,
    val notesActions: NotesActions,
)
