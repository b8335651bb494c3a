/*
 * Shows one employee setting and lets the user change its local override through a three-option
 * dialog. The caller's State holding EmployeeSettingState is read by BuildEmployeeSetting, which
 * passes the setting and its onSettingChanged callback to EditEmployeeSetting. That card lists
 * title, description, and local and remote values. Tapping it sets a remembered flag that shows
 * SettingsDialog, built from a SettingDialogState. Each pick in the dialog sends the setting with
 * null, false or true back to the caller. The card closes the dialog only through onClose.
 * EmployeeSettingBottomSheet hosts the same list in a full-height modal sheet.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.AlertDialog
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.EmployeeSetting
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme

/**
 * Preview data: a fixed setting with the local value on and the remote value off, plus a callback
 * that ignores its arguments.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun BuildEmployeeSetting(){
    BuildEmployeeSetting(
        mutableStateOf(EmployeeSettingState(
            setting = EmployeeSetting(
                key = "key", userId = "userId", title = "Title", description = "description",
                settingId = "id", enabledLocally = true, remoteSettingId = "remoteId",
                enabledRemotelly = false
            ), { _, _ ->  }
        )
    ))
}
@Composable
fun BuildEmployeeSetting(state: State<EmployeeSettingState?>) = OurAppTheme {
    LazyColumn(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        content = {
            items(1) {
               // If the state value or its setting is null, no card is drawn but the divider still
               // is.
               state.value?.let{
                   if(it.setting != null)
                       EditEmployeeSetting(employeeSetting = it.setting, onSettingChanged = it.onSettingChanged)
               }
                Divider(color = MaterialTheme.colorScheme.outline)
            }
        }
    )
}

@Composable
fun EditEmployeeSetting(employeeSetting: EmployeeSetting, onSettingChanged: (EmployeeSetting, Boolean?) -> Unit) {
    // Remembered so the open flag survives recomposition; it goes back to false only through the
    // dialog's onClose.
    val dialogIsOpen = remember {
        mutableStateOf(false)
    }

    // The whole card is the tap target. The dialog is composed inside this Column, so it exists
    // only while the card is composed.
    Column(modifier = Modifier.clickable {dialogIsOpen.value = true}) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = employeeSetting.title,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        Text(
            modifier = Modifier.padding(start = 8.dp, bottom = 24.dp),
            text = employeeSetting.description,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        // Both values are nullable, and null prints as "default"; for example, false gives "Local
        // config: false".
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = "Local config: ${employeeSetting.enabledLocally ?: "default"}",
            style = TextStyle(
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = BrandedFonts.montserratFamily
        ))
        Text(
            modifier = Modifier.padding(bottom = 24.dp),
            text = "Remote config: ${employeeSetting.enabledRemotelly ?: "default"}",
            style = TextStyle(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        // Picking an option does not clear the flag, so the dialog stays open until it is
        // dismissed.
        if (dialogIsOpen.value)
            SettingsDialog(SettingDialogState(employeeSetting,
                onClose = { dialogIsOpen.value = false },
                onSettingChanged = onSettingChanged))
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmployeeSettingBottomSheet(state:State<EmployeeSettingState?>, onDismiss: ()->Unit) {
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        BuildEmployeeSetting(state)
    }
}
/**
 * Bundles the setting with the close and change callbacks, so the dialog gets one argument.
 */
data class SettingDialogState(
    val setting: EmployeeSetting,
    val onClose: ()->Unit,
    val onSettingChanged:(EmployeeSetting, Boolean?) -> Unit
)
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun SettingsDialog(state: SettingDialogState) {
    val options = listOf("Default", "Off", "On")
    /**
     * Maps the tri-state local value to an option label: true gives "On", false gives "Off", and
     * null gives "Default". The remote value plays no part in the initial choice.
     */
    val initialOption = when(state.setting?.enabledLocally){
        true -> options[2]
        false -> options[1]
        null -> options[0]
    }
    /**
     * The initial option is read only on first composition. Later changes to the setting while the
     * dialog is open do not move the selection; only clicks do.
     */
    val selectedOption = remember { mutableStateOf<String?>(initialOption) }

    OurAppTheme {
        AlertDialog(
            title = {Text(text = state.setting?.title ?: "Setting Not Found (why are you here")},
            onDismissRequest = { state.onClose() },
            buttons = {
                OurAppTheme {
                    Column {
                        options.forEach { option ->
                            val isSelected = option == selectedOption.value
                            // The row and its radio button run the same handler, so a tap anywhere
                            // on the row both marks the option and reports the new value.
                            Row(
                                modifier = Modifier.fillMaxWidth().selectable(
                                selected = isSelected,
                                onClick = {   selectedOption.value = option
                                    // Default clears the local override, Off/On set it to false/true
                                    state.onSettingChanged(state.setting, when(option){
                                        options[0] -> null
                                        options[1] -> false
                                        options[2] -> true
                                        else -> null
                                    })
                                }),
                                verticalAlignment = Alignment.Top
                            ) {

                            // Repeats the row's handler, so a tap landing on the button itself
                            // gives the same result as a tap on the row.
                            RadioButton(
                                selected = option == selectedOption.value,
                                onClick = {
                                    selectedOption.value = option
                                    state.onSettingChanged(state.setting, when(option){
                                        options[0] -> null
                                        options[1] -> false
                                        options[2] -> true
                                        else -> null
                                    })
                                })
                                // The label is centred vertically, while the row aligns its
                                // children to the top.
                                Text(
                                    text = option,
                                    modifier = Modifier
                                        .padding(8.dp)
                                        .align(Alignment.CenterVertically)
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
