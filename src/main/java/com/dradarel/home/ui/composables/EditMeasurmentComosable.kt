/*
 * Shows a menu of actions for one measurement: edit its pitch chart, change its player, change its
 * activity, share it, delete it, or cancel. Four LaunchedEffect collectors copy view-model flows
 * into local Compose state, and each recomposition reads that state to decide which rows appear
 * and what each row passes to its callback. Settings and measurement values go through
 * SessionViewModel setters, and the value stored locally is whatever those setters return. Every
 * row calls its action and then dismiss, so the menu closes after any choice.
 */
package com.dradarel.home.ui.composables

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

/**
 * Hosts the menu. Callers supply the navigation and action callbacks, and both view models default
 * to the ones scoped by viewModel() to the current owner.
 */
@Composable
fun EditMeasurmentComposeable(
    dismiss: () -> Unit, pitchChartBottomSheet: () -> Unit, playerBottomSheet: () -> Unit,
    activityBottomSheet: () -> Unit, shareMeasurement: (Measurement, Session?) -> Unit,
    deleteMeasurement: (List<Measurement>) -> Unit,
    sessionViewModel: SessionViewModel = viewModel(), settingsViewModel: SettingsViewModel = viewModel()
) {
    // All four values start as null and stay null until their flow emits, so the share and delete
    // rows have nothing to act on during that time.
    var currentMeasurement: Measurement? by remember { mutableStateOf(null) }
    var userSettings: SettingsEntity? by remember { mutableStateOf(null) }
    var session: Session? by remember { mutableStateOf(null) }
    var currentActivity: SportActivity? by remember { mutableStateOf(null) }

    // The key is a constant, so each effect launches once when the menu enters composition and is
    // not restarted on recomposition. The dispatcher is only used as a key here and is not where
    // the collection runs.
    LaunchedEffect(Dispatchers.IO) {
        // A null settings value makes let return null, which clears userSettings and hides the
        // pitch chart row. collectLatest drops work for an older value when a newer one arrives.
        settingsViewModel.userSettings.collectLatest { settings ->
            userSettings = settings?.let { sessionViewModel.setUserSettings(it) }
        }
    }
    LaunchedEffect(Dispatchers.IO) {
        // As with settings, a null measurement clears the local value instead of calling the
        // setter.
        sessionViewModel.currentMeasurement.collectLatest { measurement ->
            currentMeasurement = measurement?.let { sessionViewModel.setCurrentMeasurement(it) }
        }
    }

    LaunchedEffect(Dispatchers.IO) {
        sessionViewModel.sportActivity.collectLatest { sportActivity ->
            currentActivity = sportActivity
        }
    }

    LaunchedEffect(Dispatchers.IO) {
        sessionViewModel.currentSession.collectLatest { currentSession ->
            session = currentSession
        }
    }

    OurAppTheme(darkTheme = false) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 0.dp, top = 18.dp, end = 0.dp, bottom = 8.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.measurement_options),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
            Divider(color = MaterialTheme.colorScheme.outline)
            // These log calls run during composition, so they fire again on every recomposition,
            // not once per opening of the menu.
            Log.d("PitchChart", userSettings?.features.toString())
            Log.d("PitchChart", userSettings?.let {
                ValidationUtils.checkForSubscribeOrPlusFlag(it)
            }.toString())
            // Until settings arrive, this whole block is skipped and the pitch chart row is
            // absent.
            userSettings?.let {
                // Both checks must pass. For example, if the settings pass the subscription check
                // but the activity is null or its name lacks the pitching label, the row and its
                // divider are left out.
                if (ValidationUtils.checkForSubscribeOrPlusFlag(it) && checkIfCurrentActivityHasPitchChart(currentActivity)) {
                    EditMeasurmentOption(
                        title = stringResource(id = R.string.edit_pitch_chart),
                        onclick = pitchChartBottomSheet,
                        dismiss
                    )
                    Divider(color = MaterialTheme.colorScheme.outline)
                }
            }

            EditMeasurmentOption(
                title = stringResource(id = R.string.change_player),
                onclick = playerBottomSheet,
                dismiss
            )
            Divider(color = MaterialTheme.colorScheme.outline)

            EditMeasurmentOption(
                title = stringResource(id = R.string.change_activity),
                onclick = activityBottomSheet,
                dismiss
            )

            Divider(color = MaterialTheme.colorScheme.outline)

            // The share row receives the current measurement and session and decides at click time
            // whether it can call shareMeasurement.
            EditMeasurmentOptionShare(
                title = stringResource(id = R.string.share),
                onclick = shareMeasurement,
                dismiss,  currentMeasurement, session
            )

            Divider(color = MaterialTheme.colorScheme.outline)

            // The delete row is drawn in the theme's secondary color, which sets it apart from the
            // primary-colored rows.
            EditMeasurmentOptionDelete(
                title = stringResource(id = R.string.delete),
                onclick = deleteMeasurement,
                dismiss, currentMeasurement, MaterialTheme.colorScheme.secondary
            )

            Divider(color = MaterialTheme.colorScheme.outline)

            // Here dismiss is passed both as the action and as the closing callback.
            EditMeasurmentOption(
                title = stringResource(id = R.string.cancel),
                onclick = dismiss,
                dismiss
            )
        }
    }
}

/**
 * A full-width row 56 dp high that is clickable anywhere and shows a centered title. Its color
 * defaults to the theme primary.
 */
@Composable
fun EditMeasurmentOption(
    title: String,
    onclick: () -> Unit, dismiss: () -> Unit, color: Color = MaterialTheme.colorScheme.primary
) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                // The action runs before dismiss. An action that opens another sheet is therefore
                // started before this menu is closed.
                onclick()
                dismiss()
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = TextStyle(
            color = color,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        ))
    }
}

/**
 * Works like EditMeasurmentOption, but it forwards the measurement and the session to the share
 * callback.
 */
@Composable
fun EditMeasurmentOptionShare(
    title: String,
    onclick: (Measurement, Session?) -> Unit, dismiss: () -> Unit, measurement: Measurement?, session: Session?, color: Color = MaterialTheme.colorScheme.primary
) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                // Sharing only happens when both the measurement and the session are non-null.
                // Otherwise the click only closes the menu, and nothing signals that sharing was
                // skipped.
                measurement?.let {session?.let { it1 -> onclick(it, it1) } }
                dismiss()
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = TextStyle(
            color = color,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        ))
    }
}

/**
 * Works like EditMeasurmentOption for deletion, and it shapes the single measurement to fit a
 * callback that takes a list.
 */
@Composable
fun EditMeasurmentOptionDelete(
    title: String,
    onclick: (List<Measurement>) -> Unit, dismiss: () -> Unit, measurement: Measurement?, color: Color = MaterialTheme.colorScheme.primary
) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                // The one measurement is wrapped in a single-element list. A null measurement
                // skips deletion, but the menu is still dismissed.
                measurement?.let { onclick(listOf(it)) }
                dismiss()
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = TextStyle(
            color = color,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        ))
    }
}


// An activity has a pitch chart when its name contains the pitching label.
@Composable
fun checkIfCurrentActivityHasPitchChart(activity: SportActivity?): Boolean {
    // A missing activity, or one with a null name, counts as having no pitch chart.
    val name = activity?.name ?: return false
    // stringResource needs a composition, which is why this check is itself marked @Composable and
    // can only be called from composable code.
    val stringToCheck:String = stringResource(id = R.string.pitching)
    // The match is case-sensitive and can occur anywhere in the name. A name that holds the label
    // as a substring passes, and one that differs only in letter case does not.
    return name.contains(stringToCheck)
}
