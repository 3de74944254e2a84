/*
 * Carries the progress of one measure in the month's improvement plan and can pass between Android
 * components as a Parcelable. It holds completed and planned days, the first and average readings
 * with their results, and a suggestion. The sub_ values hold the second reading, which the field
 * docs tie to diastolic pressure. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them. CREATOR is the entry Android uses to rebuild single instances and
 * arrays from a parcel.
 */
package norvidor.protocal.foreground.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本月改善计划的执行进度
 */
public class MonthImproveProcess implements Parcelable {

	/** 测量类型 1：体重，3：血压，4：血糖，5：尿酸 */
	private int measure_type;
	/** 血糖记录类型 0：空腹，其它：餐后 */
	private int record_type;
	/** 已完成天数 */
	private int finish_days;
	/** 计划天数 */
	private int plan_days;
	/** 首次记录日期 yyyy-MM-dd */
	private String record_date;
	/** 首次测量值 */
	private double first_value;
	/** 首次测量的第二个值（舒张压） */
	private double sub_first_value;
	/** 首次测量结果 */
	private String first_risk_result;
	/** 本月平均值 */
	private double avg_value;
	/** 本月平均的第二个值（舒张压） */
	private double sub_avg_value;
	/** 本月平均结果 */
	private String avg_risk_result;
	/** 建议 */
	private String suggestion;

	public int getMeasure_type() {
		return measure_type;
	}

	public void setMeasure_type(int measure_type) {
		this.measure_type = measure_type;
	}

	public int getRecord_type() {
		return record_type;
	}

	public void setRecord_type(int record_type) {
		this.record_type = record_type;
	}

	public int getFinish_days() {
		return finish_days;
	}

	public void setFinish_days(int finish_days) {
		this.finish_days = finish_days;
	}

	public int getPlan_days() {
		return plan_days;
	}

	public void setPlan_days(int plan_days) {
		this.plan_days = plan_days;
	}

	public String getRecord_date() {
		return record_date;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	/**
	 * Doubles default to 0.0, so an unset first value cannot be told apart from a stored zero.
	 */
	public double getFirst_value() {
		return first_value;
	}

	public void setFirst_value(double first_value) {
		this.first_value = first_value;
	}

	public double getSub_first_value() {
		return sub_first_value;
	}

	public void setSub_first_value(double sub_first_value) {
		this.sub_first_value = sub_first_value;
	}

	public String getFirst_risk_result() {
		return first_risk_result;
	}

	public void setFirst_risk_result(String first_risk_result) {
		this.first_risk_result = first_risk_result;
	}

	public double getAvg_value() {
		return avg_value;
	}

	public void setAvg_value(double avg_value) {
		this.avg_value = avg_value;
	}

	public double getSub_avg_value() {
		return sub_avg_value;
	}

	public void setSub_avg_value(double sub_avg_value) {
		this.sub_avg_value = sub_avg_value;
	}

	public String getAvg_risk_result() {
		return avg_risk_result;
	}

	public void setAvg_risk_result(String avg_risk_result) {
		this.avg_risk_result = avg_risk_result;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}


	// Parcelable: PerformCalendarActivity hands the month's list to PerformCalendarProcessActivity
	// as a parcelable array list extra.
	public MonthImproveProcess() {
	}

	/**
	 * Reads the same types in the same order that writeToParcel writes them: four ints, a string,
	 * two doubles, a string, two doubles, then two strings. A new field must go at the same
	 * position in both methods, or every later field is read from the wrong bytes.
	 */
	protected MonthImproveProcess(Parcel in) {
		measure_type = in.readInt();
		record_type = in.readInt();
		finish_days = in.readInt();
		plan_days = in.readInt();
		// A null string written by writeToParcel comes back as null, because Parcel string reads
		// and writes keep null.
		record_date = in.readString();
		first_value = in.readDouble();
		sub_first_value = in.readDouble();
		first_risk_result = in.readString();
		avg_value = in.readDouble();
		sub_avg_value = in.readDouble();
		avg_risk_result = in.readString();
		suggestion = in.readString();
	}

	/**
	 * Writes all twelve fields in declaration order. The flags are not used, because no field is
	 * itself a Parcelable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(measure_type);
		dest.writeInt(record_type);
		dest.writeInt(finish_days);
		dest.writeInt(plan_days);
		dest.writeString(record_date);
		dest.writeDouble(first_value);
		dest.writeDouble(sub_first_value);
		dest.writeString(first_risk_result);
		dest.writeDouble(avg_value);
		dest.writeDouble(sub_avg_value);
		dest.writeString(avg_risk_result);
		dest.writeString(suggestion);
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static CREATOR field by name when it unparcels an instance.
	 * newArray lets typed arrays of this class be rebuilt, for example when a parcelable list is
	 * read back.
	 */
	public static final Creator<MonthImproveProcess> CREATOR = new Creator<MonthImproveProcess>() {
		@Override
		public MonthImproveProcess createFromParcel(Parcel in) {
			return new MonthImproveProcess(in);
		}

		@Override
		public MonthImproveProcess[] newArray(int size) {
			return new MonthImproveProcess[size];
		}
	};
}
