/*
 * Parcelable pair of a status description and its time, used as the element type of the list in
 * LogisticsDetailInfo. CREATOR is what createTypedArrayList there uses to rebuild each entry.
 */
package norvidor.protocal.ecard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LogisticsStateInfo implements Parcelable {
	private String context; // 物流状态描述
	private String time; // 物流时间


	/**
	 * The read order must mirror writeToParcel; swapping one side alone would put the time text
	 * into context and the description into time.
	 */
	public LogisticsStateInfo(Parcel source){
		this.context = source.readString();
		this.time = source.readString();
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.context);
		dest.writeString(this.time);
	}

	public static final Parcelable.Creator<LogisticsStateInfo> CREATOR = new Parcelable.Creator<LogisticsStateInfo>(){
		@Override
		public LogisticsStateInfo createFromParcel(Parcel source) {
			return new LogisticsStateInfo(source);
		}
		@Override
		public LogisticsStateInfo[] newArray(int size) {
			return new LogisticsStateInfo[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}
	
	
	public String getContext(){
		return this.context;
	}

	public String getTime(){
		return this.time;
	}

	public void setContext(String context){
		this.context = context;
	}

	public void setTime(String time){
		this.time = time;
	}
}
