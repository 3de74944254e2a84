/*
 * Glide target that puts loaded drawables into a view's background instead of its content: the
 * placeholder on start and clear, the result when ready, and the error drawable on failure. The
 * view is held only weakly, so each callback does nothing once it is collected or onDestroy clears
 * the reference.
 */
package com.norvidor.doctor.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class ViewTarget(view: View) : CustomTarget<Drawable>() {

    /**
     * Throws NullPointerException once the view is gone.
     */
    fun getContext() = reference.get()?.context!!

    private var reference = WeakReference<View>(view)

    override fun onLoadCleared(placeholder: Drawable?) {
        reference.get()?.background = placeholder
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        reference.get()?.background = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        reference.get()?.background = errorDrawable
    }

    override fun onDestroy() {
        reference.clear()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        reference.get()?.background = placeholder
    }

    override fun onStart() {
        // ignore
    }

    override fun onStop() {
        // ignore
    }

}
