/*
 * Holds one uric-acid reading as plain bean state: each private field has a getter that returns it
 * as stored and a setter that replaces it, with no checks and nothing derived from other fields.
 * Every field is an object type, so any of them can be null until set.
 */
package model;

import java.io.Serializable;
import java.util.Date;

/**
 * UricAcid 尿酸 record as the server exchanges it; field names are the JSON keys.
 * Unlike the other measurements, record_date and record_time arrive as dates.
 */
public class UricAcid implements Serializable {
    private String uric_acid_id;
    /**
     * Double is binary floating point, so a reading such as 0.1 is held as its nearest double
     * rather than exactly, unlike the BigDecimal values in Weight.
     */
    private Double record_value;
    /**
     * Date is mutable and the getter returns the stored instance itself, so a caller that changes
     * the returned Date changes this record.
     */
    private Date record_date;
    private Date record_time;
    private String evaluation_result;
    /**
     * Byte holds only -128 to 127, a narrower range than the Integer that Weight uses for its
     * risk_grade.
     */
    private Byte risk_grade;
    private Integer task_score;
    private Integer user_sex;
    private String remark;

    public String getUric_acid_id() {
        return uric_acid_id;
    }

    public void setUric_acid_id(String uric_acid_id) {
        this.uric_acid_id = uric_acid_id;
    }

    public Double getRecord_value() {
        return record_value;
    }

    public void setRecord_value(Double record_value) {
        this.record_value = record_value;
    }

    public Date getRecord_date() {
        return record_date;
    }

    public void setRecord_date(Date record_date) {
        this.record_date = record_date;
    }

    public Date getRecord_time() {
        return record_time;
    }

    public void setRecord_time(Date record_time) {
        this.record_time = record_time;
    }

    public String getEvaluation_result() {
        return evaluation_result;
    }

    public void setEvaluation_result(String evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    public Byte getRisk_grade() {
        return risk_grade;
    }

    public void setRisk_grade(Byte risk_grade) {
        this.risk_grade = risk_grade;
    }

    public Integer getTask_score() {
        return task_score;
    }

    public void setTask_score(Integer task_score) {
        this.task_score = task_score;
    }

    public Integer getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(Integer user_sex) {
        this.user_sex = user_sex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
