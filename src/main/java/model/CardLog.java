/*
 * Holds one log entry keyed by mcId as a plain mutable bean. Every String setter trims surrounding
 * whitespace and lets null through.
 */
package model;

import java.util.Date;

/**
 * Defines no equals or hashCode and is not Serializable, so two entries with identical values are
 * still distinct objects to collections.
 */
public class CardLog  {
    private Integer logId;

    private String mcId;

    private Date ltime;

    private String operation;

    private String opName;

    private String pre;

    private String suf;

    private String remoteIP;

    private String remark;


    public Integer getLogId() {
        return logId;
    }


    public void setLogId(Integer logId) {
        this.logId = logId;
    }


    public String getMcId() {
        return mcId;
    }


    public void setMcId(String mcId) {
        // Trims, so " a " is stored as "a", and keeps null without throwing; each String setter
        // below follows the same rule.
        this.mcId = mcId == null ? null : mcId.trim();
    }


    public Date getLtime() {
        return ltime;
    }


    public void setLtime(Date ltime) {
        // The Date is stored by reference and not trimmed or copied, so later changes to the
        // passed object show through getLtime.
        this.ltime = ltime;
    }


    public String getOperation() {
        return operation;
    }


    public void setOperation(String operation) {
        this.operation = operation == null ? null : operation.trim();
    }


    public String getOpName() {
        return opName;
    }


    public void setOpName(String opName) {
        this.opName = opName == null ? null : opName.trim();
    }


    public String getPre() {
        return pre;
    }


    public void setPre(String pre) {
        this.pre = pre == null ? null : pre.trim();
    }


    public String getSuf() {
        return suf;
    }


    public void setSuf(String suf) {
        this.suf = suf == null ? null : suf.trim();
    }


    public String getRemoteIP() {
        return remoteIP;
    }


    public void setRemoteIP(String remoteIP) {
        this.remoteIP = remoteIP == null ? null : remoteIP.trim();
    }


    public String getRemark() {
        return remark;
    }


    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }
}
