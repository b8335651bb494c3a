/*
 * Supplies, as a singleton bound to FileProvider, the file-provider authority string and the app
 * version name, both fixed values.
 */
package com.dradarel.android

import com.dradarel.android.ninterface.FileProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileProviderImpl @Inject constructor( ): FileProvider {

    /**
     * Built from the package name and PROVIDER_SUFFIX, giving "com.dradarel.android.provider".
     */
    override val fileProvider: String
        get() = "com.dradarel.android$PROVIDER_SUFFIX"

    /**
     * A fixed literal, returned unchanged on every read.
     */
    override val versionName: String
        get() = "2.4.1"

    companion object {
        /**
         * Appended to the package name by the fileProvider getter.
         */
        const val PROVIDER_SUFFIX = ".provider"
    }
}
