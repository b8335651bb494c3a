package com.dradarel.home.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.FullWidthRow
import com.dradarel.userprofile.R
import java.util.Locale

// Content of the empty-history layout: a column with an optional top row,
// the illustration, title, subtitle and the start-session button.
@Composable
fun HistoryEmptyLayout(
    showTopRow: Boolean,
    onClickFirstColumn: ((Any?) -> Unit)?,
    isEnabled: Boolean,
    onStartSession: () -> Unit,
    onTopRowClick: (() -> Unit)?,
    isCompactLayout: Boolean
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The nullable click handler is passed on unchanged and may be null.
        if (showTopRow) {
            FullWidthRow(Arrangement.Start) {
                emptyHistoryRowContent(onClickFirstColumn)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Tinted with the theme's primary colour so the illustration matches the title and
            // subtitle text.
            Image(
                painter = painterResource(R.drawable.ic_empty_history),
                contentDescription = "No History Content",
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.no_history_data_title),
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily,
                    color = MaterialTheme.colorScheme.primary
                )
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The wide horizontal padding narrows the subtitle so it wraps within a centred column
            // instead of spanning the screen.
            Text(
                text = stringResource(R.string.no_history_subtitle),
                modifier = Modifier.padding(
                    horizontal = 64.dp,
                    vertical = 0.dp
                ),
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    color = MaterialTheme.colorScheme.primary
                )
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Locale.ROOT keeps the uppercase label the same on every device; a locale-sensitive
            // uppercase can change letters (for example, the Turkish dotted i).
            val buttonText = stringResource(R.string.start_session).uppercase(Locale.ROOT)
            // Keyed on all five inputs so the lambda is rebuilt whenever any of them changes; with
            // fewer keys, a tap would run with stale callbacks or an old isEnabled.
            val onAction = remember(isEnabled, onStartSession, onClickFirstColumn, onTopRowClick, isCompactLayout) {
                {
                    // Runs at tap time, not during composition, using whatever values the current
                    // remember key captured.
                    emptyHistoryAction(
                        isEnabled,
                        onStartSession,
                        onClickFirstColumn,
                        onTopRowClick,
                        isCompactLayout
                    )
                }
            }
            // RedButton gets no enabled flag; isEnabled only reaches emptyHistoryAction.
            RedButton(
                buttonText,
                onAction
            )
        }
    }
}
