/*
 * A full-screen dialog lets the user search for a branch organization by name and confirm one
 * choice. Each edit in the name field goes through QueryTextWatcher, which fetches matching
 * organizations for the default card's unit on an IO thread and shows them in the list on the main
 * thread. Tapping a result stores it in mOrganizationEntity, writes its name into the field and
 * hides the list. The save button passes the stored entity to the registered listener, while
 * clearing or blanking the field drops it. initManager uses the views that initUI looks up, so
 * initUI must have run first.
 */
package com.norvidor.doctor.activity.ecard.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog
import com.norvidor.doctor.activity.ecard.adapter.OrganizationAdapter
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.OrganizationEntity
import com.norvidor.doctor.view.ClearableEditText
import com.norvidor.doctor.view.TextDrawableView
import com.norvidor.xingye.R
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class OrganizationSearchDialog(context: Context) : YiBaoAutoSizeDialog(context, R.layout.dialog_orgnization, R.style.hkwbasedialog) {

    private lateinit var mCommTitle: TextDrawableView
    private lateinit var mSaveMessage: TextView
    private lateinit var mEdtOrganizationName: ClearableEditText
    lateinit var mRvOrganization: RecyclerView
    internal var mAdapter: OrganizationAdapter? = null
    private var mQueryTextWatcher: QueryTextWatcher? = null

    /**
     * The confirmed choice. While it is null, the save button only shows a toast and the listener
     * is not called.
     */
    private var mOrganizationEntity: OrganizationEntity? = null


    private var mOnSelectOrganizationListener: OnSelectOrganizationListener? = null

    override fun initUI() {
        mCommTitle = findViewById(R.id.comm_title)
        mSaveMessage = findViewById(R.id.save_messgae)
        mEdtOrganizationName = findViewById(R.id.edt_organization_name)
        mRvOrganization = findViewById(R.id.rv_organization)
        mSaveMessage.setOnClickListener(this)
        mCommTitle.setOnClickListener(this)
        // Clearing the field drops the choice and empties the result list, so no earlier result
        // stays visible or selectable.
        mEdtOrganizationName.setOnClearListener {
            mOrganizationEntity = null
            mRvOrganization.visibility = View.GONE
            mAdapter?.data?.clear()
        }
    }
    override fun initManager() {
        mRvOrganization.layoutManager = LinearLayoutManager(mContext)
        mAdapter = OrganizationAdapter()
        mRvOrganization.adapter = mAdapter
        // position indexes adapter.data, which holds the list most recently passed to update after
        // a successful search.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            mOrganizationEntity = adapter.data[position] as OrganizationEntity
            // detach the watcher so filling in the chosen name does not start a new search
            mEdtOrganizationName.removeTextChangedListener(mQueryTextWatcher)
            mEdtOrganizationName.setText(mOrganizationEntity?.orgName)
            mEdtOrganizationName.addTextChangedListener(mQueryTextWatcher)
            mRvOrganization.visibility = View.GONE
            mAdapter?.data?.clear()
        }
        // The watcher is attached only here, so edits made before initManager runs start no
        // search.
        mQueryTextWatcher = QueryTextWatcher(this)
        mEdtOrganizationName.addTextChangedListener(mQueryTextWatcher)
    }

    override fun initState() {
        mCommTitle.text = "网点机构"
        setFullWidth()
        setFullHeight()
    }

    override fun onClick(v: View?) {
        when (v) {
            mSaveMessage -> {
                if (mOrganizationEntity != null) {
                    mOnSelectOrganizationListener?.onSelect(mOrganizationEntity!!)
                } else {
                    MainAppLike.makeToast("请选择网点机构")
                }
            }
            mCommTitle -> {
                dismiss()
            }
        }
    }

    fun setOnSelectOrganizationListener(onSelectOrganizationListener: OnSelectOrganizationListener) {
        mOnSelectOrganizationListener = onSelectOrganizationListener
    }

    /**
     * If the watcher is already attached, this setText also triggers afterTextChanged. A non-blank
     * name then sends a search, and the list can reappear with its results.
     */
    fun setOrganization(organizationEntity: OrganizationEntity) {
        mOrganizationEntity = organizationEntity
        mEdtOrganizationName.setText(organizationEntity.orgName)
    }

    interface OnSelectOrganizationListener {
        fun onSelect(organizationEntity: OrganizationEntity)
    }
    class QueryTextWatcher(activity: OrganizationSearchDialog) : TextWatcher {
        /**
         * Holding the dialog weakly lets the watcher outlive it without keeping it alive. Once the
         * dialog is collected, edits do nothing.
         */
        private val mWeakReference = WeakReference(activity)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        @SuppressLint("CheckResult")
        override fun afterTextChanged(s: Editable?) {
            mWeakReference.get()?.let {
               if (null!=s){
                   // Text made only of whitespace counts as blank. It sends no request and clears
                   // the choice instead.
                   if (s.isNotBlank()) {
                       // Each change that leaves non-blank text sends one request with the full
                       // current text and the default card's unitId. The response is handled on
                       // the main thread.
                       RetrofitManager.getInstance().apiService.getOrgCodeList("3", EcardListHelper.getInstance().getDefaultCard().unitId.toString(),s.toString()) .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(object :SingleObserver<BaseResult<MutableList<OrganizationEntity>?>>{
                               override fun onError(e: Throwable) {
                                   MainAppLike.showToastCenter(e.message)
                               }

                               override fun onSubscribe(d: Disposable) {
                               }

                               override fun onSuccess(t: BaseResult<MutableList<OrganizationEntity>?>) {
                                   // A successful response whose data is null changes nothing. An
                                   // empty list hides the results view, and a non-empty one shows
                                   // it and replaces the adapter's items.
                                   if (t.isSuccess){
                                       t.data?.let {result ->
                                           it.mRvOrganization.visibility = if(result.isEmpty()) View.GONE else View.VISIBLE
                                           it.mAdapter?.update(result)
                                       }

                                   } else {
                                       // On failure the server's msg is shown centered, and the
                                       // current list and choice stay as they were.
                                       MainAppLike.showToastCenter(t.msg)
                                   }
                               }

                           })
                   } else {
                       it.mOrganizationEntity = null
                   }
               }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
