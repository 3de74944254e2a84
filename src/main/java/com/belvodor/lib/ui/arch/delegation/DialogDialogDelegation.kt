/*
 * Ties a loading dialog to a FragmentActivity's lifecycle. Registration stores a weak reference
 * and adds this object as an observer. The observer then creates the dialog on ON_CREATE,
 * dismisses it on ON_STOP and drops it on ON_DESTROY. The show and hide calls do nothing unless
 * the dialog currently exists, since each goes through the nullable field.
 */
package com.belvodor.lib.ui.arch.delegation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belvodor.lib.ui.dialog.LoadingDialog
import java.lang.ref.WeakReference

class DialogDialogDelegation : IDialogDelegation, LifecycleEventObserver {
    private var mLoadingDialog: LoadingDialog? = null

    private var activityWeakReference: WeakReference<FragmentActivity>? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events that arrive before registration, or after the activity has been
        // garbage-collected, are ignored.
        if (activityWeakReference == null) return
        val activity = activityWeakReference!!.get()
        activity ?: return
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                mLoadingDialog = LoadingDialog(activity)
            }
            Lifecycle.Event.ON_STOP -> {
                mLoadingDialog?.dismiss(false)
            }
            Lifecycle.Event.ON_DESTROY -> {
                mLoadingDialog = null
            }
            else -> {}
        }
    }

    override fun <T : FragmentActivity> registerLifecycleInToLoading(fragmentActivity: T) {
        activityWeakReference = WeakReference(fragmentActivity)
        fragmentActivity.lifecycle.addObserver(this)
    }

    override fun showDialog() {
        mLoadingDialog?.show()
    }

    override fun showDialog(text: String) {
        mLoadingDialog?.showMessage(text)
    }

    override fun hideDialog() {
        mLoadingDialog?.dismiss()
    }
}
