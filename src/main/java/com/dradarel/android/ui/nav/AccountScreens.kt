/*
 * Builds the account-area screens (legal, notes, settings, session editing, employee settings,
 * account and customer support) by getting ViewModels from Hilt and bundling them, together with
 * navigation lambdas, into the data holders that the layout composables take. NotesScreen and
 * UpdateSessionScreen both scope SessionViewModel to the activity, so they share one instance:
 * title and notes typed on the notes screen are still there when UpdateSessionScreen saves them on
 * back. Bottom sheets and dialogs are shown from remembered boolean flags. Layout callbacks set a
 * flag to true, and the dismiss callback sets it back to false.
 */
package com.dradarel.android.ui.nav

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dradarel.android.R
import com.dradarel.home.ui.composables.AccountActions
import com.dradarel.home.ui.composables.AccountData
import com.dradarel.home.ui.composables.AccountFragmentLayout
import com.dradarel.home.ui.composables.AccountViewModelData
import com.dradarel.home.ui.composables.BuildCustomerService
import com.dradarel.home.ui.composables.BuildEmployeeSettings
import com.dradarel.home.ui.composables.BuildSetting
import com.dradarel.home.ui.composables.ChangeEmailBottomSheet
import com.dradarel.home.ui.composables.ChangePasswordBottomSheet
import com.dradarel.home.ui.composables.CustomerSupportActions
import com.dradarel.home.ui.composables.CustomerSupportData
import com.dradarel.home.ui.composables.EditNotesComposeable
import com.dradarel.home.ui.composables.EmailCodeBottomSheet
import com.dradarel.home.ui.composables.EmployeeSettingBottomSheet
import com.dradarel.home.ui.composables.EmployeeSettingState
import com.dradarel.home.ui.composables.EmployeeSettingsState
import com.dradarel.home.ui.composables.LegalActions
import com.dradarel.home.ui.composables.LegalData
import com.dradarel.home.ui.composables.LegalTabLayout
import com.dradarel.home.ui.composables.NotesActions
import com.dradarel.home.ui.composables.NotesComposable
import com.dradarel.home.ui.composables.NotesData
import com.dradarel.home.ui.composables.NotesViewModelData
import com.dradarel.home.ui.composables.VideoQualityBottomSheet
import com.dradarel.home.ui.viewModels.EmployeeSettingsViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.identity.ui.viewModels.SignOutViewModel
import com.dradarel.data.network.Result
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.navigation.routes.NotesRoute
import com.dradarel.ui.LocalNavigator
import com.dradarel.utils.DrawableUtils
import com.dorreria.DradaRelSdkViewModel
import dagger.hilt.android.EntryPointAccessors

/**
 * Needs no ViewModel. It only passes the back action and the context on to the tab layout.
 */
@Composable
fun LegalScreen(
    navController: NavHostController,
) {
    val context = LocalContext.current
    LegalTabLayout(
        legalData = LegalData(
            legalActions = LegalActions(
                popBackStack = { navController.popBackStack() },
            ),
            context = context,
        ),
    )
}

@Composable
fun NotesScreen(
    navController: NavHostController,
) {
    // The hosting context must be a ComponentActivity, or this cast throws. Scoping the ViewModel
    // to the activity rather than the back stack entry makes it the same instance that
    // UpdateSessionScreen uses.
    val activity = LocalContext.current as ComponentActivity
    val sessionViewModel = hiltViewModel<SessionViewModel>(activity)
    NotesComposable(
        notesData = NotesData(
            notesViewModels = NotesViewModelData(
                sessionViewModel = sessionViewModel,
            ),
            notesActions = NotesActions(
                popBackStack = { navController.popBackStack() },
                setNotes = sessionViewModel::setNotes,
                setTitle = sessionViewModel::setTitle,
            ),
        ),
    )
}

