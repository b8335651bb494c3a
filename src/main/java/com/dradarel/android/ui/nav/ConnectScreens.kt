/*
 * Three Compose screens for the connect flow. ConnectIntroScreen loads partners and watches user
 * settings and purchases. It moves on to ConnectScreen once a subscribe or plus flag is set,
 * replacing itself on the back stack. ConnectScreen lists partners and toggles their authorization
 * through a dialog or a bottom sheet. ConnectYourRadarScreen holds no state and only raises its
 * three callbacks. The first two screens build view model aggregates and action lambdas and hand
 * them to shared layout composables, resolving view models from the HomeGraph back-stack entry, so
 * that graph must be on the back stack when they compose.
 */
package com.dradarel.android.ui.nav

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dradarel.android.R
import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.home.ui.AuthorizePartnerBottomSheet
import com.dradarel.home.ui.composables.BuildDradaRelConnect
import com.dradarel.home.ui.composables.GameChangerAlertDialog
import com.dradarel.home.ui.composables.DradaRelConnectActions
import com.dradarel.home.ui.composables.DradaRelConnectData
import com.dradarel.home.ui.composables.DradaRelConnectViewModelData
import com.dradarel.home.ui.composables.DradaRelPlusActions
import com.dradarel.home.ui.composables.DradaRelPlusData
import com.dradarel.home.ui.composables.DradaRelPlusIntroLayout
import com.dradarel.home.ui.composables.DradaRelPlusViewModelData
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.navigation.routes.ConnectIntroRoute
import com.dradarel.navigation.routes.ConnectRoute
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.LocalNavigator
import com.dradarel.ui.OurTextStyle
import com.dradarel.utils.ValidationUtils
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Upsell screen shown before ConnectScreen. Its effects restart only when the screen leaves and
 * re-enters composition, except the settings watcher, which reruns on every new settings value.
 */
