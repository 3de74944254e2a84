/*
 * Register an activity first, then show the loading dialog, with or without text, or hide it.
 */
package com.belvodor.lib.ui.arch.delegation

import androidx.fragment.app.FragmentActivity

interface IDialogDelegation {
    fun <T : FragmentActivity> registerLifecycleInToLoading(fragmentActivity: T)

    fun showDialog()
    fun showDialog(text: String)

    fun hideDialog()

}
