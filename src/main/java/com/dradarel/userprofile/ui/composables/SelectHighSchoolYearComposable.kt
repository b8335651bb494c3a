/*
 * Lets the user enter a four-digit high school graduation year and save it, together with the
 * role, sport and level chosen earlier, into their profile. Each keystroke is filtered. Only a
 * complete four-digit year is passed to the user profile view model, which holds the year used for
 * validation and for saving. Saving merges the existing profile, or a new one built from the user
 * id, with values from the player view model. It then waits for the update job and branches on the
 * view model's last save status.
 */
package com.dradarel.userprofile.ui.composables

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dradarel.core.common.R
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.Result
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import kotlinx.coroutines.launch

@Composable
fun SelectHighSchoolYearComposable(
    userProfileViewModel: UserProfileViewModel,
    playerViewModel: PlayerViewModel,
    userProfileJson: String,
    onComplete: () -> Unit,
    onAuthExpired: () -> Unit,
    onBack: () -> Unit
) {
    // Raw text shown in the field, including partial input such as "20". The view model's
    // hsGradYear only ever receives a full year or an empty string.
    var yearText by remember { mutableStateOf("") }
    val hsGradYear by userProfileViewModel.hsGradYear.collectAsState()
    val userProfileFromVm by userProfileViewModel.userProfile.collectAsState()
    val user by userProfileViewModel.user.collectAsState()
    val userRole by playerViewModel.userRole.collectAsState()
    val sportToEdit by playerViewModel.sportToEdit.collectAsState()
    val selectedLevel by playerViewModel.selectedLevel.collectAsState()

    // Remembered once, so the bounds in the error message stay fixed while this composable stays
    // in the composition.
    val currentYear = remember { userProfileViewModel.getCurrentYear() }
    // An empty view-model year counts as valid, so no error is shown while fewer than four digits
    // are typed.
    val isYearValid = hsGradYear.isEmpty() || userProfileViewModel.isHSGradYearValid()

    val coroutineScope = rememberCoroutineScope()
    val localContext = LocalContext.current
    var isLoading by remember { mutableStateOf(false) }

    // Next is allowed when the field is empty, so the year is optional, or when a full year passes
    // validation. For "201", yearText is non-empty but hsGradYear is empty, so Next stays
    // disabled.
    val enableNext = yearText.isEmpty() || (hsGradYear.isNotEmpty() && userProfileViewModel.isHSGradYearValid())

    fun saveAndContinue() {
        if (enableNext && !isLoading) {
            // Uses the signed-in user's id first and falls back to the loaded profile's id. If
            // neither exists, the tap does nothing and isLoading is never set.
            val userId = user?.userId ?: userProfileFromVm?.userId ?: return
            val existing = userProfileFromVm?.let {
                userProfileViewModel.getUpdatedUserProfileFromUserProfile(it)
            } ?: UpdateUserProfile(userId = userId)
            // Each field keeps its existing value unless a new one is available. A selected level
            // replaces the whole levels list with a single entry. An empty hsGradYear gives null
            // from toIntOrNull, so the stored year is kept.
            val updated = existing.copy(
                role = userRole ?: existing.role,
                sportId = sportToEdit?.sportId ?: existing.sportId,
                levels = selectedLevel?.let { listOf(it) } ?: existing.levels,
                hsGradYear = hsGradYear.toIntOrNull() ?: existing.hsGradYear
            )
            // Set before launching so the Next button is disabled until the save finishes, which
            // blocks a second concurrent save.
            isLoading = true
            coroutineScope.launch {
                // Waiting on the returned job means lastSaveStatus is read only after this update
                // has completed.
                userProfileViewModel.updateUserProfile(updated).join()
                isLoading = false
                when (userProfileViewModel.lastSaveStatus.value) {
                    Result.Status.SUCCESS -> onComplete()
                    Result.Status.EXPIRED_AUTH -> {
                        // Signs out first, then lets the caller navigate away through
                        // onAuthExpired.
                        userProfileViewModel.signOut()
                        onAuthExpired()
                    }
                    else -> Toast.makeText(localContext, localContext.getString(com.dradarel.userprofile.R.string.profile_save_failed), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    OurAppTheme {
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = onBack) { }
                TextButton(
                    onClick = { saveAndContinue() },
                    enabled = enableNext && !isLoading
                ) {
                    // The label color depends only on enableNext, so during a save the button is
                    // disabled but its text keeps the accent color.
                    Text(
                        text = stringResource(R.string.next),
                        style = OurTextStyle(
                            fontWeight = FontWeight.SemiBold,
                            color = if (enableNext) MaterialTheme.colorScheme.secondary else Color.Gray
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.enter_grad_year),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            OutlinedTextField(
                value = yearText,
                onValueChange = { newValue ->
                    if (newValue.length <= 4 && newValue.all { it.isDigit() }) {
                        yearText = newValue
                        // Only a full four-digit value reaches the view model; shorter text clears it.
                        userProfileViewModel.setHSGradYear(if (newValue.length == 4) newValue else "")
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                label = { },
                isError = !isYearValid,
                supportingText = if (!isYearValid) {
                    {
                        // Shown only while the year is invalid. The message is filled with bounds
                        // of 80 years before and 15 years after the remembered current year.
                        Text(
                            text = stringResource(
                                R.string.enter_valid_year,
                                currentYear - 80,
                                currentYear + 15
                            )
                        )
                    }
                } else null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }
    }
}
