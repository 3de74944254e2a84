/*
 * Shows a visitor home screen with two four-column menu grids, where tapping any entry opens a
 * prompt instead of the feature. initViews sets up both RecyclerViews and their adapters, and
 * initData then fills them with fixed entries. Confirming the prompt opens the privacy dialog.
 * Agreeing there records consent and runs the app's module setup on the main thread, and only once
 * that block has finished is this screen replaced by the login screen. Cancelling either dialog
 * only dismisses it.
 */
package com.norvidor.xingye.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveto.utils.ConnectionUtils
import com.belvodor.lib.ui.dialog.NormalDialog
import com.belvodor.lib.utils.ktx.colorRes
import com.belvodor.lib.utils.ktx.dp
import com.belvodor.lib.utils.ktx.stringRes
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.PrivacyDialog
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.EmptyContract
import com.norvidor.doctor.mvp.mvp.presenter.EmptyPresenter
import com.norvidor.doctor.mvp.widgets.SpaceItemDecoration
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.HomeMenuAdapter
import com.norvidor.xingye.entity.MenuItem
import norvidor.PreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import per.goweii.layer.core.Layer

/**
 * The presenter is empty, so all behaviour of this screen lives in the view setup and dialog
 * callbacks below.
 */
class VisitorActivity() : BaseActivity<EmptyContract.Presenter>() {

    /**
     * Built on first use and then reused for every later prompt, so its listeners are set again
     * each time the prompt is confirmed.
     */
    private val privacyDialog: PrivacyDialog by lazy {
        PrivacyDialog(this)
    }

    private lateinit var mRvContainer: RecyclerView
    private lateinit var mRvTopMenu: RecyclerView
    private lateinit var mRlRoot: View

    override val mPresenter: EmptyContract.Presenter by lazy {
        EmptyPresenter()
    }

    private lateinit var homeMenuAdapter: HomeMenuAdapter
    private lateinit var homeTopMenuAdapter: HomeMenuAdapter

