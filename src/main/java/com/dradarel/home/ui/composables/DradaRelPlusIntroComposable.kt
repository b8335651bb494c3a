/*
 * Builds the plus-subscription upgrade screen as one scrolling Compose list.
 * DradaRelPlusIntroLayout owns a single String state that holds the selected plan label. The two
 * cards in ChooseYourPlanRow write that state on tap, and GetBorder highlights the card whose
 * label equals it. BuyNowButton and the stateful Price read it and pass it to dradaRelPlusActions,
 * either to start a purchase or to get the price and season text. The first Buy Now tap also calls
 * purchaseDradaRelConnect once, guarded by the mutable oneTime flag on DradaRelPlusData. The
 * footer builds annotated text whose tagged spans open the terms or privacy page through an
 * ACTION_VIEW intent, and GameChangerAlertDialog is a separate confirm/cancel dialog driven
 * entirely by caller callbacks.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar

@Composable
fun DradaRelPlusIntroLayout(
    dradaRelPlusData: DradaRelPlusData
) {
    // This one state is shared by ChooseYourPlanRow (which writes it on card tap), BuyNowButton
    // and Price. It starts as dradaRelPlusData.monthly. The monthly card shows as selected at
    // first only if that value equals the R.string.monthly text exactly. It is held with remember,
    // not rememberSaveable, so it resets to monthly when the composable leaves composition or is
    // recreated.
    val subscriptionLength: MutableState<String> = remember { mutableStateOf(dradaRelPlusData.monthly) }
    OurAppTheme {
        // The back arrow in the top bar calls popBackStack on dradaRelPlusData.navi, so leaving
        // this screen depends on that navigation object.
        Scaffold(
            topBar = {
                TopNavigationBar(
                    R.drawable.ic_back_nav_arrow,
                    { dradaRelPlusData.navi.popBackStack() },
                    null,
                    stringResource(R.string.pocket_radar_plus)
                )
            }
        ) { paddingValues: PaddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background),
                contentPadding = paddingValues
            ){
                // Items render top to bottom in this order. The Scaffold's padding is applied as
                // contentPadding of the list, so the first item starts below the top bar while the
                // whole list still scrolls.
                item {
                    TitleRow()
                }
                item {
                    // ChooseYourPlanRow receives the MutableState itself rather than its value,
                    // because its cards must write the chosen label back into it.
                    ChooseYourPlanRow(subscriptionLength)
                }
                item {
                    // BuyNowButton reads the state's value only inside its click handler, so each
                    // purchase request uses the label selected at the moment of the tap.
                    BuyNowButton(subscriptionLength, dradaRelPlusData)
                }
                item {
                    DescriptionRow()
                }
                item {
                    WhatsIncluded()
                }
                item {
                    // The partners grid and the divider share one list item, so they scroll and
                    // appear together.
                    PartnersRow(dradaRelPlusData)
                    Divider(
                        color = MaterialTheme.colorScheme.outline
                    )
                }
                item {
                    // PitchCharting keeps its own remembered state, which is independent of the
                    // plan selection held above.
                    PitchCharting()
                }
                item {
                    // Price is placed after the feature sections and shows text for whichever plan
                    // is currently stored in subscriptionLength.
                    Price(subscriptionLength, dradaRelPlusData)
                }
                item {
                    // Terms renders nothing visible when dradaRelPlusData.context is null.
                    Terms(dradaRelPlusData)
                }
            }
        }
    }
}

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BuyNowButton(
    subscriptionLength: MutableState<String>,
    dradaRelPlusData: DradaRelPlusData
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 48.dp, top = 25.dp,
                end = 48.dp, bottom = 20.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each tap calls buyPressed with the current plan label. Before that,
        // purchaseDradaRelConnect runs only while oneTime is false, so it runs once per
        // DradaRelPlusData object. For example, a first tap with yearly selected runs
        // purchaseDradaRelConnect and then buyPressed with the yearly label. A later tap with
        // monthly selected runs only buyPressed with the monthly label.
        Card(
            onClick = {
                if (!dradaRelPlusData.oneTime) {
                    dradaRelPlusData.dradaRelPlusActions.purchaseDradaRelConnect()
                    // The flag is set after the call returns. If purchaseDradaRelConnect throws,
                    // oneTime stays false and the next tap tries it again.
                    dradaRelPlusData.oneTime = true
                }
                dradaRelPlusData.dradaRelPlusActions.buyPressed( subscriptionLength.value )
            },
            backgroundColor = MaterialTheme.colorScheme.secondary
        ) {
            Text(
                stringResource(R.string.buy_now),
                modifier = Modifier.padding(
                    start = 44.dp, top = 13.dp,
                    end = 44.dp, bottom = 11.dp
                ),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSecondary,
                    fontSize = 22.sp,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 18.dp, bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                stringResource(R.string.cancel_anytime),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}

@Composable
fun Terms(
    dradaRelPlusData: DradaRelPlusData
) {
    // The padding applies even when the content is empty, so a null context still leaves 24 dp of
    // space at the bottom of the list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp, top = 0.dp,
                end = 24.dp, bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        dradaRelPlusData.context?.let { AnnotatedClickableText(it) }
    }
}

/**
 * Shows the large price line and the season line for the selected plan. Both strings come from
 * dradaRelPlusActions, which receive the whole MutableState rather than its value. This overload
 * differs from the two-String Price below, which draws a single card's label and price; Kotlin
 * picks between them by argument types.
 */
