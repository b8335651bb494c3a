/*
 * Builds the content of a session options sheet with Jetpack Compose: a header with the current
 * session's title and a date line, then five full-width tappable rows separated by dividers. All
 * data comes from one SessionOptionsBottomSheet.SessionOptionsData value, which is passed
 * unchanged to each row. The header reads the session from the history view model held in that
 * value. Each row only forwards its tap to one lambda in sessionOptionsActions, so the caller
 * decides what happens. The rows share one text style apart from color and weight, and run top to
 * bottom in the order Resume, Edit, Share, Delete, Cancel.
 */
package com.dradarel.home.ui.composables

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dradarel.home.ui.SessionOptionsBottomSheet
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.utils.DateUtils

/**
 * Wraps everything in OurAppTheme so the MaterialTheme colors read below come from that theme, and
 * paints the column with the theme background color.
 */
@Composable
fun BuildSessionOptions(sessionOptionsData: SessionOptionsBottomSheet.SessionOptionsData) {
    // remember has no keys, so the session is captured once when this enters composition. Later
    // changes to currentSession do not update the title, although the date line below reads
    // currentSession again.
    val session = remember { sessionOptionsData.sessionOptionsViewModels.historyViewModel.currentSession.value }
    OurAppTheme {
        Column(Modifier.background(MaterialTheme.colorScheme.background)) {
            Row(
                modifier = Modifier
                    .padding(start = 0.dp, top = 18.dp, end = 0.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center){
                // A null session, a null title or an empty title all fall back to the fixed
                // "Pocket Radar Session" label. For example, a title of "" shows that label rather
                // than an empty line.
                val title = if(session?.title.isNullOrEmpty()){
                    "Pocket Radar Session"
                }
                else{
                    session?.title
                }
                // The if-expression has a nullable type because session?.title is nullable, so
                // this check lets Text take a String. The header text is hidden only when that
                // read yields null.
                if (title != null) {
                    Text(
                        text = title,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            }
            // The date row has no top padding, so it sits directly under the title, and its 16dp
            // bottom gap separates it from the first divider.
            Row(
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center){
                // Prefers createdAt from the current value of currentSession, and falls back to
                // startDate of the remembered snapshot when that is null. DateUtils.emptyDate
                // turns the chosen value, which may be null, into the string shown.
                val textDate = DateUtils.emptyDate(sessionOptionsData.sessionOptionsViewModels.historyViewModel.currentSession.value?.createdAt
                    ?: session?.startDate)
                Text(
                    text = textDate,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.Center,
                    )
                )
            }
            // A divider comes before each option, so the five options get five dividers and none
            // appears below Cancel.
            Divider(color = MaterialTheme.colorScheme.outline)
            ResumeSession(sessionOptionsData)
            Divider(color = MaterialTheme.colorScheme.outline)
            EditSession(sessionOptionsData)
            Divider(color = MaterialTheme.colorScheme.outline)
            ShareSession(sessionOptionsData)
            Divider(color = MaterialTheme.colorScheme.outline)
            DeleteSession(sessionOptionsData)
            Divider(color = MaterialTheme.colorScheme.outline)
            Cancel(sessionOptionsData)
        }
    }
}

/**
 * Each option row is 56dp tall and clickable across the full width, so the tap target is the whole
 * row rather than just the label.
 */
@Composable
fun EditSession(sessionOptionsData: SessionOptionsBottomSheet.SessionOptionsData) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .clickable { sessionOptionsData.sessionOptionsActions.editSessionDetails.invoke() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center) {
        Text(
            text = stringResource(id = R.string.edit_session),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,
            )
        )
    }
}

/**
 * Invokes shareSession on tap. Like the other rows, it passes no arguments and reads no session
 * data itself.
 */
@Composable
fun ShareSession(sessionOptionsData: SessionOptionsBottomSheet.SessionOptionsData) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .clickable { sessionOptionsData.sessionOptionsActions.shareSession.invoke() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center) {
        Text(
            text = stringResource(id = R.string.share_session),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,
            )
        )
    }
}

/**
 * This row is listed first in the sheet. Tapping calls resumeSession with no arguments, so the
 * lambda's owner decides which session it resumes.
 */
@Composable
fun ResumeSession(sessionOptionsData: SessionOptionsBottomSheet.SessionOptionsData) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                sessionOptionsData.sessionOptionsActions.resumeSession.invoke()
            }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center) {
        Text(
            text = stringResource(id = R.string.resume_session),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,
            )
        )
    }
}

/**
 * Tapping invokes deleteSession directly from this row, with no confirmation step here.
 */
@Composable
fun DeleteSession(sessionOptionsData: SessionOptionsBottomSheet.SessionOptionsData) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable { sessionOptionsData.sessionOptionsActions.deleteSession.invoke() }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center) {
        // Unlike the other rows, this label uses the theme's secondary color and SemiBold weight,
        // which sets the delete option apart visually.
        Text(
            text = stringResource(id = R.string.delete_session),
            style = TextStyle(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,
            )
        )
    }
}

/**
 * Only this row invokes dismiss. The other rows call their own actions and never invoke dismiss
 * themselves, so whether the sheet closes after them depends on those lambdas.
 */
@Composable
fun Cancel(sessionOptionsData: SessionOptionsBottomSheet.SessionOptionsData) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                sessionOptionsData.sessionOptionsActions.dismiss.invoke()
            }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center) {
        Text(
            text = stringResource(id = R.string.cancel),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,
            )
        )
    }
}
