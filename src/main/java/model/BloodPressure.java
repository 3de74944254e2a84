/*
 * Serializable record of one blood pressure reading for a user. It holds diastolic and systolic
 * values and heart rate, the record date and time as strings, how the reading was entered and its
 * source, plus an evaluation text, risk grade, task score and record state. Unlike most records
 * here, no setter trims or otherwise changes its input, so each value is stored exactly as passed.
 */
package model;

import java.io.Serializable;
import java.util.Date;

public class BloodPressure implements Serializable{
    /**
     * The id is a String and is stored as passed, with no format check.
     */
    private String blood_pressure_id;
    private Integer user_id;
    /**
     * Kept by reference, so changing the passed Date later also changes this record.
     */
    private Date add_time;
    /**
     * Boxed Short, so each pressure and the heart rate range from -32768 to 32767 and read null
     * until set. Unboxing an unset value throws NullPointerException.
     */
    private Short diastolic_pressure;
    private Short systolic_pressure;
    private Short heart_rate;
    private String remark;
    /**
     * The reading's date and time are plain strings with no parsing or format check, kept separate
     * from add_time, which is a Date.
     */
    private String record_date;
    private String record_time;
    private Integer input_type;
    private Integer source_type;
    private String evaluation_result;
    private Integer risk_grade;
    private Integer task_score;
    private Integer record_state;

    public Date getAdd_time() {
        return add_time;
    }

    public String getBlood_pressure_id() {
        return blood_pressure_id;
    }

    public Short getDiastolic_pressure() {
        return diastolic_pressure;
    }

    public String getEvaluation_result() {
        return evaluation_result;
    }

    public Short getHeart_rate() {
        return heart_rate;
    }

    public Integer getInput_type() {
        return input_type;
    }

    public String getRecord_date() {
        return record_date;
    }

    public Integer getRecord_state() {
        return record_state;
    }

    public String getRecord_time() {
        return record_time;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRisk_grade() {
        return risk_grade;
    }

    public Integer getSource_type() {
        return source_type;
    }

    public Short getSystolic_pressure() {
        return systolic_pressure;
    }

    public Integer getTask_score() {
        return task_score;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setBlood_pressure_id(String blood_pressure_id) {
        this.blood_pressure_id = blood_pressure_id;
    }

    /**
     * There is no check that diastolic is below systolic or that values are positive, so any
     * Short, or null, is stored.
     */
    public void setDiastolic_pressure(Short diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public void setEvaluation_result(String evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    public void setHeart_rate(Short heart_rate) {
        this.heart_rate = heart_rate;
    }

    public void setInput_type(Integer input_type) {
        this.input_type = input_type;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setRecord_state(Integer record_state) {
        this.record_state = record_state;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRisk_grade(Integer risk_grade) {
        this.risk_grade = risk_grade;
    }

    public void setSource_type(Integer source_type) {
        this.source_type = source_type;
    }

    public void setSystolic_pressure(Short systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public void setTask_score(Integer task_score) {
        this.task_score = task_score;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
