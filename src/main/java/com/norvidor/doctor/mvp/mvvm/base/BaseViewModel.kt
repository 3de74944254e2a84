package com.norvidor.doctor.mvp.mvvm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel of the MVVM screens: work runs in its scope and stops when the screen goes.
 */
open class BaseViewModel : ViewModel() {

    /** Runs the block on the main thread in this ViewModel's scope. */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main) { block() }
}
