package com.norvidor.doctor.mvp.widgets

import android.view.Gravity
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet

/**
 * Going back a step of a photo claim: the earlier page slides in from the start while the current
 * one fades out and the rest of the layout moves into place.
 */
class PhotoClaimLastTransition(listener: Transition.TransitionListener) : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(Fade(Fade.OUT))
        addTransition(Slide(Gravity.START).apply { mode = Slide.MODE_IN })
        addTransition(ChangeBounds())
        duration = 300L
        addListener(listener)
    }
}
