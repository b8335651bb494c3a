/*
 * Chains the dot animations: when one step ends, decreaseSize2 and increaseSize3 start, and when
 * increaseSize3 finishes, increaseSize and decreaseSize3 start.
 */
package com.dradarel.home.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DotsAnimationStepListener(private val fragment: BaseMeasurementCaptureFragment<*>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.decreaseSize2?.start()
        fragment.increaseSize3?.start()
        fragment.increaseSize3?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // A new one-shot listener is added on every step, so removing it stops listeners
                // from piling up on increaseSize3.
                animation.removeListener(this)
                fragment.increaseSize?.start()
                fragment.decreaseSize3?.start()
            }
        })

    }
}
