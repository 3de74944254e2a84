/*
 * Carries a family invitation between a user (user_id) and a family member user (member_user_id).
 * It holds the role each side would take, a title and text, the reminder and health-record
 * switches, and a real name and avatar. It is a serializable mutable bean with no logic beyond its
 * setters. The role-name, title and content setters trim their input, and the avatar setter trims
 * and then passes the value through Img.addJBDomain.
 */
package model.family;

import define.img.Img;

import java.io.Serializable;
import java.util.Date;

public class FamilyInvite  implements Serializable{
    /**
     * An Integer here, while FamilyC keeps its own id as a String, so the two ids are not
     * interchangeable without conversion.
     */
    private Integer family_invite_id; // 家人邀请id

    private Date created_at; // 创建时间

    private Integer opp_family_role_id; // 对方个人与用户关系

    private String opp_family_role_name; // 家人角色名称

    private Integer family_role_id; // 个人与用户关系

    private String family_role_name; // 家人角色名称

    private String invite_title; // 邀请标题

    private String invite_content; // 邀请内容

    /**
     * These Byte switches share names with four of FamilyC's switches, but nothing here copies
     * them across; code that turns an invite into a family record must transfer each one itself.
     * Being boxed, each reads as null until set.
     */
    private Byte birthday_remind; // 生日提醒 

    private Byte dose_remind; // 服药提醒

    private Byte see_my_health_record; // 看我的健康档案

    private Byte op_my_health_record; // 操作我的健康档案

    private Date updated_at; // 更新时间

    private Byte state; // 状态 0-正常  -1-已删除

    private Integer user_id; // 用户id

    private Integer member_user_id; // 家人用户id

    private String real_name; // 真实姓名

    private String head_thumb; // 头像

    public Integer getFamily_invite_id() {
        return family_invite_id;
    }

    public void setFamily_invite_id(Integer family_invite_id) {
        this.family_invite_id = family_invite_id;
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
		// Trims and keeps null as null, so " Son " becomes "Son".
		this.opp_family_role_name = opp_family_role_name==null?null:opp_family_role_name.trim();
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
		this.family_role_name = family_role_name==null?null:family_role_name.trim();
	}

    public String getInvite_title() {
        return invite_title;
    }

    public void setInvite_title(String invite_title) {
        // Trims and keeps null as null; a title of only spaces is stored as the empty string.
        this.invite_title = invite_title == null ? null : invite_title.trim();
    }

    public String getInvite_content() {
        return invite_content;
    }

    public void setInvite_content(String invite_content) {
        // The same trim-or-null rule applies to the body text, so leading blank lines and trailing
        // spaces are dropped.
        this.invite_content = invite_content == null ? null : invite_content.trim();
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

    public Integer getMember_user_id() {
        return member_user_id;
    }

    public void setMember_user_id(Integer member_user_id) {
        this.member_user_id = member_user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    /**
     * Stored as given with no trimming, unlike the title and role-name fields.
     */
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        // Trims, keeping null as null, then stores the result of Img.addJBDomain, so the getter
        // returns the transformed value and re-setting it from the getter transforms it again.
        this.head_thumb = Img.addJBDomain(head_thumb == null ? null : head_thumb.trim());
    }
}
