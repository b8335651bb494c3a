package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dorreria.DradaRelSdkViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.databinding.FragmentConnectRadarBinding
import com.dradarel.userprofile.domain.views.ConnectRadarView
import com.dradarel.userprofile.ui.composables.`ComposableSingletons$ConnectRadarComposableKt`
import dagger.hilt.android.AndroidEntryPoint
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
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchConnectRadarCollectors(this@ConnectRadarFragment)
                launch { sdkViewModel.availableSmartCoach.collect(FoundDevicesCollector(this@ConnectRadarFragment)) }
            }
        }
    }

    /**
     * Without the radar list (landscape), the first radar found is shown with a connect button.
     */
    override fun handleSmartCoachesAvailable(smartCoachDevices: List<String>) {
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
            binding.noDevicesGroup.isVisible = sdkViewModel.availableSmartCoach.value.isEmpty()
        }
    }

    internal fun radarIDOnClick(serialNumber: String) {
        sdkViewModel.connectToSmartCoach(serialNumber)
    }

    internal fun moveToNewSessionFragment() {
        navi.navigateToFlow(HomeNavigationFlow.NewSession(null))
    }

    @Composable
    internal fun RowScope.connectRadarButtonContent1() {
        `ComposableSingletons$ConnectRadarComposableKt`.`lambda$547133486`.invoke(this)
    }

    @Composable
    internal fun RowScope.connectRadarButtonContent2() {
        `ComposableSingletons$ConnectRadarComposableKt`.`lambda$-1926179099`.invoke(this)
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentConnectRadarBinding.inflate(inflater, container, false)
}
