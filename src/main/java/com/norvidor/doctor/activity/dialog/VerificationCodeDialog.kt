/*
 * Shows an image captcha for the signed-in user's mobile number and checks the typed code with the
 * server before the caller may proceed. show loads a fresh image and focuses the input. Confirm
 * runs checkVerifyCode, which on success calls mClickOkListener and dismisses. A 400 response
 * keeps the current image for another try, while other failures reload it. Cancel calls
 * mClickCancelListener and dismisses.
 */
package com.norvidor.doctor.activity.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.request.VerifyCodeRequest
import com.norvidor.xingye.R
import com.orhanobut.logger.Logger

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import norvidor.Parameters

import kotlin.LazyThreadSafetyMode

import retrofit2.HttpException

/**
 * 图片验证码弹窗
 * 点击弹窗按钮会校验图片验证码是否正确，如果正确，再执行下一步操作，如果不正确，则提示不正确
 */
class VerificationCodeDialog(context: Context) :
        YiBaoAutoSizeDialog(context, R.layout.dialog_verification_code) {
    /**
     * Looked up on first access without synchronisation, so these must be read on the main thread
     * after the content view exists.
     */
    private val mVerifyCode: AppCompatEditText by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(R.id.verify_code)
    }
    private val mIvVerifyCode: AppCompatImageView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(R.id.iv_verify_code)
    }
    private val mBtnRefreshVerifyCode: AppCompatButton by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(R.id.btn_refresh_verify_code)
    }
    private val mBtnCancel: AppCompatButton by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(norvidor.protocal.R.id.btn_cancel)
    }
    private val mBtnConfirm: AppCompatButton by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(R.id.btn_confirm)
    }
    /**
     * Read once on first use and reused by every later image load, whereas the request below reads
     * the mobile number again each time.
     */
    private val mMobileNo: String by lazy {
        UserStateHelper.getInstance().userMobile
    }

    /**
     * 校验验证码是否正确
     */
    private fun checkVerifyCode() {
        if (TextUtils.isEmpty(mVerifyCode.text)) {
            MainAppLike.makeToast("请输入验证码")
            return
        }
        val request = VerifyCodeRequest()
        // Matches the authType sent in the image URL built by loadVerifyCode.
        request.authType = "14"
        request.imageCode = mVerifyCode.text.toString()
        request.mobileNo = UserStateHelper.getInstance().userMobile
        // With no bound mobile number the method stops before any network call.
        if (TextUtils.isEmpty(request.mobileNo)) {
            MainAppLike.makeToast("您的账号需要绑定手机号！")
            return
        }
        // The request runs on an IO thread, and results come back on the main thread, where the
        // toasts and dismiss are called.
        RetrofitManager.getInstance().apiService.checkImageVerifyCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any?> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(t: Any) {
                        mClickOkListener?.onActionOK()
                        dismiss()
                        Logger.e(t.toString())
                    }

                    override fun onError(e: Throwable) {
                        // HTTP 400 is treated as a wrong code: the image and typed text are kept,
                        // so the user can correct the input.
                        if (e is HttpException && e.code() == 400) {
                            MainAppLike.makeToast("验证码不正确！")
                            return
                        }
                        val message = e.message
                        if (message != null) {
                            MainAppLike.makeToast(message)
                        }
                        // Every other failure shows its message when one exists, then reloads the
                        // image, which also clears the input.
                        loadVerifyCode()
                    }
                })
    }

    /**
     * 加载验证码图片
     */
    private fun loadVerifyCode() {
        // Each call requests a new image for the cached number with authType 14 and clears the
        // typed code, so an old answer is not sent against the new image.
        ImageLoader.loadImageWithoutCacheAndError(mIvVerifyCode, Parameters.HTTP_JBT_CORE + "/verify_code/get_image_code?mobileNo=" + mMobileNo + "&authType=14", R.drawable.common_error)
        mVerifyCode.setText("")
    }

    override fun initState() {}
    override fun initUI() {
        mBtnCancel.setOnClickListener(this)
        mBtnConfirm.setOnClickListener(this)
        mBtnRefreshVerifyCode.setOnClickListener(this)
    }

    override fun initManager() {}
    override fun onClick(v: View?) {
        if (v === mBtnRefreshVerifyCode) {
            //刷新验证码
            loadVerifyCode()
        } else if (v === mBtnCancel) {
            mClickCancelListener?.onActionCancel()
            dismiss()
        } else if (v === mBtnConfirm) {
            //提交验证码，查看是否正确
            checkVerifyCode()
        }
    }

    override fun show() {
        // super.show comes first so the layout exists before the lazy view lookups inside
        // loadVerifyCode run.
        super.show()
        loadVerifyCode()
        mVerifyCode.requestFocus()
    }
}
