package com.dradarel.android.ui.nav

import com.dradarel.workers.Syncer

/**
 * Single accessor for a Syncer; the implementor decides which instance is returned.
 */
interface SyncerEntryPoint {
    fun syncer(): Syncer
}
