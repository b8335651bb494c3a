/*
 * When the waiting animation ends while the fragment's animator set is stopped, shows the waiting
 * balls, clears the set and detaches all listeners; a cancel only clears the set.
 */
package com.dradarel.home.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class WaitingBallsAnimatorListener(private val waitingBalls: ConstraintLayout?, private val fragment: BaseMeasurementCaptureFragment<*>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        waitingBalls?.apply {
            // Comparing with false skips the block both while the set is running and when
            // animatorSet is already null.
            if (fragment.animatorSet?.isRunning == false) {
                visibility = View.VISIBLE
                fragment.animatorSet = null
                animation.cancel()
                animation.removeAllListeners()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        fragment.animatorSet = null
    }
}
