/*
 * Describes a baby to add under a pregnancy record. Every field is private and reached only
 * through its accessor.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbAddFetusesEntity extends RequestEntity {

	private String nick_name; // 宝宝昵称
	private String birth_day; // 宝宝出生日期
	/**
	 * A boxed Integer, so null ("not given") can be told apart from 0. For sex, however, 0 is
	 * itself a real code meaning unknown.
	 */
	private Integer birth_mode; // 出生方式
	/**
	 * Height and weight are strings, sent as given with no number parsing or unit.
	 */
	private String height; // 宝宝出生身高
	private String weight; // 宝宝出生体重
	private Integer sex; // 宝宝性别 0-未知，1-男，2-女
	private String remark; // 备注
	private Integer pregnancy_id; // 孕期标识
	
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public String getBirth_day() {
		return birth_day;
	}
	public void setBirth_day(String birth_day) {
		this.birth_day = birth_day;
	}
	public Integer getBirth_mode() {
		return birth_mode;
	}
	public void setBirth_mode(Integer birth_mode) {
		this.birth_mode = birth_mode;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public Integer getSex() {
		return sex;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Integer getPregnancy_id() {
		return pregnancy_id;
	}
	public void setPregnancy_id(Integer pregnancy_id) {
		this.pregnancy_id = pregnancy_id;
	}
	
}
