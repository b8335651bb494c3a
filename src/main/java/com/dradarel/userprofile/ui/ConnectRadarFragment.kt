/*
 * Collects the activity's radar view model while the view is STARTED and answers through the
 * ConnectRadarView callbacks, which switch the found and no-device groups. Picking a radar asks
 * the view model to connect by serial number. The collectors outside this class are given this
 * fragment, so the public binding and the internal methods here are what they reach.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dorreria.DradaRelSdkViewModel
import com.dradarel.core.common.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.databinding.FragmentConnectRadarBinding
import com.dradarel.userprofile.domain.views.ConnectRadarView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Lists the radars the SDK finds nearby and connects to the one picked; once connected, a new
 * session starts. The portrait layout lists every radar; the landscape layout offers the first
 * one found.
 */
@AndroidEntryPoint
class ConnectRadarFragment : DataBindingFragment<FragmentConnectRadarBinding>(), ConnectRadarView {

    /**
     * The activity's radar view model, the same instance the base holds; the collectors outside
     * this class read it through here.
     */
    val sdkViewModel: DradaRelSdkViewModel by activityViewModels()

    override fun setup() {
        // Launched in the view lifecycle's scope, so collection ends when the view is destroyed
        // even if the fragment instance lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Called directly rather than in its own launch, so it must return before the next
                // line's collector is started.
                launchConnectRadarCollectors(this@ConnectRadarFragment)
                launch { sdkViewModel.availableSmartCoach.collect(FoundDevicesCollector(this@ConnectRadarFragment)) }
            }
        }
    }

    /**
     * Without the radar list (landscape), the first radar found is shown with a connect button.
     */
    override fun handleSmartCoachesAvailable(smartCoachDevices: List<String>) {
        // An empty list changes nothing, so the no-device group set by handleSdkServiceRunning
        // stays as it is. Each non-empty list rebinds the button to its first entry: [A, B]
        // followed by [B] moves the button from A to B.
        if (binding.foundDevicesCompose == null && smartCoachDevices.isNotEmpty()) {
            val serialNumber = smartCoachDevices[0]
            binding.foundDevicesGroup.isVisible = true
            binding.noDevicesGroup.isVisible = false
            binding.foundDevicesTextview.text = serialNumber
            binding.foundDevicesButton.setOnClickListener { radarIDOnClick(serialNumber) }
        }
    }

    /**
     * While the SDK runs and nothing has been found, the no-radar hint shows.
     */
    override fun handleSdkServiceRunning(running: Boolean) {
        if (running) {
            // Reads the flow's current value instead of waiting for an emission. When running is
            // false, both groups are left untouched.
            binding.noDevicesGroup.isVisible = sdkViewModel.availableSmartCoach.value.isEmpty()
        }
    }

    internal fun radarIDOnClick(serialNumber: String) {
        // Only starts the connection; moving on to a new session is the separate
        // moveToNewSessionFragment call.
        sdkViewModel.connectToSmartCoach(serialNumber)
    }

    internal fun moveToNewSessionFragment() {
        navi.navigateToFlow(HomeNavigationFlow.NewSession(null))
    }

    /**
     * The connect label of the single radar's wide button.
     */
    @Composable
    internal fun RowScope.connectRadarButtonContent1() {
        // Upper-casing uses the device's default locale, so the label follows local casing rules.
        Text(text = stringResource(R.string.connect).uppercase(Locale.getDefault()),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, color = Color.White))
    }

    /**
     * The connect label of each radar's row button, centered.
     */
    @Composable
    internal fun RowScope.connectRadarButtonContent2() {
        Text(text = stringResource(R.string.connect).uppercase(Locale.getDefault()),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, color = Color.White),
            textAlign = TextAlign.Center)
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentConnectRadarBinding.inflate(inflater, container, false)
}
