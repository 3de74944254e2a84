/*
 * Mutable, serializable bean describing one card with its holder, mailing address, status history,
 * linked mc account and fund amounts. Each field has a plain getter and setter. The only logic is
 * that some string setters trim their input while others store it untouched, so text can arrive in
 * different forms depending on the field. Nothing ties related fields together: changing the
 * status, a balance or a frozen amount never updates any other field, so callers must keep them
 * consistent.
 */
package model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because the class is Serializable, every field value must be serializable at write time. The
 * List held in log_list must be a serializable implementation, or writing the object fails with
 * NotSerializableException.
 */
public class AdditionalCard implements Serializable {

    /**
     * Three fixed int codes, 0, 1 and 2. They are public and static so callers can compare against
     * them without an instance, and no field here is typed to be limited to them.
     */
    public static final int TYPE_ADDITIONAL_CARD = 0;
    public static final int TYPE_SUPPLEMENT_CARD = 1;
    public static final int TYPE_NEW_ADDITIONAL_CARD = 2;

    private Integer memberId;
    private Integer cardId;
    private String memberName;
    /**
     * cardStatus and preStatus are independent boxed Integers. Setting a new status does not copy
     * the old one into preStatus, so the caller must record it first.
     */
    private Integer cardStatus;
    private Integer limit_type;
    private String idType;
    private String identityNo;
    private String cardNo;
    private String cardPw;
    private String applyLog;
    /**
     * Date objects are stored and returned by reference, so mutating a returned Date changes the
     * value held here.
     */
    private Date lastFreezeTime;
    private Date lastUnfreezeTime;
    private String frozen_reason;
    /**
     * cardBalance, mcBalance and the two frozen-fund fields are each stored separately, and none
     * is recomputed from another.
     */
    private Double cardBalance;

    private String addressee;
    private String addresseeContact;
    private String mobilePhone;
    private String province;
    private String city;
    private String district;
    private String address;
    private String postcode;
    private String attachmentURLs;

    private Integer preStatus;		//前一个状态
    private Date applytime;
    private Date activeTime;
    private Date cancleTime;
    private String mcNO;
    private String mcId;
    private String mcPwd;
    private String mcMobile;	//绑卡手机
    private Double mcBalance;

    /**
     * frozenFund (a Double) and frozen_fund (a BigDecimal) are two separate fields with separate
     * accessors. Writing one leaves the other unchanged, so code must read the same one it wrote.
     */
    private Double frozenFund;
    private Double additionalAmout;
    private Integer card_type;		//卡类型
    private Date last_pay_time;
    /**
     * Held by reference: the setter stores the caller's list and the getter returns that same
     * list, so changes made through either are seen by both.
     */
    private List<String> log_list;
    private String receive_addr_id;
    /**
     * have_cvv2 and cvv2 are independent. Setting the flag neither requires nor clears the cvv2
     * string, which is trimmed when set.
     */
    private Integer have_cvv2;
    private String cvv2;
    private BigDecimal frozen_fund;
    private Integer error_pay;

