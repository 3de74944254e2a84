/*
 * Shows the notice screen shown before face capture and sends the user on from it. Starting
 * capture needs the agreement checkbox ticked. Camera and storage permissions are then requested
 * through XXPermissions, and a fragment result is posted only when all of them are granted. The
 * screen never switches fragments itself: the back button, system back and the granted case each
 * post a result on the parent fragment manager. The agreement link opens WebActivity.
 * onViewCreated must load the personal profile before it wires any listener; if there is no
 * profile, it closes the activity.
 */
package com.belvodor.lib.facecheck.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.belvodor.common.permissionUtil.PermissionInterceptor
import com.belvodor.lib.facecheck.databinding.FcFragmentLicenseBinding
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.ui.activities.WebActivity
import com.belvodor.lib.facecheck.ui.presenters.EmptyPresenter
import com.belvodor.lib.facecheck.ui.presenters.contract.EmptyContract
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.belvodor.lib.ui.arch.mvp.fragment.BaseFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster

/**
 *  Describe:实名认证须知页面
 */
class LicenseFragment : BaseFragment<FcFragmentLicenseBinding, EmptyContract.Presenter>(),
    View.OnClickListener {

    /**
     * Assigned in onViewCreated before any click or back listener is registered, so those handlers
     * always see it initialized.
     */
    private lateinit var personalProfile: PersonalProfile
    companion object {

        @JvmStatic
        fun newInstance() = LicenseFragment()
    }

    /**
     * The base class uses this factory to create mBinding.
     */
    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FcFragmentLicenseBinding::inflate

    @SuppressLint("InlinedApi")
    override fun onClick(v: View?) {
        // The when branches below compare the clicked view by reference against this binding's
        // views.
        val binding = mBinding
        when (v) {
            binding.btnStartGather -> { //开始采集
                // An unticked checkbox only shows a toast asking the user to accept the agreement;
                // no permission request is made.
                if (binding.cbReadAgree.isChecked) {
                    // The interceptor is given the feature name and a reason text for both
                    // permissions.
                    XXPermissions.with(this)
                        .permission(
                            //相机权限
                            "android.permission.CAMERA",
                            //文件存储的读写权限也放到采集人脸前申请，为保存人脸图片做准备
                            "android.permission.MANAGE_EXTERNAL_STORAGE"
                        )
                        .interceptor(
                            PermissionInterceptor("人脸识别", "相机权限用于采集您的人脸，文件管理权限用于存储采集结果", -1, -16777216, -16777216)
                        )
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // all is true only when every requested permission was granted; a
                                // partial grant posts nothing, so the user stays on this screen.
                                if (all) {
                                    // Posts the request_switch_fragment result with the target
                                    // name under the fragment_name key, so the parent decides
                                    // which fragment comes next.
                                    parentFragmentManager.setFragmentResult(
                                        "request_switch_fragment",
                                        Bundle().apply {
                                            putString(
                                                "fragment_name",
                                                "fragment_real_time_face_recognition"
                                            )
                                        })
                                }
                            }
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            }

                        })
                } else {
                    Toaster.show("请阅读并同意《实名认证用户隐私协议》")
                }
            }
            binding.btnBack -> {//返回
                // An empty Bundle is enough because the request key alone signals that the flow
                // should finish.
                parentFragmentManager.setFragmentResult("request_finish", Bundle())
            }
            binding.tvFaceAgreement -> { //协议
                // The agreement URL comes from the face check entity. If the entity, its profile
                // or its URL is null, an empty string is passed instead.
                startActivity(
                    WebActivity.gotoWeb(
                        requireContext(),
                        FaceCheckHelper.getFaceCheckEntity()?.personalProfile?.agreementUrl ?: "")
                )
            }
            else -> {

            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no profile, the code shows a toast, finishes the activity and returns before any
        // listener is attached, so personalProfile is never read uninitialized.
        FaceCheckHelper.getPersonalProfile()?.let {
            personalProfile = it
        } ?: run {
            Toaster.show("个人信息获取失败")
            requireActivity().finish()
            return
        }
        mBinding.btnStartGather.setOnClickListener(this)
        mBinding.btnBack.setOnClickListener(this)
        mBinding.tvFaceAgreement.setOnClickListener(this)
        // When canBack is false, the on-screen back button is hidden.
        mBinding.btnBack.visibility = if (personalProfile.canBack) View.VISIBLE else View.GONE
        // Bound to viewLifecycleOwner, so the callback is removed with the view. It is created
        // enabled and consumes every back press, so when canBack is false the press is swallowed
        // and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (personalProfile.canBack) {
                        parentFragmentManager.setFragmentResult("request_finish", Bundle())
                    }
                }
            }
        )
    }

    /**
     * This screen has no presenter logic, so an empty presenter fills the base class slot.
     */
    override fun initPresenter(): EmptyContract.Presenter {
        return EmptyPresenter()
    }

}
