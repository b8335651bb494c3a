/*
 * Compose disposable that, when disposed, removes the fragment held in the given container.
 */
package com.dradarel.android.ui.nav

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentActivity

class FragmentRemovalDisposable(
    private val context: Context,
    private val containerId: Int
) : DisposableEffectResult {
    /**
     * Does nothing when the context is not a FragmentActivity or the container is empty;
     * commitAllowingStateLoss lets removal run after state is saved.
     */
    override fun dispose() {
        (context as? FragmentActivity)?.supportFragmentManager?.let { fm ->
            fm.findFragmentById(containerId)?.let { fragment ->
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }
}
