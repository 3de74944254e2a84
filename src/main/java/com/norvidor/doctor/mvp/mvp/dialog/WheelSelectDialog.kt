/*
 * A bottom-sheet dialog that shows a list of strings on a non-cyclic wheel and reports which index
 * was chosen. The wheel's selection listener keeps selectPosition current, and setDataList resets
 * both the wheel and selectPosition to the first item. Every button goes through onClick. Submit
 * passes selectPosition to onSelectItem, the bank-card button calls onUseOtherBankCard, and cancel
 * just closes the dialog.
 */
package com.norvidor.doctor.mvp.mvp.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import com.norvidor.doctor.mvp.widgets.wheelview.view.WheelView
import com.norvidor.xingye.R

class WheelSelectDialog(context: Context)
    :BottomSheetDialog(context), View.OnClickListener{

    private val mBtnCancel by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(norvidor.protocal.R.id.btn_cancel) }
    private val mBtnSubmit by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_submit) }
    private val mWvObject by lazy(LazyThreadSafetyMode.NONE) { findViewById<WheelView>(R.id.wv_object) }
    private val mBtnUseOtherBankCard by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_use_other_bank_card) }
    private val mWheelAdapter by lazy { StringWheelAdapter() }
    /**
     * Index passed to onSelectItem on submit. The wheel listener updates it as the user scrolls.
     */
    var selectPosition = 0
    var onSelectItem: ((Int) -> Unit)? = null
    var onUseOtherBankCard: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_select_wheel)

        RxView.setOnClickListeners(this, mBtnCancel, mBtnSubmit, mBtnUseOtherBankCard)
        mWvObject?.setOnItemSelectedListener {
            selectPosition = it
        }

        mWvObject?.setCyclic(false)
        // With both flags off, back presses and outside touches do not close the dialog, so only
        // its buttons can dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


    override fun onClick(v: View?) {

        if (v == mBtnSubmit) {
            onSelectItem?.invoke(selectPosition)
        } else if (v == mBtnUseOtherBankCard) {
            onUseOtherBankCard?.invoke()
        }

        dismiss()
    }

    /**
     * The adapter is set again after its list changes so the wheel redraws. The position is reset
     * to match the wheel. For example, if index 3 was picked from an earlier list, submitting
     * without scrolling now reports 0.
     */
    fun setDataList(list: List<String>) {
        mWheelAdapter.updateList(list)
        mWvObject?.setAdapter(mWheelAdapter)
        mWvObject?.setCurrentItem(0)
        selectPosition = 0
    }
}
