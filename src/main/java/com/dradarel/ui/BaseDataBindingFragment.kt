/*
 * Base fragment that builds a subclass-supplied view binding and holds it only while the view
 * exists. onCreateView takes the host activity as ToFlowNavigation, inflates the binding and looks
 * up the Bluetooth manager and adapter. onViewCreated calls setupMenu and
 * setActivityProgressVisibility(false), and onDestroyView calls tearDown and then clears
 * navigation and binding. Menu callbacks do nothing unless a subclass overrides them.
 */
package com.dradarel.ui

import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.viewbinding.ViewBinding
import com.dradarel.navigation.ToFlowNavigation

abstract class BaseDataBindingFragment<ViewBindingType : ViewBinding>
    : BaseFragment(), MenuProvider {

    private var _binding: ViewBindingType? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    internal val binding: ViewBindingType
        get() = checkNotNull(_binding) { "Fragment $this not attached to an activity." }


    private var containerTopPadding = 0

    abstract fun getTypedBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBindingType

    /**
     * Registered as a field so it exists before the fragment is created, as the Activity Result
     * API requires. A denial does nothing, and a grant picks the follow-up check by SDK level.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Android 12 (API 31) and later use the new Bluetooth permissions
                if (Build.VERSION.SDK_INT >= 31) {
                    checkSPermissions()
                } else {
                    checkBluetoothPermissions()
                }
            }
        }

    private fun PackageManager.missingSystemFeature(name: String): Boolean = !hasSystemFeature(name)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws ClassCastException if the host activity does not implement ToFlowNavigation.
        _navi = activity as ToFlowNavigation
        _binding = getTypedBinding(inflater, container, savedInstanceState)

        // Both values may be null when no BluetoothManager is available.
        bluetoothManager = ContextCompat.getSystemService(requireContext(), BluetoothManager::class.java)
        bluetoothAdapter = bluetoothManager?.adapter

        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        setActivityProgressVisibility(false)
    }

    override fun onDestroyView() {
        tearDown()
        _navi = null
        super.onDestroyView()
        // Cleared last so tearDown and the superclass call can still reach the binding.
        _binding = null
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit
    override fun onPrepareMenu(menu: Menu) = Unit
    /**
     * Returning true reports every item as handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = true

    fun hideActionBar() {
    }

    fun showActionBar() {
    }
}
