/*
 * Mutable record of one logged operation on a card. It keeps the status before and after the
 * operation, along with who acted, from where and when. It is a bare holder: getters return fields
 * as stored, and every string setter trims its input.
 */
package model;

import java.util.Date;

public class AdditionalCardLog {
    private Integer logId;
    private Integer cardId;
    private String object;
    private String operation;
    /**
     * Stored by reference, so changing the passed Date later also changes this entry's time.
     */
    private Date ltime;
    private String remoteIp;
    /**
     * preStatus and curStatus are set independently. Nothing here checks that they differ or
     * derives one from the other.
     */
    private Integer preStatus;
    private Integer curStatus;
    private String remark;
    private String opName;


    public Integer getCardId() {
        return cardId;
    }


    public Integer getCurStatus() {
        return curStatus;
    }


    public Integer getLogId() {
        return logId;
    }


    public Date getLtime() {
        return ltime;
    }


    public String getObject() {
        return object;
    }


    public String getOpName() {
        return opName;
    }


    public String getOperation() {
        return operation;
    }


    public Integer getPreStatus() {
        return preStatus;
    }


    public String getRemark() {
        return remark;
    }


    public String getRemoteIp() {
        return remoteIp;
    }


    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCurStatus(Integer curStatus) {
        this.curStatus = curStatus;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public void setLtime(Date ltime) {
        this.ltime = ltime;
    }

    public void setObject(String object) {
        this.object = object == null ? null : object.trim();
    }

    public void setOpName(String opName) {
        this.opName = opName == null ? null : opName.trim();
    }

    public void setOperation(String operation) {
        this.operation = operation == null ? null : operation.trim();
    }

    public void setPreStatus(Integer preStatus) {
        this.preStatus = preStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setRemoteIp(String remoteIp) {
        // Trims surrounding whitespace. A null stays null, and a value made only of spaces becomes
        // an empty string.
        this.remoteIp = remoteIp == null ? null : remoteIp.trim();
    }
}
