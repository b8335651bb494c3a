/*
 * Chooses the tab strip visibility: for example, recording false in portrait gives VISIBLE, and
 * recording or landscape gives INVISIBLE.
 */
@file:JvmName("SessionTabFragmentKt")

package com.dradarel.home.ui

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View

fun setTabLayoutVisibility(isRecording: Boolean, orientation: Int): Int {
    return if (isRecording || orientation == ORIENTATION_LANDSCAPE)
        View.INVISIBLE
    else {
        View.VISIBLE
    }
}
