/*
 * Switches the stored measurement unit and rescales the user's speed limits to match it. invoke
 * converts maxSpeed and minSpeed in the direction chosen by units. It then copies settingsEntity
 * with the new unit and both converted values, and passes that copy to the view model's settings
 * repository with the LOCAL_ONLY update type.
 */
package com.dorreria

import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.User
import com.dradarel.repository.SettingsUpdateType
import com.dradarel.utils.ValidationUtils

internal class MeasurementUnitSettingsUpdater(
    private val units: String,
    private val settingsEntity: SettingsEntity,
    private val viewModel: DradaRelSdkViewModel,
    private val user: User
) {
    suspend operator fun invoke() {
        // Only the exact string "KPH" takes the first branch, and any other value, including
        // lowercase or empty, converts toward MPH. For example, with units "MPH" a stored maxSpeed
        // is passed through convertKPHtoMPH.
        val maxSpeedMPH = if (units == "KPH") {
            //convert maxSpeed from MPH to KPH
            ValidationUtils.convertMPHtoKPH(
                settingsEntity.maxSpeed.toString()
            ).toFloat()
        } else {
            //convert maxSpeed from KPH to MPH
            ValidationUtils.convertKPHtoMPH(
                settingsEntity.maxSpeed.toString()
            ).toFloat()
        }

        val minSpeedMPH = if (units == "KPH") {
            //convert minSpeed from MPH to KPH
            ValidationUtils.convertMPHtoKPH(
                settingsEntity.minSpeed.toString()
            ).toFloat()
        } else {
            //convert minSpeed from KPH to MPH
            ValidationUtils.convertKPHtoMPH(
                settingsEntity.minSpeed.toString()
            ).toFloat()
        }

        // copy leaves the original settingsEntity unchanged, and every field other than these
        // three carries over as it was.
        val updatedSettings = settingsEntity.copy(
            measureUnit = units,
            maxSpeed = maxSpeedMPH,
            minSpeed = minSpeedMPH,
        )

        // This silences the nullability warning that comes from the repository's Java annotations.
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        viewModel.settingsRepository.updateUserSettings(
            user = user,
            settingsEntity = updatedSettings,
            updateType = SettingsUpdateType.LOCAL_ONLY
        )
    }
}
