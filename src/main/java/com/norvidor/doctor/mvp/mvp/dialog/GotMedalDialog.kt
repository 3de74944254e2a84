/*
 * Shows newly earned medals in a full-screen dialog. The user can step through them, open a
 * medal's detail page, or share a medal as an image. setMedals and setMedalPrices add to
 * mMedalList, set the button label from the medal count and call showMedal for the current index.
 * Sharing renders a ShareView, saves it and opens the share dialog with a GotMedalShareListener.
 * That listener's server call is kept in disposable and is disposed when the dialog leaves the
 * window.
 */
package com.norvidor.doctor.mvp.mvp.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welveto.utils.BitmapUtils
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.ShareView
import com.norvidor.doctor.activity.base.BaseAutoSizeDialog
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.doctor.common.ShareConfig
import com.norvidor.doctor.common.ShareDataType
import com.norvidor.doctor.common.ShareManager
import com.norvidor.doctor.mvp.data.entity.MedalPrices
import com.norvidor.doctor.mvp.data.entity.Prize
import com.norvidor.xingye.R
import io.reactivex.disposables.Disposable
import norvidor.protocal.base.restful.entity.MedalBean

class GotMedalDialog(context: Context) : BaseAutoSizeDialog(context, R.style.hkwbasedialog), View.OnClickListener {

    /**
     * Position of the medal shown. It only grows, and it is clamped to the last medal.
     */
    private var index: Int = 0
    private var mMedalList = mutableListOf<MedalBean>()
    private var mPriceList = mutableListOf<Prize>()
    /**
     * Prize text built by setMedalPrices. When it is not blank, showMedal uses it instead of the
     * medal's own wording.
     */
    private var mPrize: String = ""
    private lateinit var mBtnClose: AppCompatImageButton
    private lateinit var mIvMedalIcon: AppCompatImageView
    private lateinit var mTvPrice: AppCompatTextView
    private lateinit var mBtnSeeMedal: AppCompatButton
    private lateinit var mBtnShareMedal: AppCompatButton
    private lateinit var mTvTitle: AppCompatTextView
    /**
     * Set by GotMedalShareListener after a successful share, and disposed in onDetachedFromWindow.
     */
    var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_got_medal
    }

    override fun initData() {
    }

    override fun initView() {
        mBtnClose = findViewById(norvidor.protocal.R.id.btn_close)
        mIvMedalIcon = findViewById(R.id.iv_medal_icon)
        mTvPrice = findViewById(R.id.tv_price)
        mBtnSeeMedal = findViewById(R.id.btn_see_medal)
        mBtnShareMedal = findViewById(R.id.btn_share_medal)
        mTvTitle = findViewById(norvidor.protocal.R.id.tv_title)
        mBtnClose.setOnClickListener(this)
        mBtnSeeMedal.setOnClickListener(this)
        mBtnShareMedal.setOnClickListener(this)
        setFullHeight()
        setFullWidth()
    }

    override fun onClick(v: View?) {
        if (v == mBtnClose) {
            dismiss()
        } else if (v == mBtnSeeMedal) {
            // With several medals the button pages forward. For 3 medals, taps move index 0→1→2; a
            // tap at 2 makes it 3, which is clamped back to 2 with a toast and nothing redrawn.
            // With one medal the same button opens that medal's detail page, with user_grade_id
            // placed twice in the URL.
            if (mMedalList.size > 1) {
                index++
                if (index >= mMedalList.size) {
                    index = mMedalList.size - 1
                    MainAppLike.makeToast("已经是最后一个勋章了")
                    return
                }
                showMedal()
            } else {
                val bean = mMedalList[index]
                ActivityUtils.goToWebpage(context, "${ActivityUtils.MEDAL_DETAIL}${bean.user_grade_id}&isDetail=${bean.user_grade_id}")
            }
        } else if (v == mBtnShareMedal) {
            val bean = mMedalList[index]
            val shareView = ShareView(context, bean)
            MainAppLike.makeToast("正在生成图片,请稍等...")
            shareView.alreadyToGenerate()
            // generateBitmap runs 2000 ms after alreadyToGenerate, on the main thread through the
            // close button's handler. The saved file then goes to the share dialog together with
            // medal_grade_id.
            mBtnClose.postDelayed({
                val saveFile = BitmapUtils.savePic(shareView.generateBitmap())
                val shareConfig = ShareConfig()
                shareConfig.withShowFamilyCircle(false)
                        .withShowCopy(false).withShareDataType(ShareDataType.MEDAL).withListener(GotMedalShareListener(this)).withShowMsg(false)
                ShareManager.showSharePicDialog(context, bean.medal_grade_id, saveFile, shareConfig)
            } , 2000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    private fun showMedal() {
        val data = mMedalList[index]
        ImageLoader.loadImageGlide(mIvMedalIcon, data.big_icon_src)
        // The text comes from the first that applies: prize text if not blank, else
        // congratulation_words if not empty, else remark.
        mTvPrice.text = if (mPrize.isNotBlank()) "分享可获得$mPrize" else if (data.congratulation_words.isNotEmpty()) data.congratulation_words else data.remark
    }

    fun setMedals(medals: List<MedalBean>) {
        // Appends, so repeated calls keep earlier medals and index is not reset. The views must
        // already be bound by initView.
        mMedalList.addAll(medals)
        val size = mMedalList.size
        if (size == 1) {
            mBtnSeeMedal.text = "查看勋章"
        } else {
            mBtnSeeMedal.text = "下一个"
        }
        //展示勋章
        showMedal()
    }

    fun setMedalPrices(medalPrices: MedalPrices) {
        mMedalList.addAll(medalPrices.medals)
        mPriceList.addAll(medalPrices.prizes)
        val size = mMedalList.size
        if (size == 1) {
            mBtnSeeMedal.text = "查看勋章"
        } else {
            mBtnSeeMedal.text = "下一个"
        }
        // Each prize adds calc_formula then prize_name with no separator, so prizes A and B give
        // formulaA nameA formulaB nameB run together.
        if (mPriceList.size > 0) {
            val builder = StringBuilder("")
            for (prize in mPriceList) {
                builder.append(prize.calc_formula)
                builder.append(prize.prize_name)
            }
            mPrize = builder.toString()
        }
        //展示勋章
        showMedal()
    }
}
