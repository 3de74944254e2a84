/*
 * Date helpers for forms: they format dates, count the days in a month, and open date-picker
 * dialogs. A dialog either writes the chosen date to a TextView or hands year and month to a
 * callback. Both dialog builders create MyDatePickerDialog with no set-callback. The dialog
 * records each change in its own fields from onDateChanged, and the button handlers read those
 * fields back through the getters. Months are 0-based everywhere except in the text that
 * getDateStr writes and pickDate reads, which uses 1-based months.
 */
package com.norvidor.doctor.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;

import java.util.Calendar;
import java.util.Date;

import norvidor.protocal.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PickerDate {
	/**
	 * Receives the year, 0-based month and day chosen in showDateMonthDialog when its 完成 button is
	 * pressed.
	 */
	public interface PickerDateListener{
		public void onDatePick(int year, int month, int date);
	}

	/**
	 * 日期是否在当前日期之后
	 * @param date
	 * @return
	 */
	public static boolean compareDate(Date date) {

		// Null gives false. Otherwise the result is true when the date is at or after the current
		// instant, to the millisecond, since the two Calendars compare their time values.
		boolean ret = false;
		if (date != null) {

			Date currentDate = new Date();
			Calendar a = Calendar.getInstance();
			Calendar b = Calendar.getInstance();
			a.setTime(date);
			b.setTime(currentDate);

			if (a.compareTo(b) >= 0)
				ret = true;
		}
        return ret;
	}

	/**
	 * DatePickerDialog that keeps its own copy of the last accepted year, 0-based month and day,
	 * so button handlers can read the choice without a set-callback. The copy starts as the
	 * constructor values and changes only in onDateChanged.
	 */
	public static class MyDatePickerDialog extends DatePickerDialog {
		/**
		 * When true, the title shows only year and month and is refreshed on every change.
		 */
		private boolean mOnlyShowMonth = false;
		private PickerDateListener mListener;
		private int mYear,mMonth,mDay;
		private boolean mLimitMaxDate = true;//是否要限制最大日期为今天
		
		public MyDatePickerDialog(Context context,
				OnDateSetListener callBack, int year, int monthOfYear,
				int dayOfMonth) {
			super(context, callBack, year, monthOfYear, dayOfMonth);
			this.mYear = year;
			this.mMonth = monthOfYear;
			this.mDay = dayOfMonth;
		}
		
		public MyDatePickerDialog(Context context, int layoutId, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
			super(context, layoutId, callBack, year, monthOfYear, dayOfMonth);
			this.mYear = year;
			this.mMonth = monthOfYear;
			this.mDay = dayOfMonth;
		}

		public void setOnlyShowMonth(boolean onlyShowMonth) {
			this.mOnlyShowMonth = onlyShowMonth;
		}

		public void setPickerDateListener(PickerDateListener listener) {
			this.mListener = listener;
		}

		public PickerDateListener getPickerDateListener() {
			return mListener;
		}
		
		public int getYear() {
			return mYear;
		}

		public int getMonth() {
			return mMonth;
		}

		public int getDay() {
			return mDay;
		}

		/* DatePicker.OnDateChangedListener */
		@Override
		@SuppressLint("NewApi") 
		public void onDateChanged(DatePicker view, int year, int month,
				int day) {
			// Example: if today is 2024-03-10 and the user picks 2024-03-11, isExceedMaxDate
			// returns true, a toast is shown and today's values replace the picked ones.
			if (mLimitMaxDate) {
				Calendar calendarTemp = Calendar.getInstance();
				calendarTemp.setTimeInMillis(System.currentTimeMillis());
				int currentYear = calendarTemp.get(Calendar.YEAR);
				int currentMonth = calendarTemp.get(Calendar.MONTH);
				int currentDay = calendarTemp.get(Calendar.DATE);
				// Months are passed 1-based because isExceedMaxDate builds y-m-d text from them.
				if (isExceedMaxDate(year, month + 1, day, currentYear,
						currentMonth + 1, currentDay)) {
					MainAppLike.makeToast("请选择今天之前的日期");
					year = currentYear;
					month = currentMonth;
					day = currentDay;
				}
			}

			// The possibly replaced values go to super and are then stored, so the getters hold
			// what was accepted rather than what was touched.
			super.onDateChanged(view, year, month, day);
			this.mYear = year;
			this.mMonth = month;
			this.mDay = day;
			if (mOnlyShowMonth) {
				// Example: year 2024 and month 2 give the title 2024年3月.
				setTitle(year + "年" + (month + 1) + "月");
			}
		}

		/**
		 * Builds y-m-d strings for both dates, converts them with TimeUtil.stringToDate and
		 * compares milliseconds. It is true only when the first date is strictly later, so today
		 * itself passes.
		 */
		private boolean isExceedMaxDate(int year, int month, int day, int maxYear, int maxMonth, int maxDay) {

			Date currentDate = TimeUtil.stringToDate(year + "-" + month + "-" + day);
			Date maxDate = TimeUtil.stringToDate(maxYear + "-" + maxMonth + "-" + maxDay);
			return currentDate.getTime() > maxDate.getTime();
		}

		public void setLimitMaxDate(boolean limitMaxDate) {
			this.mLimitMaxDate = limitMaxDate;
		}
	}
	
	/**
	 * Today's date in the same text form that getDateStr gives.
	 */
	public static String getDateStr(){
		Calendar c = Calendar.getInstance();
		 int year = c.get(Calendar.YEAR); 
		 int month = c.get(Calendar.MONTH); 
		 int date = c.get(Calendar.DATE);
		 return getDateStr(year,month,date);
	}
	
	/**
	 * 获得这个月有多少天
	 * @param year 年
	 * @param month 月
	 * @return
	 */
	public static int getMaxDate(int year,int month){
		// The month is 0-based. The day of month is set to 1 first, so the month does not roll
		// over.
		Calendar c = Calendar.getInstance();
		// Example: getMaxDate(2024, 1) gives 29 and getMaxDate(2023, 1) gives 28.
		c.set(Calendar.DATE, 1);
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		return c.getActualMaximum(Calendar.DATE);
	}
	
	/**
	 * Takes a 0-based month and writes it 1-based; month and day below 10 get a leading zero. So
	 * month 0 and day 5 append "-01-05" to the year text.
	 */
	public static String getDateStr(int year,int month,int date){
		String retStr = ValueCast.intToString(year);
		month++;
		if(month<10)
			retStr += "-0"+month;
		else
			retStr += "-"+month;
		if(date<10)
			retStr += "-0"+date;
		else
			retStr += "-"+date;
		return retStr;
	}
	
	public static void pickDate(final TextView view,Context context) {

		pickDate(view, true, context);
	}

	public static void pickDate(final TextView view, boolean maxDateCurrentDate, Context context) {

		int year, month, date;
		// Any failure while reading the text falls back to today. For example, "abc" splits into
		// one piece, so yms[1] is out of range.
		try {
			String textStr = view.getText().toString();
			 // The 未设置 placeholder opens the picker at 1991-01-01.
			 if(textStr.equals("未设置")){
				 year = 1991; 
	             month = 0;  
	             date = 1;
	    	 }else{
	    		 String[] yms = textStr.split("-");
				year = ValueCast.stringToInt(yms[0]);
				// Text months are 1-based; the picker's are 0-based.
				month = ValueCast.stringToInt(yms[1]) - 1;
				date = ValueCast.stringToInt(yms[2]);
	    	 }
		} catch (Exception e) {
			 Calendar c = Calendar.getInstance();
			 year = c.get(Calendar.YEAR); 
             month = c.get(Calendar.MONTH);  
             date = c.get(Calendar.DATE);  
		}
		
		// No set-callback is given, because the 完成 handler reads the dialog's getters instead.
		MyDatePickerDialog dialog = new MyDatePickerDialog(context, R.style.Theme_AppCompat_Light_Dialog, null, year, month, date);

		//最小1900-1-1
		dialog.getDatePicker().setMinDate(TimeUtil.stringToDate("1900-01-01").getTime());
		// The limit is applied only in onDateChanged, so a start date parsed from the text is not
		// checked against today.
		dialog.setLimitMaxDate(maxDateCurrentDate);//为true时限制最大日期为当前日期

		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}

		);

		// This negative-slot button, labelled 完成, formats the stored date with getDateStr and
		// writes it to the TextView. The positive-slot 取消 only closes the dialog.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "完成",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MyDatePickerDialog datedialog = (MyDatePickerDialog) dialog;
						int year = datedialog.getYear();
						int month = datedialog.getMonth();
						int date = datedialog.getDay();
						String dateStr = getDateStr(year, month, date);
						view.setText(dateStr);
					}
				}

		);

		dialog.show();
	}

	/**
	 * 只有年月的DatePicker
	 */
	public static Dialog showDateMonthDialog(Context context, int year, int month, final PickerDateListener listener) {

		// Day is fixed at 1 because only year and month are offered here.
		MyDatePickerDialog dialog = new MyDatePickerDialog(context, R.style.Theme_AppCompat_Light_Dialog, null, year, month, 1);
		//最小1900-1-1
		dialog.getDatePicker().setMinDate(TimeUtil.stringToDate("1900-01-01").getTime());
		dialog.setOnlyShowMonth(true);
		dialog.setPickerDateListener(listener);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						MyDatePickerDialog dateDialog = (MyDatePickerDialog) dialog;
						int year = dateDialog.getYear();
						int month = dateDialog.getMonth();
						int date = dateDialog.getDay();
						// The listener gets a 0-based month; nothing is reported when none was
						// set.
						if (dateDialog.getPickerDateListener() != null) {
							dateDialog.getPickerDateListener().onDatePick(year, month, date);
						}
					}
				});
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
					}
				});
		dialog.show();
		// Sets the month-only title for the starting date; onDateChanged keeps it current
		// afterwards.
		dialog.setTitle(year + "年" + (month + 1) + "月");
		// Searches the shown window for the DatePicker; if none is found, the day column stays
		// visible.
		DatePicker datePicker = findDatePicker((ViewGroup) dialog
				.getWindow().getDecorView());
		if (datePicker != null) {
			hideDay(datePicker);
		}
		return dialog;
	}
	
	/**
	 * Depth-first search through the view tree. It returns the first DatePicker in child order, or
	 * null for a null group or when none exists.
	 */
	private static DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	/**
	 * Looks up the platform's "day" view id. A zero id, a missing view or any exception leaves the
	 * picker unchanged, and exceptions are only printed.
	 */
	private static void hideDay(DatePicker mDatePicker) {
		try {
			/** 去掉日 **/
			int daySpinnerId = Resources.getSystem().getIdentifier("day", "id",
					"android");
			if (daySpinnerId != 0) {
				View daySpinner = mDatePicker.findViewById(daySpinnerId);
				if (daySpinner != null) {
					daySpinner.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
