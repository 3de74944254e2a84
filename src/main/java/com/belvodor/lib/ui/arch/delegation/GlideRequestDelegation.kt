package com.belvodor.lib.ui.arch.delegation

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.RequestManager

/** Glide requests bound to the lifecycle of an activity. */
interface GlideRequestDelegation {
    fun getRequestManager(): RequestManager?
    fun registerLifecycleToGlide(activity: FragmentActivity)
}
