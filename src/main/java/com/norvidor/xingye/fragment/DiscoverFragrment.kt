/*
 * Shows a three-column grid of discover menu entries and opens a screen for whichever entry is
 * tapped. initUI sets the title padding, creates the RecyclerView, its divider and its adapter,
 * and registers the click handler. initData then builds the entry list and hands it to that
 * adapter, so initUI must run first. Audit accounts see fewer entries. Taps are routed by
 * comparing the entry's label text, so labels in initData and in the click handler must stay
 * identical.
 */
package com.norvidor.xingye.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welveto.BaseAutoSizeFragment
import com.welveto.utils.LOG
import com.welveto.utils.SystemBarV2Helper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.view.DividerGridItemDecoration
import com.norvidor.xingye.R
import com.norvidor.xingye.activity.XyMeasureListActivity
import com.norvidor.xingye.adapter.DiscoverMenuAdapter
import com.norvidor.xingye.entity.MenuItem

import norvidor.protocal.base.BaseHttpResult

import kotlin.LazyThreadSafetyMode

class DiscoverFragrment : BaseAutoSizeFragment() {

    /**
     * Looked up on first access, which happens in initUI; NONE skips locking, so only touch it
     * from the main thread.
     */
    private val mTvDiscoverTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_discover_title) }
    private lateinit var mRvContainer: RecyclerView
    private lateinit var mDiscoverAdapter: DiscoverMenuAdapter
    override fun getLayoutId() = R.layout.xy_fragment_discover
    /**
     * mDiscoverAdapter is lateinit and assigned in initUI, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun initData() {
        val list = mutableListOf<MenuItem>()
        // An audit account drops 网上药房, 家庭医生 and 健康头条, so the grid shrinks from 8 entries to 5.
        val isAudit = EcardListHelper.getInstance().isAuditAccount()
        if (!isAudit) {
            list.add(MenuItem(R.drawable.discover_xingyebank_main_wsyf,"网上药房"))
            list.add(MenuItem(R.drawable.discover_xingyebank_main_jtys, "家庭医生"))
        }
        list.add(MenuItem(R.drawable.discover_xingyebank_main_jkjc, "健康监测"))
        list.add(MenuItem(R.drawable.discover_xingyebank_main_xywy, "求医问药"))
        list.add(MenuItem(R.drawable.discover_xingyebank_main_jsjl, "健身教练"))
        list.add(MenuItem(R.drawable.discover_xingyebank_main_jbcx, "疾病知识"))
        if (!isAudit) {
            list.add(MenuItem(R.drawable.discover_xingyebank_main_jktt, "健康头条"))
        }

        list.add(MenuItem(R.drawable.discover_xingyebank_main_yytx, "用药提醒"))
        // List order is grid order, filled row by row: 8 entries give rows of 3, 3 and 2.
        mDiscoverAdapter.update(list)
    }


    override fun initUI() {
        // Pads the title by the system bar height so it is not drawn under the status bar.
        SystemBarV2Helper.setHeightAndPadding(context, mTvDiscoverTitle)

        val divider = DividerGridItemDecoration.Builder(context)
            .setColor(ContextCompat.getColor(requireContext(), R.color.splite_line))
            .setSize(1, 1f).build()

        mRvContainer = findViewById(R.id.rv_container)
        mRvContainer.addItemDecoration(divider)
        // Three spans per row; changing this changes how the entries wrap into rows.
        val glm = GridLayoutManager(context, 3)
        mRvContainer.layoutManager = glm
        mDiscoverAdapter = DiscoverMenuAdapter(3, 3)
        mRvContainer.adapter = mDiscoverAdapter
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full relayout.
        mRvContainer.setHasFixedSize(true)

        // Routing depends on exact label strings, so renaming an entry in initData sends it to the
        // final else branch.
        mDiscoverAdapter.setOnItemClickListener { _, _, position ->
            val menuItem = mDiscoverAdapter.getItem(position) as MenuItem
            // Logs a click event whose name is 发现_ plus the label, for example 发现_健康监测.
            MbClickUtils.onClickEvent(requireContext(), "发现_${menuItem.text}")
            if (menuItem.text == "健康监测") {
                startActivity(Intent(activity, XyMeasureListActivity::class.java))
            } else if (menuItem.text == "求医问药") {
                // This label is mapped to a different name before the lookup; 疾病知识 is handled the
                // same way below.
                ActivityUtils.goToActivity("用药助手", activity)
            } else if (menuItem.text == "疾病知识") {
                ActivityUtils.goToActivity("疾病查询", activity)
            } else if (menuItem.text == "送药上门") {
                ActivityUtils.gotoSYSM(activity)
            } else {
                // Every other label goes through unchanged, for example 网上药房 or 用药提醒.
                ActivityUtils.goToActivity(menuItem.text, context)
            }
        }
    }

    override fun onDataResponse(response: BaseHttpResult) {
    }

    override fun onClick(v: View) {

    }


    companion object {

        fun newInstance() = DiscoverFragrment()
    }

    override fun onResume() {
        super.onResume()
        LOG.i("DiscoverFragment","onResume")
    }
}
