/*
 * Shows a read-only three-column grid of photos whose paths come from the launching Intent, either
 * inside a parcelable claim detail or as a plain string list. Each companion factory method sets
 * exactly one of these extras. initData turns whichever source yields paths into PhotoLocalMedia
 * items for the adapter. initViews builds the grid, adds white dividers and opens a preview dialog
 * when a cell is tapped. Tapping the back icon finishes the screen.
 */
package com.norvidor.xingye.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welveto.utils.SystemBarV2Helper
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.customized.ThemeConfig
import com.norvidor.doctor.mvp.data.entity.PhotoLocalMedia
import com.norvidor.doctor.mvp.data.entity.ProblemClaimDetail
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.EmptyContract
import com.norvidor.doctor.mvp.mvp.presenter.EmptyPresenter
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.ProblemPhotoAdapter

class ProblemOriginPhotoActivity : BaseActivity<EmptyContract.Presenter>(), EmptyContract.View,
    View.OnClickListener {
    companion object {
        const val EXTRA_PROBLEM_DETAIL = "problem_detail"

        const val EXTRA_LIST = "LIST"

        /**
         * Pairs with the EXTRA_PROBLEM_DETAIL read in initData.
         */
        fun getLaunchIntent(context: Context, detail: ProblemClaimDetail): Intent {
            return Intent(
                context, ProblemOriginPhotoActivity::class.java
            ).putExtra(EXTRA_PROBLEM_DETAIL, detail)
        }

        /**
         * Pairs with the EXTRA_LIST read in initData.
         */
        fun getLaunchIntent(context: Context, list: ArrayList<String>): Intent {
            return Intent(
                context, ProblemOriginPhotoActivity::class.java
            ).putStringArrayListExtra(EXTRA_LIST, list)
        }
    }

    private val mIvBackXy: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.iv_back_xy)
    }
    private val mRvExist by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RecyclerView>(R.id.rv_exist)
    }
    /**
     * Resolves to null when the activity was started with the list extra instead.
     */
    private val mProblemClaimDetail by lazy { intent.getParcelableExtra<ProblemClaimDetail>(EXTRA_PROBLEM_DETAIL) }
    private val stringList by lazy { intent.getStringArrayListExtra(EXTRA_LIST) }
    private val mPhotoPickerDialog: PhotoPickerDialog by lazy(LazyThreadSafetyMode.NONE) { PhotoPickerDialog(this) }

    private val mExistAdapter: ProblemPhotoAdapter by lazy { ProblemPhotoAdapter() }

    override val mPresenter: EmptyPresenter by lazy { EmptyPresenter() }

    override val layoutId: Int get() {
        return R.layout.xy_activity_problem_original
    }

    override val titleString: String get() {
        return "原始影像"
    }

    override fun initData() {
        // Images from the claim detail take precedence over the plain path list
        var images = mProblemClaimDetail?.let {
            // A detail with null images yields null, so the string list is tried next; a non-null
            // but empty images list stays empty and skips the fallback.
            it.images?.map {
                PhotoLocalMedia().also { media ->
                    media.stringPath = it
                    // Both path fields get the same string, so the adapter and the preview see one
                    // value.
                    media.path = it
                }
            }
        }
        if (images == null) {
            images = stringList?.map {
                PhotoLocalMedia().also { media ->
                    media.stringPath = it
                    media.path = it
                }
            }
        }
        // With neither extra present, the adapter is never given a list.
        images?.let { mExistAdapter.updateList(it.toMutableList()) }
    }

    override fun initViews() {
        SystemBarV2Helper.tintStatusBar(this, ThemeConfig.getTitleBarColor(), 0f)
        mIvBackXy.setOnClickListener(this)
        // Three columns, so for example seven photos take three rows, the last holding one.
        mRvExist.layoutManager = GridLayoutManager(this, 3)
        mRvExist.adapter = mExistAdapter
        // If the drawable cannot be loaded, no divider decoration is added at all.
        ContextCompat.getDrawable(this, R.drawable.shape_divider_white)?.let {
            mRvExist.addItemDecoration(
                DividerItemDecoration(
                    this, DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(it)
                })
            // A vertical and a horizontal decoration with one drawable give lines both between
            // rows and between columns.
            mRvExist.addItemDecoration(
                DividerItemDecoration(
                    this, DividerItemDecoration.HORIZONTAL
                ).apply {
                    setDrawable(it)
                })
        }

        mExistAdapter.setOnItemClickListener { adapter, _, position ->
            val mediaList: MutableList<PhotoLocalMedia> =
                (adapter as ProblemPhotoAdapter).data.toMutableList()
            mPhotoPickerDialog.previewPhotos(mediaList, clickPosition = position)

        }

    }

    override fun onClick(v: View?) {
        // Only the back icon is registered with this listener, so other views never reach here.
        if (v == mIvBackXy) {
            finish()
        }
    }


}
