/*
 * Timer task that runs the onClick callback when it fires, but only if isDefaultPlayer is false;
 * otherwise it does nothing.
 */
package com.dradarel.userprofile.ui

import java.util.TimerTask

class HideKeyboardTimerTask(
    private val isDefaultPlayer: Boolean,
    private val onClick: () -> Unit
) : TimerTask() {
    override fun run() {
        if (isDefaultPlayer.not()) {
            onClick.invoke()
        }
    }
}
