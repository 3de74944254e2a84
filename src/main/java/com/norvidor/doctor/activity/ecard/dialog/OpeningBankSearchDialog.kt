/*
 * Shows a full-screen dialog where the user picks or types the bank for a transfer and reports the
 * choice through OnSelectBankListener. The views are looked up in initUI, which must run before
 * initManager because the latter uses them. setMcard then fetches a deduction rule for the card.
 * If the rule is non-empty, its id is stored and a QueryTextWatcher is attached, so each edit
 * searches banks and fills the adapter, and the free-text save button is hidden. Otherwise typed
 * text can be saved as is. EmptyObserver swaps the list and the empty label as the adapter's data
 * changes.
 */
package com.norvidor.doctor.activity.ecard.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog
import com.norvidor.doctor.activity.ecard.adapter.OpeningBankAdapter
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.doctor.mvp.data.entity.BankEntity
import com.norvidor.doctor.view.ClearableEditText
import com.norvidor.xingye.R
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import norvidor.GlobalManager
import model.MCard
import retrofit2.HttpException

class OpeningBankSearchDialog(context: Context) : YiBaoAutoSizeDialog(context, R.layout.dialog_opening_bank, R.style.hkwbasedialog) {
    private var mAdapter: OpeningBankAdapter? = null
    /**
     * Created only in initManager; onDetachedFromWindow reads it, so detaching before initManager
     * ran would throw on the uninitialized lateinit.
     */
    private lateinit var mEmptyObserver: EmptyObserver
    private lateinit var mRvOpeningBank: RecyclerView
    /**
     * Looked up on first access with no locking, so it is only touched from main-thread callbacks.
     */
    private val mTvEmpty: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_empty) }
    private lateinit var mCommTitle: TextView
    private lateinit var mSaveMessage: TextView
    private lateinit var mEdtBankName: ClearableEditText
    private var mOnSelectBankListener: OnSelectBankListener? = null
    private var mMcard: MCard? = null
    /**
     * Stays empty unless the rule request returns non-empty data; searches send this id.
     */
    private var rule_id = ""
    /**
     * The last tapped search result; the clear button and an emptied query reset it so stale picks
     * are not saved.
     */
    private var mBankEntity: BankEntity? = null
    private var mQueryTextWatcher: QueryTextWatcher? = null
    private var mSearchDisposable: Disposable? = null
    override fun initManager() {
        mRvOpeningBank.layoutManager = LinearLayoutManager(context)
        mAdapter = OpeningBankAdapter()
        mRvOpeningBank.adapter = mAdapter
        // A tap both remembers the entity and notifies the listener at once, without waiting for
        // the save button.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val bankEntity = adapter.data[position] as BankEntity
            mBankEntity = bankEntity
            mOnSelectBankListener?.onSelect(bankEntity.bank_name)
        }
        mEmptyObserver = EmptyObserver(this)
        mAdapter?.registerAdapterDataObserver(mEmptyObserver)
        mEdtBankName.requestFocus()
        GlobalManager.showSoftInput(mEdtBankName, true)
    }

    override fun initState() {
        mCommTitle.text = "转账开户行"
        setFullWidth()
        setFullHeight()
    }

    override fun initUI() {
        mCommTitle = findViewById(R.id.comm_title)
        mSaveMessage = findViewById(R.id.save_messgae)
        mEdtBankName = findViewById(R.id.edt_bank_name)
        mRvOpeningBank = findViewById(R.id.rv_opening_bank)
        mSaveMessage.setOnClickListener(this)
        mCommTitle.setOnClickListener(this)
        mEdtBankName.setOnClearListener {
            mBankEntity = null
            mRvOpeningBank.visibility = View.GONE
            // Clears the backing list directly without a notify call, so EmptyObserver is not
            // triggered here.
            mAdapter?.data?.clear()
        }
    }

    override fun onClick(v: View?) {
        if (v == mSaveMessage) {
            // A tapped result wins over typed text; with neither, a toast is shown and the
            // listener is not called.
            if (mBankEntity != null) {
                mOnSelectBankListener?.onSelect(mBankEntity!!.bank_name)
            } else if (!TextUtils.isEmpty(mEdtBankName.text)) {
                mOnSelectBankListener?.onSelect(mEdtBankName.text.toString())
            } else {
                MainAppLike.makeToast("请填写转账开户行")
            }
        } else if (v == mCommTitle) {
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        mAdapter?.unregisterAdapterDataObserver(mEmptyObserver)
        super.onDetachedFromWindow()
    }

    fun setMcard(card: MCard) {
        mMcard = card
        // setMcard must be called for searches to run, since the watcher returns early while
        // mMcard is null; the card's mcNO keys the rule lookup.
        RetrofitManager.getInstance().apiService.getBankDeductionRule(mMcard!!.mcNO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResult<String>> {
                    // The disposable is not kept, so this request is not cancelled when the dialog
                    // closes.
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(bankDeduction: BaseResult<String>) {
                        // Starts true so a failed result (isSuccess false) still allows free-text
                        // entry.
                        var allowCustom = true
                        if (bankDeduction.isSuccess) {
                            if (TextUtils.isEmpty(bankDeduction.data)) {
                                mEdtBankName.hint = "请输入转账开户行"
                                allowCustom = true
                            } else {
                                mEdtBankName.hint = "请输入转账开户行以搜索"
                                // Non-empty data switches to search mode: store the rule id, start
                                // watching edits, and hide the save button.
                                rule_id = bankDeduction.data.toString()
                                mQueryTextWatcher = QueryTextWatcher(this@OpeningBankSearchDialog)
                                mEdtBankName.addTextChangedListener(mQueryTextWatcher)
                                allowCustom = false
                            }
                        } else {
                            mEdtBankName.hint = "请输入转账开户行"
                        }
                        setAllowCustom(allowCustom)
                    }

                    override fun onError(throwable: Throwable) {
                        // A 401 logs the user out; other HTTP codes are ignored silently. Only
                        // non-HTTP errors toast and close the dialog.
                        if (throwable is HttpException) {
                            if (throwable.code() == 401) {
                                MainAppLike.makeToast("登录信息过期，请重新登录")
                                ActivityUtils.logout(activity)
                            }
                        } else {
                            MainAppLike.makeToast("网络错误: " + throwable.message)
                            dismiss()
                        }
                    }
                })
    }

    fun setOnSelectBankListener(onSelectBankListener: OnSelectBankListener) {
        mOnSelectBankListener = onSelectBankListener
    }

    fun setOpeningBank(bank: CharSequence) {
        // If a QueryTextWatcher is attached, this text change also starts a search.
        mEdtBankName.setText(bank)
    }

    fun setAllowCustom(allow: Boolean) {
        mSaveMessage.visibility = if (allow) View.VISIBLE else View.GONE
    }

    interface OnSelectBankListener {
        fun onSelect(bank: String)
    }

    class QueryTextWatcher(dialog: OpeningBankSearchDialog) : TextWatcher {

        /**
         * Held weakly so a pending watcher does not keep a closed dialog alive.
         */
        private var mWeakReference: WeakReference<OpeningBankSearchDialog> = WeakReference(dialog)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val dialog = mWeakReference.get() ?: return
            // Empty text resets everything: both views hidden, data cleared, in-flight search
            // cancelled and selection dropped.
            if (TextUtils.isEmpty(s)) {
                // 隐藏提示，清空列表，清空信息
                dialog.mRvOpeningBank.visibility = View.GONE
                dialog.mTvEmpty.visibility = View.GONE
                dialog.mAdapter?.data?.clear()
                if (dialog.mSearchDisposable != null && !dialog.mSearchDisposable!!.isDisposed) {
                    dialog.mSearchDisposable!!.dispose()
                }
                dialog.mBankEntity = null
                return
            }
            // Whitespace-only text, or no card yet, leaves the current results unchanged and sends
            // no request.
            if (s.isNullOrBlank() || dialog.mMcard == null) {
                return
            }
            // Cancelling the previous request keeps only the latest query's response; for example,
            // typing two characters quickly fires two searches, but only the second reaches the
            // adapter.
            if (dialog.mSearchDisposable != null && !dialog.mSearchDisposable!!.isDisposed) {
                dialog.mSearchDisposable!!.dispose()
            }
            dialog.mSearchDisposable = RetrofitManager.getInstance().apiService
                    .searchOpeningBank(dialog.rule_id, dialog.mEdtBankName.text.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<BaseResult<List<BankEntity>>> { listBaseResult ->
                        if (listBaseResult.isSuccess) {
                            // A null list is ignored; an empty one shows a toast and hides the
                            // list before the adapter is updated with it.
                            if (listBaseResult.data != null) {
                                if (listBaseResult.data!!.isEmpty()) {
                                    MainAppLike.makeToast("没有搜索结果")
                                }
                                dialog.mRvOpeningBank.visibility = if (listBaseResult.data!!.isEmpty()) View.GONE else View.VISIBLE
                                dialog.mAdapter?.update(listBaseResult.data!!)
                            }
                        } else {
                            // The server's msg is shown as given when the search reports failure.
                            MainAppLike.makeToast(listBaseResult.msg)
                        }
                    }, RxException(Consumer { throwable -> MainAppLike.makeToast(throwable.message) }, dialog.mContext as Activity))
        }

    }

    /**
     * Reacts only to onChanged, i.e. whole-data change notifications; range insert/remove
     * notifications do not toggle the views.
     */
    class EmptyObserver(dialog: OpeningBankSearchDialog) : RecyclerView.AdapterDataObserver() {
        private val mWeakReference: WeakReference<OpeningBankSearchDialog> = WeakReference(dialog)
        override fun onChanged() {
            super.onChanged()
            val dialog = mWeakReference.get() ?: return
            if (dialog.mAdapter == null) {
                return
            }
            // Zero items shows the empty label in place of the list; any item count of one or more
            // reverses it.
            if (dialog.mAdapter!!.itemCount < 1) {
                dialog.mTvEmpty.visibility = View.VISIBLE
                dialog.mRvOpeningBank.visibility = View.GONE
            } else { // 能够查询到搜索列表
                dialog.mTvEmpty.visibility = View.GONE
                dialog.mRvOpeningBank.visibility = View.VISIBLE
            }
        }
    }
}
