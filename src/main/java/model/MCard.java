/*
 * Bundles one card's identity, holder data, balances, policies, linked customers, display settings
 * and feature flags as plain fields with getters and setters. Nearly every accessor stores or
 * returns its field unchanged. The two with logic are isIdentityCard, which reads idType, and
 * getCustomerAmount, which looks a key up in customer_amount and turns any miss into an empty
 * string. Most flags are boxed and may be null, while paymentPriority, pswd_flag,
 * photo_claim_amount and hasCardImage are primitives that read 0, 0.0 or false when never set.
 * Lists, the map and Dates are held by reference, so changes made through a caller's copy show up
 * in the card.
 */
package model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 保险卡 (insurance e-card) as the card list of the server gives it; field names are the JSON keys.
 * PIN, mcMobile and IDNum arrive DES3-encrypted and are decrypted in place by EcardListHelper.decryptCardList.
 */
public class MCard implements Serializable {
    private String mcId;
    private String mainMcId;
    private String mcNO;
    private String name;
    /**
     * Boxed, so it stays null until set, and code that unboxes it must check for null first.
     */
    private Integer sex;
    private Date birthday;
    /**
     * Public and also reachable through getPIN and setPIN, so it can be written without the
     * setter; its content is ciphertext or plain text depending on whether the card list has been
     * decrypted yet.
     */
    public String PIN;
    /**
     * Goes through the same encrypted-then-decrypted path as PIN, so read it only after the card
     * list has been decrypted.
     */
    private String IDNum;
    /**
     * Read by isIdentityCard. Any other code that compares it directly must handle null the way
     * that method does.
     */
    private Integer idType;
    private String mcMobile;
    private String mcEmail;
    private String mcState;
    /**
     * A String, unlike birthday and hire_date, so this class does no date parsing or date
     * comparison on it.
     */
    private String validityDate;
    /**
     * Boxed Short. Comparing it to an int literal with == unboxes it and throws
     * NullPointerException when it is unset.
     */
    private Short issuer;
    private Integer cardType;
    private Integer is_default;
    private Integer is_custom;
    private Integer customer_type;
    private Integer unitId;
    private String unitName;
    private String agtId;
    private String agtName;
    private String parent_agtid;
    private String insuranceCompany;
    private String policyNo;
    /**
     * Money amounts use BigDecimal for exact decimals. Compare them with compareTo, not equals,
     * because equals also compares scale, so 1.0 and 1.00 are unequal under equals.
     */
    private BigDecimal mcBalance;
    private BigDecimal usbAmount;
    private BigDecimal frozenFund;
    private BigDecimal totleAmount;
    private BigDecimal usedAmount;
    private BigDecimal peAmount;
    private BigDecimal opeAmount;
    /**
     * Unlike the BigDecimal amounts above, this and recentInvalidAmount are Double. Arithmetic
     * that mixes them with the BigDecimal fields needs a conversion such as BigDecimal.valueOf.
     */
    private Double additionalAmout;
    private Double recentInvalidAmount;
    /**
     * Primitive double, so it reads 0.0 when never set, and an amount of zero cannot be told apart
     * from an absent one.
     */
    private double photo_claim_amount;
    private List<CategoryBalance> categoryBalance;
    private List<Polices> policies;
    private List<Customer> customer_list;
    private List<SpecialService> specialService;
    /**
     * Values are strings, so callers parse them before any arithmetic. getCustomerAmount is the
     * null-tolerant way to read one entry.
     */
    private Map<String, String> customer_amount;
    private String hide_apps;
    /**
     * Held as a single unparsed string. Any key taken from it for getCustomerAmount has to be
     * pulled out by the caller.
     */
    private String other_attrs;
    private String background_color;
    private String mic_logo_url;
    private String accountName;
    private String accountNum;
    private String openingBank;
    private Integer bankCheckState;
    /**
     * This flag and the need*, canModifyMobile, isNormal and photo_claim_type fields are boxed
     * Integers. Unboxing one that was never set throws NullPointerException, which is why
     * isIdentityCard guards idType before comparing it.
     */
    private Integer have_cvv2;
    private Integer needSignature;
    private Integer needUserImages;
    private Integer needRegForm;
    private Integer needRelationshipImg;
    private Integer needIdentityNo;
    private Integer canModifyMobile;
    private Integer needFaceCheck;
    private Integer isNormal;
    private Integer photo_claim_type;
    /**
     * Primitive int, so an unset priority reads 0 rather than null.
     */
    private int paymentPriority;
    private int pswd_flag;
    /**
     * Primitive boolean. Its getter is isHasCardImage, following bean naming for boolean
     * properties.
     */
    private boolean hasCardImage;
    private String mainInsurerName;
    private String agentOrganizationId;
    private String agentOrganizationName;
    private Integer relationship;
    private FindMainCardResponse findMainCardResponse;
    /**
     * Its accessors are named getHireDate and setHireDate. Mapping that goes by getter names sees
     * a property hireDate, while mapping that goes by field names sees hire_date.
     */
    private Date hire_date;

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getMainMcId() {
        return mainMcId;
    }

