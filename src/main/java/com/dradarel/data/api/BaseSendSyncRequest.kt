/*
 * Upload body that lists the updated and deleted entities of one sync type; the class is open for
 * subclassing.
 */
package com.dradarel.data.api

import com.dradarel.data.network.BaseSyncEntity

open class BaseSendSyncRequest<T : BaseSyncEntity>(
    val updated: List<T>,
    val deleted: List<T>,
)
