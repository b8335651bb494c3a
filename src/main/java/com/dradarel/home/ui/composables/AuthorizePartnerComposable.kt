/*
 * Renders a partner-authorization screen for the partner currently selected in the home view
 * model. The screen shows the partner's logo and name, a consent headline, a description of each
 * requested scope, and agree and cancel controls. The top-level composable collects
 * selectedPartner as state and passes the entity down to the smaller composables, so the content
 * recomposes whenever that flow emits. Every exit goes through authorizeActions.dismiss();
 * agreeing first calls authorizePartner with the partner's ids and scopes.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dradarel.data.PartnerApplicationEntity
import com.dradarel.home.R
import com.dradarel.home.ui.AuthorizePartnerBottomSheet
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar

@Composable
fun BuildAuthorizePartnerCompose(authorizedPartnerData: AuthorizePartnerBottomSheet.AuthorizePartnerData) {
    // collectAsState subscribes to the flow while this composable is in composition. Reading
    // .value inside the item block below makes that item recompose on each new emission.
    val selectedPartnerAuthorization: State<PartnerApplicationEntity?> =
        authorizedPartnerData.authorizeViewModels.homeViewModel.selectedPartner.collectAsState()
    // darkTheme = false forces the light color scheme for this screen, whatever the system setting
    // is.
    OurAppTheme(
        darkTheme = false
    ) {
        Scaffold(
            topBar = {
                TopNavigationBar(
                    leftIcon = R.drawable.ic_back_nav_arrow,
                    navigationOnClick = {
                        authorizedPartnerData.authorizeActions.dismiss()
                    },
                    titleText = stringResource(com.dradarel.userprofile.R.string.authorize)
                )
            }
        ) { innerPadding ->
            LazyColumn(modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(innerPadding))
            {
                // A single lazy item holds the whole body so it scrolls as one unit. With count 1
                // the list always has exactly one item, even when there is no partner to draw.
                items(count = 1) {
                    val partnerInfo = selectedPartnerAuthorization.value
                    // While no partner is selected the item emits nothing, so only the top bar is
                    // visible below.
                    if(partnerInfo != null) {
                        LogoAndName(partnerInfo)
                        Headline(partnerInfo.name)
                        DisplayScopes(partnerInfo.scopes, authorizedPartnerData)
                        AcceptCancel(partnerInfo, authorizedPartnerData)
                    }
                }
            }
        }
    }
}
@Composable
fun LogoAndName(partner: PartnerApplicationEntity){
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Coil loads logoURL asynchronously into a fixed 40dp box, so the layout does not shift
        // when the image arrives.
        AsyncImage(model = partner.logoURL, contentDescription = stringResource(com.dradarel.userprofile.R.string.partner_logo), modifier = Modifier.size(40.dp))
        Text(text = partner.name, modifier = Modifier.padding(
            top = 10.dp, bottom = 10.dp
        ), style = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily
        ))
        Divider(color = MaterialTheme.colorScheme.outline)
    }
}

@Composable
fun Headline(name: String) {
    // The you_agree_that string resource takes the partner name as its format argument.
    Text(text = stringResource(id = com.dradarel.userprofile.R.string.you_agree_that, name), modifier = Modifier.padding(
        top = 24.dp,
        bottom = 8.dp
    ), style = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = BrandedFonts.montserratFamily
    ))
    Divider(color = MaterialTheme.colorScheme.outline)
}
@Composable
fun DisplayScopes(scopes: List<String>, authorizedPartnerData: AuthorizePartnerBottomSheet.AuthorizePartnerData) {

    // Each scope string yields up to two texts, a semibold title and a normal-weight description,
    // drawn in the order the list gives.
    for(scope in scopes) {
        // getScopeItem is only called when context is non-null. With a null context scopeInfo is
        // null and the scope renders nothing at all.
        val scopeInfo =
            authorizedPartnerData.context?.let {
                authorizedPartnerData.authorizeViewModels.homeViewModel.getScopeItem(
                    scope,
                    it
                )
            }
        // The result is read as a pair with optional parts, and the title is drawn only when first
        // is non-null.
        scopeInfo?.first?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    top = 24.dp,
                    bottom = 8.dp
                ), style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        // The description is drawn independently of the title, so a scope can show a description
        // without a title, or the reverse.
        scopeInfo?.second?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                ))
        }
    }
}

@Composable
fun AcceptCancel(partner: PartnerApplicationEntity, authorizedPartnerData: AuthorizePartnerBottomSheet.AuthorizePartnerData) {
    Column(modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Card(modifier = Modifier.padding(top = 56.dp, bottom = 24.dp),backgroundColor = MaterialTheme.colorScheme.secondary) {
            // clickable comes before padding, so the 100dp horizontal and 10dp vertical padding
            // counts as part of the tap target.
            Text(text = stringResource(id = com.dradarel.userprofile.R.string.agree).uppercase(), modifier = Modifier.clickable{
                // The partner's own partnerId, applicationId and full scope list are sent, so the
                // user approves every scope shown above together.
                authorizedPartnerData.authorizeViewModels.homeViewModel.authorizePartner(partner.partnerId,
                    partner.applicationId,
                    partner.scopes
                )
                // dismiss runs right after authorizePartner returns. This composable waits for no
                // result from it.
                authorizedPartnerData.authorizeActions.dismiss()
                }.padding(horizontal = 100.dp, vertical = 10.dp),style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ),
                textAlign = TextAlign.Center)
        }
        // Cancel only dismisses and never calls authorizePartner. Because clickable again precedes
        // padding, the 24dp bottom padding is tappable as well.
        Text(text = stringResource(id = com.dradarel.userprofile.R.string.cancel).uppercase(), modifier = Modifier.clickable{
            authorizedPartnerData.authorizeActions.dismiss()
        }.padding(bottom = 24.dp),style = TextStyle(
            color = MaterialTheme.colorScheme.outline,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily
        ))
    }
}
