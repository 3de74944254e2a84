package norvidor.protocal.user.request.entity;

import java.util.Date;

import norvidor.protocal.base.RequestEntity;

public class JbuModifyFamilyEntity extends RequestEntity {

	/**
	 * family_id has no initializer, so it stays null until assigned, as do the other fields.
	 */
	public String family_id;
	/**
	 * 成员姓名
	 */
	public String member_name = null;
	/**
	 * 成员昵称
	 */
	public String member_nick_name = null;
	/**
	 * 手机号码
	 */
	public String member_mobile_no = null;
	/**
	 * 关系类型
	 */
	public Integer relation_type = null;
	/**
	 * 出生日期
	 */
	public Date birth_day = null;
	/**
	 * 性别
	 */
	public String user_sex = null;
	/**
	 * 婚姻状态
	 */
	public String marital_state = null;
	/**
	 * 身高
	 */
	public Float user_height = null;
	/**
	 * 体重
	 */
	public Float user_weight = null;
	/**
	 * 文化程度
	 */
	public Integer user_degree = null;
	/**
	 * 工作性质
	 */
	public Integer work_property = null;

	/**
	 * 头像
	 */
	public String head_thumb;
	/**
	 * 生日提醒
	 */
	public Integer birthday_remind = null;

	/**
	 * 用药计划 提醒
	 */
	public Integer dose_remind = null;
	
	/**
	 * 是否定时发药
	 */
	public Integer timed_send_drug = null;

	
	/**
	 * 是否允许查看健康档案
	 */
	public Integer see_my_health_record = null;
	
	/**
	 * 是否允许操作健康档案
	 */
	public Integer op_my_health_record = null;
	
	
	/**
	 * 是否允许建立健康档案
	 */
	public Integer create_health_record = null;
	
	
	/**
	 * 证件类型
	 */
	public Integer identity_type=null;	
	/**
	 * 证件号码
	 */
	public String identity_no=null;
	
	
	
	
	/**
	 * 关系类型
	 */
	public void setRelation_type(int relation_type) {
		// This int overload boxes its argument, so it can never store null; the Integer overload
		// is the one that can clear the field.
		this.relation_type = relation_type;
	}

	/**
	 * The argument is boxed on assignment, so after this call getTimed_send_drug can safely unbox
	 * the value.
	 */
	public void setTimed_send_drug(int timed_send_drug) {
		this.timed_send_drug = timed_send_drug;
	}

	/**
	 * The Integer overload passes null through unchanged, and a null stored here makes
	 * getUser_degree throw when it unboxes.
	 */
	public void setUser_degree(Integer user_degree) {
		this.user_degree = user_degree;
	}
	public void setWork_property(Integer work_property) {
		this.work_property = work_property;
	}
	/**
	 * 关系类型
	 */
	public void setRelation_type(Integer relation_type) {
		// Accepts null; if null is stored, getRelation_type throws NullPointerException when it
		// unboxes the field.
		this.relation_type = relation_type;
	}

	/**
	 * Accepts null as well as any Integer value, so this overload can reset the field to its unset
	 * state.
	 */
	public void setTimed_send_drug(Integer timed_send_drug) {
		this.timed_send_drug = timed_send_drug;
	}

	public void setUser_degree(int user_degree) {
		this.user_degree = user_degree;
	}

	public void setWork_property(int work_property) {
		this.work_property = work_property;
	}

	public Date getBirth_day() {
		// Returns the stored Date object itself, so changes made to it reach this request.
		return birth_day;
	}

	public Integer getBirthday_remind() {
		return birthday_remind;
	}

	public Integer getCreate_health_record() {
		return create_health_record;
	}

	public Integer getDose_remind() {
		return dose_remind;
	}

	public String getFamily_id() {
		return family_id;
	}


	/**
	 * 头像
	 */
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

	public int getRelation_type() {
		// Unboxes the Integer field to int, so calling this on a fresh instance, where
		// relation_type is still null, throws NullPointerException. Set the field first or read
		// the public field directly when it may be null.
		return relation_type;
	}

	public Integer getSee_my_health_record() {
		return see_my_health_record;
	}

	public int getTimed_send_drug() {
		// Same unboxing precondition: timed_send_drug must be non-null, or this throws
		// NullPointerException.
		return timed_send_drug;
	}

	public int getUser_degree() {
		// Throws NullPointerException while user_degree is still null, because the int return
		// forces unboxing.
		return user_degree;
	}

	public Float getUser_height() {
		return user_height;
	}

	public String getUser_sex() {
		return user_sex;
	}

	public Float getUser_weight() {
		return user_weight;
	}

	public int getWork_property() {
		// Requires work_property to be set first; unboxing a null Integer throws
		// NullPointerException.
		return work_property;
	}
	@Override
	public void makeTest() {

	}

	/**
	 * Keeps the caller's Date reference, so later changes to that object also show up here.
	 */
	public void setBirth_day(Date birth_day) {
		this.birth_day = birth_day;
	}

	public void setBirthday_remind(Integer birthday_remind) {
		this.birthday_remind = birthday_remind;
	}

	public void setCreate_health_record(Integer create_health_record) {
		this.create_health_record = create_health_record;
	}

	public void setDose_remind(Integer dose_remind) {
		this.dose_remind = dose_remind;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	/**
	 * 头像
	 */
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

	public void setSee_my_health_record(Integer see_my_health_record) {
		this.see_my_health_record = see_my_health_record;
	}

	public void setUser_height(Float user_height) {
		this.user_height = user_height;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public void setUser_weight(Float user_weight) {
		this.user_weight = user_weight;
	}

}
