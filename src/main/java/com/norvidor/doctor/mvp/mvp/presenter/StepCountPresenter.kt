/*
 * Step count presenter whose dispose has nothing to release.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.norvidor.doctor.mvp.mvp.contract.StepCountContract

class StepCountPresenter : StepCountContract.Presenter {

    override fun dispose() {
    }
}
