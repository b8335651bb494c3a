/*
 * Holds the landing-page slides in a state flow that is empty until getSlides fills it with a
 * fixed list of four slides.
 */
package com.dradarel.identity.ui.viewModels

import androidx.lifecycle.ViewModel

import com.dradarel.identity.R
import com.dradarel.identity.ui.Slide

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LandingPageViewModel @Inject constructor() : ViewModel() {

    private var _slides = MutableStateFlow<List<Slide>>(listOf())
    val slides: StateFlow<List<Slide>> = _slides

    /**
     * Each call builds a fresh list of the same four slides in the same order and replaces the
     * flow value.
     */
    fun getSlides() {
        val slides = mutableListOf<Slide>()
        // Only this slide passes a third positional resource; the second and fourth set
        // coloredPrimary instead.
        slides.add(
            Slide(
                R.drawable.landing_smart_coach,
                R.string.smart_coach_image_description,
                R.string.buy_now
            )
        )
        slides.add(
            Slide(
                R.drawable.landing_velocity,
                R.string.velocity_image_description,
                coloredPrimary = true
            )
        )
        slides.add(
            Slide(
                R.drawable.landing_video,
                R.string.landing_image_description
            )
        )
        slides.add(
            Slide(
                R.drawable.landing_history,
                R.string.history_image_description,
                coloredPrimary = true
            )
        )

        // Assigning once after building means observers get the whole list, never a partly filled
        // one.
        _slides.value = slides
    }
}
