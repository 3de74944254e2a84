/*
 * Parcelable record of one shipment: courier logo, courier name, tracking number and a list of
 * LogisticsStateInfo status entries. The Parcel constructor reads the values in the same order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor. The three
 * strings and the list must therefore stay in step on both sides; reordering one side alone would
 * put each value into the wrong field.
 */
package norvidor.protocal.ecard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LogisticsDetailInfo implements Parcelable {
	private String companyLogo; // 物流标志
	private String expressName; // 物流名称
	private String expressNo; // 物流编号
	private List<LogisticsStateInfo> list;
 
	public LogisticsDetailInfo(Parcel source) {
		this.companyLogo = source.readString();
		this.expressName = source.readString();
		this.expressNo = source.readString();
		// createTypedArrayList pairs with writeTypedList below and rebuilds each element through
		// LogisticsStateInfo.CREATOR; a null list written there comes back as null rather than as
		// an empty list.
		this.list = source.createTypedArrayList(LogisticsStateInfo.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.companyLogo);
		dest.writeString(this.expressName);
		dest.writeString(this.expressNo);
		dest.writeTypedList(this.list);
	}

	public static final Parcelable.Creator<LogisticsDetailInfo> CREATOR = new Parcelable.Creator<LogisticsDetailInfo>() {
		@Override
		public LogisticsDetailInfo createFromParcel(Parcel source) {
			return new LogisticsDetailInfo(source);
		}

		@Override
		public LogisticsDetailInfo[] newArray(int size) {
			return new LogisticsDetailInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCompanyLogo(){
		return this.companyLogo;
	}

	public String getExpressName(){
		return this.expressName;
	}

	public String getExpressNo(){
		return this.expressNo;
	}

	public void setCompanyLogo(String companyLogo){
		this.companyLogo = companyLogo;
	}

	public void setExpressName(String expressName){
		this.expressName = expressName;
	}

	public void setExpressNo(String expressNo){
		this.expressNo = expressNo;
	}

	public List<LogisticsStateInfo> getList() {
		return list;
	}

	public void setList(List<LogisticsStateInfo> list) {
		this.list = list;
	}
}
