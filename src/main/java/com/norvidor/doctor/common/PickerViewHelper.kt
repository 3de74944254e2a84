/*
 * Shows a year-month-day picker with Chinese cancel and confirm labels, taking the initial date
 * either as a string or as a Date. The string overload turns a null or empty string into null,
 * otherwise parses it with TimeUtil, and passes the result to the Date overload. Both range bounds
 * are lazily created calendars shared by every call on this singleton.
 */
package com.norvidor.doctor.common

import android.content.Context
import android.text.TextUtils

import com.welveto.utils.TimeUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener

import java.util.Calendar
import java.util.Date

object PickerViewHelper {
    private val mStartDate by lazy() {
        Calendar.getInstance()
    }

    /**
     * Captured once at first access and never refreshed, so the upper bound and the null-selection
     * default stay at that moment for the life of the process.
     */
    private val mEndDate by lazy() {
        Calendar.getInstance()
    }

    private fun dataToCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    fun pickDate(
        context: Context, limitDate: Boolean,
        selectedDate: String?, title: String,
        onTimeSelectListener: OnTimeSelectListener
    ) {
        pickDate(
            context, limitDate,
            if (TextUtils.isEmpty(selectedDate)) null else TimeUtil.stringToDate(selectedDate)
            , title, onTimeSelectListener
        )
    }

    fun pickDate(
        context: Context,
        limitDate: Boolean,
        selectedDate: Date? = Date(),
        title: String,
        onTimeSelectListener: OnTimeSelectListener
    ) {
        val pvTime = TimePickerBuilder(context, onTimeSelectListener)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(title)
        if (limitDate) {
            // 时间选择器 ，自定义需要范围
            mStartDate.set(1900, 0, 1)
            pvTime.setRangDate(mStartDate, mEndDate)
        }
        if (selectedDate != null) {
            pvTime.setDate(dataToCalendar(selectedDate))
        } else {
            pvTime.setDate(mEndDate)
        }
        pvTime.build().show()
    }
}
