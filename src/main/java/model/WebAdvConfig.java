/*
 * Describes one web advertisement: its id and title, a position, desktop and mobile image paths, a
 * link, start, end and post times, a remark, a city id string and a sort order. Every String
 * setter trims surrounding whitespace and keeps null. Date and Integer setters store their
 * argument unchanged. Nothing here compares startTime with endTime or checks the link, so any such
 * check must be made by the caller.
 */
package model;

import java.util.Date;

public class WebAdvConfig {
    private Integer advId;

    private String title;

    private String position;

    private String advImg;

    private String advUrl;

    private Date startTime;

    private Date endTime;

    private Date postTime;

    private String remark;

    /**
     * A single String, not a list. Only its ends are trimmed, so any separators or inner spaces
     * stay exactly as given.
     */
    private String cityIds;

    /**
     * Boxed and null until set. A sort that unboxes it throws NullPointerException for an unset
     * entry.
     */
    private Integer sortOrder;

    /**
     * Independent of advImg. Neither image path falls back to the other when empty.
     */
    private String advMobileImg;

    public Integer getAdvId() {
        return advId;
    }

    public String getAdvImg() {
        return advImg;
    }

    public String getAdvMobileImg() {
        return advMobileImg;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public String getCityIds() {
        return cityIds;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getPosition() {
        return position;
    }

    public Date getPostTime() {
        return postTime;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvId(Integer advId) {
        this.advId = advId;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg == null ? null : advImg.trim();
    }

    public void setAdvMobileImg(String advMobileImg) {
        this.advMobileImg = advMobileImg == null ? null : advMobileImg.trim();
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl == null ? null : advUrl.trim();
    }

    /**
     * Example: " 12, 34 " is stored as "12, 34", with the inner space kept.
     */
    public void setCityIds(String cityIds) {
        this.cityIds = cityIds == null ? null : cityIds.trim();
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setPosition(String position) {
        this.position = position == null ? null : position.trim();
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title == null ? null : title.trim();
    }

}
