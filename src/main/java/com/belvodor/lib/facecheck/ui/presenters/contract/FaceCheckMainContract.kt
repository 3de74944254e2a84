package com.belvodor.lib.facecheck.ui.presenters.contract

import android.content.Context
import com.baidu.idl.face.platform.FaceSDKManager
import com.belvodor.lib.facecheck.utils.ConsoleConfigManager
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter

/**
 * Prepares the face SDK: its licence, then its detection settings.
 */
interface FaceCheckMainContract {
    interface View {
        fun showToast(message: String)
        fun initLicenseResult(success: Boolean)
        fun faceConfigValidation()
    }

    interface Presenter : BasePresenter {
        fun initLicense(context: Context, faceSDKManager: FaceSDKManager, licenseID: String?, licenseFileName: String?)
        fun validateFaceConfig(manager: ConsoleConfigManager, faceSDKManager: FaceSDKManager)
    }
}
