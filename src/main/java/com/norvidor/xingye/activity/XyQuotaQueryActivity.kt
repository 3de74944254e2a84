/*
 * Shows the default e-card's available credit. Each onResume asks the presenter for the e-card
 * list. getEcardListSuccess then reads the default card from EcardListHelper rather than from its
 * response parameter, and fills the ring progress and two amount labels. Tapping the scan-to-pay
 * row navigates through ActivityUtils by the label "扫码直付", and back closes the screen.
 * showProgress and hideProgress drive the inherited loading dialog.
 */
package com.norvidor.xingye.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.welveto.utils.SystemBarV2Helper
import com.norvidor.customized.ThemeConfig
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.common.ValueCast
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.old.respone.EcardListResponse
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.xingye.R
import com.norvidor.xingye.presenter.XyQuotaPresenter
import com.norvidor.xingye.presenter.contract.XyQuotaQueryContract
import com.norvidor.xingye.widgets.RingProgressBar
import kotlin.LazyThreadSafetyMode

/*
* 额度查询
*
* */
class XyQuotaQueryActivity : BaseActivity<XyQuotaQueryContract.Presenter>(), XyQuotaQueryContract.View
    , View.OnClickListener {
    private val mIvBackXy: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.iv_back_xy) }
    private val mPbBalance: RingProgressBar by lazy(LazyThreadSafetyMode.NONE) { findViewById<RingProgressBar>(R.id.pb_balance) }
    private val mTvBalance: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_balance) }
    private val mRlSmff: RelativeLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rl_smff) }
    private val mTvKeyyValue: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_keyy_value) }

    override fun getEcardListSuccess(response: EcardListResponse?) {
        val defaultCard = EcardListHelper.getInstance().defaultCard
        // A missing usable amount counts as 0.
        val usbAmount = defaultCard.usbAmount?.toFloat() ?: 0f
        // The total is frozen plus usable; for example, usable 300 and frozen 100 give 400.
        val total = (defaultCard.frozenFund?.toFloat() ?: 0f) + usbAmount
        // This guard avoids dividing by zero when both amounts are zero or missing.
        if (total <= 0f) {
            mPbBalance.setProgress(0F)
        } else {
            // The ring shows the usable share as a percentage; for example, 300 / 400 × 100 = 75.
            mPbBalance.setProgress((usbAmount / total) * 100F)
        }
        // Both labels show the same formatted amount, and the second adds the 元 unit suffix.
        mTvBalance.text = ValueCast.formatMoney(defaultCard.usbAmount)
        mTvKeyyValue.text = "${ValueCast.formatMoney(defaultCard.usbAmount)}元"
    }

    override val mPresenter: XyQuotaQueryContract.Presenter by lazy { XyQuotaPresenter(this) }
    override val layoutId: Int get() {
        return R.layout.xy_activity_quota_query;
    }

    override val titleString: String get() {
        return "额度查询"
    }

    override fun initData() {

    }

    override fun initViews() {
        mIvBackXy.setOnClickListener(this)
        mRlSmff.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == mIvBackXy) {
            finish()
        } else if (v == mRlSmff) {
            ActivityUtils.goToActivity("扫码直付", this)
        }
    }

    override fun onResume() {
        super.onResume()
        SystemBarV2Helper.tintStatusBar(this, ThemeConfig.getTitleBarColor(), 0f)
        // Requesting here rather than in initData reloads the amounts every time the screen
        // returns to the foreground, for example after coming back from scan-to-pay.
        mPresenter.getEcardList()
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.cancel()
    }
}
