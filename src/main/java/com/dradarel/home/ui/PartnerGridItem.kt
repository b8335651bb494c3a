/*
 * Shows one partner entry: the partner's logo, loaded asynchronously from its URL, above the
 * partner's name, with both centered in a column. Colors come from the theme's primary color and
 * the font from the branded Montserrat family. The logo's description text is looked up through
 * the receiver's getString.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dradarel.data.PartnerApplicationEntity
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

/** Partner logo with the partner's name centered underneath. */
@Composable
internal fun DradaRelPlusIntro.PartnerGridItem(
    entity: PartnerApplicationEntity,
) {
    Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 36 dp size keeps the tile's layout the same before and after the image loads.
        AsyncImage(
            model = entity.logoURL,
            contentDescription = getString(R.string.partner_logo),
            modifier = Modifier.size(36.dp),
        )
        val name = entity.name
        // Center alignment matters only when a long name wraps, because the column already centers
        // a single line.
        Text(
            text = name,
            modifier = Modifier.padding(top = 16.dp),
            style =
                TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Center,
                ),
        )
    }
}
