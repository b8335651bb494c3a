/*
 * Base class for app screens: it hosts Compose content, connects to the host activity's navigation
 * and Bluetooth services, and runs Bluetooth permission requests. onCreateView binds the
 * navigation, Bluetooth manager and adapter. onViewCreated then calls setup, registers the menu
 * and hides progress. onDestroyView calls tearDown and then drops the navigation reference.
 * Permission checks request one missing permission at a time, and each grant callback re-runs the
 * check so the next missing permission is requested. Window, preference, date and emulator helpers
 * depend only on the attached activity or on Build fields.
 */
package com.dradarel.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.BRAND
import android.os.Build.DEVICE
import android.os.Build.FINGERPRINT
import android.os.Build.HARDWARE
import android.os.Build.MANUFACTURER
import android.os.Build.MODEL
import android.os.Build.PRODUCT
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dradarel.navigation.ToFlowNavigation
import com.dorreria.DradaRelSdkViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

@Suppress("unused")
abstract class BaseFragment : Fragment(), MenuProvider {
    /**
     * Host activity cast to ToFlowNavigation; set in onCreateView and nulled in onDestroyView so
     * the fragment stops referencing the activity once its view is gone.
     */
    protected var _navi: ToFlowNavigation? = null
    /**
     * requireNotNull throws IllegalArgumentException if read before onCreateView or after
     * onDestroyView, unless onRequestPermissionsResult has restored the reference.
     */
    internal val navi: ToFlowNavigation
        get() = requireNotNull(_navi)


