package com.norvidor.doctor.mvp.mvvm.model.api

/**
 * Outcome of a repository call: its data, or the failure with a message for the user.
 */
sealed class MvResult<out T : Any> {

    data class Success<out T : Any>(val data: T?) : MvResult<T>()

    data class Error(val exception: Exception) : MvResult<Nothing>()

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
    }
}
