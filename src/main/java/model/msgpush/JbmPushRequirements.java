/*
 * Mutable record of a push requirement: id, requirement text, name, user count, creation and
 * update stamps, updating operator and two Byte codes. Four of its String setters trim their
 * input, so a value read back may differ from the one passed; the other setters store arguments
 * unchanged.
 */
package model.msgpush;

import java.util.Date;

public class JbmPushRequirements {
    private Long id;

    private String requirement;

    /**
     * Fields and accessors use underscore names such as req_name and getReq_name, so JavaBeans
     * introspection sees properties named req_name, created_at and so on.
     */
    private String req_name;

    private Date created_at;

    private Integer user_count;

    private Date updated_at;

    private String updated_tjb_operator_id;

    private String updated_operator_name;

    /**
     * state and req_type are Byte, so each holds a value from -128 to 127, or null.
     */
    private Byte state;

    private Byte req_type;

    public Date getCreated_at() {
        return created_at;
    }

    public Long getId() {
        return id;
    }

    public String getReq_name() {
        return req_name;
    }

    public Byte getReq_type() {
        return req_type;
    }

    public String getRequirement() {
        return requirement;
    }

    public Byte getState() {
        return state;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_operator_name() {
        return updated_operator_name;
    }

    public String getUpdated_tjb_operator_id() {
        return updated_tjb_operator_id;
    }

    public Integer getUser_count() {
        return user_count;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReq_name(String reqName) {
        // Null stays null and any other input is trimmed: "  VIP list  " becomes "VIP list", and "
        // " becomes an empty string, not null.
        req_name = reqName == null ? null : reqName.trim();
    }

    public void setReq_type(Byte req_type) {
        this.req_type = req_type;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement == null ? null : requirement.trim();
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_operator_name(String updatedOperatorName) {
        updated_operator_name = updatedOperatorName == null ? null : updatedOperatorName.trim();
    }

    public void setUpdated_tjb_operator_id(String updatedTjbOperatorId) {
        updated_tjb_operator_id = updatedTjbOperatorId == null ? null : updatedTjbOperatorId.trim();
    }

    public void setUser_count(Integer user_count) {
        this.user_count = user_count;
    }
}
