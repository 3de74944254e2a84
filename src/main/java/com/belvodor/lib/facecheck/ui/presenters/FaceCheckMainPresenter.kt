/*
 * Prepares the face SDK for a view. initLicense starts the SDK with a license ID and file name and
 * reports success or failure back through initLicenseResult. validateFaceConfig copies thresholds
 * from the config parsed by ConsoleConfigManager into the SDK's face config, adds fixed values and
 * writes the config back. The view's faceConfigValidation is called whether or not the settings
 * were applied, so a missing config shows up only as a toast.
 */
package com.belvodor.lib.facecheck.ui.presenters

import android.content.Context
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.listener.IInitCallback
import com.belvodor.lib.facecheck.ui.presenters.contract.FaceCheckMainContract
import com.belvodor.lib.facecheck.utils.ConsoleConfigManager
import io.reactivex.disposables.CompositeDisposable

class FaceCheckMainPresenter(
    private val mView: FaceCheckMainContract.View
) : FaceCheckMainContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun initLicense(
        context: Context, faceSDKManager: FaceSDKManager, licenseID: String?,
        licenseFileName: String?
    ) {
        // The result arrives through the callback rather than as a return value. On failure the
        // view gets a toast with the error code and message, then false.
        faceSDKManager.initialize(context, licenseID, licenseFileName, object: IInitCallback{
            override fun initFailure(errCode: Int, errMsg: String) {
                mView.showToast("百度人脸识别SDK初始化失败(错误码："+errCode+", 错误信息："+errMsg+")")
                mView.initLicenseResult(false)
            }

            override fun initSuccess() {
                mView.initLicenseResult(true)
            }
        })
    }

    override fun validateFaceConfig(manager: ConsoleConfigManager, faceSDKManager: FaceSDKManager) {

        // A null config shows a toast but does not return. The block below is then skipped, and
        // faceConfigValidation still runs.
        if (manager.config == null) {
            mView.showToast("初始化失败(json配置文件解析出错)")
        }
        // Settings change only when both the parsed config and the SDK's current face config are
        // non-null.
        manager.config?.let { configModel ->
            faceSDKManager.getFaceConfig()?.let { config ->
                config.setBlurnessValue(configModel.blur)
                config.setBrightnessValue(configModel.illumination)
                config.setBrightnessMaxValue(configModel.maxIllumination)
                config.setOcclusionLeftEyeValue(configModel.leftEyeOcclu)
                config.setOcclusionRightEyeValue(configModel.rightEyeOcclu)
                config.setOcclusionNoseValue(configModel.noseOcclu)
                config.setOcclusionMouthValue(configModel.mouthOcclu)
                config.setOcclusionLeftContourValue(configModel.leftCheekOcclu)
                config.setOcclusionRightContourValue(configModel.rightCheekOcclu)
                config.setOcclusionChinValue(configModel.chinOcclu)
                config.setHeadPitchValue(configModel.pitch)
                config.setHeadYawValue(configModel.yaw)
                config.setHeadRollValue(configModel.roll)
                // The liveness action list and whether its order is random both come from the
                // parsed config.
                config.setLivenessTypeList(configModel.actions)
                config.setLivenessRandom(configModel.isFaceVerifyRandom)
                config.setSecType(configModel.secType)
                // From here on the values are hard-coded and cannot be overridden by the JSON
                // config. For example, the crop is 480 wide by 640 high.
                config.setMinFaceSize(200)
                config.setNotFaceValue(0.6f)
                config.setEyeClosedValue(0.7f)
                config.setCacheImageNum(3)
                config.setSound(true)
                config.setScale(1.0f)
                config.setCropHeight(640)
                config.setCropWidth(480)
                config.setEnlargeRatio(1.5f)
                config.setTimeDetectModule(15000)
                config.setFaceFarRatio(0.4f)
                config.setFaceClosedRatio(1.0f)

                // The modified config is set back on the manager explicitly after all the setters
                // have run.
                faceSDKManager.setFaceConfig(config)
            }
        }
        // Reached in every case, including when no settings were applied.
        mView.faceConfigValidation()
    }


    override fun dispose() {
        compositeDisposable.dispose()
    }


}
