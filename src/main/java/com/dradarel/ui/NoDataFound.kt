/*
 * Shows an empty-state placeholder: a gray icon above a bold title and a smaller message, centered
 * in whatever space the caller gives it. Title and message default to string resources.
 */
package com.dradarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dradarel.core.common.R

/**
 * Default texts come from stringResource in the parameter list, which works because defaults are
 * evaluated in the caller's composable scope.
 */
@Composable
fun NoDataFound(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.no_data_found),
    message: String = stringResource(R.string.no_sessions_recorded)
) {
    // fillMaxSize runs before padding, so the 24dp inset lies inside the full area and centered
    // content keeps clear of its edges.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_no_data),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = colorResource(id = R.color.initials_gray)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 20),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The message reuses the icon's gray, setting both apart from the title.
        Text(
            text = message,
            style = OurTextStyle(
                fontWeight = FontWeight.Normal,
                color = colorResource(id = R.color.initials_gray),
                fontSize = 15
            ),
            textAlign = TextAlign.Center
        )
    }
}
