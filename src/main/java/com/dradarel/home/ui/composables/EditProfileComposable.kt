/*
 * Shows EditProfileBottomSheetFragment from Compose and reports when it goes away. Each
 * composable, on entering composition, registers fragment lifecycle callbacks on the activity's
 * support fragment manager, shows the sheet under a fixed tag unless one already exists, and
 * invokes its lambda when a matching fragment is destroyed. On leaving composition it unregisters
 * the callbacks first, then dismisses the sheet.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dradarel.userprofile.ui.EditProfileBottomSheetFragment

@Composable
fun EditProfileBottomSheet(onDismiss: () -> Unit) {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        val tag = "EditProfileBottomSheet"
        // Without a FragmentActivity context nothing is shown and the lambda never fires.
        val activity = context as? FragmentActivity
        val fragmentManager = activity?.supportFragmentManager
        val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // Matches the fragment under any tag, so a sheet shown by EditProfileScreen also
                // triggers onDismiss.
                if (f is EditProfileBottomSheetFragment) {
                    onDismiss()
                }
            }
        }
        // Registered before show so the sheet's destruction is seen; false excludes child
        // fragments.
        fragmentManager?.registerFragmentLifecycleCallbacks(callbacks, false)
        // The tag check avoids adding a second sheet when one is already in the manager.
        if (fragmentManager != null && fragmentManager.findFragmentByTag(tag) == null) {
            EditProfileBottomSheetFragment().show(fragmentManager, tag)
        }
        onDispose {
            // Unregistering first keeps this dismissal from calling onDismiss.
            fragmentManager?.unregisterFragmentLifecycleCallbacks(callbacks)
            (fragmentManager?.findFragmentByTag(tag) as? EditProfileBottomSheetFragment)
                ?.dismissAllowingStateLoss()
        }
    }
}

@Composable
fun EditProfileScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        val tag = "EditProfileScreen"
        val activity = context as? FragmentActivity
        val fragmentManager = activity?.supportFragmentManager
        val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // Only the sheet under this tag counts.
                if (f is EditProfileBottomSheetFragment && f.tag == tag) {
                    onBack()
                }
            }
        }
        fragmentManager?.registerFragmentLifecycleCallbacks(callbacks, false)
        if (fragmentManager != null && fragmentManager.findFragmentByTag(tag) == null) {
            EditProfileBottomSheetFragment().show(fragmentManager, tag)
        }
        onDispose {
            fragmentManager?.unregisterFragmentLifecycleCallbacks(callbacks)
            val activityOnDispose = context as? FragmentActivity
            val fragmentManagerOnDispose = activityOnDispose?.supportFragmentManager
            (fragmentManagerOnDispose?.findFragmentByTag(tag) as? EditProfileBottomSheetFragment)
                ?.dismissAllowingStateLoss()
        }
    }
}
