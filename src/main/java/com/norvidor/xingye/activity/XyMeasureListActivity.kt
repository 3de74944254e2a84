/*
 * Shows a fixed list of health-measurement entries and opens the matching screen when one is
 * tapped. initData fills mMeasureList with five name/icon pairs and hands it to the adapter, which
 * initViews creates and attaches to the RecyclerView. A tap passes the item's name to
 * ActivityUtils.goToActivity, so the displayed names double as navigation keys. Because mAdapter
 * is lateinit, initViews has to run before initData.
 */
package com.norvidor.xingye.activity

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveto.utils.SystemBarV2Helper
import com.norvidor.customized.ThemeConfig
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.EmptyContract
import com.norvidor.doctor.mvp.mvp.presenter.EmptyPresenter
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.MeasureListAdapter
import com.norvidor.xingye.entity.MeasureItem
import kotlin.LazyThreadSafetyMode

/*
* 健康检测
* */
class XyMeasureListActivity : BaseActivity<EmptyContract.Presenter>() {
    private val mIvBack : ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.iv_back) }
    private val mRvMeasureList : RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_measure_list) }
    /**
     * No requests are made here; EmptyPresenter only fills the mPresenter slot that BaseActivity
     * declares.
     */
    override val mPresenter: EmptyPresenter by lazy { EmptyPresenter() }

    override fun initData() {
        mMeasureList.add(MeasureItem("体重管理",R.drawable.jiankangjiance_icon_tizhong))
        mMeasureList.add(MeasureItem("血压管理",R.drawable.jiankangjiance_icon_xueya))
        mMeasureList.add(MeasureItem("血糖管理",R.drawable.jiankangjiance_icon_xuetang))
        mMeasureList.add(MeasureItem("尿酸管理",R.drawable.jiankangjiance_icon_niaosuan))
        mMeasureList.add(MeasureItem("血氧监测",R.drawable.jiankangjiance_icon_xueyang))
        // The list is built on each initData call, so calling it twice would pass ten entries to
        // the adapter.
        mAdapter.updateList(mMeasureList)
    }

    private val mMeasureList = mutableListOf<MeasureItem>()
    private lateinit var mAdapter : MeasureListAdapter
    override fun initViews() {
        mAdapter = MeasureListAdapter()
        mRvMeasureList.layoutManager = LinearLayoutManager(this)
        mRvMeasureList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val measureItem = adapter.getItem(position) as MeasureItem
            // Renaming an entry's text above also changes which screen goToActivity is asked to
            // open.
            ActivityUtils.goToActivity(measureItem.name, this)
        }
        mIvBack.setOnClickListener {
            finish()
        }
    }

    override val layoutId: Int get() {
        return R.layout.xy_activity_measure_list
    }

    override fun onResume() {
        super.onResume()
        SystemBarV2Helper.tintStatusBar(this, ThemeConfig.getTitleBarColor(), 0f)
    }

    override val titleString: String get() {
        return "健康监测"
    }
}