    companion object {
        /**
         * Callers start this screen through this intent, and it carries no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(
                context,
                VisitorActivity::class.java
            )
        }
    }

    override val layoutId: Int get() {
        return R.layout.activity_visitor
    }

    override fun initViews() {
        this.mRvContainer = (findViewById<RecyclerView>(R.id.rv_container))
        this.mRvTopMenu = (findViewById<RecyclerView>(R.id.rv_top_menu))
        this.mRlRoot = (findViewById<View>(R.id.rl_root))
        // With four columns, the six main entries from initData fill one full row and a second row
        // of two.
        mRvContainer.setLayoutManager(GridLayoutManager(this, 4 /*spanCount*/))
        homeMenuAdapter = HomeMenuAdapter(R.layout.item_xy_home_menu)

        // Nested scrolling is turned off on both grids, so their scrolling does not take part in a
        // nested-scrolling parent.
        mRvContainer.setNestedScrollingEnabled(false)
        mRvContainer.setAdapter(homeMenuAdapter)


        // The 5 dp value is converted and truncated to a whole pixel count. It is passed in the
        // first and third positions, with zero in the other two.
        val spacing = dp(5, applicationContext).toInt()
        mRvContainer.addItemDecoration(
            SpaceItemDecoration(spacing, 0, spacing, 0)
        )

        // The four top entries fill exactly one row of this four-column grid.
        mRvTopMenu.setLayoutManager(GridLayoutManager(this, 4 /*spanCount*/))
        homeTopMenuAdapter = HomeMenuAdapter(R.layout.item_xy_home_top_menu)
        mRvTopMenu.setNestedScrollingEnabled(false)
        mRvTopMenu.setAdapter(homeTopMenuAdapter)


        // In visitor mode every menu entry only leads to the privacy/login prompt
        homeTopMenuAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            showPrivacyTipDialog()
        }
        homeMenuAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            showPrivacyTipDialog()
        }

    }

    /**
     * Each call builds a new NormalDialog, so repeated taps create separate dialog instances
     * rather than reusing one.
     */
    private fun showPrivacyTipDialog() {
        val normalDialog = NormalDialog(this@VisitorActivity)

        normalDialog.setCancelTitle("取消")
        normalDialog.setConfirmTitle("确定")
        normalDialog.showDescription(true)
        normalDialog.setDescriptionText("当前为游客模式，如要使用功能需同意隐私政策并登录后方可正常使用")
        normalDialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickNo(layer: Layer) {
                layer.dismiss()
            }

            // The prompt is dismissed before the privacy dialog is shown, so the two never stay
            // open together.
            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                privacyDialog.setOnclickListener {
                    privacyDialog.dismiss()

                    // The consent step, module setup and preference write all run inside the inner
                    // job. Its join makes the login screen wait until that block has returned.
                    lifecycleScope.launch(Dispatchers.Main) {
                        val initModules = launch(Dispatchers.Main) {
                            MainAppLike.setUserAgree(true)
                            MainAppLike.initUM()
                            MainAppLike.initQnSDK()
                            MainAppLike.initXNTalker()
                            MainAppLike.initPwiki()
                            MainAppLike.initGetui()
                            MainAppLike.initBDLBS()
                            // The activity is passed as the context here, before the network state
                            // is requested.
                            ConnectionUtils.setRequestHeaderIp(this@VisitorActivity)
                            MainAppLike.requestNetworkState()
                            // This flag is cleared only after consent has been given through this
                            // path.
                            PreferenceUtils.putBoolean(applicationContext, "first_launch", false) // 非第一次启动
                        }
                        initModules.join()
                        val intent = Intent(
                            this@VisitorActivity,
                            XyLoginActivity::class.java
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                        startActivity(intent)
                        // Finishing this screen means pressing back from the login screen does not
                        // return to visitor mode.
                        finish()
                    }


                }

                privacyDialog.setOnClickCancelListener {
                    privacyDialog.dismiss()
                }
                privacyDialog.show()
            }

        })
        normalDialog.show()
    }


    /**
     * This depends on initViews having already assigned both adapters. Running it first would
     * throw UninitializedPropertyAccessException from the lateinit fields.
     */
    override fun initData() {
        // MutableList(0) starts out empty, so the placeholder initialiser never runs. The list
        // holds only the six entries added below.
        var menuItems = MutableList(0) { MenuItem(0, "") }
        menuItems.add(MenuItem(R.drawable.ic_home_xy_plzp, stringRes(R.string.photo_claim, applicationContext)))
        menuItems.add(MenuItem(R.drawable.ic_home_xy_lpjl, stringRes(R.string.claims_history_search, applicationContext)))
        menuItems.add(MenuItem(R.drawable.ic_home_xy_kffw, stringRes(R.string.advisory_services, applicationContext)))
        menuItems.add(MenuItem(R.drawable.ic_home_xy_ykzl, stringRes(R.string.dental_clinic, applicationContext)))
        menuItems.add(MenuItem(R.drawable.ic_home_xy_yytj, stringRes(R.string.make_an_appointment_for_a_medical_examination, applicationContext)))
        menuItems.add(MenuItem(R.drawable.ic_home_xy_czzn, stringRes(R.string.operating_tips, applicationContext)))
        // The entries are added in this order, so with four columns the first four fill the top
        // row.
        homeMenuAdapter.update(menuItems)

        var topMenuItems = MutableList(0) { MenuItem(0, "") }
        topMenuItems.add(MenuItem(R.drawable.home_icon_saomafufei, stringRes(R.string.scan_to_pay, applicationContext)))
        topMenuItems.add(MenuItem(R.drawable.home_icon_wangshangyaofang, stringRes(R.string.medical_shop_online, applicationContext)))
        topMenuItems.add(MenuItem(R.drawable.home_icon_songyaoshangmen, stringRes(R.string.home_delivery_of_medicines, applicationContext)))
        topMenuItems.add(MenuItem(R.drawable.home_icon_fujinwangdian, stringRes(R.string.nearby_outlets, applicationContext)))
        homeTopMenuAdapter.update(topMenuItems,true)
    }

    override val titleString: String get() {
        return "游客模式"
    }

    /**
     * Status bar tinting is turned on, and tintStatusColor below supplies the colour.
     */
    override fun tintStatus(): Boolean {
        return true
    }

    /**
     * The colour resource is resolved against this activity, so the value comes from this
     * activity's context.
     */
    override fun tintStatusColor(): Int {
        return R.color.colorPrimary.colorRes(this)
    }

}