@Composable
fun ConnectIntroScreen(
    navController: NavHostController
) {
    // Further down this value is cast to ToFlowNavigation without a check, so the provided
    // navigator must implement it or composition throws ClassCastException.
    val navigator = LocalNavigator.current // ComposeNavigator via CompositionLocal
    // getBackStackEntry throws if HomeGraph is not on the back stack. Scoping to it lets every
    // screen in that graph share the same view model instances.
    val hiltNavGraphViewModelStoreOwner = navController.getBackStackEntry(HomeGraph)
    val viewModel: HomeViewModel = hiltViewModel<HomeViewModel>(hiltNavGraphViewModelStoreOwner)
    val settingsViewModel: SettingsViewModel = hiltViewModel<SettingsViewModel>(hiltNavGraphViewModelStoreOwner)
    val billingViewModel: BillingViewModel = hiltViewModel<BillingViewModel>(hiltNavGraphViewModelStoreOwner)
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Held with remember, not rememberSaveable, so the dialog shows again whenever the screen is
    // recreated, including after a configuration change.
    val showPlusDialog = remember { mutableStateOf(true) }

    // Load partners
    LaunchedEffect(Unit) {
        // Keyed on Unit, so partners are requested once per entry into composition, not on each
        // recomposition.
        viewModel.getPartners()
    }

    // If user settings satisfy plus flag, navigate to ConnectScreen
    val settingsState by settingsViewModel.userSettings.collectAsState()
    // Null settings (not yet loaded) are skipped. Popping ConnectIntroRoute inclusively means Back
    // from ConnectScreen does not return here, and launchSingleTop stops repeated settings
    // emissions from stacking several ConnectRoute entries.
    LaunchedEffect(settingsState) {
        settingsState?.let {
            if (ValidationUtils.checkForSubscribeOrPlusFlag(it)) {
                navController.navigate(ConnectRoute) {
                    popUpTo<ConnectIntroRoute> { inclusive = true }
                    launchSingleTop = true
                }
            }
        }
    }

    // Apply purchases to settings
    LaunchedEffect(Unit) {
        // Runs for as long as the screen is composed. The connect flag is set to true only when
        // the list is non-empty and the purchase is already acknowledged; an empty list or an
        // unacknowledged purchase changes nothing.
        billingViewModel.purchases.collect { purchases ->
            if (purchases.isNotEmpty() && billingViewModel.isPurchaseAcknowledged.value) {
                settingsViewModel.userSettings.value?.let { settingsViewModel.changeConnectSubscribed(true, it) }
            }
        }
    }

    // A second collector on the same flow. It inspects only the first purchase of the current
    // list: if that purchase contains radarSku, the connect flag is written from the
    // acknowledgement state; any other product is passed to savePurchases instead.
    LaunchedEffect(Unit) {
        billingViewModel.purchases.collect {
            if (it.isNotEmpty()) {
                val purchase = billingViewModel.purchases.value.first()
                val skus = purchase.products
                if (skus.contains(billingViewModel.radarSku)) {
                    val subscribed = !billingViewModel.isPurchaseAcknowledged.value
                    settingsViewModel.userSettings.value?.let { settings ->
                        settingsViewModel.changeConnectSubscribed(subscribed, settings)
                    }
                } else {
                    billingViewModel.savePurchases(purchase)
                }
            }
        }
    }

    // Dismissing hides the dialog. Confirming opens the help page in an external viewer through
    // ACTION_VIEW and leaves the dialog's visibility flag unchanged.
    if (showPlusDialog.value) {
        GameChangerAlertDialog(
            onDismissRequest = { showPlusDialog.value = false },
            onConfirm = {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.vendor.example/help-center#plus-with-gamechanger-android")
                context.startActivity(intent)
            }
        )
    }

    // Build VM aggregates and actions
    val vm = DradaRelPlusViewModelData(homeViewModel = viewModel, settingsViewModel = settingsViewModel, billingViewModel = billingViewModel)
    // updateUserSettingsDatabase does nothing while settings are still null. getSeasonText and
    // getPriceText compare against the localized monthly string: if subscriptionLength holds
    // exactly that text, the monthly resource is chosen, and any other value, including an empty
    // one, yields the yearly text. Billing work runs in rememberCoroutineScope, so it is cancelled
    // when this screen leaves composition.
    val actions = DradaRelPlusActions(
        updateUserSettingsDatabase = {
            val entity = settingsViewModel.userSettings.value
            entity?.let { settingsViewModel.changeConnectSubscribed(true, it) }
        },
        getSeasonText = { subscriptionLength -> if (subscriptionLength.value == context.getString(R.string.monthly)) context.getString(R.string.monthly_purchase) else context.getString(R.string.yearly_purchase) },
        getPriceText = { subscriptionLength -> if (subscriptionLength.value == context.getString(R.string.monthly)) context.getString(R.string.monthly_price) else context.getString(R.string.yearly_price) },
        buyPressed = { subscriptionLength ->
            coroutineScope.launch {
                launchPlusBillingFlow(context, subscriptionLength, billingViewModel)
            }
        },
        purchaseDradaRelConnect = {
            coroutineScope.launch {
                requestPurchaseOptions(billingViewModel)
            }
        }
    )

    // Render
    val layoutData = DradaRelPlusData(
        dradaRelPlusViewModels = vm,
        dradaRelPlusActions = actions,
        context = context,
        monthly = stringResource(R.string.monthly),
        navi = navigator as ToFlowNavigation,
        oneTime = false
    )
    // monthly is passed as the same localized string the actions compare against, keeping the
    // layout and the price/season text in agreement; oneTime is fixed to false here.
    DradaRelPlusIntroLayout(dradaRelPlusData = layoutData)
}

/**
 * Partner management screen. Tapping an authorized partner opens a non-cancelable confirm dialog
 * whose positive button deauthorizes by applicationId. Tapping any other partner stores it as the
 * selected partner before showing AuthorizePartnerBottomSheet. Either branch silently does nothing
 * if the context is not an Activity or a FragmentActivity, respectively.
 */
