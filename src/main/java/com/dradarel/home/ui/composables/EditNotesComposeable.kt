/*
 * Shows the notes editing screen in a fixed light theme, with a back-arrow top bar and a list
 * holding one note section. It asks for the user to be loaded, then observes the notes and title
 * flows so the section redraws on each emission. The back arrow calls the pop-back-stack callback.
 */
package com.dradarel.home.ui.composables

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
    notesFlow: StateFlow<String>,
    titleFlow: StateFlow<String>,
    loadUser: () -> Unit,
    navigateToNotes: (HomeNavigationFlow.Notes) -> Unit,
    popBackStack: () -> Boolean
) {

    // Sits directly in the composable body, so it runs on every recomposition, not just once.
    loadUser()
    val notes = notesFlow.collectAsState()
    val title = titleFlow.collectAsState()



    OurAppTheme(darkTheme = false) {

        Scaffold(

            topBar = {
                TopNavigationBar(
                    icon = R.drawable.ic_back_nav_arrow,
                    onBack = {
                        popBackStack()
                    }
                )
            },
        ) {
            LazyColumn(
                contentPadding = it,

                ) {

                item {
                    NoteSection(navigateToNotes, title, notes)
                }

            }



        }
    }

}