    public Date getActiveTime() {
        return activeTime;
    }
    public Double getAdditionalAmout() {
        return additionalAmout;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressee() {
        return addressee;
    }


    public String getAddresseeContact() {
        return addresseeContact;
    }

    public String getApplyLog() {
        return applyLog;
    }

    public Date getApplytime() {
        return applytime;
    }

    public String getAttachmentURLs() {
        return attachmentURLs;
    }

    public Date getCancleTime() {
        return cancleTime;
    }

    /**
     * Returns null until set, and assigning that null result to a double throws
     * NullPointerException.
     */
    public Double getCardBalance() {
        return cardBalance;
    }

    public Integer getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardPw() {
        return cardPw;
    }

    public Integer getCardStatus() {
        return cardStatus;
    }

    public Integer getCard_type() {
        return card_type;
    }

    public String getCity() {
        return city;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getError_pay() {
        return error_pay;
    }

    public Double getFrozenFund() {
        return frozenFund;
    }

    public BigDecimal getFrozen_fund() {
        return frozen_fund;
    }

    public String getFrozen_reason() {
        return frozen_reason;
    }

    public Integer getHave_cvv2() {
        return have_cvv2;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public Date getLastFreezeTime() {
        return lastFreezeTime;
    }

    public Date getLastUnfreezeTime() {
        return lastUnfreezeTime;
    }

    public Date getLast_pay_time() {
        return last_pay_time;
    }

    public Integer getLimit_type() {
        return limit_type;
    }

    public List<String> getLog_list() {
        return log_list;
    }

    public Double getMcBalance() {
        return mcBalance;
    }

    public String getMcId() {
        return mcId;
    }

    public String getMcMobile() {
        return mcMobile;
    }

    public String getMcNO() {
        return mcNO;
    }

    public String getMcPwd() {
        return mcPwd;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPostcode() {
        return postcode;
    }

    public Integer getPreStatus() {
        return preStatus;
    }

    public String getProvince() {
        return province;
    }

    public String getReceive_addr_id() {
        return receive_addr_id;
    }

    public void setActiveTime(Date activeTime) {
        this.activeTime = activeTime;
    }

    public void setAdditionalAmout(Double additionalAmout) {
        this.additionalAmout = additionalAmout;
    }

    /**
     * The address and contact setters trim, so " Main St " becomes "Main St". A null is kept, and
     * a value made only of spaces becomes empty rather than null.
     */
    public void setAddress(String address) {
        this.address = address == null ? null : address.trim();
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee == null ? null : addressee.trim();
    }

    public void setAddresseeContact(String addresseeContact) {
        this.addresseeContact = addresseeContact == null ? null : addresseeContact.trim();
    }

    public void setApplyLog(String applyLog) {
        this.applyLog = applyLog == null ? null : applyLog.trim();
    }

    public void setApplytime(Date applytime) {
        this.applytime = applytime;
    }

    public void setAttachmentURLs(String attachmentURLs) {
        this.attachmentURLs = attachmentURLs == null ? null : attachmentURLs.trim();
    }

    public void setCancleTime(Date cancleTime) {
        this.cancleTime = cancleTime;
    }

    public void setCardBalance(Double cardBalance) {
        this.cardBalance = cardBalance;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo == null ? null : cardNo.trim();
    }

    /**
     * Trims like the other card fields, so leading or trailing spaces in the input are not kept.
     */
    public void setCardPw(String cardPw) {
        this.cardPw = cardPw == null ? null : cardPw.trim();
    }

    public void setCardStatus(Integer cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCard_type(Integer card_type) {
        this.card_type = card_type;
    }

    public void setCity(String city) {
        this.city = city == null ? null : city.trim();
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2 == null ? null : cvv2.trim();
    }

    public void setDistrict(String district) {
        this.district = district == null ? null : district.trim();
    }

    public void setError_pay(Integer error_pay) {
        this.error_pay = error_pay;
    }

    /**
     * Stores the Double as passed and does not touch frozen_fund.
     */
    public void setFrozenFund(Double frozenFund) {
        this.frozenFund = frozenFund;
    }

    /**
     * Stores the BigDecimal as passed and does not update frozenFund.
     */
    public void setFrozen_fund(BigDecimal frozen_fund) {
        this.frozen_fund = frozen_fund;
    }

    public void setFrozen_reason(String frozen_reason) {
        this.frozen_reason = frozen_reason == null ? null : frozen_reason.trim();
    }

    public void setHave_cvv2(Integer have_cvv2) {
        this.have_cvv2 = have_cvv2;
    }

    /**
     * Unlike most string setters here, idType and identityNo are stored exactly as passed, spaces
     * included.
     */
    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setLastFreezeTime(Date lastFreezeTime) {
        this.lastFreezeTime = lastFreezeTime;
    }

    public void setLastUnfreezeTime(Date lastUnfreezeTime) {
        this.lastUnfreezeTime = lastUnfreezeTime;
    }

    public void setLast_pay_time(Date last_pay_time) {
        this.last_pay_time = last_pay_time;
    }

    public void setLimit_type(Integer limit_type) {
        this.limit_type = limit_type;
    }

    public void setLog_list(List<String> log_list) {
        this.log_list = log_list;
    }

    public void setMcBalance(Double mcBalance) {
        this.mcBalance = mcBalance;
    }

    /**
     * The mc fields, memberName and receive_addr_id are stored untrimmed, so " 12 " and "12"
     * remain distinct values.
     */
    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public void setMcMobile(String mcMobile) {
        this.mcMobile = mcMobile;
    }

    public void setMcNO(String mcNO) {
        this.mcNO = mcNO;
    }

    public void setMcPwd(String mcPwd) {
        this.mcPwd = mcPwd;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone == null ? null : mobilePhone.trim();
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode == null ? null : postcode.trim();
    }

    /**
     * Only stores the value, which is never derived from cardStatus.
     */
    public void setPreStatus(Integer preStatus) {
        this.preStatus = preStatus;
    }

    public void setProvince(String province) {
        this.province = province == null ? null : province.trim();
    }

    public void setReceive_addr_id(String receive_addr_id) {
        this.receive_addr_id = receive_addr_id;
    }
}
