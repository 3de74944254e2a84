package com.norvidor.doctor.mvp.widgets

import android.view.Gravity
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet

/**
 * Moving on to the next step of a photo claim: the new page slides in from the end while the old
 * one fades out and the rest of the layout moves into place.
 */
class PhotoClaimNextTransition(listener: Transition.TransitionListener) : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(Fade(Fade.OUT))
        addTransition(Slide(Gravity.END).apply { mode = Slide.MODE_IN })
        addTransition(ChangeBounds())
        duration = 300L
        addListener(listener)
    }
}