@Composable
fun SettingsScreen(
    navController: NavHostController,
) {
    // Unlike sdkViewModel below, these two are scoped to this screen's own back stack entry, so
    // they are cleared when the screen is popped.
    val settingsViewModel = hiltViewModel<SettingsViewModel>()
    val videoRecorderViewModel = hiltViewModel<VideoRecorderViewModel>()
    // The home graph's instance, whose radar connection the home tab started, as the More tab uses.
    val sdkViewModel = hiltViewModel<DradaRelSdkViewModel>(navController.getBackStackEntry(HomeGraph))
    // Remembered across recompositions of this screen. BuildSetting raises it through
    // videoQualityBottomSheet, and the sheet's onDismiss lowers it.
    val showVideoQuality = remember { mutableStateOf(false) }
    BuildSetting(
        videoRecorderViewModel = videoRecorderViewModel,
        settingsViewModel = settingsViewModel,
        dradaRelSdkViewModel = sdkViewModel,
        dismiss = {
            navController.popBackStack()
        },
        videoQualityBottomSheet = {
            showVideoQuality.value = true
        },
    )
    if (showVideoQuality.value) {
        // Gets the same SettingsViewModel as BuildSetting, so a quality picked in the sheet
        // changes the state the settings list reads.
        VideoQualityBottomSheet(
            onDismiss = {
                showVideoQuality.value = false
            },
            settingsViewModel = settingsViewModel,
        )
    }
}

@Composable
fun UpdateSessionScreen(
    navController: NavHostController,
) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = hiltViewModel<SessionViewModel>(activity)
    // The flows are handed over without being collected here. EditNotesComposeable collects them,
    // and they reflect anything NotesScreen set through the shared ViewModel.
    val notes = viewModel.notes
    val title = viewModel.title
    EditNotesComposeable(
        notesFlow = notes,
        titleFlow = title,
        loadUser = viewModel::loadUser,
        navigateToNotes = {
            navController.navigate(NotesRoute)
        },
        popBackStack = {
            viewModel.saveNotesAndTitleEdits()
            navController.popBackStack()
        },
    )
}

@Composable
fun EmployeeSettingsScreen() {
    val viewModel = hiltViewModel<EmployeeSettingsViewModel>()
    // The list starts empty and the selection starts as null until the flows emit. A null
    // selection means no bottom sheet is shown.
    val settings = viewModel.employeeSettings.collectAsState(emptyList())
    val selectedSetting = viewModel.selectedEmployeeSetting.collectAsState(null)
    BuildEmployeeSettings(
        state = remember(settings.value) {
            mutableStateOf(
                EmployeeSettingsState(
                    settings = settings.value,
                    showSettings = viewModel::setSelectedSetting,
                ),
            )
        },
    )
    val setting = selectedSetting.value
    if (setting != null) {
        EmployeeSettingBottomSheet(
            state = remember(setting) {
                mutableStateOf(
                    EmployeeSettingState(
                        setting = setting,
                        onSettingChanged = { s, e ->
                            if (s != null) {
                                viewModel.updateSetting(s.copy(enabledLocally = e))
                            }
                        },
                    ),
                )
            },
            onDismiss = {
                viewModel.setSelectedSetting(null)
            },
        )
    }
}

