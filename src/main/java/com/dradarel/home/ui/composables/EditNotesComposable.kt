/*
 * Shows an edit-notes screen: the title and notes StateFlows are collected into Compose state and
 * handed to a single NoteSection in a themed scaffold, while both the system back gesture and the
 * top-bar back arrow call popBackStack.
 */
package com.dradarel.home.ui.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.dradarel.home.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar
import kotlinx.coroutines.flow.StateFlow

@Composable
fun EditNotesComposeable(
    notesFlow: StateFlow<String?>,
    titleFlow: StateFlow<String?>,
    loadUser: () -> Unit,
    navigateToNotes: ((HomeNavigationFlow.Notes) -> Unit),
    popBackStack: () -> Boolean
) {
    // Called directly in the composable body, so it runs again on every recomposition, not only on
    // first display.
    loadUser()
    val notesState = notesFlow.collectAsState()
    val titleState = titleFlow.collectAsState()
    BackHandler {
        popBackStack()
    }
    OurAppTheme {
        Scaffold(
            topBar = {
                TopNavigationBar(
                    leftIcon = R.drawable.ic_back_nav_arrow,
                    navigationOnClick = { popBackStack() })
            }
        ) { paddingValues ->
            LazyColumn(
                contentPadding = paddingValues,
            ) {
                // Passes the State holders themselves rather than their current values.
                item { NoteSection(navigateToNotes, titleState, notesState) }
            }
        }
    }
}
