/*
 * Holds one check-up record as a mutable bean: a string identifier and type, an organisation name,
 * a check-up date, creation and modification timestamps, and integer user, state and source codes.
 * Values go in and out unchanged through the getters and setters, except that the type and
 * organisation-name setters trim surrounding whitespace.
 */
package model;

import java.util.Date;

public class CheckUp {
    private Date add_time;

    private Date checkup_date;

    /**
     * Kept as a String and stored exactly as passed, so leading or trailing spaces in an
     * identifier survive, unlike checkup_type and org_name.
     */
    private String checkup_id;

    private String checkup_type;

    private Date modify_time;

    private String org_name;

    private Integer record_state;

    private Integer source_type;

    private Integer user_id;

    public Date getAdd_time() {
        return add_time;
    }

    public Date getCheckup_date() {
        return checkup_date;
    }

    public String getCheckup_id() {
        return checkup_id;
    }

    public String getCheckup_type() {
        return checkup_type;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public String getOrg_name() {
        return org_name;
    }

    public Integer getRecord_state() {
        return record_state;
    }

    public Integer getSource_type() {
        return source_type;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setCheckup_date(Date checkup_date) {
        this.checkup_date = checkup_date;
    }

    public void setCheckup_id(String checkup_id) {
        this.checkup_id = checkup_id;
    }

    public void setCheckup_type(String checkup_type) {
        // Trims before storing, so "  blood  " becomes "blood"; null is stored as null instead of
        // raising an exception.
        this.checkup_type = checkup_type == null ? null : checkup_type.trim();
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name == null ? null : org_name.trim();
    }

    public void setRecord_state(Integer record_state) {
        this.record_state = record_state;
    }

    public void setSource_type(Integer source_type) {
        this.source_type = source_type;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
