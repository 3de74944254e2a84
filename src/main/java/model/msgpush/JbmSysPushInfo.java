/*
 * Combines a recipient row inherited from JbmPushUsers with message display fields: title,
 * content, link, image, description, app number, message type id and a push state, so one object
 * carries both. Several names match fields of JbmPushInfos, but the class does not extend it and
 * copies no values from it.
 */
package model.msgpush;

public class JbmSysPushInfo extends JbmPushUsers {
    private String title;
    /**
     * realSendDate is text with no conversion to or from the inherited Date realSendTime, so
     * callers fill it separately.
     */
    private String realSendDate;
    private String content;
    private Integer linkType;
    private String linkValue;
    private String imgSrc;
    private String msgDesc;
    private Integer appNo;
    private Integer jbmMsgTypeId;
    /**
     * pushState is a separate field from the inherited sendState and state; setting it changes
     * neither of them.
     */
    private Integer pushState;


    public Integer getAppNo() {
        return appNo;
    }

    public String getContent() {
        return content;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public Integer getJbmMsgTypeId() {
        return jbmMsgTypeId;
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

    public Integer getPushState() {
        return pushState;
    }

    public String getRealSendDate() {
        return realSendDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAppNo(Integer appNo) {
        this.appNo = appNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setJbmMsgTypeId(Integer jbmMsgTypeId) {
        this.jbmMsgTypeId = jbmMsgTypeId;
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

    public void setPushState(Integer pushState) {
        this.pushState = pushState;
    }

    public void setRealSendDate(String realSendDate) {
        this.realSendDate = realSendDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
