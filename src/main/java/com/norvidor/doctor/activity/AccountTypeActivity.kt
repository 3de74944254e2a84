/*
 * Shows a fixed list of account types and hands the tapped one back to the caller as an activity
 * result. Callers build the launch intent with getLaunchActivity. Tapping a row finishes with
 * RESULT_OK and the chosen AccountTypeEntity under EXTRA_ACCOUNT_TYPE. The toolbar's back icon
 * finishes with RESULT_CANCELED. The views are looked up lazily, so initViews is the first place
 * they are resolved.
 */
package com.norvidor.doctor.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.doctor.activity.adapter.AccountTypeAdapter
import com.norvidor.doctor.data.entity.AccountTypeEntity
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.presenter.EmptyPresenter
import com.norvidor.xingye.R

class AccountTypeActivity : BaseActivity<EmptyPresenter>() {
    override val titleString: String
        get() = "账户类型"

    override fun tintStatus(): Boolean {
        return true
    }

    /**
     * The lookup runs on first access and is not synchronized, so this view should only be touched
     * from one thread.
     */
    private val mRvAccountType: RecyclerView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<RecyclerView>(R.id.rv_bank_type)
    }

    private val mTlBankType: androidx.appcompat.widget.Toolbar by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<Toolbar>(R.id.tl_photoclaim)
    }

    companion object {
        const val EXTRA_ACCOUNT_TYPE = "account_type"
        /**
         * Carries no extras. The picked value only travels back through the result intent under
         * EXTRA_ACCOUNT_TYPE.
         */
        fun getLaunchActivity(context: Context) : Intent {
            return Intent(context, AccountTypeActivity::class.java)
        }
    }

    override val mPresenter : EmptyPresenter by lazy {
        EmptyPresenter()
    }

    override val layoutId: Int get() {
        return R.layout.activity_bank_type
    }

    override fun initViews() {
        setSupportActionBar(mTlBankType)
        mTlBankType.setNavigationIcon(R.drawable.common_back)
        mTlBankType.setNavigationOnClickListener {
            // A cancelled result with no data lets the caller tell "nothing picked" apart from a
            // selection.
            setResult(RESULT_CANCELED)
            finish()
        }
        mTlBankType.setBackgroundColor(tintStatusColor())
        mRvAccountType.let {
            it.layoutManager = LinearLayoutManager(this)
            val adapter = AccountTypeAdapter()
            it.adapter = adapter
            it.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
            // The lambda's adapter parameter shadows the local adapter. Both refer to the same
            // list, which holds only AccountTypeEntity rows, so the cast below holds.
            adapter.setOnItemClickListener { adapter, _, i ->
                val bankTypeEntity = adapter.getItem(i) as AccountTypeEntity
                val intent = Intent()
                // This putExtra overload compiles only if AccountTypeEntity is Parcelable or
                // Serializable. The receiver must read it back the same way.
                intent.putExtra(EXTRA_ACCOUNT_TYPE, bankTypeEntity)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initData() {
    }
}
