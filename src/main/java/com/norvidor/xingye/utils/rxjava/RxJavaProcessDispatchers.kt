/*
 * Implements the dispatcher with RxJava schedulers: the Android main-thread scheduler for main
 * work and the shared I/O pool for background work.
 */
package com.norvidor.xingye.utils.rxjava

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxJavaProcessDispatchers : ProcessDispatcher<Scheduler> {
    override fun mainSchedulers(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun suspendSchedulers(): Scheduler {
        return Schedulers.io()
    }
}
