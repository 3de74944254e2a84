/*
 * Describes one relation between two roles: the role it belongs to, the role on the other side and
 * that role's name, a sex value, a description, a sort position, audit fields and a deletion
 * state. FamilyRole holds a list of these. It is a serializable mutable bean with no logic beyond
 * its setters, some of which trim their input.
 */
package model.family;

import java.io.Serializable;
import java.util.Date;

public class FamilyRoleRelation  implements Serializable{
    private Integer family_role_relation_id; // 家人个人角色关系索引id

    private Date created_at; // 创建时间

    /**
     * Links this row to its owning role; together with opp_family_role_id it names both ends of
     * the relation.
     */
    private Integer family_role_id; // 个人角色id

    private Integer opp_family_role_id; // 对方个人角色id

    /**
     * Kept alongside the id rather than looked up from it, so nothing here keeps the name
     * consistent with opp_family_role_id.
     */
    private String opp_family_role_name; // 对方个人角色名称

    /**
     * A String even though its values are digit codes. The setter trims it, so " 1" is stored as
     * "1", but no value check is made.
     */
    private String sex; // 性别: 0-女性  1-男性

    private String relation_desc; // 角色名称

    /**
     * A Byte, so the sort position can only range from -128 to 127.
     */
    private Byte sort_no; // 排列顺序

    private Date updated_at; // 更新时间

    private String updated_operator_name; // 更新操作员姓名

    private String updated_operator_id; // 更新操作员id

    private Byte state; // 状态 0-正常  -1-已删除

    public Integer getFamily_role_relation_id() {
        return family_role_relation_id;
    }

    public void setFamily_role_relation_id(Integer family_role_relation_id) {
        this.family_role_relation_id = family_role_relation_id;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Integer getFamily_role_id() {
        return family_role_id;
    }

    public void setFamily_role_id(Integer family_role_id) {
        this.family_role_id = family_role_id;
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
        // Stored as given with no trimming, unlike the same field in FamilyC and FamilyInvite,
        // whose setters trim it.
        this.opp_family_role_name = opp_family_role_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? null : sex.trim();
    }

    public String getRelation_desc() {
        return relation_desc;
    }

    public void setRelation_desc(String relation_desc) {
        // Trims and keeps null as null; a description of only spaces becomes the empty string.
        this.relation_desc = relation_desc == null ? null : relation_desc.trim();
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
        // The operator id is a String, trimmed the same way, so " 7 " becomes "7".
        this.updated_operator_id = updated_operator_id == null ? null : updated_operator_id.trim();
    }

    public Byte getState() {
        return state;
    }

    public void setState(Byte state) {
        this.state = state;
    }
}
