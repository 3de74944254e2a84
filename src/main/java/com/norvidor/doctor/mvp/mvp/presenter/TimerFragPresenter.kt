/*
 * Keeps a view reference but makes no calls, so dispose releases nothing.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.norvidor.doctor.mvp.mvp.contract.TimerFragContact

class TimerFragPresenter(private var mView: TimerFragContact.View) : TimerFragContact.Presenter {

    override fun dispose() {
    }
}
