/*
 * Builds a legal-links screen with a top bar and a list of three tappable rows, each followed by a
 * divider. The top bar's back action calls popBackStack on the LegalActions held in LegalData.
 * Each row hands its URL to the platform as an ACTION_VIEW intent, started through the LegalData
 * context. Both composables read the same LegalData, and TextRow uses only its context.
 */
package com.dradarel.home.ui.composables

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar

/**
 * Display for legal links
 */
@Composable
fun LegalTabLayout(legalData: LegalData) {
    OurAppTheme(false) {
        // The Scaffold's content padding is passed on to the list, so the first row is laid out
        // below the top bar and not underneath it.
        Scaffold(topBar = {
            TopNavigationBar(
                R.drawable.ic_back_nav_arrow,
                { legalData.legalActions.popBackStack() },
                titleText = stringResource(R.string.legal)
            )
        }) { contentPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A single lazy item holds all three rows and their dividers, so they compose and
                // scroll as one block rather than as separate list entries.
                items(1) {

                    // Each row takes its label from string resources and a fixed URL, and a
                    // divider follows every row, including the last one.
                    TextRow(
                        stringResource(R.string.terms_and_conditions),
                        "https://www.company.example/pages/terms-of-use",
                        legalData
                    )
                    Divider(color = MaterialTheme.colorScheme.outline)
                    TextRow(
                        stringResource(R.string.privacy_policy),
                        "https://www.company.example/policies/privacy-policy",
                        legalData
                    )
                    Divider(color = MaterialTheme.colorScheme.outline)
                    TextRow(
                        stringResource(R.string.end_user_license_agreement),
                        "https://www.company.example/pages/terms-of-use",
                        legalData
                    )
                    Divider(color = MaterialTheme.colorScheme.outline)
                }
            }
        }
    }
}

/**
 * Row Composable for when text with a url is displayed
 */
@Composable
fun TextRow(text: String, url: String, legalData: LegalData) {
    // The fixed 52dp height keeps every row the same size, and the whole row, not just the text,
    // takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable {
                // ACTION_VIEW with the URL as its data lets the system pick an app to open the
                // link.
                val intent = android.content.Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // When the context is null, startActivity is skipped and the tap does nothing.
                legalData.context?.startActivity(intent)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and the export icon share the primary color, and SpaceBetween places the icon
        // at the far end of the row.
        Text(
            text = text,
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ),
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_export),
            contentDescription = "Go to Legal",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
