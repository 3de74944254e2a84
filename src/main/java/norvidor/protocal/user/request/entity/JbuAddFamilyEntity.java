/*
 * Holds the details of a new family account for a request entity. Name, nickname and mobile start
 * as empty strings, and relation type, birth date and sex have defaults. The remaining fields are
 * boxed and start as null until a setter or direct assignment fills them.
 */
package norvidor.protocal.user.request.entity;

import java.util.Date;

import norvidor.protocal.base.RequestEntity;

/**
 * 新建亲情账户
 */
public class JbuAddFamilyEntity extends RequestEntity {

	/**
	 * 姓名
	 */
	public String member_name = "";
	/**
	 * 昵称
	 */
	public String member_nick_name = "";
	/**
	 * 手机号
	 */
	public String member_mobile_no = "";
	/**
	 * 关系类型
	 */
	public int relation_type = 1;
	/**
	 * 出生日期
	 */
	public Date birth_day = new Date();
	/**
	 * 性别
	 */
	public String user_sex = "男";

	/**
	 * These optional fields use boxed Integer, String and Float, so a value that was never set
	 * stays null and is distinct from 0 or an empty string.
	 */
	public Integer identity_type = null;
	public String identity_no = null;
	public Integer birthday_remind = null;
	public Integer dose_remind = null;
	public Integer timed_send_drug = null;
	public Integer see_my_health_record = null;
	public Integer op_my_health_record = null;
	public String head_thumb = null;
	public String marital_state = null;
	public Integer work_property = null;
	public Integer user_degree = null;
	public Float user_height = null;

	/**
	 * Unless setBirth_day ran, this returns the Date made when the entity was constructed, because
	 * the field starts as new Date().
	 */
	public Date getBirth_day() {
		return birth_day;
	}

	/**
	 * Returns null if never set; assigning the result to an int unboxes it and throws
	 * NullPointerException.
	 */
	public Integer getBirthday_remind() {
		return birthday_remind;
	}

	public Integer getDose_remind() {
		return dose_remind;
	}

	public String getHead_thumb() {
		return head_thumb;
	}

	public String getIdentity_no() {
		return identity_no;
	}

	public Integer getIdentity_type() {
		return identity_type;
	}

	public String getMarital_state() {
		return marital_state;
	}

	public String getMember_mobile_no() {
		return member_mobile_no;
	}

	public String getMember_name() {
		return member_name;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public Integer getOp_my_health_record() {
		return op_my_health_record;
	}

	/**
	 * Returns 1 unless setRelation_type or direct assignment changed it.
	 */
	public int getRelation_type() {
		return relation_type;
	}

	public Integer getSee_my_health_record() {
		return see_my_health_record;
	}

	public Integer getTimed_send_drug() {
		return timed_send_drug;
	}

	public Integer getUser_degree() {
		return user_degree;
	}

	/**
	 * May return null; unboxing it to float throws NullPointerException.
	 */
	public Float getUser_height() {
		return user_height;
	}

	/**
	 * Returns the default 男 until setUser_sex changes it.
	 */
	public String getUser_sex() {
		return user_sex;
	}

	public Integer getWork_property() {
		return work_property;
	}

	/**
	 * The body is empty, so calling makeTest changes no field.
	 */
	public void makeTest() {
	}

	/**
	 * 设置 出生日期
	 * 
	 * @param birth_day
	 *            出生日期
	 */
	public void setBirth_day(Date birth_day) {
		// The reference is stored, not a copy, so later changes the caller makes to this Date
		// object show up in the entity.
		this.birth_day = birth_day;
	}

	public void setBirthday_remind(Integer birthday_remind) {
		this.birthday_remind = birthday_remind;
	}

	public void setDose_remind(Integer dose_remind) {
		this.dose_remind = dose_remind;
	}

	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}

	public void setIdentity_no(String identity_no) {
		this.identity_no = identity_no;
	}

	public void setIdentity_type(Integer identity_type) {
		this.identity_type = identity_type;
	}

	public void setMarital_state(String marital_state) {
		this.marital_state = marital_state;
	}

	public void setMember_mobile_no(String member_mobile_no) {
		this.member_mobile_no = member_mobile_no;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public void setOp_my_health_record(Integer op_my_health_record) {
		this.op_my_health_record = op_my_health_record;
	}

	/**
	 * 设置 关系类型
	 * 
	 * @param relation_type
	 *            关系类型
	 */
	public void setRelation_type(int relation_type) {
		this.relation_type = relation_type;
	}

	public void setSee_my_health_record(Integer see_my_health_record) {
		this.see_my_health_record = see_my_health_record;
	}

	public void setTimed_send_drug(Integer timed_send_drug) {
		this.timed_send_drug = timed_send_drug;
	}

	public void setUser_degree(Integer user_degree) {
		this.user_degree = user_degree;
	}

	public void setUser_height(Float user_height) {
		this.user_height = user_height;
	}

	/**
	 * 设置 性别
	 * 
	 * @param user_sex
	 *            性别
	 */
	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public void setWork_property(Integer work_property) {
		this.work_property = work_property;
	}
}