@Composable
fun AccountScreen(navController: NavHostController) {
    val navigator = LocalNavigator.current
    val viewModel = hiltViewModel<HomeViewModel>()
    val signOutViewModel = hiltViewModel<SignOutViewModel>()
    val context = LocalContext.current
    val showChangePassword = remember { mutableStateOf(false) }
    val showChangeEmail = remember { mutableStateOf(false) }
    val showEmailCode = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once each time the screen enters composition, not on
    // recomposition. It resets the password-change outcome to null at that point.
    LaunchedEffect(Unit) {
        viewModel.setSuccessfulPasswordChange(null)
    }
    LaunchedEffect(Unit) {
        // This collection lasts as long as the screen is composed, and every status other than
        // SUCCESS is ignored. On success the user is signed out and sent to the sign-in flow, and
        // only then is the delete status reset.
        viewModel.accountDelete.collect { status ->
            if (status == Result.Status.SUCCESS) {
                signOutViewModel.signOutUser()
                navigator.navigateToFlow(HomeNavigationFlow.SignInFlow)
                viewModel.resetAccountDelete()
            }
        }
    }

    AccountFragmentLayout(
        accountData = AccountData(
            accountViewModels = AccountViewModelData(
                homeViewModel = viewModel,
                signOutViewModel = signOutViewModel,
            ),
            accountActions = AccountActions(
                popBackStack = {
                    navController.popBackStack()
                },
                moveToPasswordChange = {
                    viewModel.clearPasswordErrors()
                    showChangePassword.value = true
                },
                moveToEmailChange = {
                    showChangeEmail.value = true
                },
                dialog = { title, message, positiveAction ->
                    val activity = context as? Activity
                    activity?.let {
                        // This is a View-based dialog built on the activity, not a Compose dialog.
                        // If the context is not an Activity, nothing is shown and positiveAction
                        // never runs.
                        androidx.appcompat.app.AlertDialog.Builder(it).apply {
                            setTitle(title)
                            setMessage(message)
                            // Because it is not cancelable, back presses and outside taps do
                            // nothing. Only Delete, which runs positiveAction, or Cancel closes
                            // it.
                            setCancelable(false)
                            setPositiveButton(R.string.delete) { _, _ ->
                                positiveAction()
                            }
                            setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.cancel()
                            }
                            show()
                        }
                    }
                },
            ),
            context = context,
        ),
    )
    if (showChangePassword.value) {
        ChangePasswordBottomSheet(
            homeViewModel = viewModel,
            onDismiss = {
                showChangePassword.value = false
            },
        )
    }
    // When an email code is requested, both flags flip in one lambda, so the change-email sheet is
    // replaced by the code sheet and the two are never shown together.
    if (showChangeEmail.value) {
        ChangeEmailBottomSheet(
            homeViewModel = viewModel,
            onEmailCodeRequested = {
                showChangeEmail.value = false
                showEmailCode.value = true
            },
            onDismiss = {
                showChangeEmail.value = false
            },
        )
    }
    if (showEmailCode.value) {
        EmailCodeBottomSheet(
            homeViewModel = viewModel,
            context = context,
        ) {
            // This trailing lambda is the code sheet's dismissal and only lowers its flag.
            showEmailCode.value = false
        }
    }
}

@Composable
fun CustomerSupportScreen(
    navController: NavHostController,
) {
    val context = LocalContext.current
    val activity = context as? Activity
    val viewModel = hiltViewModel<HomeViewModel>()
    // Looked up once through SyncerEntryPoint on the hosting activity and kept by remember, so
    // recomposition does not repeat the lookup.
    val syncer = remember {
        EntryPointAccessors.fromActivity(
            activity as Activity,
            SyncerEntryPoint::class.java,
        ).syncer()
    }
    // Falls back to "Unknown" when the version name can't be read
    val version = remember {
        try {
            // Flags of 0 ask for no extra package details; only versionName is read.
            context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        } ?: "Unknown"
    }
    // Controls the Compose confirmation dialog for deleting videos. The dialog action from
    // BuildCustomerService only raises it.
    val showDialog = remember { mutableStateOf(false) }

    BuildCustomerService(
        customerSupportData = CustomerSupportData(
            actions = CustomerSupportActions(
                popBackStack = {
                    navController.popBackStack()
                },
                dialog = {
                    showDialog.value = true
                },
                phoneIntent = {
                    val phone = context.getString(R.string.pocket_radar_phone_number)
                    val intent =
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse("tel:$phone"))
                    context.startActivity(intent)
                },
                emailIntent = {
                    val email = context.getString(R.string.info_pocket_radar_email)
                    val intent =
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse("mailto:$email"))
                    context.startActivity(
                        intent,
                    )
                },
            ),
            syncer = syncer,
            appVersion = version,
        ),
    )

    if (showDialog.value) {
        // Confirming first hides the dialog, then finds the output directory from the context and
        // passes it to deleteVideos. Dismissing or cancelling only hides the dialog.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDialog.value = false
                        val outputDirectory =
                            DrawableUtils.getOutputDirectory(context)
                        viewModel.deleteVideos(outputDirectory)
                    },
                    content = ComposableSingletonsAccountScreensKt.deleteButtonText,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { showDialog.value = false },
                    content = ComposableSingletonsAccountScreensKt.cancelButtonText,
                )
            },
            title = ComposableSingletonsAccountScreensKt.confirmDeleteTitle,
            text = ComposableSingletonsAccountScreensKt.deleteVideosConfirmationText,
        )
    }
}
