/*
 * Main screen with a four-page ViewPager2 that only the bottom tab bar can change. Unless the
 * intent asks for logout, initData starts three independent presenter loads (cards, both family
 * lists and the touch-pay state), and the success callbacks store the results in the shared helper
 * singletons. Opening the case list is deferred: mShowProblemCaseList is set from the extra, and
 * showProblemCaseList is tried again when the card list arrives, opening only once loading is over
 * and a default card exists. The EventBus subscription lives between onStart and onStop, so
 * GrayMode events posted while stopped are not received.
 */
package com.norvidor.xingye.activity

import android.content.Intent
import android.view.View
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lenebf.android.app_dress.color.GrayColor
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.home.logic.HandlePushMessage
import com.norvidor.doctor.common.FingerprintHelper
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.data.FamilyListHelper
import com.norvidor.doctor.data.FcFamilyListHelper
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.old.request.FamilyListRequest
import com.norvidor.doctor.mvp.data.old.request.NewFamilyListRequest
import com.norvidor.doctor.mvp.data.old.request.TouchPayStateRequest
import com.norvidor.doctor.mvp.data.old.respone.FamilyListResponse
import com.norvidor.doctor.mvp.data.old.respone.NewFamilyListResponse
import com.norvidor.doctor.mvp.data.old.respone.TouchPayStateResponse
import com.norvidor.doctor.mvp.data.response.CardListResponse
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCaseListActivity
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.MainViewPagerAdapter
import com.norvidor.xingye.databinding.XyActivityMainBinding
import com.norvidor.xingye.events.GrayMode
import com.norvidor.xingye.presenter.XyMainPresenter
import com.norvidor.xingye.presenter.contract.XyMainContract
import com.norvidor.xingye.widgets.tintView
import model.FindMainCardResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main screen: the four tabs of [MainViewPagerAdapter] under a bottom bar. It loads the card list
 * (the home menus wait for it, see [isLoadingCardList]), the family lists and the touch-pay state.
 * Extras: "logout" (the session ended, open the login screen), "problem_case_list" (open the case
 * list of the default card) and "content" (a push message).
 */
class XyMainActivity : BaseActivity<XyMainContract.Presenter>(), XyMainContract.View {

    /**
     * Adapts one title and its two icons to the tab bar's CustomTabEntity.
     */
    private class TabEntity(
        private val title: String,
        private val selectedIcon: Int,
        private val unSelectedIcon: Int
    ) : CustomTabEntity {
        override fun getTabTitle(): String = title
        override fun getTabSelectedIcon(): Int = selectedIcon
        override fun getTabUnselectedIcon(): Int = unSelectedIcon
    }

    /**
     * mTitles, mSelectedIcons and mUnselectedIcons are index-aligned: tab i takes entry i of each.
     * mTitles also sizes the pager, so adding a tab means adding to all three.
     */
    private val mTitles = listOf("首页", "推荐", "发现", "我的")
    private val mSelectedIcons = intArrayOf(
        R.drawable.xy_tab_home_selected, R.drawable.xy_tab_recommend_selected,
        R.drawable.xy_tab_discover_selected, R.drawable.xy_tab_mine_selected
    )
    private val mUnselectedIcons = intArrayOf(
        R.drawable.xy_tab_home_normal, R.drawable.xy_tab_recommend_normal,
        R.drawable.xy_tab_discover_normal, R.drawable.xy_tab_mine_normal
    )

    private lateinit var mBinding: XyActivityMainBinding

    /**
     * True while the card list request runs; the home menus answer taps with a wait message then.
     */
    var isLoadingCardList = false

    /**
     * Set when the notification asked for the case list before the cards were loaded.
     */
    private var mShowProblemCaseList = false

    override val mPresenter: XyMainContract.Presenter by lazy { XyMainPresenter(this) }

    override val layoutId: Int
        get() = R.layout.xy_activity_main

    override val titleString: String
        get() = "首页"

    override fun isLayout(): Boolean = false

    override fun initViews() {
        mBinding = XyActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.vpMain.adapter = MainViewPagerAdapter(mTitles, this)
        // Swiping is off so the page changes only through the tab bar. A limit equal to the tab
        // count keeps every page alive once created.
        mBinding.vpMain.isUserInputEnabled = false
        mBinding.vpMain.offscreenPageLimit = mTitles.size

        val tabs = ArrayList<CustomTabEntity>()
        mTitles.forEachIndexed { index, title ->
            tabs.add(TabEntity(title, mSelectedIcons[index], mUnselectedIcons[index]))
        }
        mBinding.bottomNavigation.setTabData(tabs)
        mBinding.bottomNavigation.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.vpMain.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // The retry button appears only after getEcardListFailed and reloads the cards.
        mBinding.btnGetEcardListAgain.setOnClickListener { loadCardList() }
    }

