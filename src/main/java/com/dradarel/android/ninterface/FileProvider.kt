/*
 * Declares two read-only string properties that implementations must supply.
 */
package com.dradarel.android.ninterface

interface FileProvider {
    val versionName: String
    val fileProvider: String

}