@Composable
fun Price(
    subscriptionLength: MutableState<String>,
    dradaRelPlusData: DradaRelPlusData
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                dradaRelPlusData.dradaRelPlusActions.getPriceText(subscriptionLength),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 34.sp,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                dradaRelPlusData.dradaRelPlusActions.getSeasonText(subscriptionLength),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}

/**
 * Shows a charting demo under its title. Three composables share one remembered visibility flag,
 * so any change to that flag reaches all three on the next recomposition.
 */
@Composable
fun PitchCharting()
{
    // The flag starts false and, because it is held with remember, it resets to false whenever
    // this item leaves composition, for example when it is scrolled far enough out of the
    // LazyColumn.
    val homePlateVisible: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // The type allows null, but this composable only ever sets the value to 1, and only
    // PitchLocation receives it.
    val pitchLocation: MutableState<Int?> = remember {
        mutableStateOf(1)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(R.string.pitch_charting_and_tagging),
                modifier = Modifier.padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    // These three rows sit inside the Column after the title row, so they stack vertically and
    // each one aligns to the start edge, following the Column's Alignment.Start.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        HomePlateOrientation(homePlateVisible, true)
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PitchLocation(pitchLocation, false, homePlateVisible)
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        HomePlateOrientationVisual(homePlateVisible)
    }
    }
}

@Composable
fun DescriptionRow() {
    Text(
        stringResource(R.string.pr_connect_description),
        modifier = Modifier.padding(
            start = 24.dp, top = 0.dp,
            end = 24.dp, bottom = 32.dp
        ),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily
        )
    )
}

/**
 * Collects the home view model's partnerList flow as Compose state, so the grid recomposes with
 * the new applications list each time the flow emits.
 */
@Composable
fun PartnersRow(dradaRelPlusData: DradaRelPlusData) {
    val partnerListState = dradaRelPlusData.dradaRelPlusViewModels.homeViewModel.partnerList.collectAsState()
    // A fixed count gives three columns at any width. For example, 7 applications fill rows of 3,
    // 3 and 1.
    val gridCells : GridCells = GridCells.Fixed(3)
    // The fixed height is needed because this vertically scrolling grid sits inside a LazyColumn
    // item. Without a bound, it would be measured with infinite height, which Compose rejects.
    // Rows beyond 156 dp scroll inside the grid itself.
    LazyVerticalGrid(
        columns = gridCells,
        modifier = Modifier.height(156.dp)
    ) {
        // The count and each item index read the same value, so an index is always below
        // applications.size for that composition.
        items(partnerListState.value.applications.size) {
            index -> PartnersRowItem(partnerListState.value.applications[index])
        }
    }
}

/**
 * Stacks the two title lines and centers each one horizontally within the full-width column.
 */
@Composable
fun TitleRow() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.upgrade_to),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.pocket_radar_plus),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}

@Composable
fun WhatsIncluded() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.secondaryContainer),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            stringResource(R.string.whats_included), modifier = Modifier.padding(vertical = 4.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}

/**
 * Builds a single 11 sp string with four runs: the purchase terms, the terms link, a literal " and
 * ", and the privacy link. A tap on a linked run opens the matching web page through the given
 * Context.
 */
@Composable
fun AnnotatedClickableText(context: Context)
{
    // buildAnnotatedString is inline, so stringResource and MaterialTheme can be read inside this
    // builder lambda during composition.
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.surfaceTint,
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
                )
            ){
            append(stringResource(R.string.pr_connect_purchase_terms))
        }
            // The annotation opens here and closes at the next pop, so it covers exactly the
            // appended terms label. Its tag is the localized label itself, which the click handler
            // reads again from the same resource through the Context. For example, with a
            // 120-character leading text and a 20-character label, the annotation spans offsets
            // 120 to 140.
            pushStringAnnotation(
                tag = stringResource(R.string.terms_and_conditions),
                annotation = stringResource(R.string.terms_and_conditions),
            )
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.surfaceTint,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline,
                    fontFamily = BrandedFonts.montserratFamily
                )
            ) {
                append(stringResource(R.string.terms_and_conditions))
            }
            // Closing the annotation here leaves " and " untagged, so a tap on those characters
            // matches neither lookup and opens nothing.
            pop()
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.surfaceTint,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            ) {
                append(" and ")
            }
        // This tag is also a localized label. If privacy_policy and terms_and_conditions resolved
        // to the same text, each lookup would match both spans, and one tap could start two
        // intents.
        pushStringAnnotation(
            tag = stringResource(R.string.privacy_policy),
            annotation = stringResource(R.string.privacy_policy)
        )
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.surfaceTint,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline,
                    fontFamily = BrandedFonts.montserratFamily
                )
            ) {
                append(stringResource(R.string.privacy_policy))
            }
            pop()
    }
    // ClickableText passes the character offset under the tap. The handler queries each tag at
    // that single offset.
    ClickableText(
        text = annotatedString,
        onClick = { clickedText ->
            // Open the page whose annotation covers the tapped offset
            val termsClicked = ContextCompat.getString(context, R.string.terms_and_conditions)
                annotatedString
                    .getStringAnnotations(
                        termsClicked,
                        clickedText,
                        clickedText
                    )
                    .firstOrNull()
                    ?.let {
                        // This block runs only when a terms annotation covers the tapped offset.
                        // The ACTION_VIEW intent with an https Uri goes to whatever app the system
                        // resolves for web links.
                        val url = "https://www.company.example/pages/terms-of-use"
                        val termsIntent = Intent(Intent.ACTION_VIEW)
                        termsIntent.data = Uri.parse(url)
                        // startActivity is not wrapped, so any exception it throws, such as when
                        // no app can handle the intent, propagates out of the click handler.
                        context.startActivity(termsIntent)
                    }
            val privacyClicked = ContextCompat.getString(context, R.string.privacy_policy)
            annotatedString
                .getStringAnnotations(
                    privacyClicked,
                    clickedText,
                    clickedText
                )
                .firstOrNull()
                ?.let {
                    // The privacy check runs after the terms check and independently of it, not as
                    // an else branch, so its outcome does not depend on whether the terms lookup
                    // matched.
                    val url = "https://www.company.example/policies/privacy-policy"
                    val privateIntent = Intent(Intent.ACTION_VIEW)
                    privateIntent.data = Uri.parse(url)
                    context.startActivity(privateIntent)
                }
            },
        )
}

