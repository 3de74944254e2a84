package model;

import java.io.Serializable;
import java.util.List;

/**
 * DoseRemind 用药提醒 (medication reminder) as the server exchanges it; field names are the JSON keys.
 */
public class DoseRemind implements Serializable {
    private String dose_remind_id;
    private String family_id;
    private String product_name;
    private String img_src;
    private Short dose_num;
    private String unit_name;
    private Short dose_mode;
    private Short dose_interval;
    private List<String> dose_time;
    private String start_date;
    private Short is_enable;

    public String getDose_remind_id() {
        return dose_remind_id;
    }

    public void setDose_remind_id(String dose_remind_id) {
        this.dose_remind_id = dose_remind_id;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public Short getDose_num() {
        return dose_num;
    }

    public void setDose_num(Short dose_num) {
        this.dose_num = dose_num;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public Short getDose_mode() {
        return dose_mode;
    }

    public void setDose_mode(Short dose_mode) {
        this.dose_mode = dose_mode;
    }

    public Short getDose_interval() {
        return dose_interval;
    }

    public void setDose_interval(Short dose_interval) {
        this.dose_interval = dose_interval;
    }

    public List<String> getDose_time() {
        return dose_time;
    }

    public void setDose_time(List<String> dose_time) {
        this.dose_time = dose_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public Short getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(Short is_enable) {
        this.is_enable = is_enable;
    }

}
