/*
 * Holds one oximeter reading: the measured values as BigDecimal, the date and time of the reading
 * as separate strings, and an evaluation text, a risk grade, a points score and a remark. Every
 * member is a bare getter/setter pair.
 */
package model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Oxygen 血氧 (oximeter) record as the server exchanges it; field names are the JSON keys.
 */
public class Oxygen implements Serializable {
    private String oxygen_id;
    /**
     * spo2, pr and pi are BigDecimal, so decimals keep their exact digits. Compare them with
     * compareTo, because equals also compares scale and treats 98.0 and 98 as different.
     */
    private BigDecimal spo2;
    private BigDecimal pr;
    private BigDecimal pi;
    /**
     * Date and time stay as strings with no parsing here; sorting them as text matches time order
     * only when the server sends a fixed-width format.
     */
    private String record_date;
    private String record_time;
    private String evaluation_result;
    private Integer risk_grade;
    private Integer task_score;
    private String remark;

    public String getOxygen_id() {
        return oxygen_id;
    }

    public void setOxygen_id(String oxygen_id) {
        this.oxygen_id = oxygen_id;
    }

    public BigDecimal getSpo2() {
        return spo2;
    }

    public void setSpo2(BigDecimal spo2) {
        this.spo2 = spo2;
    }

    public BigDecimal getPr() {
        return pr;
    }

    public void setPr(BigDecimal pr) {
        this.pr = pr;
    }

    public BigDecimal getPi() {
        return pi;
    }

    public void setPi(BigDecimal pi) {
        this.pi = pi;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
