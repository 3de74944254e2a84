/*
 * Sends one face-verification request and shows its outcome, reporting back to the parent fragment
 * manager through fragment results. onViewCreated reads the profile and face image from
 * FaceCheckHelper, builds a looping spinner animation, sets up the views and asks the presenter to
 * check the face. The presenter then drives the spinner through showProgress and hideProgress and
 * delivers the outcome to faceCheckResult. On success the parent is asked to finish after a delay.
 * On failure the user either retries, which asks the parent to switch fragments, or returns, which
 * asks it to finish.
 */
package com.belvodor.lib.facecheck.ui.fragments

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.belvodor.lib.facecheck.R
import com.belvodor.lib.facecheck.databinding.FcFragmentCollectVerifyBinding
import com.belvodor.lib.facecheck.network.FaceCheckRetrofitClient
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.network.repository.remote.FaceCheckRepository
import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.facecheck.ui.presenters.CollectVerifyPresenter
import com.belvodor.lib.facecheck.ui.presenters.contract.CollectVerifyContract
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.belvodor.lib.ui.arch.mvp.fragment.BaseFragment
import com.belvodor.lib.utils.SpannableStringUtils
import com.belvodor.lib.utils.ktx.colorRes

class CollectVerifyFragment :
    BaseFragment<FcFragmentCollectVerifyBinding, CollectVerifyContract.Presenter>(),
    CollectVerifyContract.View,
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): CollectVerifyFragment {
            return CollectVerifyFragment()
        }
    }

    private var faceCheckResultEntity: FaceCheckResultEntity? = null
    private lateinit var progressAnimator: ObjectAnimator
    private lateinit var personalProfile: PersonalProfile

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FcFragmentCollectVerifyBinding::inflate

    override fun initPresenter(): CollectVerifyContract.Presenter {
        return CollectVerifyPresenter(
            this,
            FaceCheckRepository(FaceCheckRetrofitClient.obtainService())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if FaceCheckHelper holds no profile, so the profile must be set before this
        // fragment's view is created.
        personalProfile = FaceCheckHelper.personalProfile!!
        // Makes one full turn per second and repeats until cancelled by hideProgress, onStop or
        // onDestroyView.
        progressAnimator = ObjectAnimator.ofFloat(mBinding.ivProgress, "rotation", 0F, 360F).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        setUpViews()

        // 开始验证
        FaceCheckHelper.idFaceBitmapBase64?.let {
            // The request runs only when FaceCheckHelper holds a face image. With none, nothing is
            // sent and the screen stays in its initial state.
            mPresenter.faceCheck(
                FaceCheckRequest(
                    personalProfile.cardId,
                    personalProfile.userName,
                    personalProfile.identityCardNo,
                    it
                )
            )
        }

        // The callback is tied to the view lifecycle, so it is removed with the view. While the
        // view exists, the callback consumes every back press.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are ignored on this screen.
                }
            })
    }

    private fun setUpViews() {
        mBinding.btnRetry.setOnClickListener(this)
        mBinding.btnReturnHome.setOnClickListener(this)
        mBinding.tvCustomerService.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvCustomerService.setLinkTextColor(
            R.color.fc_home_text_color_skyblue.colorRes(requireContext())
        )
        // Tapping the click span opens the dialer with the profile's service number through
        // ACTION_DIAL, which does not place the call itself. LinkMovementMethod, set above, is
        // what lets the TextView deliver that tap.
        mBinding.tvCustomerService.text = SpannableStringUtils.getBuilder("有疑问？请咨询客服：")
            .append(personalProfile.customerServicePhone)
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + personalProfile.customerServicePhone)
                        )
                    )
                }
            })
            .setForegroundColor(R.color.fc_home_text_color_skyblue.colorRes(requireContext()))
            .create()
    }

    /**
     * Stores the entity so that a later return tap can send it. On success, the finish result
     * carrying this entity is sent 3000 ms later through a post on the result image. On failure,
     * the retry and return buttons appear, and the user line shows the name, ID number and the
     * message from the result.
     */
    override fun faceCheckResult(success: Boolean, faceCheckResultEntity: FaceCheckResultEntity) {
        this.faceCheckResultEntity = faceCheckResultEntity
        mBinding.ivVerifyResult.isVisible = true
        mBinding.ivProgress.isVisible = false
        if (success) {
            mBinding.tvCustomerService.isVisible = false
            mBinding.tvTitle.text = "认证成功"
            mBinding.tvVerifying.setText(personalProfile.successTip)
            mBinding.ivVerifyResult.setImageResource(R.drawable.fc_icon_verify_success)
            mBinding.ivVerifyResult.postDelayed({
                parentFragmentManager.setFragmentResult("request_finish", Bundle().apply {
                    putParcelable("face_check_result", faceCheckResultEntity)
                })
            }, 3000)
        } else {
            mBinding.tvCustomerService.isVisible = true
            mBinding.btnRetry.isVisible = true
            mBinding.btnReturnHome.isVisible = true
            mBinding.tvUserName.isVisible = true
            mBinding.btnReturnHome.setText(personalProfile.failActionTitle)
            mBinding.tvVerifying.text = "身份认证失败"
            mBinding.tvTitle.text = "认证失败"
            mBinding.ivVerifyResult.setImageResource(R.drawable.fc_icon_verify_failure)
            mBinding.tvUserName.text = getString(
                R.string.fc_facecheck_verify_result_tip_user_name,
                personalProfile.userName,
                personalProfile.identityCardNo,
                faceCheckResultEntity.message
            )
        }
    }

    /**
     * The text argument is not displayed; only the rotation animation starts.
     */
    override fun showProgress(progressText: String) {
        progressAnimator.start()
    }

    override fun hideProgress() {
        progressAnimator.cancel()
    }

    /**
     * Retry asks the parent to switch, by name, to the real-time face recognition fragment. Return
     * sends the finish result with the stored entity, which is still null if no result has arrived
     * yet.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.btnRetry) {
            parentFragmentManager.setFragmentResult("request_switch_fragment", Bundle().apply {
                putString("fragment_name", "fragment_real_time_face_recognition")
            })
        } else if (v == mBinding.btnReturnHome) {
            parentFragmentManager.setFragmentResult("request_finish", Bundle().apply {
                putParcelable("face_check_result", faceCheckResultEntity)
            })
        }
    }

    /**
     * Stops the endless animation before the view is torn down.
     */
    override fun onDestroyView() {
        progressAnimator.cancel()
        super.onDestroyView()
    }

    /**
     * Stops the spinner whenever the fragment is no longer visible. The spinner only starts again
     * if the presenter calls showProgress again.
     */
    override fun onStop() {
        super.onStop()
        hideProgress()
    }
}
