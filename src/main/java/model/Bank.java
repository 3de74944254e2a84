/*
 * Mutable record for one bank, with an id, code, name, an insurance company name and a showBank
 * flag, each with a getter and setter.
 */
package model;

public class Bank {

    private Integer bankId;
    private String bankCode;
    private String bankName;
    private String insuranceCompany;
    /**
     * Boxed Integer stored as passed with no range check, so null and any int value are accepted.
     */
    private Integer showBank;


    public String getBankCode() {
        return bankCode;
    }


    public Integer getBankId() {
        return bankId;
    }


    public String getBankName() {
        return bankName;
    }


    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public Integer getShowBank() {
        return showBank;
    }


    /**
     * Trims the code, so " A1 " is stored as "A1", and a null stays null.
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode == null ? null : bankCode.trim();
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName == null ? null : bankName.trim();
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany == null ? null : insuranceCompany.trim();
    }

    public void setShowBank(Integer showBank) {
        this.showBank = showBank;
    }

}