    /**
     * Must be injected before logClassToFirebase runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Filled in onCreateView; stays null when the device has no Bluetooth service or adapter.
     */
    var bluetoothAdapter: BluetoothAdapter? = null
    protected var bluetoothManager: BluetoothManager? = null

    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance.
     */
    internal val dradaRelViewModel: DradaRelSdkViewModel by activityViewModels()

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * fragment reaches CREATED as the result API requires; the result is ignored.
     */
    val requestBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * A grant re-runs the check for the current SDK level, which requests the next missing
     * permission; a denial ends the chain without feedback. Example on API 31 with neither
     * granted: checkSPermissions asks for BLUETOOTH_SCAN, the grant re-enters it, and it then asks
     * for BLUETOOTH_CONNECT.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    checkSPermissions()
                } else {
                    checkBluetoothPermissions()
                }
            }
        }

    private fun PackageManager.missingSystemFeature(name: String): Boolean = !hasSystemFeature(name)

    /**
     * Used only by requestBluetooth on Android 12+; after BLUETOOTH_CONNECT is granted it goes on
     * to the enable-Bluetooth prompt.
     */
    private val btConnectPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                requestBluetooth.launch(intent)
            }
        }

    /**
     * Sends a screen_view event whose screen name is the given string.
     */
    fun logClassToFirebase(classToLog: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, classToLog)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
    /**
     * The feature toasts are informational only and the checks continue. Returns true only when
     * both fine and coarse location are granted; otherwise it launches a request for the first
     * missing one and returns false, and the launcher callback calls this method again.
     */
    open fun checkBluetoothPermissions(): Boolean {
        if (context?.packageManager?.missingSystemFeature(PackageManager.FEATURE_BLUETOOTH) == true) {
            Toast.makeText(context, "bluetooth not supported", Toast.LENGTH_SHORT).show()
        }

        if (context?.packageManager?.missingSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) == true) {
            Toast.makeText(context, "bluetooth le not supported", Toast.LENGTH_SHORT).show()
        }

        val fineLocationPermission =
            context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) }

        var hasLocationPermissions = false
        // With no context the check yields null, which is not GRANTED, so the request is still
        // launched.
        if(fineLocationPermission != PackageManager.PERMISSION_GRANTED){
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }else{
            hasLocationPermissions = true
        }
        if(hasLocationPermissions){
            val coarseLocationPermission =
                context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) }
            if(coarseLocationPermission != PackageManager.PERMISSION_GRANTED){
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                // Returns false while the coarse-location request is pending, even though fine
                // location is already granted.
                return false
            }else{
                hasLocationPermissions = true
            }
        }
        return hasLocationPermissions
    }

    /**
     * Results come back through onRequestPermissionsResult with request code SPEED_CAPTURE, which
     * that override does not inspect.
     */
    open fun askVideoAndMicPermissions(
    ) {
        activity?.let { ActivityCompat.requestPermissions(it, REQUIRED_VIDEO_PERMISSIONS, SPEED_CAPTURE) }
    }

    /**
     * The context check only gates the call; the request itself goes through the activity.
     */
    open fun askForNotifcationPermissions(){
        context?.let { activity?.let { it1 ->
            ActivityCompat.requestPermissions(it1, REQUIRED_NOTIFICATION_PERMISSIONS, SPEED_CAPTURE)
        } }
    }



    /**
     * Android 12+ counterpart of checkBluetoothPermissions with the same contract: BLUETOOTH_SCAN
     * first, then BLUETOOTH_CONNECT, and true only when both are granted. hasLocationPermissions
     * here tracks those two grants.
     */
    fun checkSPermissions(): Boolean {

        var hasLocationPermissions = false
        if(context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.BLUETOOTH_SCAN
                )
            } != PackageManager.PERMISSION_GRANTED){
            requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_SCAN)
        }else{
            hasLocationPermissions = true
        }
        if(hasLocationPermissions){
            val coarseLocationPermission =
                context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.BLUETOOTH_CONNECT) }
            if(coarseLocationPermission != PackageManager.PERMISSION_GRANTED){
                requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                return false
            }else{
                hasLocationPermissions = true
            }
        }

        return hasLocationPermissions



    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws ClassCastException if the host activity does not implement ToFlowNavigation.
        _navi = activity as ToFlowNavigation
        bluetoothManager =
            ContextCompat.getSystemService(requireContext(), BluetoothManager::class.java)
        bluetoothAdapter = bluetoothManager?.adapter

        // Screens without a layout of their own show their BuildCompose content.
        return ComposeView(requireContext()).apply { setContent { BuildCompose() } }
    }

    /**
     * The screen's Compose content, hosted by onCreateView. Empty unless a screen overrides it.
     */
    @Composable
    open fun BuildCompose() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup runs before the menu is registered; progress is hidden last, after the subclass
        // has built its screen.
        setup()
        setupMenu()
        setActivityProgressVisibility(false)
    }

    /**
     * Subclass screen initialisation; it runs on every view creation, including after returning
     * from the back stack.
     */
    abstract fun setup()

    fun hideBottomNav() {

    }

    fun showBottomNav() {

    }

    open fun setTitle(title: String) {

    }

    /**
     * Does nothing by default; onViewCreated calls it with false, so an override sees that call on
     * every view creation.
     */
    open fun setActivityProgressVisibility(visibility: Boolean) {

    }

    fun setNavigationBarVisibility(visibility: Boolean) {
    }

    open fun setupMenu() {
        // Tied to viewLifecycleOwner at RESUMED: menu items appear only while the view is resumed
        // and are removed when the view is destroyed.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    fun hideBackNav() {
    }

    /**
     * Called from onDestroyView before _navi is cleared, so overrides can still use navi.
     */
    open fun tearDown() {

    }

    override fun onDestroyView() {
        tearDown()
        _navi = null
        super.onDestroyView()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    }

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks every menu item as handled unless a subclass overrides this.
        return true
    }

    fun moveToHomePageBack(completed: (() -> Unit)? = null) {

    }

    /**
     * Formats in UTC with a literal Z and no milliseconds; for example, a Date at epoch 0 gives
     * "1970-01-01T00:00:00Z".
     */
    fun getISO8601StringForDate(date: Date): String {
        val simpleDateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        simpleDateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormatter.format(date)
    }

    companion object {
        /**
         * Int codes passed as permission request codes; askVideoAndMicPermissions and
         * askForNotifcationPermissions both pass SPEED_CAPTURE.
         */
        const val SPEED_LIST = 0
        const val SPEED_CAPTURE = 1
        const val VIDEO_CAPTURE = 2
        val REQUIRED_VIDEO_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
        )

         val REQUIRED_BLUETOOTH_PERMISSIONS_LESS_THAN_S = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH
        )

        val REQUIRED_BLUETOOTH_PERMISSIONS_MORE_THAN_S = arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
        )

        val REQUIRED_NOTIFICATION_PERMISSIONS = arrayOf(
            Manifest.permission.POST_NOTIFICATIONS,
        )

         /**
          * Preference keys; SCREEN_PREF is written by saveScreenPreference to the activity's
          * private preferences.
          */
         const val SCREEN_PREF = "screenPreference"
         const val MEASUREMENT_UNIT_PREF = "measurementUnitPref"
         const val AUTO_EDIT_PREF = "autoEditPref"
         const val MAX_SPEED_PREF = "maxSpeedPref"
         const val MIN_SPEED_PREF = "minSpeedPref"
         const val AUTO_EDIT_START_PREF = "autoEditStartPref"
         const val AUTO_EDIT_END_PREF = "autoEditEndPref"
    }

    fun setSoftInputMode(mode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
        activity?.window?.setSoftInputMode(mode)
    }

    fun saveScreenPreference(screen: Int) {
        // getPreferences uses a file private to the activity, and apply writes asynchronously;
        // nothing happens when the fragment is detached.
        activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
            putInt(SCREEN_PREF, screen)
        }?.apply()
    }

    fun setScreenSleepLock(isLocked: Boolean) {
        if (isLocked) {
            // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is visible.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun removeTopBar(isRemoved: Boolean){
        if (isRemoved) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }


    /**
     * Heuristic check: true when BRAND and DEVICE both start with "generic", or when any listed
     * Build field contains one of the substrings, matched case-sensitively.
     */
    fun isEmulator(): Boolean{
        if (BRAND.startsWith("generic") && DEVICE.startsWith("generic"))
        {
            return true
        }
        else if (FINGERPRINT.startsWith("generic")
            || FINGERPRINT.startsWith("unknown")
            || HARDWARE.contains("goldfish")
            || HARDWARE.contains("ranchu")
            || MODEL.contains("google_sdk")
            || MODEL.contains("Emulator")
            || MODEL.contains("Android SDK built for x86")
            || MANUFACTURER.contains("Genymotion")
            || PRODUCT.contains("sdk_google")
            || PRODUCT.contains("google_sdk")
            || PRODUCT.contains("sdk")
            || PRODUCT.contains("sdk_x86")
            || PRODUCT.contains("sdk_gphone64_arm64")
            || PRODUCT.contains("vbox86p")
            || PRODUCT.contains("emulator")
            || PRODUCT.contains("simulator"))
        {
            return true
        }
        return false
    }

    fun moveToAppSettings() {
        // Opens the system app-details page for this package in a new task that is kept out of
        // history and recents; does nothing when detached.
        context?.let{
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + it.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            it.startActivity(intent)
        }

    }

    fun requestBluetooth(){
        // On Android 12+ without BLUETOOTH_CONNECT it asks for that first, and the launcher goes
        // on to the enable prompt after a grant; below Android 12, or once granted, it opens the
        // enable prompt directly. With no context the comparison is null versus GRANTED, so the
        // permission is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            } != PackageManager.PERMISSION_GRANTED
        ) {
            btConnectPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
           requestBluetooth.launch(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Ignores the results and only restores _navi if onDestroyView cleared it, using the same
        // cast as onCreateView.
        if (_navi == null) {
            _navi = activity as ToFlowNavigation
        }
    }
}
