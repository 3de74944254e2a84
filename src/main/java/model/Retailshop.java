/*
 * Describes one partner shop: its names, category, contact and text sections, location and
 * distance, rating values, an enabled flag, a supportO2O flag with its o2oUrl, and a QR payment
 * code. Besides the plain getter/setter pairs, two derived checks read the stored fields:
 * isScanPay turns the numeric QR code into yes or no, and addressIsUrl tells whether the address
 * field holds a web link.
 */
package model;

import java.io.Serializable;

/**
 * Retailshop 商家 (partner shop, hospital, pharmacy) as the server exchanges it; field names are the JSON keys.
 */
public class Retailshop implements Serializable {
    private String rsId;
    private String rsTitle;
    private String rsName;
    private String rsCategoryName;
    private String rsAddress;
    private String rsPhone;
    private String rsSummary;
    private String rsDes;
    private String rsSpecial;
    private String treatment_process;
    /**
     * Coordinates and distance are boxed Doubles that may be null; nothing here computes distance
     * from latitude and longitude, so distance is stored as given.
     */
    private Double latitude;
    private Double longitude;
    private Double distance;
    /**
     * score is a Double and star a Float, while the four avg* ratings are strings; none of them is
     * checked or converted here.
     */
    private Double score;
    private Float star;
    private String avgGoods;
    private String avgEnvironment;
    private String avgServer;
    private String avgPay;
    /**
     * enable and supportO2O are primitive booleans, so a missing value reads as false rather than
     * null.
     */
    private boolean enable;
    private boolean supportO2O;
    private String o2oUrl;
    /**
     * Within this class, only isScanPay interprets enable_qrcode_pay; the getter still returns the
     * raw value, which may be null.
     */
    private Integer enable_qrcode_pay;

    public String getRsId() {
        return rsId;
    }

    public void setRsId(String rsId) {
        this.rsId = rsId;
    }

    public String getRsTitle() {
        return rsTitle;
    }

    public void setRsTitle(String rsTitle) {
        this.rsTitle = rsTitle;
    }

    public String getRsName() {
        return rsName;
    }

    public void setRsName(String rsName) {
        this.rsName = rsName;
    }

    public String getRsCategoryName() {
        return rsCategoryName;
    }

    public void setRsCategoryName(String rsCategoryName) {
        this.rsCategoryName = rsCategoryName;
    }

    public String getRsAddress() {
        return rsAddress;
    }

    public void setRsAddress(String rsAddress) {
        this.rsAddress = rsAddress;
    }

    public String getRsPhone() {
        return rsPhone;
    }

    public void setRsPhone(String rsPhone) {
        this.rsPhone = rsPhone;
    }

    public String getRsSummary() {
        return rsSummary;
    }

    public void setRsSummary(String rsSummary) {
        this.rsSummary = rsSummary;
    }

    public String getRsDes() {
        return rsDes;
    }

    public void setRsDes(String rsDes) {
        this.rsDes = rsDes;
    }

    public String getRsSpecial() {
        return rsSpecial;
    }

    public void setRsSpecial(String rsSpecial) {
        this.rsSpecial = rsSpecial;
    }

    public String getTreatment_process() {
        return treatment_process;
    }

    public void setTreatment_process(String treatment_process) {
        this.treatment_process = treatment_process;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Float getStar() {
        return star;
    }

    public void setStar(Float star) {
        this.star = star;
    }

    public String getAvgGoods() {
        return avgGoods;
    }

    public void setAvgGoods(String avgGoods) {
        this.avgGoods = avgGoods;
    }

    public String getAvgEnvironment() {
        return avgEnvironment;
    }

    public void setAvgEnvironment(String avgEnvironment) {
        this.avgEnvironment = avgEnvironment;
    }

    public String getAvgServer() {
        return avgServer;
    }

    public void setAvgServer(String avgServer) {
        this.avgServer = avgServer;
    }

    public String getAvgPay() {
        return avgPay;
    }

    public void setAvgPay(String avgPay) {
        this.avgPay = avgPay;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSupportO2O() {
        return supportO2O;
    }

    public void setSupportO2O(boolean supportO2O) {
        this.supportO2O = supportO2O;
    }

    public String getO2oUrl() {
        return o2oUrl;
    }

    public void setO2oUrl(String o2oUrl) {
        this.o2oUrl = o2oUrl;
    }

    public Integer getEnable_qrcode_pay() {
        return enable_qrcode_pay;
    }

    public void setEnable_qrcode_pay(Integer enable_qrcode_pay) {
        this.enable_qrcode_pay = enable_qrcode_pay;
    }

    /**
     * True when the shop accepts QR-code payment (enable_qrcode_pay 1).
     */
    public boolean isScanPay() {
        // The null check runs first, so null gives false without unboxing; otherwise the Integer
        // is unboxed and compared to 1. A value of 1 gives true, while 0, 2 or any other value
        // gives false.
        return enable_qrcode_pay != null && enable_qrcode_pay == 1;
    }

    /**
     * True when rsAddress holds a web address rather than a street address.
     */
    public boolean addressIsUrl() {
        return rsAddress != null && (rsAddress.startsWith("http://") || rsAddress.startsWith("https://"));
    }

}
