/*
 * Relation record between a user and a family member, carrying the member's profile (name, sex,
 * birthday, identity document, height and weight), contact numbers, health-record permission flags
 * and reminder switches. Getters and setters only hold state; the logic lives in a few setters,
 * where four text setters trim their input and the head image setter routes its value through
 * Img.addJBDomain, with an overload that stores the value unchanged. It implements Serializable
 * without a declared serialVersionUID, so the JVM computes one from the class shape and adding or
 * removing fields changes it.
 */
package model;

import define.img.Img;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Family implements Serializable {

	/**
	 * Paired with member_user_id below; the two ids are stored independently and nothing in this
	 * class checks or links them.
	 */
	private Integer user_id;
	/**
	 * @Field member_user_id : 用户id
	 */
	private Integer member_user_id;

	/**
	 * Held as a String, unlike the Integer user ids, and its setter stores it without trimming.
	 */
	private String family_id;

	private String member_name;

	private String member_nick_name;

	private String user_sex;

	/**
	 * birth_day and add_time are mutable java.util.Date objects; getters and setters pass the same
	 * reference on, so changing a returned Date changes this record.
	 */
	private Date birth_day;

	private String marital_state;

	private Integer user_degree;

	private Integer work_property;

	/**
	 * Like the other Integer flags here, is_bind is boxed, so an unset value is null rather than
	 * 0, and unboxing it into an int throws NullPointerException.
	 */
	private Integer is_bind;

	private String mobile_no;

	private String identity_no;

	private String member_mobile_no;

	private String family_memo;

	private Date add_time;

	/**
	 * The four see/op health-record flags are set independently; nothing in this class ties one
	 * flag to another.
	 */
	private Integer see_my_health_record;

	private Integer op_my_health_record;

	private Integer see_family_health_record;

	private Integer op_family_health_record;

	private Integer create_health_record;

	/**
	 * BigDecimal keeps weight and height exact with their scale, e.g. 65.50 stays 65.50 instead of
	 * becoming a binary approximation.
	 */
	private BigDecimal user_weight;

	private BigDecimal user_height;

	private String head_thumb;

	private Integer timed_send_drug;

	private Integer birthday_remind;//生日提醒

	private Integer dose_remind;//用药提醒

	private Integer identity_type;//证件类型：1-居民身份证；2-护照；3-户口簿；4-军官证；5-其它

	private Integer relation_type;//关系类型：1-本人； 2-父子； 3-父女； 4-母子； 5-母女； 6-夫妻；7-家庭成员；
	/**
	 * @Field member_state : 成员关系有效状态：1-已申请；2已确认；3已拒绝
	 */

	private Integer member_state;

	/**
	 * The argument passes through Img.addJBDomain before it is stored, so getHead_thumb returns
	 * that method's result rather than the raw argument. A JavaBeans-style mapper only sees
	 * one-argument setters, so it takes this path.
	 */
	public void setHead_thumb(String head_thumb) {
		this.head_thumb = Img.addJBDomain(head_thumb);
	}

	// 直接保存传入的路径，不补全域名
	public void setHead_thumb(String head_thumb,Integer yes) {
		// The Integer argument is never read, so any value, including null, selects this overload
		// and produces the same result.
		this.head_thumb = head_thumb;
	}

	public Date getAdd_time() {
		return add_time;
	}

	public Date getBirth_day() {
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

	public String getFamily_memo() {
		return family_memo;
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

	public Integer getIs_bind() {
		return is_bind;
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

	public Integer getMember_state() {
		return member_state;
	}

	public Integer getMember_user_id() {
		return member_user_id;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public Integer getOp_family_health_record() {
		return op_family_health_record;
	}

	public Integer getOp_my_health_record() {
		return op_my_health_record;
	}

	public Integer getRelation_type() {
		return relation_type;
	}

	public Integer getSee_family_health_record() {
		return see_family_health_record;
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

	public BigDecimal getUser_height() {
		return user_height;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public String getUser_sex() {
		return user_sex;
	}

	public BigDecimal getUser_weight() {
		return user_weight;
	}

	public Integer getWork_property() {
		return work_property;
	}

	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}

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

	public void setFamily_memo(String family_memo) {
		this.family_memo = family_memo;
	}

	public void setIdentity_no(String identity_no) {
		this.identity_no = identity_no;
	}

	public void setIdentity_type(Integer identity_type) {
		this.identity_type = identity_type;
	}

	public void setIs_bind(Integer is_bind) {
		this.is_bind = is_bind;
	}

	public void setMarital_state(String marital_state) {
		// Trimming happens only here and in the three member_* text setters below; e.g. "  married
		// " is stored as "married", and null stays null instead of throwing.
		this.marital_state = marital_state == null ? null : marital_state.trim();
	}

	public void setMember_mobile_no(String member_mobile_no) {
		this.member_mobile_no = member_mobile_no == null ? null : member_mobile_no.trim();
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name == null ? null : member_name.trim();
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name == null ? null : member_nick_name.trim();
	}

	public void setMember_state(Integer member_state) {
		this.member_state = member_state;
	}

	public void setMember_user_id(Integer member_user_id) {
		this.member_user_id = member_user_id;
	}

	public void setMobile_no(String mobile_no) {
		// Stored as given, without trimming, unlike member_mobile_no; identity_no is handled the
		// same way, so surrounding spaces are kept.
		this.mobile_no = mobile_no;
	}

	public void setOp_family_health_record(Integer op_family_health_record) {
		this.op_family_health_record = op_family_health_record;
	}

	public void setOp_my_health_record(Integer op_my_health_record) {
		this.op_my_health_record = op_my_health_record;
	}

	public void setRelation_type(Integer relation_type) {
		this.relation_type = relation_type;
	}

	public void setSee_family_health_record(Integer see_family_health_record) {
		this.see_family_health_record = see_family_health_record;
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

	public void setUser_height(BigDecimal user_height) {
		this.user_height = user_height;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public void setUser_weight(BigDecimal user_weight) {
		this.user_weight = user_weight;
	}

	public void setWork_property(Integer work_property) {
		this.work_property = work_property;
	}

}
