/*
 * Parcelable record of a single logistics event: courier logo, courier name, numeric id, tracking
 * number, status text and time, all held as plain fields with getters and setters. CREATOR builds
 * instances through the Parcel constructor, which must read values in exactly the order
 * writeToParcel writes them.
 */
package norvidor.protocal.ecard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LogisticsInfo implements Parcelable
{
	private String companyLogo; // 物流标志
	private String expressName; // 物流名称
	private int expressId; // 编号
	private String expressNo; // 物流编号
	private String context; // 物流状态描述
	private String time; // 物流时间
	public LogisticsInfo(Parcel source){
		this.companyLogo = source.readString();
		this.expressName = source.readString();
		this.expressNo = source.readString();
		// The int is read fourth, after expressNo, not in declaration order, and writeToParcel
		// writes it at the same position. Moving either call alone shifts every later value, so
		// context would be read from the slot holding the int.
		this.expressId = source.readInt();
		this.context = source.readString();
		this.time = source.readString();
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.companyLogo);
		dest.writeString(this.expressName);
		dest.writeString(this.expressNo);
		dest.writeInt(this.expressId);
		dest.writeString(this.context);
		dest.writeString(this.time);
	}
	public static final Parcelable.Creator<LogisticsInfo> CREATOR = new Parcelable.Creator<LogisticsInfo>(){
		@Override
		public LogisticsInfo createFromParcel(Parcel source) {
			return new LogisticsInfo(source);
		}
		@Override
		public LogisticsInfo[] newArray(int size) {
			return new LogisticsInfo[size];
		}	
	};
	@Override
	public int describeContents() {
		// No file descriptors are written into the parcel, so describeContents reports 0.
		return 0;
	}
	
	public String getCompanyLogo(){
		return this.companyLogo;
	}

	public String getContext(){
		return this.context;
	}

	public int getExpressId(){
		return this.expressId;
	}

	public String getExpressName(){
		return this.expressName;
	}

	public String getExpressNo(){
		return this.expressNo;
	}

	public String getTime(){
		return this.time;
	}

	public void setCompanyLogo(String companyLogo){
		this.companyLogo = companyLogo;
	}

	public void setContext(String context){
		this.context = context;
	}

	public void setExpressId(int expressId){
		this.expressId = expressId;
	}

	public void setExpressName(String expressName){
		this.expressName = expressName;
	}

	public void setExpressNo(String expressNo){
		this.expressNo = expressNo;
	}

	public void setTime(String time){
		this.time = time;
	}
}
