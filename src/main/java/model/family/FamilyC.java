/*
 * Holds one family link as seen from a user: the link's own id and memo, the role names and ids on
 * both sides, a set of Byte reminder and permission switches, and the other person's personal
 * profile. It is a serializable mutable bean with no logic beyond its setters; callers fill it
 * field by field and read it back through the getters. A few setters change input on the way in.
 * The memo, role-name and member-name setters trim whitespace, and the avatar setter also routes
 * the value through Img.addJBDomain, so those getters may not return exactly what was set.
 */
package model.family;

import define.img.Img;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FamilyC implements Serializable {
    /**
     * A String, unlike the Integer user ids below, so it is carried as text, and its accessors do
     * no conversion or trimming.
     */
    private String family_id;

    private String family_memo; // 成员备注

    private Date created_at; // 创建时间

    /**
     * The role id and role name for each side are separate fields; setting an id does not update
     * the matching name, so callers must set both to keep them in step.
     */
    private Integer opp_family_role_id; // 对方个人与用户关系

    private String opp_family_role_name; // 家人角色名称

    private Integer family_role_id; // 个人与用户关系

    private String family_role_name; // 家人角色名称

    /**
     * This switch and the other Byte switches in this class are boxed, so an unset one reads as
     * null rather than 0; code that unboxes them must check for null first.
     */
    private Byte birthday_remind; // 生日提醒 

    private Byte dose_remind; // 服药提醒

    private Byte see_my_health_record; // 看我的健康档案

    private Byte op_my_health_record; // 操作我的健康档案

    private Date updated_at; // 更新时间

    private Byte state; // 状态 0-正常  -1-已删除

    private Integer user_id; // 用户id(我的)

    private String user_sex; // 性别

    /**
     * Stored exactly as given, with no trimming or format check, unlike the memo and role-name
     * text fields.
     */
    private String identity_no; // 身份证号

    private Date birth_day; // 出生日期

    private String marital_state; // 婚姻状态 

    private String mobile_no; // 用户手机号

    private String real_name; // 真实姓名

    private String head_thumb; // 头像

    /**
     * Height and weight are kept as BigDecimal with no rounding or scale applied here, so whatever
     * precision the caller supplies is what the getter returns.
     */
    private BigDecimal user_height; // 身高cm

    private BigDecimal user_weight; // 体重kg

    private Integer work_property; // 工种  1-体力劳动 2-脑力劳动

    private Integer user_degree; // 学历 1-博士研究生 2-硕士研究生 3-大学本科 4-大学专科 5-高中 6-初高中 7-初中 8-小学 9-文盲

    private Integer member_user_id; // 家人个人用户id

    private Byte see_family_health_record;

    private Byte create_health_record;

    private Byte see_my_family_msg; // 查看我家庭群消息

    private Byte see_opp_family_msg; // 查看对方家庭群消息

    private Byte timed_send_drug; // 定时发送药品

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFamily_memo() {
        return family_memo;
    }

    public void setFamily_memo(String family_memo) {
        // Trims surrounding whitespace and keeps null as null, so "  note " is stored as "note";
        // input of only spaces becomes the empty string, not null.
        this.family_memo = family_memo == null ? null : family_memo.trim();
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Integer getOpp_family_role_id() {
        return opp_family_role_id;
    }

    public void setOpp_family_role_id(Integer opp_family_role_id) {
        this.opp_family_role_id = opp_family_role_id;
    }

    public String getOpp_family_role_name() {
        return opp_family_role_name;
    }

    public void setOpp_family_role_name(String opp_family_role_name) {
        // Same trim-or-null rule as the memo, applied to the other side's role name.
        this.opp_family_role_name = opp_family_role_name == null ? null : opp_family_role_name.trim();
    }

    public Integer getFamily_role_id() {
        return family_role_id;
    }

    public void setFamily_role_id(Integer family_role_id) {
        this.family_role_id = family_role_id;
    }

    public String getFamily_role_name() {
        return family_role_name;
    }

    public void setFamily_role_name(String family_role_name) {
        // Same trim-or-null rule, applied to this side's role name.
        this.family_role_name = family_role_name == null ? null : family_role_name.trim();
    }

    public Byte getBirthday_remind() {
        return birthday_remind;
    }

    public void setBirthday_remind(Byte birthday_remind) {
        this.birthday_remind = birthday_remind;
    }

    public Byte getDose_remind() {
        return dose_remind;
    }

    public void setDose_remind(Byte dose_remind) {
        this.dose_remind = dose_remind;
    }

    public Byte getSee_my_health_record() {
        return see_my_health_record;
    }

    public void setSee_my_health_record(Byte see_my_health_record) {
        this.see_my_health_record = see_my_health_record;
    }

    public Byte getOp_my_health_record() {
        return op_my_health_record;
    }

    public void setOp_my_health_record(Byte op_my_health_record) {
        this.op_my_health_record = op_my_health_record;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public Byte getState() {
        return state;
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public Date getBirth_day() {
        return birth_day;
    }

    public void setBirth_day(Date birth_day) {
        this.birth_day = birth_day;
    }

    public String getMarital_state() {
        return marital_state;
    }

    public void setMarital_state(String marital_state) {
        this.marital_state = marital_state;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getReal_name() {
        return real_name;
    }

    /**
     * Stored untrimmed, unlike member_name further down, so leading or trailing spaces survive
     * here.
     */
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        // Trims first, keeping null as null, then stores whatever Img.addJBDomain returns for that
        // value, so the getter yields the transformed string rather than the raw input. Passing a
        // value read from the getter back into this setter runs it through addJBDomain a second
        // time.
        this.head_thumb = Img.addJBDomain(head_thumb == null ? null : head_thumb.trim());
    }

    public BigDecimal getUser_height() {
        return user_height;
    }

    public void setUser_height(BigDecimal user_height) {
        this.user_height = user_height;
    }

    public BigDecimal getUser_weight() {
        return user_weight;
    }

    public void setUser_weight(BigDecimal user_weight) {
        this.user_weight = user_weight;
    }

    public Integer getWork_property() {
        return work_property;
    }

    public void setWork_property(Integer work_property) {
        this.work_property = work_property;
    }

    public Integer getUser_degree() {
        return user_degree;
    }

    public void setUser_degree(Integer user_degree) {
        this.user_degree = user_degree;
    }

    public Integer getMember_user_id() {
        return member_user_id;
    }

    public void setMember_user_id(Integer member_user_id) {
        this.member_user_id = member_user_id;
    }

    public Byte getSee_family_health_record() {
        return see_family_health_record;
    }

    public void setSee_family_health_record(Byte see_family_health_record) {
        this.see_family_health_record = see_family_health_record;
    }

    public Byte getSee_my_family_msg() {
        return see_my_family_msg;
    }

    public void setSee_my_family_msg(Byte see_my_family_msg) {
        this.see_my_family_msg = see_my_family_msg;
    }

    public Byte getSee_opp_family_msg() {
        return see_opp_family_msg;
    }

    public void setSee_opp_family_msg(Byte see_opp_family_msg) {
        this.see_opp_family_msg = see_opp_family_msg;
    }

    public Byte getTimed_send_drug() {
        return timed_send_drug;
    }

    public void setTimed_send_drug(Byte timed_send_drug) {
        this.timed_send_drug = timed_send_drug;
    }

    public Byte getCreate_health_record() {
        return create_health_record;
    }

    public void setCreate_health_record(Byte create_health_record) {
        this.create_health_record = create_health_record;
    }

    private String member_name;

    /**
     * Primitive int, so it starts at 0 and can never be null, unlike the boxed fields above; an
     * unset value reads the same as an explicit 0.
     */
    private int have_member_name;

    /**
     * Also a primitive int defaulting to 0, so a missing score and a score of zero cannot be told
     * apart here.
     */
    private int task_score;

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        // Trims and keeps null as null, so " Mum" is stored as "Mum".
        this.member_name = member_name == null ? null : member_name.trim();
    }

    public int getHave_member_name() {
        return have_member_name;
    }

    public void setHave_member_name(int have_member_name) {
        this.have_member_name = have_member_name;
    }
    public int getTask_score() {
        return task_score;
    }

    public void setTask_score(int task_score) {
        this.task_score = task_score;
    }
}
