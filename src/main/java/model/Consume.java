/*
 * Holds one consumption record as a flat mutable bean: card and merchant identifiers, amounts held
 * as BigDecimal (cash, swipe, coupons, discount), a count and a date, status codes as Short or
 * Integer, recipient contact fields, and several URL and serial strings. Some string setters trim
 * surrounding whitespace and map null to null, while the others store their argument exactly as
 * given. The param field has two names: getParam/setParam and getUrl/setUrl read and write the
 * same field.
 */
package model;

import java.math.BigDecimal;
import java.util.Date;

public class Consume {
    private String batchNo;

    private String cardNo;

    /**
     * The BigDecimal amounts are assigned as given, with no scale or rounding applied here, so
     * later arithmetic and comparisons see the caller's scale.
     */
    private BigDecimal coCash;

    private Integer coCount;

    private Date coDate;

    private String coId;

    /**
     * Short status code; as a wrapper it is null when never set, so a caller unboxing it must
     * check for null first.
     */
    private Short coState;

    private BigDecimal coSwipe;

    private String coType;

    private BigDecimal coupons;

    private BigDecimal discount;

    private String IP;

    private Short icState;

    /**
     * Integer flags kept as wrappers, so an unset flag is null, not 0.
     */
    private Integer iscorrect;

    private Integer ismanual;

    private String mcId;

    private String mcNO;

    private String mcPwd;

    private String NUM;

    private String opName;

    /**
     * Shared by setParam and setUrl, and returned by both getParam and getUrl.
     */
    private String param;

    private String piccSerialNo;

    private String recipient_addr;

    private String recipient_name;

    private String recipient_phone;

    private String remoteUrl;

    private String rsId;

    private String rsName;

    private String rsNo;

    private String rsTitle;

    private String sserialNo;

    private Integer swipingCardId;

    private Short ueStatus;

    private Integer uetId;

    private String verifyCode;

    private String wayUrl;

