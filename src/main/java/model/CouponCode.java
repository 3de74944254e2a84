/*
 * Holds one code record: its own ccid, a cid of the same type as the one on Coupon, a codeNum
 * string, an mcno string and a change time. Only the two String setters trim surrounding
 * whitespace, and both pass null through unchanged.
 */
package model;

import java.util.Date;

public class CouponCode {
    private Integer ccid;

    private Date changeTime;

    private Integer cid;

    private String codeNum;

    private String mcno;

    public Integer getCcid() {
        return ccid;
    }

    public Date getChangeTime() {
        return changeTime;
    }

    public Integer getCid() {
        return cid;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public String getMcno() {
        return mcno;
    }

    public void setCcid(Integer ccid) {
        this.ccid = ccid;
    }

    public void setChangeTime(Date changeTime) {
        this.changeTime = changeTime;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum == null ? null : codeNum.trim();
    }

    public void setMcno(String mcno) {
        this.mcno = mcno == null ? null : mcno.trim();
    }
}
