/*
 * Mutable record of one recipient of a push message: the link to the message, user identifiers,
 * queue and send details with a send count and result, read status, a display name, time window
 * text, audit stamps and state. JbmSysPushInfo extends it with message content fields, so fields
 * here also appear there. It holds no logic; setters store their arguments unchanged.
 */
package model.msgpush;

import java.util.Date;

public class JbmPushUsers {
    /**
     * Every numeric field is an Integer, so each reads null until set rather than 0.
     */
    private Integer id;
    private String msgQueueId;
    private Date msgQueueTime;
    /**
     * jbmPushInfoId has the same Integer type as JbmPushInfos.id, so a message's id can be copied
     * here without conversion.
     */
    private Integer jbmPushInfoId;
    /**
     * userId holds one Integer while userIds holds a String; both can be set at once, and nothing
     * keeps them consistent.
     */
    private Integer userId;
    private String mcardNo;
    private String mobileNo;
    private String userIds;
    private Integer sendCount;
    /**
     * realSendTime is a Date, whereas JbmSysPushInfo adds realSendDate as a String; setting one
     * does not update the other.
     */
    private Date realSendTime;
    /**
     * sendState and retInfo are independent, and any combination, including both null, is
     * accepted.
     */
    private Integer sendState;
    private String retInfo;

    private String realName;

    /**
     * startTime and endTime are Strings with no format or order check, unlike the Date fields
     * around them.
     */
    private String startTime;
    private String endTime;

    /**
     * isRead is an Integer and readTime a Date; changing isRead does not set readTime, so a caller
     * marking a row read sets each one separately.
     */
    private Integer isRead;
    private Date readTime;

    private String updatedTjbOperatorId;
    private String updatedTjbOperatorName;
    private Date createdAt;
    private Date updatedAt;
    private Integer state;

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public Integer getJbmPushInfoId() {
        return jbmPushInfoId;
    }

    public String getMcardNo() {
        return mcardNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMsgQueueId() {
        return msgQueueId;
    }

    public Date getMsgQueueTime() {
        return msgQueueTime;
    }

    public Date getReadTime() {
        return readTime;
    }

    public String getRealName() {
        return realName;
    }

    public Date getRealSendTime() {
        return realSendTime;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public Integer getSendCount() {
        return sendCount;
    }

    public Integer getSendState() {
        return sendState;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getState() {
        return state;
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

    public Integer getUserId() {
        return userId;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setJbmPushInfoId(Integer jbmPushInfoId) {
        this.jbmPushInfoId = jbmPushInfoId;
    }

    public void setMcardNo(String mcardNo) {
        this.mcardNo = mcardNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMsgQueueId(String msgQueueId) {
        this.msgQueueId = msgQueueId;
    }

    public void setMsgQueueTime(Date msgQueueTime) {
        this.msgQueueTime = msgQueueTime;
    }

    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealSendTime(Date realSendTime) {
        this.realSendTime = realSendTime;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public void setSendCount(Integer sendCount) {
        this.sendCount = sendCount;
    }

    public void setSendState(Integer sendState) {
        this.sendState = sendState;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(Integer state) {
        this.state = state;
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

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
