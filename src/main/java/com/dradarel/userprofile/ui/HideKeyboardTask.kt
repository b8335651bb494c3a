/*
 * Timer task that runs the given callback when it fires, but only if isDefaultPlayer is false.
 */
package com.dradarel.userprofile.ui

import java.util.TimerTask

class HideKeyboardTask(
  private val isDefaultPlayer: Boolean,
  private val onClick: () -> Unit
) : TimerTask() {
  override fun run() {
    if (!isDefaultPlayer) {
      onClick.invoke()
    }
  }
}
