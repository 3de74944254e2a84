/*
 * Mutable record of one push message: its content and presentation fields, link target, audience
 * settings, schedule, audit stamps and state. It holds no logic; each setter stores its argument
 * as given and each getter returns it. Its Integer id has the same type as jbmPushInfoId in
 * JbmPushUsers, and jbmPushRequirementId is a Long like the id of JbmPushRequirements.
 */
package model.msgpush;

import java.util.Date;

public class JbmPushInfos {
    /**
     * Every numeric field uses a wrapper type, Integer or Long, so each reads null until set
     * rather than 0.
     */
    private Integer id;
    private String content;
    private String msgDesc;
    private Integer msgExpires;
    private Integer appNo;

    private String title;

    private String requirement;
    private String imgSrc;
    /**
     * linkType and linkValue are stored separately; nothing here requires a value when a type is
     * set or checks that the two agree.
     */
    private Integer linkType;
    private String linkValue;
    private Long jbmPushRequirementId;
    private Integer pushType;

    /**
     * jbmMsgTypeId is an Integer while JbmMsgType.id is a primitive int, so passing a still-null
     * getJbmMsgTypeId() to JbmMsgType.setId throws NullPointerException on unboxing.
     */
    private Integer jbmMsgTypeId;

    /**
     * sendUserType and sendUserCount are set separately; the count is not derived from usersList
     * or from any user records.
     */
    private Integer sendUserType;
    private Integer sendUserCount;
    /**
     * sendTime is a Date while startTime and endTime are Strings; no parsing or ordering check
     * links them, so an endTime earlier than startTime is stored unchanged.
     */
    private Date sendTime;
    private String startTime;
    private String endTime;
    private String createdTjbOperatorId;
    private String createdTjbOperatorName;
    /**
     * The creation and update audit fields are independent; setting updatedAt leaves createdAt and
     * all the operator fields untouched.
     */
    private Date createdAt;
    private String updatedTjbOperatorId;
    private String updatedTjbOperatorName;
    private Date updatedAt;
    private Integer state;

    /**
     * usersList is a single String rather than a collection, so any list of users it carries must
     * be encoded and decoded by callers.
     */
    private String usersList;

    public Integer getAppNo() {
        return appNo;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCreatedTjbOperatorId() {
        return createdTjbOperatorId;
    }

    public String getCreatedTjbOperatorName() {
        return createdTjbOperatorName;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public Integer getJbmMsgTypeId() {
        return jbmMsgTypeId;
    }

    public Long getJbmPushRequirementId() {
        return jbmPushRequirementId;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public Integer getMsgExpires() {
        return msgExpires;
    }

    public Integer getPushType() {
        return pushType;
    }

    public String getRequirement() {
        return requirement;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public Integer getSendUserCount() {
        return sendUserCount;
    }

    public Integer getSendUserType() {
        return sendUserType;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedTjbOperatorId() {
        return updatedTjbOperatorId;
    }

    public String getUpdatedTjbOperatorName() {
        return updatedTjbOperatorName;
    }

    public String getUsersList() {
        return usersList;
    }

    public void setAppNo(Integer appNo) {
        this.appNo = appNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedTjbOperatorId(String createdTjbOperatorId) {
        this.createdTjbOperatorId = createdTjbOperatorId;
    }

    public void setCreatedTjbOperatorName(String createdTjbOperatorName) {
        this.createdTjbOperatorName = createdTjbOperatorName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setJbmMsgTypeId(Integer jbmMsgTypeId) {
        this.jbmMsgTypeId = jbmMsgTypeId;
    }

    public void setJbmPushRequirementId(Long jbmPushRequirementId) {
        this.jbmPushRequirementId = jbmPushRequirementId;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setMsgExpires(Integer msgExpires) {
        this.msgExpires = msgExpires;
    }

    public void setPushType(Integer pushType) {
        this.pushType = pushType;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUserCount(Integer sendUserCount) {
        this.sendUserCount = sendUserCount;
    }

    public void setSendUserType(Integer sendUserType) {
        this.sendUserType = sendUserType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedTjbOperatorId(String updatedTjbOperatorId) {
        this.updatedTjbOperatorId = updatedTjbOperatorId;
    }

    public void setUpdatedTjbOperatorName(String updatedTjbOperatorName) {
        this.updatedTjbOperatorName = updatedTjbOperatorName;
    }

    public void setUsersList(String usersList) {
        this.usersList = usersList;
    }
}
