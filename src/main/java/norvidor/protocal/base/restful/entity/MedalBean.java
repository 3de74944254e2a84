/*
 * Carries one medal's data, including ids, names, grade, icon paths, acquisition flag and time, so
 * it can be passed between Android components as a Parcelable. writeToParcel flattens the fourteen
 * fields (six ints and eight strings) in a fixed order. The Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor when the platform rebuilds the object.
 */
package norvidor.protocal.base.restful.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor declared takes a Parcel, so Java provides no no-argument constructor and a
 * MedalBean cannot be created with new MedalBean().
 */
public class MedalBean implements Parcelable {

	/**
	 * medal_id : 2 medal_name : 智能穿戴定制奖章 miss_icon_src :
	 * user_grade_id : 0 medal_type_id : 1 icon_src :
	 * medal_grade_name : 初级勋章 acquired : 0 remark : 做任务
	 * big_icon_src : medal_grade_id : 0 congratulation_words : 欧耶1
	 * grade_code : 0 get_time : null
	 */

	private String big_icon_src;
	private String congratulation_words;
	private String get_time;
	private int grade_code;
	private String icon_src;
	private int medal_grade_id;
	private String medal_grade_name;
	private int medal_id;
	private String medal_name;
	private int medal_type_id;
	private String miss_icon_src;
	private String remark;
	/**
	 * acquired is an int rather than a boolean; the sample shows 0, and the class attaches no
	 * meaning to its values.
	 */
	private int acquired;
	private int user_grade_id;

	public int getAcquired() {
		return acquired;
	}

	public String getBig_icon_src() {
		return big_icon_src;
	}

	public String getCongratulation_words() {
		return congratulation_words;
	}

	public String getGet_time() {
		return get_time;
	}

	public int getGrade_code() {
		return grade_code;
	}

	public String getIcon_src() {
		return icon_src;
	}

	public int getMedal_grade_id() {
		return medal_grade_id;
	}

	public String getMedal_grade_name() {
		return medal_grade_name;
	}

	public int getMedal_id() {
		return medal_id;
	}

	public String getMedal_name() {
		return medal_name;
	}

	public int getMedal_type_id() {
		return medal_type_id;
	}

	public String getMiss_icon_src() {
		return miss_icon_src;
	}

	public String getRemark() {
		return remark;
	}

	public int getUser_grade_id() {
		return user_grade_id;
	}

	public void setAcquired(int acquired) {
		this.acquired = acquired;
	}

	public void setBig_icon_src(String big_icon_src) {
		this.big_icon_src = big_icon_src;
	}

	public void setCongratulation_words(String congratulation_words) {
		this.congratulation_words = congratulation_words;
	}

	public void setGet_time(String get_time) {
		this.get_time = get_time;
	}

	public void setGrade_code(int grade_code) {
		this.grade_code = grade_code;
	}

	public void setIcon_src(String icon_src) {
		this.icon_src = icon_src;
	}

	public void setMedal_grade_id(int medal_grade_id) {
		this.medal_grade_id = medal_grade_id;
	}

	public void setMedal_grade_name(String medal_grade_name) {
		this.medal_grade_name = medal_grade_name;
	}

	public void setMedal_id(int medal_id) {
		this.medal_id = medal_id;
	}

	public void setMedal_name(String medal_name) {
		this.medal_name = medal_name;
	}

	public void setMedal_type_id(int medal_type_id) {
		this.medal_type_id = medal_type_id;
	}

	public void setMiss_icon_src(String miss_icon_src) {
		this.miss_icon_src = miss_icon_src;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Stores the argument into user_grade_id despite the parameter's different spelling.
	 */
	public void setUser_grade_id(int user_grate_id) {
		this.user_grade_id = user_grate_id;
	}

	/**
	 * Returning 0 tells the platform that the parcel holds no special objects such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcel values carry no field names, so the write order below is the format. Adding, removing
	 * or reordering a field here needs the same change in the Parcel constructor, or every later
	 * read gets the wrong value or type.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(acquired);
		dest.writeString(big_icon_src);
		dest.writeString(congratulation_words);
		dest.writeString(get_time);
		dest.writeInt(grade_code);
		dest.writeString(icon_src);
		dest.writeInt(medal_grade_id);
		dest.writeString(medal_grade_name);
		dest.writeInt(medal_id);
		// medal_type_id is written before medal_name, which differs from the field declaration
		// order, and the constructor reads them in this same swapped order.
		dest.writeInt(medal_type_id);
		dest.writeString(medal_name);
		dest.writeString(miss_icon_src);
		dest.writeString(remark);
		dest.writeInt(user_grade_id);
	}

	/**
	 * Reads the fourteen values in the exact order writeToParcel wrote them. A string written as
	 * null comes back as null from readString.
	 */
	public MedalBean(Parcel in) {
		acquired = in.readInt();
		big_icon_src = in.readString();
		congratulation_words = in.readString();
		get_time = in.readString();
		grade_code = in.readInt();
		icon_src = in.readString();
		medal_grade_id = in.readInt();
		medal_grade_name = in.readString();
		medal_id = in.readInt();
		medal_type_id = in.readInt();
		medal_name = in.readString();
		miss_icon_src = in.readString();
		remark = in.readString();
		user_grade_id = in.readInt();
	}

	/**
	 * Android looks up this public static CREATOR field by name when it unparcels a MedalBean, so
	 * it must keep this name and stay static.
	 */
	public static final Parcelable.Creator<MedalBean> CREATOR = new Parcelable.Creator<MedalBean>() {
		public MedalBean createFromParcel(Parcel in) {
			return new MedalBean(in);
		}

		// Returns an array of the given size with every slot null; it is used when the platform
		// unparcels arrays of medals.
		public MedalBean[] newArray(int size) {
			return new MedalBean[size];
		}

	};
}
