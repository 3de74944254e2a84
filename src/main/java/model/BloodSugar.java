package model;

import java.io.Serializable;

/**
 * BloodSugar 血糖 record as the server exchanges it; field names are the JSON keys.
 */
public class BloodSugar implements Serializable {
    private String blood_sugar_id;
    private Float record_value;
    private Integer sugar_unit;
    private Integer time_point;
    private String record_date;
    private String record_time;
    private String evaluation_result;
    private Integer risk_grade;
    private Integer task_score;
    private String food_remark;
    private String sport_remark;
    private Integer medicine_remark;
    private Integer insulin_remark;
    private String other_remark;

    public String getBlood_sugar_id() {
        return blood_sugar_id;
    }

    public void setBlood_sugar_id(String blood_sugar_id) {
        this.blood_sugar_id = blood_sugar_id;
    }

    public Float getRecord_value() {
        return record_value;
    }

    public void setRecord_value(Float record_value) {
        this.record_value = record_value;
    }

    public Integer getSugar_unit() {
        return sugar_unit;
    }

    public void setSugar_unit(Integer sugar_unit) {
        this.sugar_unit = sugar_unit;
    }

    public Integer getTime_point() {
        return time_point;
    }

    public void setTime_point(Integer time_point) {
        this.time_point = time_point;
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

    public String getEvaluation_result() {
        return evaluation_result;
    }

    public void setEvaluation_result(String evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    public Integer getRisk_grade() {
        return risk_grade;
    }

    public void setRisk_grade(Integer risk_grade) {
        this.risk_grade = risk_grade;
    }

    public Integer getTask_score() {
        return task_score;
    }

    public void setTask_score(Integer task_score) {
        this.task_score = task_score;
    }

    public String getFood_remark() {
        return food_remark;
    }

    public void setFood_remark(String food_remark) {
        this.food_remark = food_remark;
    }

    public String getSport_remark() {
        return sport_remark;
    }

    public void setSport_remark(String sport_remark) {
        this.sport_remark = sport_remark;
    }

    public Integer getMedicine_remark() {
        return medicine_remark;
    }

    public void setMedicine_remark(Integer medicine_remark) {
        this.medicine_remark = medicine_remark;
    }

    public Integer getInsulin_remark() {
        return insulin_remark;
    }

    public void setInsulin_remark(Integer insulin_remark) {
        this.insulin_remark = insulin_remark;
    }

    public String getOther_remark() {
        return other_remark;
    }

    public void setOther_remark(String other_remark) {
        this.other_remark = other_remark;
    }

}
