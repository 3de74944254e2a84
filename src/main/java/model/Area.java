/*
 * Area node extending AreaP with a full name, auto id, phone and zip codes, and two lists of child
 * Area objects, which let areas nest into a tree. Its string setters trim, and the lists are
 * stored and returned as the same references.
 */
package model;

import java.util.List;

public class Area extends AreaP {
    private String full_name;
    private Integer auto_id;
    private String phone_code;
    private String zip_code;
    /**
     * The lists are not created here, so both stay null until set and callers iterating them must
     * check for null first.
     */
    private List<Area> county_list;
    private List<Area> city_list;



    public Integer getAuto_id() {
        return auto_id;
    }


    public List<Area> getCity_list() {
        return city_list;
    }


    public List<Area> getCounty_list() {
        return county_list;
    }

    public String getFull_name() {
        return full_name;
    }


    public String getPhone_code() {
        return phone_code;
    }


    public String getZip_code() {
        return zip_code;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    public void setCity_list(List<Area> city_list) {
        this.city_list = city_list;
    }

    public void setCounty_list(List<Area> county_list) {
        this.county_list = county_list;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name == null ? null : full_name.trim();
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code == null ? null : phone_code.trim();
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code == null ? null : zip_code.trim();
    }
}
