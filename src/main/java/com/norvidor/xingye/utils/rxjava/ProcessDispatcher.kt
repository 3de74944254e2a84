/*
 * Abstracts choosing main-thread and background schedulers over a generic scheduler type.
 */
package com.norvidor.xingye.utils.rxjava

interface ProcessDispatcher<T> {

    fun mainSchedulers(): T

    fun suspendSchedulers(): T
}
