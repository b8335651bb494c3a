/*
 * Parcelable holder of a user's two tokens, expiry value, profile flag and id, passable between
 * Android components.
 */
package com.dradarel.data.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    var access_token: String,
    var refresh_token: String,
    var expires_in: Int,
    var completed_profile: Boolean,
    var userId: String
) : Parcelable
