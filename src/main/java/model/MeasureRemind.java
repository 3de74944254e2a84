/*
 * Describes one measurement reminder: the family member and measurement kind it targets, how often
 * and at which times it fires, its start date and whether it is on. All fields are stored and
 * returned as set, with no checks. It uses the same measure_type and measure_name fields as
 * MeasureType.
 */
package model;

import java.io.Serializable;
import java.util.List;

/**
 * MeasureRemind 测量提醒 (measurement reminder) as the server exchanges it; field names are the JSON keys.
 * state 1 means enabled, 0 disabled.
 */
public class MeasureRemind implements Serializable {
    private String measure_remind_id;
    private String jbfc_family_id;
    private Integer measure_type;
    private String measure_name;
    /**
     * Boxed, and nothing here fixes its unit or range, so null and 0 can both be stored.
     */
    private Integer remind_interval;
    /**
     * Held by reference, so the setter keeps the caller's list, and later edits to that list show
     * through this reminder.
     */
    private List<String> remind_time;
    /**
     * Kept as a String, not a Date, so its format is whatever was stored.
     */
    private String start_date;
    /**
     * Boxed, so a reminder with no state reads null, which matches neither 1 nor 0.
     */
    private Integer state;

    public String getMeasure_remind_id() {
        return measure_remind_id;
    }

    public void setMeasure_remind_id(String measure_remind_id) {
        this.measure_remind_id = measure_remind_id;
    }

    public String getJbfc_family_id() {
        return jbfc_family_id;
    }

    public void setJbfc_family_id(String jbfc_family_id) {
        this.jbfc_family_id = jbfc_family_id;
    }

    public Integer getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(Integer measure_type) {
        this.measure_type = measure_type;
    }

    public String getMeasure_name() {
        return measure_name;
    }

    public void setMeasure_name(String measure_name) {
        this.measure_name = measure_name;
    }

    public Integer getRemind_interval() {
        return remind_interval;
    }

    public void setRemind_interval(Integer remind_interval) {
        this.remind_interval = remind_interval;
    }

    public List<String> getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(List<String> remind_time) {
        this.remind_time = remind_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

}
