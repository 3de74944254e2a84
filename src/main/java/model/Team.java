/*
 * Holds one package offer: an id, title and name texts, summary, notice and review texts, an
 * address, an image link, a price, a bookable marker, two numeric counts and a partner id, plus a
 * followCount text kept only in memory. All members are plain getter/setter pairs with no checks.
 */
package model;

import java.io.Serializable;

/**
 * Team 套餐 (examination or nursing package) as the server exchanges it; field names are the JSON keys.
 * followCount is display text that the list builds; it is neither sent nor serialized.
 */
public class Team implements Serializable {
    private Integer teamId;
    private String title;
    private String tcName;
    private String product;
    private String summary;
    private String notice;
    private String systemreview;
    private String address;
    private String imgUrl;
    /**
     * price is a Double, so amounts are binary floating point, and summing them can show rounding,
     * for example 0.1 + 0.2 giving 0.30000000000000004.
     */
    private Double price;
    /**
     * bookable is a Short; test it with a null check and ==, because bookable.equals(1) is false
     * when 1 boxes to an Integer.
     */
    private Short bookable;
    private Integer examinationM;
    private Integer viewNumber;
    private String partnerId;

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTcName() {
        return tcName;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getSystemreview() {
        return systemreview;
    }

    public void setSystemreview(String systemreview) {
        this.systemreview = systemreview;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Short getBookable() {
        return bookable;
    }

    public void setBookable(Short bookable) {
        this.bookable = bookable;
    }

    public Integer getExaminationM() {
        return examinationM;
    }

    public void setExaminationM(Integer examinationM) {
        this.examinationM = examinationM;
    }

    public Integer getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(Integer viewNumber) {
        this.viewNumber = viewNumber;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Because it is transient, Java serialization skips followCount, so a Team read back from a
     * serialized stream has it null and it must be set again before use. As a CharSequence it can
     * hold styled text as well as a String.
     */
    private transient CharSequence followCount;

    public CharSequence getFollowCount() {
        return followCount;
    }

    public void setFollowCount(CharSequence followCount) {
        this.followCount = followCount;
    }

}
