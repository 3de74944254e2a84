/*
 * Holds one delivery address: an id, the receiver's name and mobile number, the province, city and
 * county each as an id plus a name, the street line, and the default marker. All members are plain
 * getter/setter pairs with no check that an id matches its name.
 */
package model;

import java.io.Serializable;

/**
 * ReceiveAddr 收货地址 (delivery address) as the server exchanges it; field names are the JSON keys.
 * is_default 1 marks the default address.
 */
public class ReceiveAddr implements Serializable {
    private String receive_addr_id;
    private String receive_name;
    /**
     * mobile_no is free text; no format or length is checked.
     */
    private String mobile_no;
    /**
     * Region ids are boxed Integers and may be null; nothing here keeps province, city and county
     * consistent with one another.
     */
    private Integer province_id;
    private String province_name;
    private Integer city_id;
    private String city_name;
    private Integer county_id;
    private String county_name;
    private String receive_addr;
    /**
     * is_default is a Short, so test it as is_default != null && is_default == 1. Short.equals(1)
     * is false because the literal 1 boxes to an Integer.
     */
    private Short is_default;

    public String getReceive_addr_id() {
        return receive_addr_id;
    }

    public void setReceive_addr_id(String receive_addr_id) {
        this.receive_addr_id = receive_addr_id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public void setProvince_id(Integer province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public Integer getCounty_id() {
        return county_id;
    }

    public void setCounty_id(Integer county_id) {
        this.county_id = county_id;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getReceive_addr() {
        return receive_addr;
    }

    public void setReceive_addr(String receive_addr) {
        this.receive_addr = receive_addr;
    }

    public Short getIs_default() {
        return is_default;
    }

    public void setIs_default(Short is_default) {
        this.is_default = is_default;
    }

}
