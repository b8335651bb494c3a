/*
 * Holds three fixed pieces of customer service screen UI as stored lambda values, so each read
 * returns the same instance. Two are text headings built from string resources, and one is a
 * divider.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.R

// Shared composable content used by the customer service screen.
object `ComposableSingletons$CustomerServiceComposableKt` {
    /**
     * Semibold in the primary theme colour at size 17, with 30 dp of space below.
     */
    internal val `lambda$804486078`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.how_can_we_help_you), modifier = Modifier.padding(bottom = 30.dp), style = OurTextStyle(
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 17,
            )
        )
    }

    /**
     * uppercase() uses the invariant locale, so the casing does not follow the device language; 64
     * dp above sets this label apart as a new section.
     */
    internal val `lambda$2010531829`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.technical_support).uppercase(), modifier = Modifier.padding(top = 64.dp, bottom = 8.dp), style = OurTextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 15,
            )
        )
    }

    /**
     * Material divider with its default thickness and colour.
     */
    internal val `lambda$-1291407762`: @Composable () -> Unit = {
        Divider()
    }
}
