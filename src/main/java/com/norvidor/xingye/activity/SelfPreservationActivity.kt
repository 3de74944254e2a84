/*
 * Shows the default card's family members in a pull-to-refresh list and lets the user add members,
 * open a member's details, or enter a choose mode to pick one to reduce or change. Refreshing
 * calls the presenter's getCardFamilyList, which answers through showCardFamilyList, while
 * initData asks for the recommend list that fills the audit-term text through
 * showRecommendListSuccess. Choose mode is held in the adapter's chooseMode flag and changed only
 * through toggleChooseMode, which also locks refresh and swaps the buttons and title. Every child
 * screen is started with REQUEST_CODE_REFRESH, and a RESULT_OK reply leaves choose mode and
 * reloads the list.
 */
package com.norvidor.xingye.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.customized.CustomerConfig
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.CountDownDialog
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.view.DrawableLeftCenterButton
import com.norvidor.doctor.view.EmptyAutoSizeView
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.SelfPreservationAdapter
import com.norvidor.xingye.entity.AddFamilyNotice
import com.norvidor.xingye.presenter.SelfPreservationPresenter
import com.norvidor.xingye.presenter.contract.SelfPreservationContract
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import model.CardHoldersFamily
import model.JsRecommendItem
import model.JsRecommendItemExt