/**
 * One 156 by 68 dp plan card. Tapping anywhere on it writes its term label into the shared state,
 * and every card that reads that state recomposes, so the highlighted border moves to the tapped
 * card.
 */
@Composable
fun SubscriptionCards(
    subscriptionLength: MutableState<String>,
    term: String,
    termPrice: String
) {
    // Reading .value here subscribes this card to the shared state, which is how a tap on the
    // other card updates this card's border.
    val cardBorder = GetBorder(subscriptionLength.value, term)
    Card(
        modifier = Modifier
            .width(156.dp)
            .height(68.dp)
            .clickable { subscriptionLength.value = term },
        backgroundColor = MaterialTheme.colorScheme.background,
        border = cardBorder
    ) {
        // This calls the two-String Price overload, which draws the term label above its price in
        // bold.
        Price(
            term,
            termPrice
        )
    }
}

/**
 * A stateless block that draws its two strings, the term label above the bold price, centered
 * within the card.
 */
@Composable
fun Price(
    term: String,
    price: String
) {
    Column(
        modifier = Modifier.padding(top = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                term,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                price,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}

/**
 * The two cards receive the same resource strings that are compared against the shared state. If
 * R.string.monthly and R.string.yearly resolved to identical text, both cards would show as
 * selected at the same time.
 */
@Composable
fun ChooseYourPlanRow(
    subscriptionLength: MutableState<String>
)
{
    Column(
        modifier = Modifier.padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(top = 28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(R.string.choose_your_plan),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            SubscriptionCards(
                subscriptionLength,
                stringResource(R.string.monthly),
                stringResource(R.string.monthly_price)
            )
            SubscriptionCards(
                subscriptionLength,
                stringResource(R.string.yearly),
                stringResource(R.string.yearly_price)
            )
        }
    }
}

@Composable
fun GetBorder(selected: String, term: String): BorderStroke {
    // Plain string equality decides the selection. For example, with selected and term both equal
    // to the monthly label, the result is a 2 dp secondary-color border. Any other label gives a 1
    // dp primary-color border.
    return if (selected == term) {
        BorderStroke(2.dp, MaterialTheme.colorScheme.secondary)
    } else {
        BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    }
}

/**
 * The caller controls whether the dialog is shown. Confirm calls only onConfirm and does not close
 * the dialog by itself. The Cancel button and a dismiss request from outside the dialog, such as a
 * tap outside or back, both call onDismissRequest.
 */
@Composable
fun GameChangerAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // The same 28 dp rounded shape is applied to the whole dialog surface through the shape
    // parameter.
    val dialogShape = RoundedCornerShape(28.dp)
    AlertDialog(
        onDismissRequest = { onDismissRequest.invoke() },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm.invoke()
                }
            ) {
                Text(
                    stringResource(R.string.make_a_game_changer),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp, 12.dp),
                    maxLines = 1,
                    color = MaterialTheme.colorScheme.onSecondary,
                    style = TextStyle(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest.invoke()
                }
            ) {
                Text(
                    stringResource(R.string.cancel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp, 12.dp),
                    maxLines = 1,
                    color = MaterialTheme.colorScheme.onSecondary,
                    style = TextStyle(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
        },
        title = {
            Text(
                stringResource(R.string.thank_you_for_the_game_changer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 12.dp),
                style = MaterialTheme.typography.headlineMedium
            )
        },
        text = { Text(
            stringResource(R.string.prompt_engagement),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 12.dp),
            style = MaterialTheme.typography.bodyMedium,
        ) },
        shape = dialogShape
    )
}