@Composable
fun ConnectScreen(
    navController: NavHostController
) {
    val navigator = LocalNavigator.current // ComposeNavigator via CompositionLocal
    // Same precondition as the intro screen: HomeGraph must be on the back stack or this call
    // throws.
    val hiltNavGraphViewModelStoreOwner = navController.getBackStackEntry(HomeGraph)
    val settingsViewModel: SettingsViewModel = hiltViewModel<SettingsViewModel>(hiltNavGraphViewModelStoreOwner)

    // The context is next cast unchecked to AppCompatActivity. The HomeViewModel obtained there is
    // scoped to the activity, so it is a separate instance from the HomeGraph-scoped one used by
    // ConnectIntroScreen.
    val context = LocalContext.current

    // HomeViewModel scoped to the host activity
    val homeViewModel: HomeViewModel = hiltViewModel<HomeViewModel>(context as AppCompatActivity)

    // Load and collect partner list
    LaunchedEffect(Unit) {
        // Partners are fetched again on each entry, independently of any fetch done by the intro
        // screen's view model.
        homeViewModel.getPartners()
    }

    LaunchedEffect(Unit) {
        // Each emitted partner list is handed to a collector built around settingsViewModel. The
        // collection is cancelled when the screen leaves composition.
        homeViewModel.partnerList.collect(ConnectScreenPartnerCollector(settingsViewModel))
    }

    // Build the ViewModel aggregate for the layout
    val vm = DradaRelConnectViewModelData(homeViewModel = homeViewModel, settingsViewModel = settingsViewModel)

    // Partner toggle: disconnect when authorized, otherwise authorize
    val actions = DradaRelConnectActions(
        partnerClick = { selectedPartner ->
            if (selectedPartner.authorized) {
                // Show confirm disconnect dialog (keep Activity from context)
                (context as? Activity)?.let { activity ->
                    AlertDialog.Builder(activity)
                        .setMessage(
                            activity.getString(
                                R.string.confirm_disconnect_from_partner,
                                selectedPartner.name
                            )
                        )
                        .setTitle(R.string.confirm_disconnect)
                        .setCancelable(false)
                        .setPositiveButton(R.string.disconnect) { _, _ ->
                            homeViewModel.deauthorizePartner(selectedPartner.applicationId)
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                        .show()
                }
            } else {
                // Show the bottom sheet to authorize
                homeViewModel.setSelectedPartner(selectedPartner)
                (context as? FragmentActivity)?.let { activity ->
                    AuthorizePartnerBottomSheet().show(activity.supportFragmentManager, "authorizePartnerSheet")
                }
            }
        }
    )

    // Render the Compose layout
    val layoutData = DradaRelConnectData(
        dradaRelConnectViewModels = vm,
        dradaRelConnectActions = actions,
        context = context,
        navi = navigator as ToFlowNavigation
    )
    // The layout receives both view models through the aggregate, and receives partner taps only
    // through the partnerClick action built above.
    BuildDradaRelConnect(dradaRelConnectData = layoutData)
}

/**
 * Stateless prompt. Navigation and purchasing are left entirely to the caller's three callbacks.
 */
@Composable
fun ConnectYourRadarScreen(
    onContinue: () -> Unit,
    onCancel: () -> Unit,
    onPurchaseRadar: () -> Unit
) {
    // Content starts at the top, and the inner weighted column takes whatever height the header
    // and text leave.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top bar with back and title
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back chevron calls onCancel, not onContinue.
            TextButton(onClick = onCancel) {
                Image(
                    painter = painterResource(R.drawable.ic_chevron_left_red),
                    contentDescription = stringResource(R.string.go_back)
                )
            }
            // weight(1f) gives the title all width left after the back button, so TextAlign.Center
            // centers it within that space rather than across the full screen.
            Text(
                text = stringResource(R.string.connect_your_radar),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colorResource(R.color.text_color),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Center
                )
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Three resources are joined with no separators added, so any spacing between them must be
        // part of the strings themselves; only the middle one is bold.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.this_app_only_works))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.smart_coach))
                }
                append(stringResource(R.string.please_make_sure))
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = OurTextStyle(FontWeight.Medium, colorResource(R.color.text_color), 17)
        )

        // weight(1f) is only valid in a ColumnScope; here it makes this column fill the remaining
        // vertical space below the intro text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Radar illustration
            Image(
                painter = painterResource(R.drawable.connect_interstitial_radar),
                contentDescription = stringResource(R.string.smart_coach),
                modifier = Modifier.padding(vertical = 16.dp)
            )

            // Locale.ROOT keeps the uppercasing independent of the device locale, so a locale such
            // as Turkish does not change how the letter i is mapped.
            BigRedButton(
                buttonText = stringResource(R.string.continue_string).uppercase(Locale.ROOT),
                onClick = onContinue
            )

            // The clickable modifier covers the whole text, so tapping the plain leading part also
            // calls onPurchaseRadar, not just the red span.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.dont_have_a_radar))
                    withStyle(style = SpanStyle(color = colorResource(R.color.style_guide_red))) {
                        append(stringResource(R.string.purchase_here))
                    }
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { onPurchaseRadar() },
                textAlign = TextAlign.Center,
                style = OurTextStyle(FontWeight.Medium, colorResource(R.color.text_color), 17)
            )
        }
    }
}
