/*
 * Shows a screen where the user picks one skill level for a sport, then either hands off to a
 * player flow or saves the profile directly. The levels come from the sport held in
 * PlayerViewModel for editing, or else from the profile's sport looked up in
 * UserProfileViewModel's sport list. The choice stays in local Compose state until Next is
 * pressed. It is then passed to PlayerViewModel, and for non-player roles a copied profile holding
 * that single level is saved. After the save job finishes, lastSaveStatus decides whether to move
 * on, sign out, or show a toast.
 */
package com.dradarel.userprofile.ui.composables

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Result
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import kotlinx.coroutines.launch

@Composable
fun SelectLevelComposable(
    userProfileViewModel: UserProfileViewModel,
    playerViewModel: PlayerViewModel,
    userProfileJson: String,
    onNextPlayer: (String) -> Unit,
    onNextNonPlayer: () -> Unit,
    onAuthExpired: () -> Unit,
    onBack: () -> Unit
) {
    // Observe details
    val sports by userProfileViewModel.sports.collectAsState()
    val userProfile by userProfileViewModel.userProfile.collectAsState()
    val userRole by playerViewModel.userRole.collectAsState()
    val sportToEdit by playerViewModel.sportToEdit.collectAsState()
    // user is checked before userProfile when the save needs a userId.
    val user by userProfileViewModel.user.collectAsState()

    // Track selected level
    var selectedLevel by remember { mutableStateOf<String?>(null) }

    // This scope belongs to the composition, so a save launched from it is cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // isSaving is checked in onClick and also drives the enabled flag, so a second tap cannot
    // start a second save while one is running.
    var isSaving by remember { mutableStateOf(false) }

    // Extract levels based on the selected sport
    val levels = remember(sportToEdit, sports, userProfile) {
        // The block is keyed on all three values and reruns when any of them emits. A non-null
        // sportToEdit is used directly and skips the lookup. If sports is empty or no sport
        // matches the profile's sportId, levels is empty and Next can never be enabled.
        val targetSportId = sportToEdit?.sportId ?: userProfile?.sportId
        val sport = sportToEdit ?: sports.find { it.sportId == targetSportId }
        // distinct matters because selection compares level strings, so two equal labels would
        // both show as selected.
        sport?.levels?.distinct() ?: emptyList()
    }

    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top bar with Cancel and Next
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel does not touch view model state, so the local selection is simply
                // dropped.
                TextButton(onClick = onBack) {
                    Text(
                        text = stringResource(com.dradarel.core.common.R.string.cancel),
                        style = OurTextStyle(FontWeight.SemiBold, MaterialTheme.colorScheme.secondary)
                    )
                }
                // Even when the button is enabled, Next does nothing if neither user nor
                // userProfile supplies a userId, because enabled only checks the selection and the
                // saving flag.
                TextButton(
                    // Ignored while a save is running or no level is selected
                    onClick = {
                        if (isSaving) return@TextButton

                        val selected = selectedLevel ?: return@TextButton
                        val userId = user?.userId ?: userProfile?.userId ?: return@TextButton
                        val currentRole = userRole ?: userProfile?.role
                        val updatedSportId = sportToEdit?.sportId ?: userProfile?.sportId

                        playerViewModel.setSelectedLevel(selected)

                        // Players continue to the next step; other roles save the profile here
                        if (currentRole == "Player") {
                            // Role matching uses the exact string "Player", so a null or
                            // differently cased role takes the save branch. This branch saves
                            // nothing, and the level reaches PlayerViewModel only through
                            // setSelectedLevel.
                            onNextPlayer(userProfileJson)
                        } else {
                            // A loaded profile has its fields carried over. Without one, a fresh
                            // UpdateUserProfile with only userId is used, and its other fields
                            // keep their defaults.
                            val baseProfile = userProfile?.let { userProfileViewModel.getUpdatedUserProfileFromUserProfile(it) }
                                ?: UpdateUserProfile(userId = userId)

                            // levels becomes a one-element list, which replaces any levels stored
                            // before. sportId and role may be null here.
                            val updatedProfile = baseProfile.copy(
                                sportId = updatedSportId,
                                role = currentRole,
                                levels = listOf(selected)
                            )

                            // The flag is set before launch so the button is disabled on the next
                            // recomposition.
                            isSaving = true
                            scope.launch {
                                val saveJob = userProfileViewModel.updateUserProfile(updatedProfile)
                                // updateUserProfile returns a Job. Joining it waits for this save
                                // to finish, so the lastSaveStatus read below belongs to this
                                // save.
                                saveJob.join()
                                // The flag is reset before branching, so after a failure the user
                                // can press Next again with the same selection.
                                isSaving = false
                                when (userProfileViewModel.lastSaveStatus.value) {
                                    Result.Status.SUCCESS -> {
                                        onNextNonPlayer()
                                    }
                                    Result.Status.EXPIRED_AUTH -> {
                                        // The session is cleared before the caller is told to
                                        // navigate away.
                                        userProfileViewModel.signOut()
                                        onAuthExpired()
                                    }
                                    else -> {
                                        // Any other status keeps the user on this screen with the
                                        // level still selected.
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.profile_save_failed),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }
                        }
                    },
                    enabled = selectedLevel != null && !isSaving
                ) {
                    // The label colour depends only on selectedLevel, so it stays in the secondary
                    // colour while a save is running.
                    Text(
                        text = stringResource(com.dradarel.core.common.R.string.next),
                        style = OurTextStyle(
                            FontWeight.SemiBold,
                            if (selectedLevel != null) MaterialTheme.colorScheme.secondary else Color.Gray
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.select_your_level),
                style = OurTextStyle(FontWeight.Bold, MaterialTheme.colorScheme.primary, fontSize = 24)
            )
            Spacer(modifier = Modifier.height(16.dp))

            // weight(1f) lets the list take the height left below the title and scroll inside it.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Tapping a row only sets selectedLevel, and tapping the selected row again keeps
                // it selected, so there is no deselect.
                items(levels) { level ->
                    LevelRow(
                        level = level,
                        isSelected = (selectedLevel == level),
                        onClick = { selectedLevel = level }
                    )
                }
            }
        }
    }
}

/**
 * The row holds no state. Only the toggle IconButton reacts to taps, not the level text.
 */
@Composable
private fun LevelRow(
    level: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onClick
        ) {
            if (isSelected) {
                // The selected drawable is drawn with its own colours, while the unselected Icon
                // is tinted with the theme's primary colour.
                Image(
                    painter = painterResource(R.drawable.ic_toggle_selected),
                    contentDescription = "selected",
                    modifier = Modifier.height(30.dp)
                )
            } else {
                Icon(
                    painterResource(R.drawable.ic_toggle),
                    contentDescription = "unselected",
                    modifier = Modifier.height(30.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }

        // weight(1f) gives the label the width left over after the toggle button.
        Text(
            text = level,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            style = OurTextStyle(FontWeight.SemiBold, fontSize = 17)
        )
    }
}
