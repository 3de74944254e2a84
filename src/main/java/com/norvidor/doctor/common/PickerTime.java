/*
 * Time helpers: they format hours and minutes as HH:mm text and open 24-hour time-picker dialogs.
 * A dialog either writes the choice to a TextView or reports it to one static listener.
 * MyTimePickerDialog keeps the last accepted hour and minute, and the button handlers read them
 * back because the dialogs get no set-callback. Times later than the current clock time are
 * refused in onTimeChanged.
 */
package com.norvidor.doctor.common;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

public class PickerTime {
	/**
	 * Shared by every dialog from pickTime(Context); setGetTimeListener replaces it for all of
	 * them, and while it is null, 完成 reports nothing.
	 */
	protected static GetTimeListener mGetTimeListener;
	public static class MyTimePickerDialog extends TimePickerDialog{
		/**
		 * These start as the constructor values and change only when onTimeChanged accepts a time.
		 */
		private int mHour,mMinute;
		public MyTimePickerDialog(Context context,
				OnTimeSetListener callBack, int hourOfDay, int minute,
				boolean is24HourView) {
			super(context, callBack, hourOfDay, minute, is24HourView);
			mHour = hourOfDay;
			mMinute = minute;
		}
		public MyTimePickerDialog(Context context, int theme,
				OnTimeSetListener callBack, int hourOfDay, int minute,
				boolean is24HourView) {
			super(context, theme, callBack, hourOfDay, minute, is24HourView);
			mHour = hourOfDay;
			mMinute = minute;
		}
		public int getHour() {
			return mHour;
		}
		public int getMinute() {
			return mMinute;
		}

		@Override
		public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
			super.onTimeChanged(view, hourOfDay, minute);

			//不能选当前时间之后的时间
			Calendar calendarTemp = Calendar.getInstance();
			int currentHour = calendarTemp.get(Calendar.HOUR_OF_DAY);
			int currentMinute = calendarTemp.get(Calendar.MINUTE);
			// Accepts times up to the current minute. For example, at 14:30 a choice of 14:30 is
			// kept, while 15:00 moves the picker back to 14:30 and this branch does not store
			// 15:00.
			if (hourOfDay < currentHour || (hourOfDay == currentHour && minute <= currentMinute)) {
				mHour = hourOfDay;
				mMinute = minute;
			} else {
				updateTime(currentHour, currentMinute);

			}
		}
	}
	
	/**
	 * 获取时间格式为HH:mm
	 * @param hour
	 * @param minute
	 * @return
	 */
	public static String getTimeStr(int hour ,int minute){
		String retStr = "";
		// Example: hour 9 and minute 5 give "09:05".
		if(hour<10)
			retStr = "0"+hour;
		else
			retStr = ValueCast.intToString(hour);
		if(minute<10)
			retStr+=":0"+minute;
		else
			retStr+=":"+minute;
		return retStr;
	}
	
	public static void pickTime(final TextView view,Context context){

        int hour,minute;
        try {
        	// Text without ":" yields one piece, so time[1] throws and the current time is used
        	// instead.
        	String[] time = view.getText().toString().split(":");
            hour = ValueCast.stringToInt(time[0]);
            minute = ValueCast.stringToInt(time[1]);
        } catch (Exception e) {
            // 获取当前的小时数和分钟数  
            final Calendar c = Calendar.getInstance();  
            hour = c.get(Calendar.HOUR_OF_DAY);  
            minute = c.get(Calendar.MINUTE); 
        }
        
        
        
        TimePickerDialog dialog = new MyTimePickerDialog(
				context,
				AlertDialog.THEME_HOLO_LIGHT,
				null, hour, minute,
				true);
		// The negative-slot 完成 writes the stored hour and minute to the TextView; the
		// positive-slot 取消 only closes the dialog.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "完成",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MyTimePickerDialog myDialog = (MyTimePickerDialog) dialog;
						int hour = myDialog.getHour();
						int minute = myDialog.getMinute();
						view.setText(getTimeStr(hour,minute));
					}

				});
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
                }

        });

				dialog.show();
	}

	public static void pickTime(Context context) {
		// 获取当前的小时数和分钟数  
		final Calendar c = Calendar.getInstance();  
		int hour = c.get(Calendar.HOUR_OF_DAY);  
		int minute = c.get(Calendar.MINUTE); 

		// Opens at the current time and reports through the static listener instead of writing to
		// a view.
		MyTimePickerDialog dialog = new MyTimePickerDialog(context,
				AlertDialog.THEME_HOLO_LIGHT,
				null, hour, minute,
				true);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MyTimePickerDialog myTimePickerDialog = (MyTimePickerDialog)dialog;
						int hour = myTimePickerDialog.getHour();
						int minute = myTimePickerDialog.getMinute();
						if (mGetTimeListener != null) {
							mGetTimeListener.onGetTime(hour, minute);
						}
					}

				});
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}

				});

		dialog.show();
	}

	public static void setGetTimeListener(GetTimeListener getTimeListener) {
		mGetTimeListener = getTimeListener;
	}

	public interface GetTimeListener {
		void onGetTime(int hour, int minute);
	}
}
