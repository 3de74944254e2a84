/*
 * Describes one selectable family role: its name, description, sort position, audit fields for the
 * last operator, a deletion state, and the FamilyRoleRelation rows linked to it. It is a
 * serializable mutable bean. Its text setters trim their input and keep null as null, while the
 * relation list is stored exactly as passed.
 */
package model.family;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FamilyRole implements Serializable {
    private Integer family_role_id; // 个人角色索引id

	private Date created_at; // 创建时间

    private String family_role_name; // 角色名称

    /**
     * Its accessors are named getAmily_role_desc and setAmily_role_desc, so anything that binds by
     * property name must use that exact spelling.
     */
    private String amily_role_desc; // 角色描述

    /**
     * A Byte, so the sort position can only range from -128 to 127.
     */
    private Byte sort_no; // 排列顺序

    private Date updated_at; // 更新时间

    private String updated_operator_name; // 更新操作员姓名

    private String updated_operator_id; // 更新操作员id

    private Byte state; // 状态 0-正常  -1-已删除

	/**
	 * Has no access modifier, so any class in model.family can read or replace it directly without
	 * the setter. Like every list here, it is null until set.
	 */
	List<FamilyRoleRelation> role_relation_list;

    public Integer getFamily_role_id() {
        return family_role_id;
    }

    public void setFamily_role_id(Integer family_role_id) {
        this.family_role_id = family_role_id;
    }
    
    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public String getFamily_role_name() {
        return family_role_name;
    }

    public void setFamily_role_name(String family_role_name) {
        // Trims and keeps null as null, so " Father " is stored as "Father".
        this.family_role_name = family_role_name == null ? null:family_role_name.trim() ;
    }

    public String getAmily_role_desc() {
        return amily_role_desc;
    }

    public void setAmily_role_desc(String amily_role_desc) {
        this.amily_role_desc = amily_role_desc==null?null:amily_role_desc.trim();
    }

    public Byte getSort_no() {
        return sort_no;
    }

    public void setSort_no(Byte sort_no) {
        this.sort_no = sort_no;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public String getUpdated_operator_name() {
        return updated_operator_name;
    }

    public void setUpdated_operator_name(String updated_operator_name) {
        this.updated_operator_name = updated_operator_name == null ? null : updated_operator_name.trim();
    }

    public String getUpdated_operator_id() {
        return updated_operator_id;
    }

    public void setUpdated_operator_id(String updated_operator_id) {
        // The operator id is a String and is trimmed the same way, so " 12 " is stored as "12".
        this.updated_operator_id = updated_operator_id == null ? null : updated_operator_id.trim();
    }

    public Byte getState() {
        return state;
    }

    public void setState(Byte state) {
        this.state = state;
    }

	public List<FamilyRoleRelation> getRole_relation_list() {
		return role_relation_list;
	}

	public void setRole_relation_list(List<FamilyRoleRelation> role_relation_list) {
		this.role_relation_list = role_relation_list;
	}
	
	
}
