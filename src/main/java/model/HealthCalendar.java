/*
 * Holds one health calendar entry as plain fields with paired getters and setters and no logic.
 * Every field is a reference type, so each reads back as null until it is set.
 */
package model;

import java.io.Serializable;

/**
 * HealthCalendar 健康日历 entry as the server exchanges it; field names are the JSON keys.
 */
public class HealthCalendar implements Serializable {
    /**
     * Boxed Integer, so an entry with no type reads back as null, not 0, and must be null-checked
     * before unboxing.
     */
    private Integer calendar_type;
    private String calendar_title;
    private String refer_name;

    public Integer getCalendar_type() {
        return calendar_type;
    }

    public void setCalendar_type(Integer calendar_type) {
        this.calendar_type = calendar_type;
    }

    public String getCalendar_title() {
        return calendar_title;
    }

    public void setCalendar_title(String calendar_title) {
        this.calendar_title = calendar_title;
    }

    public String getRefer_name() {
        return refer_name;
    }

    public void setRefer_name(String refer_name) {
        this.refer_name = refer_name;
    }

}
