/*
 * Wraps the session view model so that notes code receives it inside a data class.
 */
package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.SessionViewModel

data class NotesViewModelData( val sessionViewModel: SessionViewModel,)
