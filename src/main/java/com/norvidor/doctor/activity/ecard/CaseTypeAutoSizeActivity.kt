/*
 * Shows a titled screen of case-type options chosen by an integer passed in the launch intent.
 * Callers build the intent with getLaunchIntent. initUI reads the type back, fills mList with two
 * CaseType entries for either known type, and gives the RecyclerView a vertical linear layout.
 */
package com.norvidor.doctor.activity.ecard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity
import com.norvidor.doctor.data.entity.CaseType
import com.norvidor.xingye.R

import norvidor.protocal.base.BaseHttpResult

import kotlin.LazyThreadSafetyMode

const val EXTRA_CASE_TYPE = "case_type"
class CaseTypeAutoSizeActivity : YiBaoBaseAutoSizeActivity() {

    /**
     * Resolved on first access, which must come after setContentView has inflated the layout. NONE
     * skips locking, so it relies on single-thread access.
     */
    private val mRvCaseType by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RecyclerView>(R.id.rv_case_type)
    }

    /**
     * initUI only appends entries, so each call adds to what is already there.
     */
    private val mList = arrayListOf<CaseType>()

    companion object {
        const val TYPE_DAIMTOUJIANXI = 1
        const val TYPE_HUBEIZHONGYANGONGYE = 2

        @JvmStatic
        fun getLaunchIntent(context: Context, type: Int): Intent {
            val intent = Intent(context, CaseTypeAutoSizeActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            return intent
        }
        const val EXTRA_TYPE = "type"
        const val EXTRA_SHOW_DIALOG = "dialog"
    }
    override fun initState() {
        setTitleBarVisible(true)
        setTitle("案件类型")
    }

    override fun initUI() {
        // A missing extra falls back to TYPE_DAIMTOUJIANXI, and any other number matches no branch
        // and leaves mList empty.
        when (intent.getIntExtra(EXTRA_TYPE, TYPE_DAIMTOUJIANXI)) {
            TYPE_DAIMTOUJIANXI -> {
                mList.add(CaseType("普通门诊", 2))
                mList.add(CaseType("慢性病门诊", 1))
            }
            TYPE_HUBEIZHONGYANGONGYE -> {
                mList.add(CaseType("门诊", 2))
                mList.add(CaseType("药房", 1))
            }
        }
        mRvCaseType.layoutManager = LinearLayoutManager(this)
    }

    override fun initManager() {

    }

    override fun onClick(v: View?) {
    }

    override fun onDataResponse(response: BaseHttpResult?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_case_type_autosize)
    }
}