class SelfPreservationActivity : BaseActivity<SelfPreservationContract.Presenter>(),
    SelfPreservationContract.View, View.OnClickListener {
    private var mCountDownDialog: CountDownDialog? = null
    private val mClSelfPreservation by lazy {
        findViewById<ConstraintLayout>(R.id.cl_self_preservation) }
    private val mTlSelfPreservation by lazy {
        findViewById<Toolbar>(R.id.tl_self_preservation) }
    private val mRvPeople by lazy { findViewById<RecyclerView>(R.id.rv_people) }
    private val mBtnAddPeople by lazy { findViewById<AppCompatButton>(R.id.btn_add_people) }
    private val mPeopleAdapter by lazy { SelfPreservationAdapter() }
    private val mBtnDeletePeople by lazy {
        findViewById<DrawableLeftCenterButton>(R.id.btn_delete_people) }
    private val mSrlSelfPreservation by lazy {
        findViewById<SmartRefreshLayout>(R.id.srl_self_preservation) }
    private val mTvAuditTerm by lazy { findViewById<AppCompatTextView>(R.id.tv_audit_term) }
    /**
     * Read once on first use; the two config fields below are derived from this same card, so all
     * three stay consistent for the activity's lifetime.
     */
    private val mCard by lazy { EcardListHelper.getInstance().defaultCard }
    private val zzlpFamilyEditable by lazy { CustomerConfig.zzlpFamilyEditable(mCard) }
    private val addMemberConfig: AddFamilyNotice by lazy { CustomerConfig.getAddFamilyNotice(mCard) }
    /**
     * Created lazily with this activity as its view, so it only exists once something first calls
     * the presenter.
     */
    override val mPresenter: SelfPreservationPresenter by lazy { SelfPreservationPresenter(this) }

    override val layoutId: Int get() {
        return R.layout.activity_self_preservation
    }

    override val titleString: String get() {
        return "自助保全"
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun initViews() {
        setSupportActionBar(mTlSelfPreservation)
        mTlSelfPreservation.setNavigationIcon(R.drawable.common_back)
        mTlSelfPreservation.setNavigationOnClickListener { finish() }
        mBtnAddPeople.setOnClickListener(this)
        mBtnDeletePeople.setOnClickListener(this)
        mRvPeople.layoutManager = LinearLayoutManager(this)
        mRvPeople.adapter = mPeopleAdapter
        val emptyView = EmptyAutoSizeView(this)
        emptyView.setText("没有记录")
        mPeopleAdapter.setEmptyView(emptyView)
        // The layout holding the add and delete buttons is hidden entirely unless the card allows
        // family editing.
        mClSelfPreservation.isVisible = zzlpFamilyEditable
        mPeopleAdapter.setOnItemClickListener { _, _, position ->
            if (mSrlSelfPreservation.state == RefreshState.Refreshing) {
                MainAppLike.makeToast("正在刷新列表")
                return@setOnItemClickListener
            }
            // The adapter holds mixed MultiItemEntity rows; only CardHoldersFamily rows react to
            // clicks.
            val obj = mPeopleAdapter.data[position]
            if (obj is CardHoldersFamily) {
                // In choose mode every family row opens the delete screen, whatever its check
                // state.
                if (mPeopleAdapter.chooseMode) {
                    startActivityForResult(
                        DeleteFamilyActivity.getLauncher(
                            this,
                            obj
                        ), REQUEST_CODE_REFRESH
                    )
                } else {
                    if (obj.newCheckState == 12) {
                        if (zzlpFamilyEditable) {
                            startActivityForResult(
                                DeleteFamilyActivity.getLauncher(
                                    this,
                                    obj,
                                    true
                                ), REQUEST_CODE_REFRESH
                            )
                        } else {
                            startActivityForResult(
                                FamilyInformationActivity.getLauncher(
                                    this,
                                    obj,
                                    0
                                ),
                                REQUEST_CODE_REFRESH
                            )
                        }
                    } else {
                        // Mode 0 is passed unless the member may be modified. For example, with
                        // isNewCanModify true, state 3 gives 1, state 2 gives 2 only when family
                        // editing is allowed and otherwise stays 0, and any unlisted state gives 1
                        // only when familyType is 0.
                        var infoModeEdit = 0
                        if (obj.isNewCanModify) { //允许修改时
                            when (obj.newCheckState) {
                                -1,
                                2 -> if (zzlpFamilyEditable) {
                                    infoModeEdit = 2
                                }

                                3,
                                4,
                                5 -> infoModeEdit = 1
                                else -> if (obj.familyType == 0) {
                                    infoModeEdit = 1
                                }
                            }
                        }
                        startActivityForResult(
                            FamilyInformationActivity.getLauncher(
                                this,
                                obj,
                                infoModeEdit
                            ), REQUEST_CODE_REFRESH
                        )
                    }
                }
            }
        }
        mSrlSelfPreservation.setEnableRefresh(true)
        mSrlSelfPreservation.setEnableLoadMore(false)
        // autoRefresh on the next line fires this listener, so the first list load goes through
        // the same path as a manual pull.
        mSrlSelfPreservation.setOnRefreshListener { mPresenter.getCardFamilyList() }
        mSrlSelfPreservation.autoRefresh()

        // The dialog is built once here and only shown later from onClick when the add button is
        // pressed.
        if (addMemberConfig.hasTips) {
            mCountDownDialog = CountDownDialog.Builder(this)
                .message(addMemberConfig.tip)
                .confirmText(addMemberConfig.positiveBtnTxt)
                .cancelText(addMemberConfig.negativeBtnTxt)
                .countDownTime(addMemberConfig.tipDuration)
                .build()
            mCountDownDialog?.setClickOkListener {
                // Opens the add screen with no member extras, and only when a default card exists.
                mCard?.let {
                    startActivityForResult(
                        Intent(this@SelfPreservationActivity, FamilyInformationActivity::class.java),
                        REQUEST_CODE_REFRESH
                    )
                }
            }
        }
    }

    override fun initData() {
        mPresenter.getRecommendList()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to REQUEST_CODE_REFRESH triggers a reload; cancelled child
        // screens leave the list as it is.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_REFRESH) {
                if (mPeopleAdapter.chooseMode) {
                    //退出选择模式
                    toggleChooseMode(false)
                }
                // Scrolls back to the top before the reload so the refreshed list is seen from its
                // first row.
                mRvPeople.smoothScrollToPosition(0)
                mSrlSelfPreservation.autoRefresh()
            }
        }
    }

    override fun onBackPressed() {
        // Back first leaves choose mode and only closes the activity on a second press.
        if (mPeopleAdapter.chooseMode) {
            toggleChooseMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBtnAddPeople -> {
                // With tips configured, the countdown dialog's confirm button opens the add screen
                // instead of this click.
                if (addMemberConfig.hasTips) {
                    mCountDownDialog?.show()
                } else {
                    mCard?.let {
                        startActivityForResult(
                            Intent(this@SelfPreservationActivity, FamilyInformationActivity::class.java),
                            REQUEST_CODE_REFRESH
                        )
                    }
                }
            }

            mBtnDeletePeople -> {
                //选择要删除/减少的人
                if (mPeopleAdapter.hasCanDeletePeople()) {
                    toggleChooseMode(!mPeopleAdapter.chooseMode)
                } else {
                    MainAppLike.makeToast("没有可以减少的家属")
                }
            }
        }
    }

    //切换选择模式
    private fun toggleChooseMode(chooseMode: Boolean) {
        // The adapter flag is set first because the button text and title below read it back.
        mPeopleAdapter.chooseMode = chooseMode
        // Pull-to-refresh is disabled while choosing, since a reload would change the rows being
        // picked.
        mSrlSelfPreservation.setEnableRefresh(!chooseMode)
        mBtnAddPeople.isVisible = !chooseMode
        // The audit term is only toggled when it has text, so a term hidden for an empty recommend
        // list stays hidden when choose mode ends.
        if (mTvAuditTerm.text.isNotBlank()) {
            // Animates the visibility change inside the button layout.
            TransitionManager.beginDelayedTransition(mClSelfPreservation)
            mTvAuditTerm.isVisible = !chooseMode
        }
        mBtnDeletePeople.text = if (mPeopleAdapter.chooseMode) "取消" else "减少家属"
        mTlSelfPreservation.title =
            if (mPeopleAdapter.chooseMode) "请选择您要变更的家属" else "自助保全"
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.cancel()
    }

    override fun showCardFamilyList(list: List<MultiItemEntity>?) {
        // A null list skips every step, including ending the refresh indicator; a non-null list
        // always leaves choose mode before the adapter gets the new data.
        list?.let {
            mRvPeople.isVisible = true
            toggleChooseMode(false)
            mSrlSelfPreservation.finishRefresh()
            mPeopleAdapter.updateList(list)
        }
    }

    override fun showRecommendListSuccess(list: List<JsRecommendItemExt>?) {
        // Only the first recommend item's summary is shown; an empty list hides the text and a
        // null list leaves it unchanged.
        list?.let {
            if (list.isNotEmpty()) {
                val jsRecommendItem: JsRecommendItem = list[0]
                mTvAuditTerm.isVisible = true
                mTvAuditTerm.text = jsRecommendItem.riSummary
            } else {
                mTvAuditTerm.isVisible = false
            }
        }
    }

    companion object {
        /**
         * One code is shared by every child screen, so onActivityResult treats any of them the
         * same way.
         */
        const val REQUEST_CODE_REFRESH = 0x1
    }
}
