/*
 * Extends the consume record with the details of a card operation: why it was done, the new and
 * old card numbers, and courier delivery data. Every setter stores its value unchanged, with no
 * trimming or null handling.
 */
package model;

/**
 * Adds only its own fields and accessors; everything inherited comes from ConsumeInfo.
 */
public class CardManagerInfo extends ConsumeInfo {
    /**
     * 操作原因
     */
    private String reason;
    /**
     * 新卡号
     */
    private String currentCardNo;
    /**
     * 快递公司名称
     */
    private String sentCompany;
    /**
     * 收件人
     */
    private String receiver;
    /**
     * 收件人地址
     */
    private String receiverAddr;
    /**
     * 快递单号
     */
    private String singleNumber;
    /**
     * Carries no description, and nothing here links it to currentCardNo or preCardNo, so callers
     * decide which number goes where.
     */
    private String cardNo;
    /**
     * 旧卡号
     */
    private String preCardNo;
    /**
     * Kept as raw text, so no date parsing or validation happens here.
     */
    private String time;

    public String getCardNo(){
        return cardNo;
    }

    public void setCardNo(String cardNo){
        // Stores the value exactly as given, so surrounding spaces stay, unlike the trimming
        // setters in CardLog.
        this.cardNo=cardNo;
    }

    public String getCurrentCardNo(){
        return currentCardNo;
    }

    public void setCurrentCardNo(String currentCardNo){
        this.currentCardNo=currentCardNo;
    }

    public String getPreCardNo(){
        return preCardNo;
    }

    public void setPreCardNo(String preCardNo){
        this.preCardNo=preCardNo;
    }

    public String getReason(){
        return reason;
    }

    public void setReason(String reason){
        this.reason=reason;
    }

    public String getReceiver(){
        return receiver;
    }

    public void setReceiver(String receiver){
        this.receiver=receiver;
    }

    public String getReceiverAddr(){
        return receiverAddr;
    }

    public void setReceiverAddr(String receiverAddr){
        this.receiverAddr=receiverAddr;
    }

    public String getSentCompany(){
        return sentCompany;
    }

    public void setSentCompany(String sentCompany){
        this.sentCompany=sentCompany;
    }

    public String getSingleNumber(){
        return singleNumber;
    }

    public void setSingleNumber(String singleNumber){
        this.singleNumber=singleNumber;
    }

    public String getTime(){
        return time;
    }

    public void setTime(String time){
        this.time=time;
    }
}
