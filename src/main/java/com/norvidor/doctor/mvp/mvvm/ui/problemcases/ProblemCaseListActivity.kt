/*
 * Shows the problem cases for the card passed in the launch intent and reloads them on start, on
 * pull-to-refresh and after a child screen returns RESULT_OK. Loads go through
 * ProblemCasesViewModel.getProblemCases with the card's mcId. Results come back through the
 * uiState observer set up in startObserve, which fills the adapter, sets the launcher badge count
 * and handles login expiry and errors. Tapping a case opens either the photo upload screen or the
 * detail screen for a result, and a RESULT_OK reply starts an automatic refresh.
 */
package com.norvidor.doctor.mvp.mvvm.ui.problemcases

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.belvodor.lib.shorcutbadger.ShortcutBadger
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity
import com.norvidor.doctor.mvp.mvvm.adapter.ProblemCasesAdapter
import com.norvidor.doctor.mvp.mvvm.base.BaseVMActivity
import com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity
import com.norvidor.doctor.view.EmptyAutoSizeView
import com.norvidor.xingye.R
import com.norvidor.xingye.activity.ProblemPhotoUploadActivity
import com.norvidor.xingye.databinding.ActivityProblemCaseListBinding
import model.MCard
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 待办案件列表
 */
class ProblemCaseListActivity : BaseVMActivity() {

    companion object {
        /**
         * Key under which getLaunch stores the card; mCard reads it back under the same key.
         */
        const val EXTRA_M_CARD = "mcard"
        /**
         * Used as the request code for both child screens; onActivityResult refreshes only when
         * this code comes back with RESULT_OK.
         */
        const val REQUEST_REFRESH = 1

        @JvmStatic
        fun getLaunch(context: Context, card: MCard): Intent {
            return Intent(context, ProblemCaseListActivity::class.java).apply {
                putExtra(EXTRA_M_CARD, card)
            }
        }
    }

    private val problemCasesViewModel: ProblemCasesViewModel by viewModel()

    /**
     * The first read calls setContentView, so the layout is inflated when binding is first used;
     * setting lifecycleOwner lets LiveData bound in the layout update the views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityProblemCaseListBinding>(
            this, R.layout.activity_problem_case_list
        ).apply {
            lifecycleOwner = this@ProblemCaseListActivity
        }
    }

    /**
     * Read on first use; its mcId is sent with every load, including refreshes.
     */
    private val mCard by lazy { intent.getSerializableExtra(EXTRA_M_CARD) as MCard }

    //问题案件列表适配器
    private val mCasesAdapter by lazy {
        ProblemCasesAdapter()
    }

    //初始化问题案件列表
    private fun initRecyclerView() {
        mCasesAdapter.apply {
            setOnItemClickListener { adapter, _, i ->

                val problemCaseEntity = adapter.getItem(i) as? ProblemCaseEntity
                problemCaseEntity?.run {
                    // Special cases and cases that are not photo claims open the upload screen;
                    // for example, isSpecialCase=false with isPhotoClaimProblem=true opens the
                    // detail screen instead. A case with a null divisionalCaseNo opens nothing.
                    if (isSpecialCase || !isPhotoClaimProblem) {
                        //特殊案件 || 非图片问题
                        divisionalCaseNo?.let {
                            startActivityForResult(
                                ProblemPhotoUploadActivity.getLaunchIntent(
                                    this@ProblemCaseListActivity,
                                    it,
                                    isSpecialCase,
                                    false
                                ), REQUEST_REFRESH
                            )
                        }
                    } else {
                        //普通案件
                        divisionalCaseNo?.let {
                            startActivityForResult(
                                ProblemCaseDetailActivity.getLaunch(
                                    this@ProblemCaseListActivity,
                                    it,
                                    mCard
                                ), REQUEST_REFRESH
                            )
                        }
                    }
                }
            }
        }
        binding.rvProblemCases.adapter = mCasesAdapter
        val emptyView = EmptyAutoSizeView(this)
        emptyView.setText("您还没有需要处理的问题案件")
        // The adapter shows this view in place of rows when the replaced data is empty.
        mCasesAdapter.setEmptyView(emptyView)
    }

    override fun initView() {
        binding.apply {
            viewModel = problemCasesViewModel
            adapter = mCasesAdapter
            tlProblemList.apply {
                setNavigationIcon(R.drawable.common_back_black)
                setNavigationOnClickListener { finish() }
                // Gives the toolbar the same white used to tint the status bar.
                setBackgroundColor(tintStatusColor())
            }
            srlProblemcases.apply {
                setOnRefreshListener {
                    problemCasesViewModel.getProblemCases(mCard.mcId)
                }
                // The list loads in one request, so only pull-to-refresh is enabled.
                setEnableLoadMore(false)
            }
        }
        initRecyclerView()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REFRESH) {
            // autoRefresh fires the refresh listener set in initView, which reloads the cases for
            // the same card.
            binding.srlProblemcases.autoRefresh()
        }
    }

    override fun startObserve() {
        problemCasesViewModel.uiState.observe(this) {
            // Loading and error states carry a null list, so the rows on screen stay until a
            // success state arrives.
            it.showSuccess?.let { showSuccess ->
                mCasesAdapter.replaceData(showSuccess)

                if (showSuccess.isNotEmpty()) {
                    // The badge equals the case count, for example 3 cases give a badge of 3, and
                    // an empty list removes it.
                    ShortcutBadger.applyCount(this, showSuccess.size)
                } else {
                    ShortcutBadger.removeCount(this)
                }
            }
            it.needLogin?.let { needLogin ->
                if (needLogin) {
                    MainAppLike.makeToast("登录信息过期，请重新登录")
                    // Only sent together with the login-expired error text, which showError also
                    // toasts below.
                    ActivityUtils.logout(this@ProblemCaseListActivity)
                }
            }

            it.showError?.let { showError ->
                MainAppLike.makeToast(showError)
            }
        }
    }

    override val titleString get() = "待您处理案件"

    override fun initData() {
        // First load; later loads come from refreshes.
        problemCasesViewModel.getProblemCases(mCard.mcId)
    }

    override fun lightSystemUi() = true
    override fun tintStatus() = true
    override fun tintStatusColor() = Color.WHITE
}
