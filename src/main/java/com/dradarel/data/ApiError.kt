/*
 * Gson fills errorCode and errorDescription from JSON; private setters keep other code read-only.
 */
package com.dradarel.data

import com.google.gson.annotations.SerializedName

class ApiError {
    @SerializedName("errorCode")
    var errorCode: String? = null
        private set
    @SerializedName("errorDescription")
    var errorDescription: String? = null
        private set
}