    public String getBatchNo() {
        return batchNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public BigDecimal getCoCash() {
        return coCash;
    }

    public Integer getCoCount() {
        return coCount;
    }

    public Date getCoDate() {
        return coDate;
    }

    public String getCoId() {
        return coId;
    }

    public Short getCoState() {
        return coState;
    }

    public BigDecimal getCoSwipe() {
        return coSwipe;
    }

    public String getCoType() {
        return coType;
    }

    public BigDecimal getCoupons() {
        return coupons;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public String getIP() {
        return IP;
    }

    public Short getIcState() {
        return icState;
    }

    public Integer getIscorrect() {
        return iscorrect;
    }

    public Integer getIsmanual() {
        return ismanual;
    }

    public String getMcId() {
        return mcId;
    }

    public String getMcNO() {
        return mcNO;
    }

    public String getMcPwd() {
        return mcPwd;
    }

    public String getNUM() {
        return NUM;
    }

    public String getOpName() {
        return opName;
    }

    public String getParam() {
        return param;
    }

    public String getPiccSerialNo() {
        return piccSerialNo;
    }

    public String getRecipient_addr() {
        return recipient_addr;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public String getRecipient_phone() {
        return recipient_phone;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getRsId() {
        return rsId;
    }

    public String getRsName() {
        return rsName;
    }

    public String getRsNo() {
        return rsNo;
    }

    public String getRsTitle() {
        return rsTitle;
    }

    public String getSserialNo() {
        return sserialNo;
    }

    public Integer getSwipingCardId() {
        return swipingCardId;
    }

    public Short getUeStatus() {
        return ueStatus;
    }

    public Integer getUetId() {
        return uetId;
    }

    /**
     * Alias for getParam: returns the same param field, not a separate url value.
     */
    public String getUrl() {
        return param;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getWayUrl() {
        return wayUrl;
    }

    public void setBatchNo(String batchNo) {
        // Trims before storing, so " 001 " is kept as "001"; null stays null instead of throwing.
        this.batchNo = batchNo == null ? null : batchNo.trim();
    }

    public void setCardNo(String cardNo) {
        // Stores the card number exactly as passed, spaces included, unlike the trimming setters
        // such as setBatchNo.
        this.cardNo = cardNo;
    }

    public void setCoCash(BigDecimal coCash) {
        this.coCash = coCash;
    }

    public void setCoCount(Integer coCount) {
        this.coCount = coCount;
    }

    public void setCoDate(Date coDate) {
        this.coDate = coDate;
    }

    public void setCoId(String coId) {
        this.coId = coId == null ? null : coId.trim();
    }

    public void setCoState(Short coState) {
        this.coState = coState;
    }

    public void setCoSwipe(BigDecimal coSwipe) {
        this.coSwipe = coSwipe;
    }

    public void setCoType(String coType) {
        this.coType = coType == null ? null : coType.trim();
    }

    public void setCoupons(BigDecimal coupons) {
        this.coupons = coupons;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setIP(String IP) {
        // The IP text is trimmed but its format is not checked, so any string is accepted.
        this.IP = IP == null ? null : IP.trim();
    }

    public void setIcState(Short icState) {
        this.icState = icState;
    }

    public void setIscorrect(Integer iscorrect) {
        this.iscorrect = iscorrect;
    }

    public void setIsmanual(Integer ismanual) {
        this.ismanual = ismanual;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId == null ? null : mcId.trim();
    }

    public void setMcNO(String mcNO) {
        // Stored untrimmed, in contrast to setMcId just above.
        this.mcNO = mcNO;
    }

    public void setMcPwd(String mcPwd) {
        this.mcPwd = mcPwd;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM == null ? null : NUM.trim();
    }

    public void setOpName(String opName) {
        this.opName = opName == null ? null : opName.trim();
    }

    public void setParam(String param) {
        // Writes the same field as setUrl, so whichever of the two runs last decides what both
        // getParam and getUrl return.
        this.param = param;
    }

    public void setPiccSerialNo(String piccSerialNo) {
        this.piccSerialNo = piccSerialNo == null ? null : piccSerialNo.trim();
    }

    public void setRecipient_addr(String recipient_addr) {
        // The three recipient setters store their arguments untrimmed.
        this.recipient_addr = recipient_addr;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public void setRecipient_phone(String recipient_phone) {
        this.recipient_phone = recipient_phone;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl == null ? null : remoteUrl.trim();
    }

    public void setRsId(String rsId) {
        this.rsId = rsId == null ? null : rsId.trim();
    }

    public void setRsName(String rsName) {
        // rsName, rsNo and rsTitle are stored untrimmed, while setRsId trims.
        this.rsName = rsName;
    }

    public void setRsNo(String rsNo) {
        this.rsNo = rsNo;
    }

    public void setRsTitle(String rsTitle) {
        this.rsTitle = rsTitle;
    }

    public void setSserialNo(String sserialNo) {
        this.sserialNo = sserialNo == null ? null : sserialNo.trim();
    }

    public void setSwipingCardId(Integer swipingCardId) {
        this.swipingCardId = swipingCardId;
    }

    public void setUeStatus(Short ueStatus) {
        this.ueStatus = ueStatus;
    }

    public void setUetId(Integer uetId) {
        this.uetId = uetId;
    }

    public void setUrl(String param) {
        // Alias for setParam: it overwrites param, so setParam("a") followed by setUrl("b") leaves
        // both getParam and getUrl returning "b".
        this.param = param;
    }

    public void setVerifyCode(String verifyCode) {
        // Trims the code before storing, so " 1234 " is held as "1234".
        this.verifyCode = verifyCode == null ? null : verifyCode.trim();
    }

    public void setWayUrl(String wayUrl) {
        // Stored untrimmed, unlike setRemoteUrl.
        this.wayUrl = wayUrl;
    }
}
