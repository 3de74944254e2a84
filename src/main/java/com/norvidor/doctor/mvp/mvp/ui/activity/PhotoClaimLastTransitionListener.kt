/*
 * Disables the activity's next step button while a transition runs and enables it again when the
 * transition ends.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import androidx.transition.Transition

class PhotoClaimLastTransitionListener(private val activity: PhotoClaimActivity) :
    Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        activity.mBtnNextStep.isEnabled = false
    }

    override fun onTransitionEnd(transition: Transition) {
        activity.mBtnNextStep.isEnabled = true
    }

    /**
     * Cancel, pause and resume leave the button state unchanged.
     */
    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
