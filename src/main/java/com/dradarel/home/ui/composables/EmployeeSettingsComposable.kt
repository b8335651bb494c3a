/*
 * Draws a themed, scrollable employee settings screen: a header, then one bold, clickable title
 * per setting, with dividers between them. Tapping a title sends that setting back through the
 * state's callback. The preview wraps one sample setting in a new state holder.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dradarel.data.EmployeeSetting
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R

@Composable
fun HeaderText() {
    // This is built during composition because the text colour is read from the current theme's
    // onPrimary.
    var montserratStyle = TextStyle(
        fontFamily = BrandedFonts.montserratFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        color = MaterialTheme.colorScheme.onPrimary)
    Text(
        text = stringResource(R.string.employee_settings),
        modifier = Modifier
            .padding(bottom = 24.dp),
        style = montserratStyle)
}

@Composable
fun EmployeeSetting(employeeSetting: EmployeeSetting, showSettings: (EmployeeSetting) -> Unit) {
    var montserratStyle = TextStyle(
        fontFamily = BrandedFonts.montserratFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onPrimary)
    Text(
        text = employeeSetting.title,
        modifier = Modifier
            .padding(bottom = 24.dp)
            .clickable {
                // This passes the whole setting, not just its title, so the callback decides what
                // to show.
                showSettings(employeeSetting)
            },
        style = montserratStyle)
}

@Preview(showBackground = true)
@Composable
fun BuildEmployeeSettings() {
    // Sample data for the preview
    val settings = listOf(EmployeeSetting(
        key = "key",
        userId = "userId",
        title = "Title",
        description = "description",
        settingId = "id",
        enabledLocally = true,
        remoteSettingId = "remoteId",
        enabledRemotelly = false
    ))
    // A plain mutableStateOf lets the preview call the stateful overload, and the empty callback
    // makes taps do nothing.
    BuildEmployeeSettings(mutableStateOf(EmployeeSettingsState(
        settings = settings,
        showSettings = {})))
}

@Composable
fun BuildEmployeeSettings(state: State<EmployeeSettingsState>) {
    OurAppTheme {
        LazyColumn(
            modifier = Modifier.padding(start = 16.dp, top = 50.dp, end = 16.dp, bottom = 0.dp)
        ){
            // One lazy item holds the header and every setting, so all rows are composed together
            // instead of lazily row by row.
            items(1) {
                HeaderText()
                // If the settings list is empty, only the header is shown.
                state.value?.let { value ->
                    for (setting in value.settings) {
                        EmployeeSetting(setting, value.showSettings)
                        // Every row, including the last one, is followed by a divider in the
                        // theme's outline colour.
                        Divider(color = MaterialTheme.colorScheme.outline)
                    }
                }
            }
        }
    }
}
