/*
 * Runs a step-by-step photo claim screen, where a step value decides what the next-step button
 * does: check basic info, then check ID and medical images, then confirm the agreement and submit.
 * The click handlers are nested classes that hold the activity only weakly. They read its adapters
 * and views and pass adapter data to the presenter, which performs the checks and the submission.
 * A companion function builds the launch intent carrying the card.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvidor.customized.CustomerConfig
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.xingye.R
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import model.MCard

class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    /**
     * Only STEP_FIRST and STEP_SECOND get their own branch in the next-step handler, so STEP_THIRD
     * and STEP_FORTH both lead to the agreement and submit branch.
     */
    enum class STEP {
        STEP_FIRST, STEP_SECOND, STEP_THIRD, STEP_FORTH
    }

    /**
     * Its whole data list goes to the presenter on every item tap, on the first-step check and on
     * submit.
     */
    lateinit var mBasicInfoAdapter: PhotoClaimAdapter

    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter

    lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter

    /**
     * Read by the next-step handler to choose which check or submit call to make.
     */
    private var mCurrentStep: STEP = STEP.STEP_FIRST

    /**
     * Holding the activity through a WeakReference keeps this listener from keeping it alive, and
     * once it is cleared every tap returns early.
     */
    class PhotoClaimOnItemClickListener(activity: PhotoClaimActivity) : OnItemClickListener {

        private val mWeakReference = WeakReference<PhotoClaimActivity>(activity)

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val activity = mWeakReference.get()
            if (activity == null || adapter.data == null) {
                // check not null
                return
            }

            // Assumes each row is a PhotoClaimItem and that position is a valid index into
            // adapter.data.
            val item = adapter.data[position] as PhotoClaimItem
            when (item.title) {
                PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                    // The account-number row depends on the row titled TRANSFER_MAN_NAME: if that
                    // row exists with an empty value, the user is told to choose the patient first
                    // and is scrolled to it, and the presenter is not called. If the row is
                    // absent, the tap goes through.
                    val itemTransferConfirmed = activity.mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)
                    if (itemTransferConfirmed != null && TextUtils.isEmpty(itemTransferConfirmed.value)) {
                        activity.showMessage("请先选择就诊人")
                        activity.showBasicFillLocation(activity.mBasicInfoAdapter.getPosition(itemTransferConfirmed))
                        return
                    }
                    activity.mPresenter.onItemClick(item.title, activity.mBasicInfoAdapter.data)
                }
                else -> {
                    activity.mPresenter.onItemClick(item.title, activity.mBasicInfoAdapter.data)
                }
            }
        }
    }

    class PhotoClaimOnClickListener(activity: PhotoClaimActivity) : View.OnClickListener {

        private val mWeakActivity = WeakReference<PhotoClaimActivity>(activity)

        override fun onClick(v: View?) {
            // Views are matched by identity against the activity's fields, and a view that matches
            // none of them does nothing.
            val activity = mWeakActivity.get()
            if (activity == null) {
                return
            }
            when {
                v == activity.mBtnNextStep -> {
                    // For example, in STEP_SECOND a tap sends both the ID image rows and the
                    // medical photo rows to checkIdFilled.
                    when (activity.mCurrentStep) {
                        STEP.STEP_FIRST -> {
                            activity.mPresenter.checkBasicFilled(activity.mBasicInfoAdapter.data)
                        }
                        STEP.STEP_SECOND -> {
                            activity.mPresenter.checkIdFilled(activity.mClaimImageAdapter.data, activity.mPhotoAdapter.data)
                        }
                        else -> {
                            // With the agreement unchecked, the protocol message is shown and the
                            // scroll view moves to the top of the agreement layout instead of
                            // submitting.
                            if (!activity.mCbAgreement.isChecked) {
                                val string = activity.getString(R.string.proxy_claim_protocol_agreement)
                                activity.showMessage(string)
                                activity.mNsvInfo.smoothScrollTo(0, activity.mClAgreement.top)
                            } else {
                                // 提交时，增加弹窗
                                val submitTip = CustomerConfig.getPhotoClaimSubmitTip(activity.mMcard)
                                // A blank tip submits at once, while a non-blank tip opens the
                                // dialog and submits only when it is confirmed. Both paths pass
                                // false as the last argument.
                                if (submitTip.isNotBlank()) {
                                    activity.mAlertDialog.apply {
                                        show()
                                        setTitleName("提示")
                                        setCancelText("取消")
                                        setConfirmText("确认")
                                        setMsg(submitTip)
                                        setClickOkListener {
                                            activity.mPresenter.submit(activity.mBasicInfoAdapter.data, activity.mClaimImageAdapter.data, activity.mPhotoAdapter.data, false)
                                        }
                                    }
                                } else {
                                    activity.mPresenter.submit(activity.mBasicInfoAdapter.data, activity.mClaimImageAdapter.data, activity.mPhotoAdapter.data, false)
                                }
                            }
                        }
                    }
                }
                v == activity.mTvAgreement -> {
                    // Tapping the agreement text calls checkCard(false), and ticking the box calls
                    // checkCard(true), while unticking it calls nothing.
                    activity.mPresenter.checkCard(false)
                }
                v == activity.mCbAgreement -> {
                    if (activity.mCbAgreement.isChecked) {
                        activity.mPresenter.checkCard(true)
                    }
                }
                v == activity.mBtnCheckRecord -> {
                    ActivityUtils.gotoClaimsProgress(activity,  activity.mMcard, "拍照理赔记录")
                }
                v == activity.mBtnCopy -> {
                    // Copies whatever text the case-number view currently shows, even if it is
                    // empty.
                    val data = ClipData.newPlainText("理赔案件号", activity.mTvClaimCaseNo.text)
                    activity.mClipboardManager.setPrimaryClip(data)
                    activity.showMessage("理赔案件号已复制")
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun getLaunchIntent(context: Context, card: MCard): Intent {
            val intent = Intent(context, PhotoClaimActivity::class.java)
            // The receiving side must read the card under this same "card" key.
            intent.putExtra("card", card)
            return intent
        }

    }
}
