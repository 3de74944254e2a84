/*
 * Maps an IP lookup JSON object onto fields through Gson, whose SerializedName keys are the
 * capitalized JSON names such as "Region" and "IP". getIP chooses between the intranet and the
 * plain address; the other getters and setters pass values straight through.
 */
package com.norvidor.doctor.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class IpEntity {

    /**
     * The JSON key must match this exact spelling and case, or Gson leaves the field null.
     */
    @SerializedName("Region")
    private String region;

    @SerializedName("Note")
    private String note;

    @SerializedName("RegionCode")
    private String regionCode;

    @SerializedName("City")
    private String city;

    @SerializedName("IP")
    private String iP;

    @SerializedName("Isp")
    private String isp;

    @SerializedName("IntranetIP")
    private String intranetIP;


    @SerializedName("Code")
    private String code;

    @SerializedName("Country")
    private String country;

    @SerializedName("CityCode")
    private String cityCode;

    /**
     * Boxed Integer, so a missing "Flag" key stays null rather than becoming 0; unboxing it
     * without a null check throws a NullPointerException.
     */
    @SerializedName("Flag")
    private Integer flag;

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getIP() {
        // Prefers intranetIP whenever it has text: IntranetIP "x" returns "x", while a null or
        // empty IntranetIP returns the IP value, which may itself be null.
        return TextUtils.isEmpty(intranetIP) ? iP : intranetIP;
    }

    public String getIsp() {
        return isp;
    }

    public String getNote() {
        return note;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setIntranetIP(String intranetIP) {
        this.intranetIP = intranetIP;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Spelled setiP after the field, unlike the getter getIP.
     */
    public void setiP(String iP) {
        this.iP = iP;
    }
}
