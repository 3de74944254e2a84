/*
 * Mutable record of one amount entry for a card, with eight boxed fields that each have a getter
 * and setter and no other logic. Every field starts null, and only the two string setters change
 * their input, by trimming it.
 */
package model;

import java.util.Date;

public class AdditionalAmountLog {

    private Integer logId;
    private Integer cardId;
    private Date actTime;
    /**
     * Boxed Double, so an unset amount reads as null, and unboxing that null into a double throws
     * NullPointerException.
     */
    private Double actAmount;
    private String batchId;
    private String detailId;
    private Double curBalance;
    private Integer amountType;


    public Double getActAmount() {
        return actAmount;
    }


    public Date getActTime() {
        return actTime;
    }


    public Integer getAmountType() {
        return amountType;
    }

    public String getBatchId() {
        return batchId;
    }


    public Integer getCardId() {
        return cardId;
    }


    public Double getCurBalance() {
        return curBalance;
    }


    public String getDetailId() {
        return detailId;
    }


    public Integer getLogId() {
        return logId;
    }

    public void setActAmount(Double actAmount) {
        this.actAmount = actAmount;
    }

    public void setActTime(Date actTime) {
        this.actTime = actTime;
    }

    public void setAmountType(Integer amountType) {
        this.amountType = amountType;
    }

    /**
     * Trims surrounding whitespace, so " B1 " is stored as "B1". A null stays null, and an id made
     * only of spaces becomes an empty string.
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId == null ? null : batchId.trim();
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCurBalance(Double curBalance) {
        this.curBalance = curBalance;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId == null ? null : detailId.trim();
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }
}
