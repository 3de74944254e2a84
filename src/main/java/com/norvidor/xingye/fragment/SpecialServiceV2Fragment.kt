/*
 * Shows the default card's special services in a list, or an empty view when there are none.
 * initUI attaches the adapter once. onResume refreshes the list on every resume, except for audit
 * accounts, whose list and visibility are never set here. The visible widget is chosen from the
 * adapter's count, not from the card.
 */
package com.norvidor.xingye.fragment

import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.welveto.BaseAutoSizeFragment
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.view.EmptyView
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.XySpecialMenuAdapter

import norvidor.protocal.base.BaseHttpResult

import kotlin.LazyThreadSafetyMode

class SpecialServiceV2Fragment : BaseAutoSizeFragment() {

    /**
     * These views are looked up once on first access, without locking, so the first access must
     * stay on a single thread.
     */
    private val mTvSpecialTitle by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.tv_special_service_title)
    }
    private val mListView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ListView>(R.id.special_service_listview)
    }
    private val showNoData by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<EmptyView>(R.id.show_no_data)
    }

    private val mSpecailMenuAdapter by lazy { XySpecialMenuAdapter(activity)}


    override fun getLayoutId(): Int = R.layout.xy_fragment_special_v2

    override fun initData() {
        
    }

    override fun initUI() {
        mListView.adapter = mSpecailMenuAdapter
    }

    override fun onClick(v: View) {
        
    }

    override fun onDataResponse(response: BaseHttpResult) {
        
    }

    private fun updateService() {
        val card = EcardListHelper.getInstance().defaultCard
        // If there is no card, or its list is null or empty, the adapter keeps its earlier data.
        // Items shown before therefore stay on screen.
        if (card != null && card.getSpecialService() != null && card.getSpecialService().size > 0) {
            mSpecailMenuAdapter.updateData(card.getSpecialService())
            mSpecailMenuAdapter.notifyDataSetChanged()
        }
        // A card that had 2 services and now has 0 still shows the old 2, because the count comes
        // from the adapter and not from the card.
        if (mSpecailMenuAdapter.getCount() > 0) {
            mListView.visibility = View.VISIBLE
            showNoData.visibility = View.GONE
        } else {
            mListView.visibility = View.GONE
            showNoData.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        if (!EcardListHelper.getInstance().isAuditAccount) {
            updateService()
        }
    }

    companion object {

        fun newInstance(): SpecialServiceV2Fragment {
            return SpecialServiceV2Fragment()
        }
    }
}
