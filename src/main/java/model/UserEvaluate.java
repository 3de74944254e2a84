/*
 * Holds one evaluation record: an id, a Short type, a date and text content, four Short-valued
 * fields, a complaint flag with progress text and status, and two separate reply slots, each with
 * its own text and time. Every field has a plain getter and setter. Most String setters trim
 * surrounding whitespace and keep null. The setters for mcNO and rsName store their argument
 * unchanged, so those two fields can keep blanks that their trimmed counterparts mcId and rsId
 * lose. No setter checks ranges or links one field to another.
 */
package model;

import java.util.Date;

public class UserEvaluate {

    private Integer uetId;

    private String mcId;

    private Short uetType;

    private String coId;

    private Date uetDate;

    /**
     * Trimmed on set. Only the ends are cut, so inner spacing and line breaks in the text are
     * kept.
     */
    private String uetContent;

    private Short comment;

    private Short goods;

    private Short environment;

    private Short server;

    /**
     * reply and replyTime are set independently. Setting the text does not stamp a time, so a
     * caller must set both.
     */
    private String reply;

    private String replyOpName;

    private Date replyTime;

    private Short replyRead;

    private String serialNo;

    /**
     * An Integer, while the other flag-like fields here are Short. All of them are boxed and null
     * until set.
     */
    private Integer isComplaint;

    private String progress;

    private Short proStatus;

    /**
     * A second reply slot with its own text and time. It is filled separately from reply, and
     * neither slot falls back to the other.
     */
    private String ebaoReply;

    private Date ebaoReplyTime;

    private Short replyState;

    private Short cfType;

    private String name;

    /**
     * Unlike mcId, this field is stored without trimming.
     */
    private String mcNO;

    private String rsId;

    /**
     * Unlike rsId, this field is stored without trimming.
     */
    private String rsName;

    public Short getCfType() {
        return cfType;
    }

    public String getCoId() {
        return coId;
    }

    public Short getComment() {
        return comment;
    }

    public String getEbaoReply() {
        return ebaoReply;
    }

    public Date getEbaoReplyTime() {
        return ebaoReplyTime;
    }

    public Short getEnvironment() {
        return environment;
    }

    public Short getGoods() {
        return goods;
    }

    public Integer getIsComplaint() {
        return isComplaint;
    }

    public String getMcId() {
        return mcId;
    }

    public String getMcNO() {
        return mcNO;
    }

    public String getName() {
        return name;
    }

    public Short getProStatus() {
        return proStatus;
    }

    public String getProgress() {
        return progress;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyOpName() {
        return replyOpName;
    }

    public Short getReplyRead() {
        return replyRead;
    }

    public Short getReplyState() {
        return replyState;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public String getRsId() {
        return rsId;
    }

    public String getRsName() {
        return rsName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public Short getServer() {
        return server;
    }

    public String getUetContent() {
        return uetContent;
    }

    public Date getUetDate() {
        return uetDate;
    }

    public Integer getUetId() {
        return uetId;
    }

    public Short getUetType() {
        return uetType;
    }

    public void setCfType(Short cfType) {
        this.cfType = cfType;
    }

    public void setCoId(String coId) {
        this.coId = coId == null ? null : coId.trim();
    }

    public void setComment(Short comment) {
        this.comment = comment;
    }

    public void setEbaoReply(String ebaoReply) {
        this.ebaoReply = ebaoReply == null ? null : ebaoReply.trim();
    }

    public void setEbaoReplyTime(Date ebaoReplyTime) {
        this.ebaoReplyTime = ebaoReplyTime;
    }

    public void setEnvironment(Short environment) {
        this.environment = environment;
    }

    public void setGoods(Short goods) {
        this.goods = goods;
    }

    public void setIsComplaint(Integer isComplaint) {
        this.isComplaint = isComplaint;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId == null ? null : mcId.trim();
    }

    /**
     * Stores the argument unchanged; surrounding spaces are kept.
     */
    public void setMcNO(String mcNO) {
        this.mcNO = mcNO;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setProStatus(Short proStatus) {
        this.proStatus = proStatus;
    }

    public void setProgress(String progress) {
        this.progress = progress == null ? null : progress.trim();
    }

    /**
     * Example: "  thanks  " is stored as "thanks".
     */
    public void setReply(String reply) {
        this.reply = reply == null ? null : reply.trim();
    }

    public void setReplyOpName(String replyOpName) {
        this.replyOpName = replyOpName == null ? null : replyOpName.trim();
    }

    public void setReplyRead(Short replyRead) {
        this.replyRead = replyRead;
    }

    public void setReplyState(Short replyState) {
        this.replyState = replyState;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }

    public void setRsId(String rsId) {
        this.rsId = rsId == null ? null : rsId.trim();
    }

    /**
     * Stores the argument unchanged; surrounding spaces are kept.
     */
    public void setRsName(String rsName) {
        this.rsName = rsName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo == null ? null : serialNo.trim();
    }

    public void setServer(Short server) {
        this.server = server;
    }

    public void setUetContent(String uetContent) {
        this.uetContent = uetContent == null ? null : uetContent.trim();
    }

    public void setUetDate(Date uetDate) {
        this.uetDate = uetDate;
    }

    public void setUetId(Integer uetId) {
        this.uetId = uetId;
    }

    public void setUetType(Short uetType) {
        this.uetType = uetType;
    }

}
