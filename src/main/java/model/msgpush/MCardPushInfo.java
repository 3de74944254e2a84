/*
 * Mutable holder of card-related values: ids for agent, customer, card, unit, organisation and
 * user, a name, card number, state and mobile, age and balance bounds, sex, and two identity
 * strings. Setters store their arguments unchanged and getters return them; nothing combines or
 * checks the values.
 */
package model.msgpush;

import java.math.BigDecimal;

public class MCardPushInfo {
    private String agtId;
    private String crId;
    private String customerType;

    private String mcId;
    private String name;
    private String mcNO;
    private String mcState;
    private String mcMobile;

    private String unitId;

    /**
     * The start and end pairs for age and balance are separate fields with no ordering check;
     * startAge 60 with endAge 18 is stored as given, and either bound may be null.
     */
    private Integer endAge;
    private Integer startAge;
    /**
     * The balances are BigDecimal, whose equals also compares scale, so 10.0 and 10.00 are unequal
     * by equals but equal by compareTo; compare bounds with compareTo.
     */
    private BigDecimal endMcBalance;
    private BigDecimal startMcBalance;
    private Integer sex;

    /**
     * Under JavaBeans naming, getPIN and getIDNum expose properties named PIN and IDNum, because a
     * name whose first two letters are capitals keeps its case.
     */
    private String PIN;
    private String IDNum;

    /**
     * Every id here except userId is a String, so unitId differs in type from the Integer unitId
     * of InsuredUnit and needs conversion when copied between them.
     */
    private String orgId;
    private Integer userId;

    public String getAgtId() {
        return agtId;
    }

    public String getCrId() {
        return crId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public Integer getEndAge() {
        return endAge;
    }

    public BigDecimal getEndMcBalance() {
        return endMcBalance;
    }

    public String getIDNum() {
        return IDNum;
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

    public String getMcState() {
        return mcState;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPIN() {
        return PIN;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getStartAge() {
        return startAge;
    }

    public BigDecimal getStartMcBalance() {
        return startMcBalance;
    }

    public String getUnitId() {
        return unitId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAgtId(String agtId) {
        this.agtId = agtId;
    }

    public void setCrId(String crId) {
        this.crId = crId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setEndAge(Integer endAge) {
        this.endAge = endAge;
    }

    public void setEndMcBalance(BigDecimal endMcBalance) {
        this.endMcBalance = endMcBalance;
    }

    public void setIDNum(String IDNum) {
        this.IDNum = IDNum;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public void setMcMobile(String mcMobile) {
        this.mcMobile = mcMobile;
    }

    public void setMcNO(String mcNO) {
        this.mcNO = mcNO;
    }

    public void setMcState(String mcState) {
        this.mcState = mcState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStartAge(Integer startAge) {
        this.startAge = startAge;
    }

    public void setStartMcBalance(BigDecimal startMcBalance) {
        this.startMcBalance = startMcBalance;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
