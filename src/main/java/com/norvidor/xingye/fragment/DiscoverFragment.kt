/*
 * Builds a three-column grid of health service entries and sends taps on them to other screens.
 * initData builds the item list and hands it to the adapter, and initUI attaches that same lazily
 * created adapter to the grid with a divider and a click handler. The click handler logs an event
 * and then picks a destination, both from the tapped item's label. The label text is therefore the
 * routing key that ties the two methods together.
 */
package com.norvidor.xingye.fragment

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welveto.BaseAutoSizeFragment
import com.welveto.utils.LOG
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.view.DividerGridItemDecoration
import com.norvidor.xingye.R
import com.norvidor.xingye.activity.XyMeasureListActivity
import com.norvidor.xingye.adapter.DiscoverMenuAdapter
import com.norvidor.xingye.entity.MenuItem

import norvidor.protocal.base.BaseHttpResult

class DiscoverFragment : BaseAutoSizeFragment() {

    private val mRvContainer: RecyclerView by lazy {
        findViewById(R.id.rv_container)
    }

    private val mDiscoverAdapter by lazy {
        DiscoverMenuAdapter(3,3)
    }

    override fun getLayoutId(): Int = R.layout.xy_fragment_discover

    override fun initData() {
        // The order of the adds sets the grid order, left to right and row by row.
        val data: MutableList<MenuItem> = ArrayList()
        val isAuditAccount = EcardListHelper.getInstance().isAuditAccount
        // Audit accounts lose three entries. That leaves 5 items instead of 8, so the grid has
        // rows of 3 and 2 rather than 3, 3 and 2.
        if (!isAuditAccount) {
            data.add(MenuItem(R.drawable.discover_xingyebank_main_wsyf, "网上药房"))
            data.add(MenuItem(R.drawable.discover_xingyebank_main_jtys, "家庭医生"))
        }
        data.add(MenuItem(R.drawable.discover_xingyebank_main_jkjc, "健康监测"))
        data.add(MenuItem(R.drawable.discover_xingyebank_main_xywy, "求医问药"))
        data.add(MenuItem(R.drawable.discover_xingyebank_main_jsjl, "健身教练"))
        data.add(MenuItem(R.drawable.discover_xingyebank_main_jbcx, "疾病知识"))
        if (!isAuditAccount) {
            data.add(MenuItem(R.drawable.discover_xingyebank_main_jktt, "健康头条"))
        }
        data.add(MenuItem(R.drawable.discover_xingyebank_main_yytx, "用药提醒"))
        // The whole list is handed over in one call, after it is fully built.
        mDiscoverAdapter.update(data)
    }

    override fun initUI() {
        val decoration = DividerGridItemDecoration.Builder(context)
            .setColor(ContextCompat.getColor(requireContext(),R.color.splite_line))
            .setSize(1, 1f)
            .build()
        mRvContainer.addItemDecoration(decoration)
        // The span count of 3 matches the three columns that the item count examples above assume.
        mRvContainer.layoutManager = GridLayoutManager(context, 3)
        mRvContainer.adapter = mDiscoverAdapter
        mRvContainer.setHasFixedSize(true)
        // The item is read back from the adapter by position, so it reflects the list last passed
        // to update.
        mDiscoverAdapter.setOnItemClickListener { _, _, position ->
            val item = mDiscoverAdapter.getItem(position)
            // The event name is a prefix plus the label, for example "发现_健康监测".
            MbClickUtils.onClickEvent(requireContext(), "发现_" + item.getText())
            // Matching is on exact label strings from initData, so renaming a label there silently
            // moves it to the else branch. 疾病知识 and 求医问药 open screens named differently from their
            // labels, and every other label passes its own text as the name.
            when (item.getText()) {
                "健康监测" -> {
                    val intent = Intent(activity, XyMeasureListActivity::class.java)
                    startActivity(intent)
                }
                "送药上门" -> ActivityUtils.gotoSYSM(activity)
                "疾病知识" -> ActivityUtils.goToActivity("疾病查询", activity)
                "求医问药" -> ActivityUtils.goToActivity("用药助手", activity)
                else -> ActivityUtils.goToActivity(item.getText(), context)
            }
        }
    }

    override fun onDataResponse(response: BaseHttpResult) {

    }

    override fun onResume() {
        super.onResume()
        LOG.i("DiscoverFragment", "onResume")
    }

    override fun onClick(v: View) {}

    companion object {
        fun newInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }
}
