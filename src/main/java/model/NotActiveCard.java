/*
 * Carries the data of one card awaiting activation: its identifiers and holder details, the
 * issuer, agent and unit it belongs to, and a set of flags telling which steps the card requires.
 * Every member is a getter/setter pair over one private field with no validation or conversion, so
 * the getter returns exactly what the setter received, including null.
 */
package model;

import java.io.Serializable;

/**
 * NotActiveCard: a card of the user that is not activated yet, as the login answer lists it; field names are the JSON keys.
 */
public class NotActiveCard implements Serializable {
    /**
     * mcId and card_no are both strings; nothing here checks their format or ties one to the
     * other.
     */
    private String mcId;
    private String card_no;
    private String name;
    /**
     * pin is held as plain text in this object, and since the class is Serializable with no
     * transient fields, it goes with the object whenever the object is serialized.
     */
    private String pin;
    /**
     * idType, issuer, have_cvv2 and customer_type are boxed Integers with no range check here; any
     * value the server sends is kept, and an absent one stays null.
     */
    private Integer idType;
    private String mobile_no;
    private Integer issuer;
    private Integer have_cvv2;
    private Integer customer_type;
    private String insuranceCompany;
    private String agtId;
    private String agtName;
    /**
     * unitId is numeric while agtId is a string, so the two kinds of owner id are not
     * interchangeable.
     */
    private Integer unitId;
    private String unitName;
    /**
     * other_attrs is kept as one raw string; this class does not parse its contents.
     */
    private String other_attrs;
    /**
     * The need*, canModifyMobile and isNormal flags are Integers, not booleans, so each can be
     * null as well as any number. A caller testing one against 1 should check for null first or
     * compare with equals, because unboxing a null throws NullPointerException.
     */
    private Integer needSignature;
    private Integer needRegForm;
    private Integer needUserImages;
    private Integer needRelationshipImg;
    private Integer needIdentityNo;
    private Integer canModifyMobile;
    private Integer needFaceCheck;
    private Integer isNormal;

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public Integer getIssuer() {
        return issuer;
    }

    public void setIssuer(Integer issuer) {
        this.issuer = issuer;
    }

    public Integer getHave_cvv2() {
        return have_cvv2;
    }

    public void setHave_cvv2(Integer have_cvv2) {
        this.have_cvv2 = have_cvv2;
    }

    public Integer getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(Integer customer_type) {
        this.customer_type = customer_type;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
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

    public String getOther_attrs() {
        return other_attrs;
    }

    public void setOther_attrs(String other_attrs) {
        this.other_attrs = other_attrs;
    }

    public Integer getNeedSignature() {
        return needSignature;
    }

    public void setNeedSignature(Integer needSignature) {
        this.needSignature = needSignature;
    }

    public Integer getNeedRegForm() {
        return needRegForm;
    }

    public void setNeedRegForm(Integer needRegForm) {
        this.needRegForm = needRegForm;
    }

    public Integer getNeedUserImages() {
        return needUserImages;
    }

    public void setNeedUserImages(Integer needUserImages) {
        this.needUserImages = needUserImages;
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

}
