/*
 * Gives an activity a Glide RequestManager that exists only between its ON_CREATE and ON_DESTROY
 * events. registerLifecycleToGlide must run before any event arrives, because onStateChanged reads
 * the lateinit reference and would otherwise throw. getRequestManager returns null outside that
 * window.
 */
package com.belvodor.lib.ui.arch.delegation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.RequestManager
import com.belvodor.lib.ui.widget.GlideApp
import java.lang.ref.WeakReference

class GlideRequestDelegationImpl: GlideRequestDelegation, LifecycleEventObserver {
    private var mRequestManager: RequestManager? = null

    private lateinit var weakReference: WeakReference<FragmentActivity>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val activity = weakReference.get()
        activity ?: return
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                mRequestManager = GlideApp.with(activity)
            }
            // On destroy, requests are paused, the manager is dropped and the observer is removed
            // so no further events arrive. The reference is cleared last because the removal step
            // still reads it.
            Lifecycle.Event.ON_DESTROY -> {
                mRequestManager?.pauseAllRequestsRecursive()
                mRequestManager = null
                weakReference.get()?.lifecycle?.removeObserver(this)
                weakReference.clear()
            }
            else -> {}
        }

    }

    override fun getRequestManager(): RequestManager? = mRequestManager

    override fun registerLifecycleToGlide(activity: FragmentActivity) {
        weakReference = WeakReference(activity)
        activity.lifecycle.addObserver(this)
    }
}
