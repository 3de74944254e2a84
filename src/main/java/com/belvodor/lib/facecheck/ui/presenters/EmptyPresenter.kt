package com.belvodor.lib.facecheck.ui.presenters

import com.belvodor.lib.facecheck.ui.presenters.contract.EmptyContract

class EmptyPresenter : EmptyContract.Presenter {
    override fun dispose() {
    }
}
