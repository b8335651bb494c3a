package com.dradarel.home.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.User
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R
import java.io.File

@Composable
fun EmptyHistorySearch () {
    Column(modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){
        Image(painter = painterResource(R.drawable.ic_no_results),
            contentDescription = "")
        Text(text = stringResource(R.string.sorry_no_results_found),
            modifier = Modifier.padding(bottom = 10.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily)

        Text(text = stringResource(R.string.try_searching),
            modifier = Modifier.fillMaxWidth(.75f),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center)

    }
}

private fun activitiesString(activities: Set<String>): String{
    var result = ""
    for (activity in activities){
        result += "$activity, "
    }
    // dropLast(2) removes the trailing ", " added after the last item, so {"a", "b"} gives "a, b";
    // an empty set stays "".
    return result.dropLast(2)
}

fun pullToRefreshSync(user: User?, syncAll: (User) -> Unit) {
    
    // A null user skips the sync without any callback.
    if (user != null) {
        syncAll(user)
    }
}

private fun getName(player: Player): String{
    return "${player.firstName} ${player.lastName}"
}

private fun joinString(array: List<String>): String{
    return array.joinToString(", ")
}

@Composable
private fun checkForFloat(speed: String): Boolean{
    // Composable only because stringResource needs composition; any text other than the
    // empty-speed placeholder counts as a value.
    return speed != stringResource(R.string.empty_speed)
}

//verifies if there is a video to play
private fun checkIfVideoRendered(measurementList: List<Measurement>): Boolean{
    // Measurements pending deletion or with a non-empty deletedAt are skipped, and a path only
    // counts if the file exists on disk when this runs.
    return measurementList
        .filter {!it.deletePending}
        .filter{it.deletedAt.isNullOrEmpty()}
        .any { measurement ->  measurement.videoPath?.let { File(it).exists() } == true }
}

//verifies if there is a pitch chart to display
private fun checkIfPitchCharting(measurementList: List<Measurement>): Boolean{
    // Uses the same deletion filters as the video check, so both agree on which measurements are
    // live.
    return measurementList
        .filter {!it.deletePending}
        .filter{it.deletedAt.isNullOrEmpty()}
        .any { it.pitchChart != null }
}

@Composable
fun radarConnected(batteryIcon: Int): String{
    // Any icon other than the warning yields "", so nothing is shown.
    return if (batteryIcon == R.drawable.ic_warning)
        stringResource(R.string.not_connected)
    else ""
}
