/*
 * Renders a screen listing partner applications, each with a logo, a name and a connect or
 * disconnect label. BuildDradaRelConnect reads the partner list as Compose state from the home
 * view model held in DradaRelConnectData, so the screen recomposes when that list changes. Each
 * row passes taps to the actions object in DradaRelConnectData, and the top bar's left icon
 * navigates to the MoreTab flow. Which label a row shows depends only on that partner's authorized
 * flag.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.dradarel.data.PartnerApplicationEntity
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar
import com.dradarel.userprofile.R

import java.util.Locale

@Composable
fun BuildDradaRelConnect(dradaRelConnectData: DradaRelConnectData) {
    OurAppTheme {

        // collectAsState keeps collecting while this composable is in composition, and reading
        // partners.value below ties recomposition to each new emission.
        val partners = dradaRelConnectData.dradaRelConnectViewModels.homeViewModel.partnerList.collectAsState()

        Scaffold(
            topBar = {
                TopNavigationBar(
                    leftIcon = R.drawable.ic_back_nav_arrow,
                    navigationOnClick = {
                        dradaRelConnectData.navi.navigateToFlow(HomeNavigationFlow.MoreTab)
                    },
                    titleText = stringResource(id = R.string.pocket_radar_connect)
                )
            },
        ) { contentPadding ->
            LazyColumn(
                modifier = Modifier
                    .padding(start = 16.dp, top = 50.dp, end = 16.dp),
                contentPadding = contentPadding
            ) {
                // One lazy item holds the header, every partner row and the closing divider, so
                // all rows are composed together rather than lazily. With an empty applications
                // list, only the header texts and a single divider appear.
                items(1) {
                    ConnectHeaderText()
                    partners.value.applications.forEach { application ->
                        Partner(partner = application, dradaRelConnectData = dradaRelConnectData)
                    }
                    // Each Partner row draws its own divider above itself, so this divider closes
                    // the list below the last row.
                    Divider(
                        color = MaterialTheme.colorScheme.outline
                    )
                }
            }
        }
    }
}

/**
 * Two stacked texts, each with 24dp bottom padding: a title in onPrimary at normal weight, then an
 * explanation in primary at semi-bold.
 */
@Composable
fun ConnectHeaderText() {
    Text(
        text = stringResource(R.string.connect_to_our_partners),
        modifier = Modifier
            .padding(bottom = 24.dp),
        style = TextStyle(
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily
        )
    )
    Text(
        text = stringResource(R.string.when_connecting_to_a_partner),
        modifier = Modifier
            .padding(bottom = 24.dp),
        style = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily
        )
    )
}

/**
 * Draws one partner row preceded by a divider. The whole row is clickable and hands the partner to
 * partnerClick, leaving any connect or disconnect handling to that action.
 */
@Composable
fun Partner(partner: PartnerApplicationEntity, dradaRelConnectData: DradaRelConnectData) {

    Divider(
        color = MaterialTheme.colorScheme.outline
    )

    Row(
        modifier = Modifier
            .padding(top = 20.dp, bottom = 20.dp)
            .clickable {
                dradaRelConnectData.dradaRelConnectActions.partnerClick(partner)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Partner logo
        AsyncImage(
            model = partner.logoURL,
            contentDescription = stringResource(R.string.partner_logo),
            modifier = Modifier
                .size(30.dp)
        )
        Text(
            text = partner.name,
            modifier = Modifier
                .padding(start = 8.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        // The weighted spacer takes all leftover width, which pushes the connect label to the
        // row's end whatever the length of the name.
        Spacer(modifier = Modifier.weight(1f))
        ConnectDisconnect(partner.authorized)

    }
}

/**
 * authorized true shows the disconnect text in the theme's secondary color, and false shows the
 * connect text in success_green. Both labels share size and weight.
 */
@Composable
fun ConnectDisconnect(authorized: Boolean) {

    if(authorized) {
        // Locale.ROOT makes upper-casing independent of the device locale, so a lowercase "i"
        // becomes "I" even where Turkish rules would give a dotted capital.
        Text(
            text = stringResource(id = R.string.disconnect).uppercase(Locale.ROOT),
            style = TextStyle(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
    else {
        Text(
            text = stringResource(id = R.string.connect).uppercase(Locale.ROOT),
            style = TextStyle(
                color = colorResource(id = R.color.success_green),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}
