/*
 * Glide target that puts a loaded drawable into an ImageView held only through a weak reference.
 * Start and failure placeholders go to the view's background, while a result or a clear goes to
 * its image drawable. Each callback does nothing once the view is gone.
 */
package com.norvidor.doctor.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class ImageViewTarget(view: ImageView): CustomTarget<Drawable>() {
    private var reference: WeakReference<ImageView> = WeakReference(view)

    override fun onDestroy() {
        reference.clear()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        reference.get()?.setImageDrawable(null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        reference.get()?.background = errorDrawable
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        reference.get()?.background = placeholder
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        reference.get()?.setImageDrawable(resource)
    }

    /**
     * The lifecycle hooks are left empty; no work is paused or resumed.
     */
    override fun onStart() {

    }

    override fun onStop() {

    }

    /**
     * Throws a NullPointerException if the view has been collected or onDestroy has cleared the
     * reference.
     */
    fun getContext() : Context {
        return reference.get()?.context!!
    }
}
