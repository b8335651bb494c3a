/*
 * Shows a paid-tier upsell screen as a Compose tree hosted in a view-binding fragment, and starts
 * the purchase through the shared BillingViewModel. A single MutableState holding the chosen
 * term's localized label is created in BuildCompose and passed down: the plan cards write it,
 * while the price text, season text, border and buy button read it. Readers compare it with the
 * monthly label, so any other value is treated as yearly. setup mounts the Compose content, starts
 * a fetch of purchase options and starts the lifecycle-bound collectors. Pressing the buy card
 * refetches the options on the first press only, then launches the billing flow for the product ID
 * derived from the current term.
 */
package com.dradarel.home.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.data.SettingsEntity
import com.dradarel.home.databinding.FragmentDradaRelConnectIntroBinding
import com.dradarel.home.R
import com.dradarel.home.ui.composables.HomePlateOrientation
import com.dradarel.home.ui.composables.HomePlateOrientationVisual
import com.dradarel.home.ui.composables.PitchLocation
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment through the generated Hilt_ base, which also supplies binding, setup,
 * setTitle and navi. The generic argument fixes the binding type that getTypedBinding must return.
 */
@AndroidEntryPoint
class DradaRelPlusIntro : Hilt_DradaRelPlusIntro<FragmentDradaRelConnectIntroBinding>() {
    // Purchase options are fetched again once, on the first buy press
    private var oneTime = false
    /**
     * The activityViewModels delegates scope all three view models to the host activity. Their
     * state, such as partnerList, user and billing results, is therefore shared with other
     * fragments of that activity and outlives this fragment.
     */
    val settingsViewModel: SettingsViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    internal val billingViewModel: BillingViewModel by activityViewModels()
    /**
     * Nothing in this class assigns this; updateSettingsDatabase acts only while it is non-null.
     */
    var userSettings: SettingsEntity? = null
    /**
     * Mounts the Compose tree into the bound ComposeView first, then starts an options fetch so
     * products are loading before the first buy press, then starts the collectors that are tied to
     * the view lifecycle.
     */
    override fun setup() {
        binding.run {
            connectIntroCompose.setContent {
                BuildCompose()
            }
        }
        purchaseDradaRelConnect()
        setObservers()
    }

