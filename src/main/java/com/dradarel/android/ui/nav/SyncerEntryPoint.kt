/*
 * Exposes Hilt's Syncer binding from the activity component to code that cannot receive it through
 * injection.
 */
package com.dradarel.android.ui.nav

import com.dradarel.workers.Syncer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface SyncerEntryPoint {
    fun syncer(): Syncer
}
