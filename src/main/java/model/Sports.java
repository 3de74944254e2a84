/*
 * Holds one step record: an id, the counted value, the date and time as separate strings, an
 * assessment text, a remark and the points awarded. Every member is a plain getter/setter pair.
 */
package model;

import java.io.Serializable;

/**
 * Sports 运动 (step count) record as the server exchanges it; field names are the JSON keys.
 */
public class Sports implements Serializable {
    private String sports_id;
    /**
     * record_value is a boxed Integer, so an absent count is null rather than 0. Unboxing it for
     * sums or comparisons without a null check throws NullPointerException.
     */
    private Integer record_value;
    /**
     * Date and time are kept as unparsed strings, so no format is enforced here.
     */
    private String record_date;
    private String record_time;
    private String assess_result;
    private String remark;
    private Integer task_score;

    public String getSports_id() {
        return sports_id;
    }

    public void setSports_id(String sports_id) {
        this.sports_id = sports_id;
    }

    public Integer getRecord_value() {
        return record_value;
    }

    public void setRecord_value(Integer record_value) {
        this.record_value = record_value;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getAssess_result() {
        return assess_result;
    }

    public void setAssess_result(String assess_result) {
        this.assess_result = assess_result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** Points the server awarded for this record; null when it awarded none. */
    public Integer getTask_score() {
        return task_score;
    }

    public void setTask_score(Integer task_score) {
        this.task_score = task_score;
    }
}
