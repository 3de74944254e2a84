/*
 * Presenter with no requests or state, so dispose has nothing to release.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.norvidor.doctor.mvp.mvp.contract.EmptyContract

class EmptyPresenter : EmptyContract.Presenter {

    override fun dispose() {

    }
}
