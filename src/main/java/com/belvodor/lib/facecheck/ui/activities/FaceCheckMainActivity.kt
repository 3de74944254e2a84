/*
 * Hosts the face check flow in one activity whose content is a bare container. Fragment results
 * under request_switch_fragment swap the pages. request_finish ends the flow through finishWith,
 * which reports to FaceCheckHelper's listener at most once. The presenter first sets up the SDK
 * licence and then validates the configuration, and only after that does the agreement page
 * appear.
 */
package com.belvodor.lib.facecheck.ui.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.baidu.idl.face.platform.FaceSDKManager
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.ui.fragments.CollectVerifyFragment
import com.belvodor.lib.facecheck.ui.fragments.LicenseFragment
import com.belvodor.lib.facecheck.ui.fragments.RealTimeFaceRecognitionFragment
import com.belvodor.lib.facecheck.ui.presenters.FaceCheckMainPresenter
import com.belvodor.lib.facecheck.ui.presenters.contract.FaceCheckMainContract
import com.belvodor.lib.facecheck.utils.ConsoleConfigManager
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.hjq.toast.Toaster

/**
 * Runs one face check (see FaceCheck.start): it licenses and sets up the face SDK, then shows the
 * agreement, the liveness check and the comparison in turn, as each page asks through
 * "request_switch_fragment". "request_finish" ends the check; a result in it goes to the caller's
 * listener, none counts as cancelled.
 */
class FaceCheckMainActivity : AppCompatActivity(), FaceCheckMainContract.View {

    private val mPresenter: FaceCheckMainContract.Presenter by lazy { FaceCheckMainPresenter(this) }
    private lateinit var mContainer: FrameLayout
    /**
     * Guards the listener so that one check reports a single result or cancellation, even if
     * finishWith is reached twice.
     */
    private var mResultDelivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A generated id gives the fragment transactions a container to replace their contents in.
        mContainer = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(mContainer)

        // Both listeners are tied to this activity's lifecycle. A fragment name that matches no
        // page is ignored.
        supportFragmentManager.setFragmentResultListener("request_switch_fragment", this) { _, bundle ->
            when (bundle.getString("fragment_name")) {
                "fragment_license" -> showFragment(LicenseFragment.newInstance())
                "fragment_real_time_face_recognition" -> showFragment(RealTimeFaceRecognitionFragment.newInstance())
                "fragment_collect_verify" -> showFragment(CollectVerifyFragment.newInstance())
            }
        }
        // A missing face_check_result comes out as null and is reported as a cancel. On API 33 and
        // later, the typed getParcelable is used.
        supportFragmentManager.setFragmentResultListener("request_finish", this) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("face_check_result", FaceCheckResultEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("face_check_result")
            }
            finishWith(result)
        }

        // Without profile data there is nothing to check, so the flow ends at once and the caller
        // sees a cancel.
        val entity = FaceCheckHelper.getFaceCheckEntity()
        if (entity == null) {
            Toaster.show("个人信息获取失败")
            finishWith(null)
            return
        }
        // Licensing runs only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            mPresenter.initLicense(
                applicationContext, FaceSDKManager.getInstance(),
                entity.faceCheckConfig.licenseID, entity.faceCheckConfig.licenseFileName
            )
        }
    }

    private fun showFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets a page switch that arrives after onSaveInstanceState go
        // through instead of throwing. The cost is that this change is not saved.
        supportFragmentManager.beginTransaction()
            .replace(mContainer.id, fragment)
            .commitAllowingStateLoss()
    }

    private fun finishWith(result: FaceCheckResultEntity?) {
        if (!mResultDelivered) {
            mResultDelivered = true
            val listener = FaceCheckHelper.onResultListener
            if (result != null) listener?.onResult(result) else listener?.onCancel()
        }
        // The activity finishes on every call, whether or not a result was delivered.
        finish()
    }

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun initLicenseResult(success: Boolean) {
        // A successful licence moves on to the configuration check. A failed licence ends the
        // check as a failure with code -1, not as a cancel.
        if (success) {
            mPresenter.validateFaceConfig(ConsoleConfigManager(this), FaceSDKManager.getInstance())
        } else {
            finishWith(FaceCheckResultEntity(-1, "人脸识别初始化失败"))
        }
    }

    override fun faceConfigValidation() {
        // The agreement page is the first page the user sees.
        showFragment(LicenseFragment.newInstance())
    }

    override fun onDestroy() {
        mPresenter.dispose()
        super.onDestroy()
    }
}
