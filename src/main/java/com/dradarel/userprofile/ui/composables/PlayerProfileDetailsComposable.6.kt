package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.CircledText
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils

import java.time.LocalDate
import java.time.Period

@Composable
fun PlayerProfileHeader(
    firstName: String?,
    lastName: String?,
    dobISO: String,
    level: String?,
    positions: List<String>,
) {
    val colors = MaterialTheme.colorScheme
    // Whole years, rounded down: one day short of a 14th birthday gives "13 yrs". This is null
    // when the string is blank or won't parse. It is keyed only on dobISO, so it doesn't roll over
    // at midnight while shown.
    val ageText = remember(dobISO) {
        if (dobISO.isBlank()) {
            null
        } else {
            DateUtils.ISO8601StringToOffSetDateTime(dobISO)?.let {
                Period.between(
                    it.toLocalDate(),
                    LocalDate.now()
                ).years.toString() + " yrs"
            }
        }
    }
    val playerName = remember(firstName, lastName) {
        // Missing parts become empty and the outer trim drops the joining space, so (" ann ",
        // null) gives "ANN".
        listOf(firstName?.trim() ?: "", lastName?.trim() ?: "")
            .joinToString(" ")
            .trim()
            .uppercase()
            .ifEmpty { "PLAYER NAME" }
    }
    val captionText = remember(ageText, level, positions) {
        // Only present parts are joined, so no separator dangles: "12 yrs • A, B".
        buildList {
            if (!ageText.isNullOrBlank()) add(ageText)
            if (!level.isNullOrBlank()) add(level)
            if (positions.isNotEmpty()) add(positions.joinToString(", "))
        }.joinToString(" • ")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircledText(
            text = ValidationUtils.playerInitials(firstName, lastName),
            textSize = 42.sp,
            textColor = colors.secondary,
            backgroundColor = colors.secondary,
            width = 100.dp,
            height = 100.dp
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = playerName,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colors.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )

        if (captionText.isNotBlank()) {
            // The spacer sits inside the check so an empty caption leaves no gap.
            Spacer(Modifier.height(4.dp))
            Text(
                text = captionText,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colors.secondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}

/**
 * Must be composable because stringResource reads from the composition.
 */
@Composable
private fun formatHeightText(
    playerHeight: List<Pair<Int, String>>,
    isImperial: Boolean,
): String {
    if (playerHeight.isEmpty()) return ""
    return when {
        // A non-empty list must hold at least two entries. Entry 0 and entry 1 fill the format's
        // two arguments in that order, and a height of zero in both means it was never set.
        playerHeight[0].first == 0 && playerHeight[1].first == 0 -> ""
        isImperial -> {
            stringResource(
                id = com.dradarel.userprofile.R.string.height_readable_imperial,
                playerHeight[0].first, playerHeight[1].first,
            )
        }

        else -> {
            stringResource(
                id = com.dradarel.userprofile.R.string.height_readable_metric,
                playerHeight[0].first, playerHeight[1].first,
            )
        }
    }
}

/**
 * Only the exact string "0" is hidden; "0.0" still shows.
 */
private fun formatWeightText(weight: String) = if (weight == "0") "" else weight
