/*
 * Configures and launches the face-check flow. Callers fill a Builder, build a FaceCheck, and call
 * start. start copies the entity, listener, header provider and test-server flag into the shared
 * FaceCheckHelper object, then starts FaceCheckMainActivity. Because that state is global, each
 * start overwrites what an earlier one stored. newBuilder copies the current settings back into a
 * Builder so that a variant can be made.
 */
package com.belvodor.lib.facecheck.utils

import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.AppUtils
import com.belvodor.lib.facecheck.network.entity.FaceCheckConfig
import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.ui.activities.FaceCheckMainActivity
import com.facebook.stetho.Stetho
import com.hjq.toast.Toaster
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

class FaceCheck private constructor() {
    private var onResultListener: OnResultListener? = null
    private var faceCheckEntity: FaceCheckEntity? = null
    private var headerProvider: HeaderProvider? = null

    private var isTestServer = false

    /**
     * build copies only the entity, listener, header provider and test flag into the new
     * FaceCheck.
     */
    class Builder() {
        private var faceCheckConfig: FaceCheckConfig? = null
        private var personalProfile: PersonalProfile? = null
        private var onResultListener: OnResultListener? = null
        private var faceCheckEntity: FaceCheckEntity? = null
        private var headerProvider: HeaderProvider? = null
        private var isTestServer = false

        fun setFaceCheckEntity(faceCheckEntity: FaceCheckEntity): Builder {
            this.faceCheckEntity = faceCheckEntity
            return this
        }

        fun setOnResultListener(onResultListener: OnResultListener): Builder {
            this.onResultListener = onResultListener
            return this
        }

        fun setHeaderProvider(headerProvider: HeaderProvider): Builder {
            this.headerProvider = headerProvider
            return this
        }

        fun setTestServer(isTestServer: Boolean): Builder {
            this.isTestServer = isTestServer
            return this
        }

        fun build(): FaceCheck {
            return FaceCheck().also { faceCheck ->
                faceCheck.faceCheckEntity = this.faceCheckEntity
                faceCheck.onResultListener = this.onResultListener
                faceCheck.headerProvider = this.headerProvider
                faceCheck.isTestServer = this.isTestServer
            }
        }
    }

    /**
     * 复制配置至构建者
     */
    fun newBuilder(): Builder = Builder().also {
        // Null settings are skipped, while the test flag is always copied.
        faceCheckEntity?.run { it.setFaceCheckEntity(this) }
        onResultListener?.run { it.setOnResultListener(this) }
        headerProvider?.run { it.setHeaderProvider(this) }
        it.setTestServer(isTestServer)
    }

    /**
     * 开始人脸验证
     */
    fun start(context: Activity) {
        // A FaceCheck can be built without an entity, but it throws here.
        if (null == faceCheckEntity) {
            throw IllegalArgumentException("faceCheckEntity must be not null")
        }

        // This check comes after the entity check. For a finishing activity, FaceCheckHelper is
        // left untouched and nothing is launched.
        if (context.isFinishing) {
            return
        }
        // The Intent below carries no extras, so the settings reach the activity only through
        // FaceCheckHelper.
        FaceCheckHelper.faceCheckEntity = faceCheckEntity
        FaceCheckHelper.onResultListener = onResultListener
        FaceCheckHelper.headerProvider = headerProvider
        FaceCheckHelper.isTestServer = isTestServer

        if (!Toaster.isInit()) {
            Toaster.init(context.application)
        }

        // In debug builds this runs on every start, adding another log adapter each time.
        if (AppUtils.isAppDebug()) {
            Logger.addLogAdapter(AndroidLogAdapter())
            Stetho.initializeWithDefaults(context)
        }

        context.startActivity(Intent(context, FaceCheckMainActivity::class.java))
    }


    /**
     * 结束验证的异步结果回调处理
     */
    interface OnResultListener {
        fun onResult(faceCheckResultEntity: FaceCheckResultEntity)
        fun onCancel()
    }

    /**
     * start stores the provider itself, not a header map, in FaceCheckHelper.
     */
    interface HeaderProvider {
        fun onRequiredHeader(): Map<String, String>
    }
}