    override fun initData() {
        // After a logout this screen finishes before any request is started.
        if (handleLogout(intent)) {
            return
        }
        MainAppLike.setQuitAPP(false)
        mShowProblemCaseList = intent.getBooleanExtra("problem_case_list", false)
        loadCardList()
        loadFamilyList()
        getTouchPayState()
        HandlePushMessage().handlePushMessage(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new extras. If the cards are still
        // loading, showProblemCaseList returns now and getEcardListSuccess opens the list later.
        setIntent(intent)
        if (handleLogout(intent)) {
            return
        }
        if (intent.getBooleanExtra("problem_case_list", false)) {
            mShowProblemCaseList = true
            showProblemCaseList()
        }
        HandlePushMessage().handlePushMessage(this)
    }

    override fun onStart() {
        super.onStart()
        // Registers only once, because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The home tab posts this after asking the server; the bottom bar greys with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGrayModeChanged(grayMode: GrayMode) {
        tintView(mBinding.bottomNavigation, if (grayMode.isGrayMode) GrayColor() else null)
    }

    /**
     * The "logout" extra sends the user to the login screen.
     */
    private fun handleLogout(intent: Intent?): Boolean {
        if (intent?.getBooleanExtra("logout", false) == true) {
            ActivityUtils.showLoginActivity(this)
            finish()
            return true
        }
        return false
    }

    private fun loadCardList() {
        // The flag becomes true only for a logged-in user, though the request is sent either way.
        // Logged out, the flag stays false, so nothing waits on the result.
        isLoadingCardList = UserStateHelper.getInstance().hasLogin()
        mBinding.btnGetEcardListAgain.visibility = View.GONE
        mPresenter.getEcardList()
    }

    private fun loadFamilyList() {
        val userId = UserStateHelper.getInstance().userId
        val request = NewFamilyListRequest()
        request.user_id = userId
        mPresenter.getFamilyList(request)

        // The older family list is requested alongside the new one, with get_type 0; each result
        // goes to its own helper.
        val oldRequest = FamilyListRequest()
        oldRequest.get_type = 0
        mPresenter.getOldFamilyList(oldRequest)
    }

    private fun getTouchPayState() {
        val request = TouchPayStateRequest()
        request.user_id = UserStateHelper.getInstance().userId
        request.device_no = FingerprintHelper.getDeviceNo()
        mPresenter.getTouchPayState(request)
    }

    private fun showProblemCaseList() {
        // Waits while the cards load. The flag is cleared only when a default card exists, so
        // without a card the request stays pending for the next successful load.
        if (!mShowProblemCaseList || isLoadingCardList) {
            return
        }
        val card = EcardListHelper.getInstance().defaultCard ?: return
        mShowProblemCaseList = false
        startActivity(ProblemCaseListActivity.getLaunch(this, card))
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.cancel()
    }

    override fun getEcardListSuccess(response: CardListResponse?) {
        // The flag is cleared before showProblemCaseList runs, or that call would return early. A
        // null response keeps the helper's previous list. A main-card lookup follows only when the
        // default card is a "LianDaiKa" card and has an mcId.
        isLoadingCardList = false
        response?.let {
            EcardListHelper.getInstance().setEcardList(it.cardList)
        }
        val card = EcardListHelper.getInstance().defaultCard
        if (card != null && EcardListHelper.getInstance().isLianDaiKa) {
            card.mcId?.let { mPresenter.findMainCard(it) }
        }
        showProblemCaseList()
    }

    override fun getEcardListFailed() {
        // The pending case-list request stays set and is retried after a later successful load.
        isLoadingCardList = false
        mBinding.btnGetEcardListAgain.visibility = View.VISIBLE
    }

    override fun getFamilyListSuccess(response: NewFamilyListResponse?) {
        response?.list?.let { FcFamilyListHelper.getInstance().setFamilies(it) }
    }

    override fun getOldFamilyListSuccess(response: FamilyListResponse?) {
        response?.list?.let { FamilyListHelper.getInstance().setFamilyList(it) }
    }

    override fun findMainCardSuccess(findMainCardResponse: FindMainCardResponse?) {
        // The response is kept both in the helper and on the current default card.
        EcardListHelper.getInstance().saveFindMainResponse(findMainCardResponse)
        EcardListHelper.getInstance().defaultCard?.findMainCardResponse = findMainCardResponse
    }

    override fun getTouchPayStateSuccess(response: TouchPayStateResponse?) {
        // A missing response counts as 0.
        UserStateHelper.getInstance().userTouchPayState = response?.is_open_touch ?: 0
    }
}
