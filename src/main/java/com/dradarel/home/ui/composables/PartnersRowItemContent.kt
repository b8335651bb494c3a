/*
 * Renders one partner per lazy-grid cell. PartnersRowItemContent holds the partner list, and when
 * it is invoked with a cell index it looks up that entry and passes it to PartnersRowItem.
 * PartnersRowItem stacks the partner's logo, loaded asynchronously from its logo URL, above its
 * centered name in a column.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.dradarel.data.PartnerApplicationEntity
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

// Grid cell for one partner: its logo above its name.
class PartnersRowItemContent(
    private val items: List<PartnerApplicationEntity>
) {

    /**
     * The operator invoke lets an instance be called like a function with a grid item scope and a
     * cell index.
     */
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // The index must lie within items; an out-of-range index throws IndexOutOfBoundsException
        // from the list lookup.
        val partnerApp = items[index]
        PartnersRowItem(partnerApp)
    }
}

/**
 * One partner in the partners grid: its logo above its name.
 */
@Composable
fun PartnersRowItem(partnerApp: PartnerApplicationEntity) {

        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows a progress spinner while the logo loads and the image once loading succeeds;
            // the 36 dp box holds both.
            SubcomposeAsyncImage(
                modifier = Modifier
                    .size(36.dp),
                model = partnerApp.logoURL,
                contentDescription = stringResource(R.string.partner_logo),
                loading = { CircularProgressIndicator() },
                success = { SubcomposeAsyncImageContent() }
            )

            // The name sits 16 dp below the logo, centered, in the theme's primary color, using
            // the Montserrat family at 13 sp.
            Text(
                text = partnerApp.name,
                modifier = Modifier.padding(top = 16.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
}
