/*
 * Holds one coupon definition: an id, a title, a description, an image URL and an exchange URL, an
 * exchange name, a jifen count, a change limit, a goods type, and post, start and end times. Every
 * String setter trims surrounding whitespace and passes null through, and the Integer and Date
 * setters store their values unchanged.
 */
package model;

import java.util.Date;

public class Coupon {
    private Integer changeLimit;

    private String changeName;

    private String changeUrl;

    private Integer cid;

    private String description;

    /**
     * Stored independently of startTime; no setter compares the two.
     */
    private Date endTime;

    private Integer goodType;

    private String imgUrl;

    /**
     * jifen is an Integer wrapper, so when unset it reads as null and must be checked before it is
     * unboxed to int.
     */
    private Integer jifen;

    private Date postTime;

    private Date startTime;

    private String title;

    public Integer getChangeLimit() {
        return changeLimit;
    }

    public String getChangeName() {
        return changeName;
    }

    public String getChangeUrl() {
        return changeUrl;
    }

    public Integer getCid() {
        return cid;
    }

    public String getDescription() {
        return description;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Integer getGoodType() {
        return goodType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getJifen() {
        return jifen;
    }

    public Date getPostTime() {
        return postTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setChangeLimit(Integer changeLimit) {
        this.changeLimit = changeLimit;
    }

    public void setChangeName(String changeName) {
        this.changeName = changeName == null ? null : changeName.trim();
    }

    public void setChangeUrl(String changeUrl) {
        this.changeUrl = changeUrl == null ? null : changeUrl.trim();
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setDescription(String description) {
        // Trims before storing, so "  Spring sale " becomes "Spring sale".
        this.description = description == null ? null : description.trim();
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setGoodType(Integer goodType) {
        this.goodType = goodType;
    }

    public void setImgUrl(String imgUrl) {
        // Trims the image URL but does not validate it, so any non-null string is kept once
        // trimmed.
        this.imgUrl = imgUrl == null ? null : imgUrl.trim();
    }

    public void setJifen(Integer jifen) {
        this.jifen = jifen;
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title == null ? null : title.trim();
    }
}