    public void setMainMcId(String mainMcId) {
        this.mainMcId = mainMcId;
    }

    public String getMcNO() {
        return mcNO;
    }

    public void setMcNO(String mcNO) {
        this.mcNO = mcNO;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored Date object itself, so changing that object also changes the card's
     * birthday.
     */
    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    /**
     * Gives the same value as reading the public PIN field directly.
     */
    public String getPIN() {
        return PIN;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public String getIDNum() {
        return IDNum;
    }

    public void setIDNum(String IDNum) {
        this.IDNum = IDNum;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public String getMcMobile() {
        return mcMobile;
    }

    public void setMcMobile(String mcMobile) {
        this.mcMobile = mcMobile;
    }

    public String getMcEmail() {
        return mcEmail;
    }

    public void setMcEmail(String mcEmail) {
        this.mcEmail = mcEmail;
    }

    public String getMcState() {
        return mcState;
    }

    public void setMcState(String mcState) {
        this.mcState = mcState;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public Short getIssuer() {
        return issuer;
    }

    public void setIssuer(Short issuer) {
        this.issuer = issuer;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }

    public Integer getIs_custom() {
        return is_custom;
    }

    public void setIs_custom(Integer is_custom) {
        this.is_custom = is_custom;
    }

    public Integer getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(Integer customer_type) {
        this.customer_type = customer_type;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getAgtId() {
        return agtId;
    }

    public void setAgtId(String agtId) {
        this.agtId = agtId;
    }

    public String getAgtName() {
        return agtName;
    }

    public void setAgtName(String agtName) {
        this.agtName = agtName;
    }

    public String getParent_agtid() {
        return parent_agtid;
    }

    public void setParent_agtid(String parent_agtid) {
        this.parent_agtid = parent_agtid;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * BigDecimal is immutable, so a caller cannot alter the balance through the returned value. It
     * is null if never set.
     */
    public BigDecimal getMcBalance() {
        return mcBalance;
    }

    public void setMcBalance(BigDecimal mcBalance) {
        this.mcBalance = mcBalance;
    }

    public BigDecimal getUsbAmount() {
        return usbAmount;
    }

    public void setUsbAmount(BigDecimal usbAmount) {
        this.usbAmount = usbAmount;
    }

    public BigDecimal getFrozenFund() {
        return frozenFund;
    }

    public void setFrozenFund(BigDecimal frozenFund) {
        this.frozenFund = frozenFund;
    }

    public BigDecimal getTotleAmount() {
        return totleAmount;
    }

    public void setTotleAmount(BigDecimal totleAmount) {
        this.totleAmount = totleAmount;
    }

    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }

    public BigDecimal getPeAmount() {
        return peAmount;
    }

    public void setPeAmount(BigDecimal peAmount) {
        this.peAmount = peAmount;
    }

    public BigDecimal getOpeAmount() {
        return opeAmount;
    }

    public void setOpeAmount(BigDecimal opeAmount) {
        this.opeAmount = opeAmount;
    }

    public Double getAdditionalAmout() {
        return additionalAmout;
    }

    public void setAdditionalAmout(Double additionalAmout) {
        this.additionalAmout = additionalAmout;
    }

    public Double getRecentInvalidAmount() {
        return recentInvalidAmount;
    }

    public void setRecentInvalidAmount(Double recentInvalidAmount) {
        this.recentInvalidAmount = recentInvalidAmount;
    }

    public double getPhoto_claim_amount() {
        return photo_claim_amount;
    }

    public void setPhoto_claim_amount(double photo_claim_amount) {
        this.photo_claim_amount = photo_claim_amount;
    }

    public List<CategoryBalance> getCategoryBalance() {
        return categoryBalance;
    }

    public void setCategoryBalance(List<CategoryBalance> categoryBalance) {
        this.categoryBalance = categoryBalance;
    }

    /**
     * Returns the stored list as is. It is null when never set, and edits to it change the card.
     */
    public List<Polices> getPolicies() {
        return policies;
    }

    public void setPolicies(List<Polices> policies) {
        this.policies = policies;
    }

    /** Special services of the card's plan, shown as the special-service menu. */
    public List<SpecialService> getSpecialService() {
        return specialService;
    }

    public List<Customer> getCustomer_list() {
        return customer_list;
    }

    public void setCustomer_list(List<Customer> customer_list) {
        this.customer_list = customer_list;
    }

    /**
     * Returns the raw map, which may be null. Use getCustomerAmount to read a single entry without
     * null checks.
     */
    public Map<String, String> getCustomer_amount() {
        return customer_amount;
    }

    public void setCustomer_amount(Map<String, String> customer_amount) {
        this.customer_amount = customer_amount;
    }

    public String getHide_apps() {
        return hide_apps;
    }

    public void setHide_apps(String hide_apps) {
        this.hide_apps = hide_apps;
    }

    public String getOther_attrs() {
        return other_attrs;
    }

    public void setOther_attrs(String other_attrs) {
        this.other_attrs = other_attrs;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public String getMic_logo_url() {
        return mic_logo_url;
    }

    public void setMic_logo_url(String mic_logo_url) {
        this.mic_logo_url = mic_logo_url;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public Integer getBankCheckState() {
        return bankCheckState;
    }

    public void setBankCheckState(Integer bankCheckState) {
        this.bankCheckState = bankCheckState;
    }

    public Integer getHave_cvv2() {
        return have_cvv2;
    }

    public void setHave_cvv2(Integer have_cvv2) {
        this.have_cvv2 = have_cvv2;
    }

    public Integer getNeedSignature() {
        return needSignature;
    }

    public void setNeedSignature(Integer needSignature) {
        this.needSignature = needSignature;
    }

    public Integer getNeedUserImages() {
        return needUserImages;
    }

    public void setNeedUserImages(Integer needUserImages) {
        this.needUserImages = needUserImages;
    }

    public Integer getNeedRegForm() {
        return needRegForm;
    }

    public void setNeedRegForm(Integer needRegForm) {
        this.needRegForm = needRegForm;
    }

    public Integer getNeedRelationshipImg() {
        return needRelationshipImg;
    }

    public void setNeedRelationshipImg(Integer needRelationshipImg) {
        this.needRelationshipImg = needRelationshipImg;
    }

    public Integer getNeedIdentityNo() {
        return needIdentityNo;
    }

    public void setNeedIdentityNo(Integer needIdentityNo) {
        this.needIdentityNo = needIdentityNo;
    }

    public Integer getCanModifyMobile() {
        return canModifyMobile;
    }

    public void setCanModifyMobile(Integer canModifyMobile) {
        this.canModifyMobile = canModifyMobile;
    }

    public Integer getNeedFaceCheck() {
        return needFaceCheck;
    }

    public void setNeedFaceCheck(Integer needFaceCheck) {
        this.needFaceCheck = needFaceCheck;
    }

    public Integer getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(Integer isNormal) {
        this.isNormal = isNormal;
    }

    public Integer getPhoto_claim_type() {
        return photo_claim_type;
    }

    public void setPhoto_claim_type(Integer photo_claim_type) {
        this.photo_claim_type = photo_claim_type;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getPaymentPriority() {
        return paymentPriority;
    }

    public void setPaymentPriority(int paymentPriority) {
        this.paymentPriority = paymentPriority;
    }

    public int getPswd_flag() {
        return pswd_flag;
    }

    public void setPswd_flag(int pswd_flag) {
        this.pswd_flag = pswd_flag;
    }

    /**
     * Returns false when never set, since the field is a primitive boolean.
     */
    public boolean isHasCardImage() {
        return hasCardImage;
    }

    public void setHasCardImage(boolean hasCardImage) {
        this.hasCardImage = hasCardImage;
    }

    public String getMainInsurerName() {
        return mainInsurerName;
    }

    public void setMainInsurerName(String mainInsurerName) {
        this.mainInsurerName = mainInsurerName;
    }

    public String getAgentOrganizationId() {
        return agentOrganizationId;
    }

    public void setAgentOrganizationId(String agentOrganizationId) {
        this.agentOrganizationId = agentOrganizationId;
    }

    public String getAgentOrganizationName() {
        return agentOrganizationName;
    }

    public void setAgentOrganizationName(String agentOrganizationName) {
        this.agentOrganizationName = agentOrganizationName;
    }

    public Integer getRelationship() {
        return relationship;
    }

    public void setRelationship(Integer relationship) {
        this.relationship = relationship;
    }

    public FindMainCardResponse getFindMainCardResponse() {
        return findMainCardResponse;
    }

    public void setFindMainCardResponse(FindMainCardResponse findMainCardResponse) {
        this.findMainCardResponse = findMainCardResponse;
    }

    /**
     * True when the holder's certificate is an identity card (idType 1). A null idType gives false.
     */
    public boolean isIdentityCard() {
        // The comparison idType == 1 unboxes idType, so the null check has to come first.
        // Reversing the two operands of && would throw NullPointerException for a card with no
        // idType.
        return idType != null && idType == 1;
    }

    /**
     * The amount that customer_amount holds under the given key (a key configured in other_attrs),
     * or "" when there is none.
     */
    public String getCustomerAmount(String key) {
        // Returns "" rather than null so callers can display the result directly. A null key is
        // refused before the lookup, since some Map implementations throw on get(null).
        if (customer_amount == null || key == null) {
            return "";
        }
        // Example: with customer_amount {"a": "100"}, key "a" gives "100", and key "b" gives ""
        // because get returns null for a missing key. A key mapped to a null value also gives "".
        String amount = customer_amount.get(key);
        return amount == null ? "" : amount;
    }

    /** Hire date (JSON hire_date); MyInformationPresenter updates it after a successful edit. */
    public Date getHireDate() {
        return hire_date;
    }

    public void setHireDate(Date hireDate) {
        // Stores the caller's Date reference, so later changes to that Date object show through
        // the card.
        this.hire_date = hireDate;
    }

}
