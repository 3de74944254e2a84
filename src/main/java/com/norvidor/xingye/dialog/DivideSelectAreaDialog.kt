package com.norvidor.xingye.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.entity.NewProvinceWithCityEntity
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.CityWheelAdapter
import com.norvidor.xingye.adapter.ProvinceWheelAdapter
import com.norvidor.xingye.presenter.DividerSelectAreaPresenter
import com.norvidor.xingye.presenter.contract.DivideSelectAreaContract
import com.norvidor.xingye.widgets.wheelview.view.WheelView

/**
 * Bottom sheet for picking a province and, unless limited to provinces, a city from two wheels.
 * The presenter loads the data and calls back through showProgress, showProvinces,
 * getProvincesFailed and hideProgress. Submit reads the chosen names from the two text views, not
 * from the wheel positions.
 */
class DivideSelectAreaDialog(context: Context) : BottomSheetDialog(context),
    DivideSelectAreaContract.View, View.OnClickListener {
    /**
     * The province listener reads this at each selection, so changing it later changes whether the
     * city wheel follows the province. It is still false when init registers the city listener.
     */
    private var isOnlyProvince = false
    /**
     * Receives the province and city names on submit, or two empty strings on reset.
     */
    var onResult: ((province: String, city: String) -> Unit)? = null
    /**
     * The view lookups are lazy so they first run after setContentView in init. Touching one
     * earlier would cache a result taken before the layout was set.
     */
    private val mBtnCancel by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatButton>(R.id.btn_cancel)
    }
    private val mBtnSubmit by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatButton>(R.id.btn_submit)
    }
    private val mBtnReset by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatButton>(R.id.btn_reset)
    }
    private val mTvProvince by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatTextView>(R.id.tv_province)
    }
    private val mTvCity by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatTextView>(R.id.tv_city)
    }
    private val mGCity by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<Group>(R.id.g_city)
    }
    private val mPbLoading by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ProgressBar>(R.id.pb_loading)
    }
    private val mTvFailed by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.tv_failed)
    }
    private val mWvProvince by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<WheelView>(R.id.wv_province)?.apply {
            setCyclic(false)
        }
    }
    private val mWvCity by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<WheelView>(R.id.wv_city)?.apply {
            setCyclic(false)
        }
    }
    private val mProvinceWheelAdapter by lazy {
        ProvinceWheelAdapter()
    }
    private val mCityWheelAdapter by lazy {
        CityWheelAdapter()
    }
    /**
     * When true, submit also requires a non-empty city text. It is set through setNeedCity and
     * defaults to false.
     */
    private var cityNeeded = false
    private val mPresenter by lazy {
        DividerSelectAreaPresenter(this)
    }

    init {
        setContentView(R.layout.dialog_select_area)
        // Picking a province, for example index 2, shows data[2].areaName. In province-and-city
        // mode it also swaps the city wheel to data[2].cities and moves it to the first city when
        // that list is non-empty.
        mWvProvince?.setOnItemSelectedListener { index ->
            if (mProvinceWheelAdapter.data.isNotEmpty()) {
                val newProvinceWithCityEntity = mProvinceWheelAdapter.data[index]
                if (!isOnlyProvince) {
                    // The old city text belongs to the previous province, so it is cleared
                    // whatever the new province's city list holds.
                    mTvCity?.text = ""
                    newProvinceWithCityEntity.cities?.let {
                        mCityWheelAdapter.updateData(it)
                        mWvCity?.setAdapter(mCityWheelAdapter)
                        if (it.isNotEmpty()) {
                            mWvCity?.setCurrentItem(0)
                        }
                    }
                }
                mTvProvince?.text = newProvinceWithCityEntity.areaName
            } else {
                mTvProvince?.text = ""
            }
        }
        // isOnlyProvince is always false at this point in construction, so the city listener is
        // always attached.
        if (!isOnlyProvince) {
            mWvCity?.setOnItemSelectedListener { index ->
                if (mCityWheelAdapter.data.isNotEmpty()) {
                    val cityEntity = mCityWheelAdapter.data[index]
                    mTvCity?.text = cityEntity.areaName
                } else {
                    mTvCity?.text = ""
                }
            }
        }
        RxView.setOnClickListeners(
            this,
            mBtnCancel,
            mBtnSubmit,
            mBtnReset
        )
        // Loading starts as soon as the dialog is built, and the result arrives through
        // showProvinces or getProvincesFailed.
        mPresenter.getProvinces()
    }

    override fun show() {
        super.show()
        // Retry loading when the previous attempt failed
        if (mTvFailed?.isShown == true) {
            mPresenter.getProvinces()
        }
    }

    /**
     * Clears the city text so a name left over from an earlier city selection is not submitted in
     * province-only mode, and hides the city group.
     */
    fun showOnlyProvince(only: Boolean) {
        isOnlyProvince = only
        mTvCity?.text = ""
        mGCity?.visibility = if (isOnlyProvince) View.GONE else View.VISIBLE
    }

    override fun showProgress(loadText: String) {
        mPbLoading?.visibility = View.VISIBLE
    }

    /**
     * Fills the province wheel and preloads the first province's cities. This method sets no text
     * itself; the text views only get names from the selection listeners.
     */
    override fun showProvinces(list: List<NewProvinceWithCityEntity>) {
        mTvFailed?.visibility = View.GONE
        mProvinceWheelAdapter.updateData(list)
        mWvProvince?.setAdapter(mProvinceWheelAdapter)
        if (list.isNotEmpty()) {
            list[0].cities?.let {
                mCityWheelAdapter.updateData(it)
                mWvCity?.setAdapter(mCityWheelAdapter)
            }
        }
    }

    override fun getProvincesFailed() {
        mTvFailed?.visibility = View.VISIBLE
    }

    /**
     * Moves both wheels back to their first entries and reloads the first province's cities. It
     * clears the texts without calling onResult, unlike the reset button.
     */
    fun resetSelect() {
        mTvCity?.text = ""
        mTvProvince?.text = ""
        mWvCity?.setCurrentItem(0)
        mWvProvince?.setCurrentItem(0)
        if (mProvinceWheelAdapter.data.isNotEmpty()) {
            mProvinceWheelAdapter.data[0].cities?.let {
                mCityWheelAdapter.updateData(it)
                mWvCity?.setAdapter(mCityWheelAdapter)
            }
        }
    }

    override fun hideProgress() {
        mPbLoading?.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v) {
            mBtnCancel -> {
                cancel()
            }
            mBtnSubmit -> {
                // The province text, not the wheel index, decides whether a choice exists.
                if (TextUtils.isEmpty(mTvProvince?.text)) {
                    MainAppLike.makeToast("请选择省")
                    return
                }
                // The city is only checked after setNeedCity(true); otherwise an empty city string
                // can be passed to onResult.
                if (cityNeeded && TextUtils.isEmpty(
                        mTvCity?.text
                    )
                ) {
                    MainAppLike.makeToast("请选择市")
                    return
                }
                onResult?.invoke(mTvProvince?.text.toString(), mTvCity?.text.toString())
                cancel()
            }
            // Clears the choice and reports it as two empty strings before closing.
            mBtnReset -> {
                mTvCity?.text = ""
                mTvProvince?.text = ""
                onResult?.invoke("", "")
                cancel()
            }
        }
    }

    fun setNeedCity(need: Boolean) {
        cityNeeded = need
    }
}
