/*
 * Holds the same five fields, with the same names and types, as Medicine but does not extend it. A
 * Medicine cannot be passed where a MedicineInfo is expected, so values must be copied field by
 * field between the two.
 */
package model;

import java.io.Serializable;

/**
 * MedicineInfo: a medicine as a disease detail lists it.
 */
public class MedicineInfo implements Serializable {
    /**
     * A String identifier with no format or null check.
     */
    private String med_id;
    private String med_name;
    private String common_name;
    private String med_factory;
    /**
     * Image address stored exactly as given.
     */
    private String img_src;

    public String getMed_id() {
        return med_id;
    }

    public void setMed_id(String med_id) {
        this.med_id = med_id;
    }

    public String getMed_name() {
        return med_name;
    }

    public void setMed_name(String med_name) {
        this.med_name = med_name;
    }

    public String getCommon_name() {
        return common_name;
    }

    public void setCommon_name(String common_name) {
        this.common_name = common_name;
    }

    public String getMed_factory() {
        return med_factory;
    }

    public void setMed_factory(String med_factory) {
        this.med_factory = med_factory;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

}