    /**
     * Runs only because onCreateView enables the options menu; it sets the toolbar title from the
     * same string that TitleRow shows.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        setTitle(getString(R.string.pocket_radar_plus))
    }

    @Composable
    override fun BuildCompose() {
        // Holds the label string of the selected term, not an enum. It starts as the monthly
        // label, so the monthly card is highlighted and the monthly product is bought unless the
        // user taps the yearly card. remember keeps it across recompositions but not across a
        // configuration change, where it resets to monthly.
        val subscriptionLength = remember { mutableStateOf(getString(R.string.monthly)) }
        OurAppTheme {
            // The lambda's padding values come from Scaffold and are passed on so the content can
            // avoid the top bar.
            Scaffold(topBar = DradaRelPlusIntroTopBarContent(this)) { it ->
                PlusIntroContent(it, subscriptionLength)
            }
        }
    }

    /**
     * Reads subscriptionLength only when pressed, so the product bought is whatever term is
     * selected at tap time.
     */
    @Composable
    fun BuyNowButton(subscriptionLength: MutableState<String>) {
        val secondaryColor = MaterialTheme.colorScheme.secondary
        val primaryColor = MaterialTheme.colorScheme.primary
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 48.dp,
                    end = 48.dp, top = 25.dp, bottom = 20.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // On the first press, purchaseDradaRelConnect and buyPressed each launch their own
            // coroutine, and nothing orders the two. Later presses skip the refetch and go
            // straight to the billing flow.
            Card(
                onClick = {
                    if (!oneTime) {
                        // oneTime is a plain field, not Compose state, so setting it causes no
                        // recomposition. It lasts only as long as this fragment instance, and a
                        // new instance refetches on its first press again.
                        purchaseDradaRelConnect()
                        oneTime = true
                    }
                    buyPressed(subscriptionLength = subscriptionLength.value)
                },
                backgroundColor = secondaryColor
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier,
                        text = getString(R.string.cancel_anytime),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = BrandedFonts.montserratFamily
                        )
                    )
                }
            }
            // This row sits below the card, outside its click area, so tapping it does not start a
            // purchase.
            Row(
                modifier = Modifier
                    .padding(top = 18.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = getString(R.string.cancel_anytime),
                    style = TextStyle(
                        color = primaryColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
        }
    }

    /**
     * Wraps the clickable legal text in a centered, padded column; all link handling is in
     * AnnotatedClickableText.
     */
    @Composable
    fun Terms() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AnnotatedClickableText()
        }
    }

    /**
     * Overload of Price(String, String), told apart by its parameter type; this one derives both
     * lines from the selected term.
     */
    @Composable
    fun Price(subscriptionLength: MutableState<String>) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Because getPriceText reads subscriptionLength.value during composition, tapping
                // a plan card recomposes this text with the other term's price.
                Text(
                    modifier = Modifier,
                    text = getPriceText(subscriptionLength),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 34.sp,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier,
                    text = getSeasonText(subscriptionLength),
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
     * Both states are local to this composable and reset whenever it leaves the composition.
     * cursor starts at 1 and is nullable, so PitchLocation may set it to null.
     */
    @Composable
    fun PitchCharting() {
        // The same orientation state object is passed to HomePlateOrientation, PitchLocation and
        // HomePlateOrientationVisual, so a value written by one is read by the others on the next
        // recomposition.
        val orientation = remember { mutableStateOf(false) }
        val cursor = remember { mutableStateOf<Int?>(1) }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = getString(R.string.pitch_charting_and_tagging),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily
                    ),
                    textAlign = TextAlign.Center
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                HomePlateOrientation(orientation, true)
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                PitchLocation(cursor, false, orientation)
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                HomePlateOrientationVisual(orientation)
            }
        }
    }

    /**
     * Static centered description with wide bottom padding; it depends on no state.
     */
    @Composable
    fun DescriptionRow() {
        Text(
            modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 32.dp),
            text = getString(R.string.pr_connect_description),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun PartnersRow() {
        // collectAsState with no initial value needs a StateFlow, so partnerList starts from its
        // current value, and each new value recomposes the grid.
        val mModel by homeViewModel.partnerList.collectAsState()
        // Three fixed columns inside a fixed 156dp height. For example, 7 applications lay out as
        // rows of 3, 3 and 1, and rows that do not fit scroll inside the grid instead of growing
        // it.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.height(156.dp)
        ) {
            items(
                items = mModel.applications,
                itemContent = {
                    PartnerGridItem(entity = it)
                }
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.padding(vertical = 16.dp),
                text = getString(R.string.coming_soon),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                ),
                textAlign = TextAlign.Center
            )
        }
    }


    /**
     * Two stacked, centered lines; the product name uses the secondary color and a larger bold
     * size to stand out from the lead-in text.
     */
    @Composable
    fun TitleRow() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier,
                    text = getString(R.string.upgrade_to),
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
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier,
                    text = getString(R.string.pocket_radar_plus),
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

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDradaRelConnectIntroBinding {
        return FragmentDradaRelConnectIntroBinding.inflate(inflater, container, false)
    }

    /**
     * setHasOptionsMenu must be called for onCreateOptionsMenu, and so the title, to run; the base
     * class still builds the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /***** BILLING ******/
    private fun purchaseDradaRelConnect() {
        // Runs on the fragment's lifecycleScope, not the view's, so the fetch continues while the
        // view is destroyed and stops only when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            billingViewModel.getPurchaseOptions()
        }
    }

    /**
     * The billing flow needs the host activity. If the fragment is detached when the coroutine
     * runs, activity is null and the press does nothing.
     */
    private fun buyPressed(subscriptionLength: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            activity?.let {
                billingViewModel.launchBillingFlow(
                    it,
                    getProductID(subscriptionLength)
                )
            }
        }
    }

    /**
     * Maps the label to a store product ID by string equality. For example, after a tap on the
     * yearly card the state holds the yearly label, which is not equal to the monthly label, so
     * the yearly ID is returned. Any unexpected label also yields yearly.
     */
    private fun getProductID(subscriptionLength: String): String {
        return if (subscriptionLength == getString(R.string.monthly)) {
            "pocket_radar_plus_monthly"
        } else {
            "pocket_radar_plus_yearly"
        }
    }

    /**
     * Link targets opened by AnnotatedClickableText when the matching annotated span is tapped.
     */
    companion object {
        const val PRIVACY_POLICY = "https://www.vendor.example/pages/privacy-policy"
        const val TERMS_OF_USE = "https://www.vendor.example/pages/terms-of-use"
    }

    /**
     * Each card compares its own term label with the shared state to decide its border. A tap
     * writes term into the state, which recomposes every reader, including the other card's
     * border.
     */
    @Composable
    fun SubscriptionCards(
        subscriptionLength: MutableState<String>,
        term: String,
        termPrice: String
    ) {
        val backgroundColor = MaterialTheme.colorScheme.background
        // Recomputed on each recomposition, so the highlight moves as soon as subscriptionLength
        // changes.
        val border = GetBorder(subscriptionLength.value, term)
        Card(
            modifier = Modifier
                .width(156.dp)
                .height(68.dp)
                .clickable {
                    subscriptionLength.value = term
                },
            backgroundColor = backgroundColor, border = border
        ) {
            Price(term, termPrice)
        }
    }

    /**
     * Overload used inside a card: it shows the term and price strings it is given and reads no
     * shared state.
     */
    @Composable
    fun Price(term: String, price: String) {
        Column(
            modifier = Modifier.padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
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
                verticalAlignment = Alignment.Top,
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
     * The labels passed here must be the same strings that getProductID, getPriceText and
     * getSeasonText compare against. A card given a different label would still be treated as
     * yearly.
     */
    @Composable
    fun ChooseYourPlanRow(subscriptionLength: MutableState<String>) {
        Column(
            modifier = Modifier.padding(horizontal = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(top = 28.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    getString(R.string.choose_your_plan),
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
                verticalAlignment = Alignment.Top,
            ) {
                // The monthly card comes first; with SpaceAround both 156dp cards get equal space
                // on each side.
                SubscriptionCards(
                    subscriptionLength = subscriptionLength,
                    getString(R.string.monthly),
                    getString(R.string.monthly_price)
                )
                SubscriptionCards(
                    subscriptionLength = subscriptionLength,
                    getString(R.string.yearly),
                    getString(R.string.yearly_price)
                )
            }
        }
    }

    /**
     * Gives the selected card a 2dp secondary-colored stroke and the other a 1dp primary one. With
     * the state at the monthly label, the monthly card gets 2dp and the yearly card 1dp.
     */
    @Composable
    fun GetBorder(
        selected: String,
        term: String
    ): BorderStroke {
        return if (selected == term) {
            BorderStroke(2.dp, MaterialTheme.colorScheme.secondary)
        } else {
            BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        }
    }

    /********* BILLING ************/
    internal fun getPurchases() {
        // Runs on the main-thread lifecycleScope. Purchases are queried first, then checked
        // against the current user; the check is skipped when homeViewModel.user holds null.
        lifecycleScope.launch {
            billingViewModel.queryPurchases()
            homeViewModel.user.value?.let { billingViewModel.checkPurchases(it) }
        }
    }

    /**
     * Both collectors use the view's lifecycle, so they stop when the view goes below STARTED,
     * restart on the next start, and end when the view is destroyed.
     */
    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.partnerList.collect {
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                billingViewModel.billingState.collect {
                }
            }
        }
    }

    /**************** END IN APP PURCHASE LOGIC *****************/
    internal fun moveToConnect() {
        // Leaves this screen by handing the Connect flow to the base class's navigator.
        navi.navigateToFlow(HomeNavigationFlow.Connect)
    }

    @Composable
    fun AnnotatedClickableText() {

        // Built from four pieces in order: plain terms text, an annotated terms link, a plain
        // separator, and an annotated privacy link. Only the two link pieces carry annotations, so
        // taps elsewhere match nothing.
        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.surfaceTint,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            ) {
                append(stringResource(R.string.pr_connect_purchase_terms))
            }

            // The tag and the annotation are the same localized string. The click lookup must use
            // this exact tag, so both sides call getString with the same resource.
            pushStringAnnotation(
                tag = getString(R.string.terms_and_conditions),
                annotation = getString(R.string.terms_and_conditions)
            )
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.surfaceTint,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(getString(R.string.terms_and_conditions))
            }
            // Closes the terms annotation so the separator that follows is not part of the link's
            // range.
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

            pushStringAnnotation(
                tag = getString(R.string.privacy_policy),
                annotation = getString(R.string.privacy_policy)
            )
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.surfaceTint,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(getString(R.string.privacy_policy))
            }

            pop()
        }

        // Each tap is matched by an offset range of zero width. For example, a tap inside the
        // underlined terms text finds one terms annotation and opens the terms page, while the
        // privacy lookup returns an empty list. The two ranges do not overlap, so at most one page
        // opens per tap.
        ClickableText(
            text = annotatedString,
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    tag = getString(R.string.terms_and_conditions),
                    start = offset,
                    end = offset
                )
                    .firstOrNull()?.let { _ ->
                        Intent(Intent.ACTION_VIEW).also {
                            it.data = Uri.parse(TERMS_OF_USE)
                            startActivity(it)
                        }
                    }

                annotatedString.getStringAnnotations(
                    tag = getString(R.string.privacy_policy),
                    start = offset,
                    end = offset
                )
                    .firstOrNull()?.let { _ ->
                        Intent(Intent.ACTION_VIEW).also {
                            it.data = Uri.parse(PRIVACY_POLICY)
                            startActivity(it)
                        }
                    }
            }
        )
    }

    /**
     * Full-width band on the secondary container color; the padding applies to the text only, so
     * the band's height is the text height plus 8dp.
     */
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
                modifier = Modifier.padding(vertical = 4.dp),
                text = getString(R.string.whats_included),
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
     * Same comparison as getProductID: the monthly label gives the monthly price, and anything
     * else gives the yearly price.
     */
    private fun getPriceText(subscriptionLength: MutableState<String>): String {
        return if (subscriptionLength.value == getString(R.string.monthly)) {
            getString(R.string.monthly_price)
        } else {
            getString(R.string.yearly_price)
        }
    }

    /**
     * Picks the billing-period caption that sits under the price, using the same monthly-or-else
     * rule as getPriceText.
     */
    private fun getSeasonText(subscriptionLength: MutableState<String>): String {
        return if (subscriptionLength.value == getString(R.string.monthly)) {
            getString(R.string.monthly_purchase)
        } else {
            getString(R.string.yearly_purchase)
        }
    }

    /**
     * Marks the connect subscription as active for the stored settings row; when userSettings is
     * null, nothing is written.
     */
    private fun updateSettingsDatabase() {
        this.userSettings?.let {
            settingsViewModel.changeConnectSubscribed(true, it)
        }
    }

}
