/*
 * Holds one customer record with claim settings, a group, a validity date, a list of Dutyrule
 * entries, and unit and policy identifiers. Equality and hashing are value-based over all thirteen
 * fields, read through the getters, so the marker stripping in getUnitName applies to both.
 * isSupportTpa derives a flag from one bit of customer_type.
 */
package model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Customer implements Serializable {
    private Integer customer_type;
    private Date validityDate;
    /**
     * Compared with List.equals in equals, so two customers match only when their rule lists hold
     * equal elements in the same order.
     */
    private List<Dutyrule> dutyrule_list;
    private Integer group_id;
    /**
     * crId and strcrId are separate fields; neither setter updates the other, and equals checks
     * both.
     */
    private Integer crId;
    private String strcrId;
    private String unitName;
    private String unitId;
    private String policyNO;
    private String crContact;
    private String crName;
    private Integer claimType;
    private Integer claimModel;

    public Integer getClaimModel() {
        return claimModel;
    }
    public void setClaimModel(Integer claimModel) {
        this.claimModel = claimModel;
    }
    public Integer getClaimType() {
        return claimType;
    }
    public void setClaimType(Integer claimType) {
        this.claimType = claimType;
    }
    public String getCrContact() {
        return crContact;
    }
    public void setCrContact(String crContact) {
        this.crContact = crContact;
    }
    public Integer getCrId() {
        return crId;
    }
    public void setCrId(Integer crId) {
        this.crId = crId;
    }
    public String getCrName() {
        return crName;
    }
    public void setCrName(String crName) {
        this.crName = crName;
    }
    public Integer getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(Integer customer_type) {
        this.customer_type = customer_type;
    }
    /**
     * Tests the bit with value 2 in customer_type: 3 (binary 11) gives 3 & 2 = 2, so true; 4
     * (binary 100) gives 0, so false. A null customer_type yields false without unboxing.
     */
    public boolean isSupportTpa() {
        return (customer_type != null && (customer_type & 2) > 0);
    }

    public Date getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(Date validityDate) {
        this.validityDate = validityDate;
    }

    public List<Dutyrule> getDutyrule_list() {
        return dutyrule_list;
    }

    public void setDutyrule_list(List<Dutyrule> dutyrule_list) {
        this.dutyrule_list = dutyrule_list;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }

    public String getStrcrId() {
        return strcrId;
    }

    public void setStrcrId(String strcrId) {
        this.strcrId = strcrId;
    }

    /**
     * Removes every occurrence of the fixed marker string from the stored name on each read. The
     * field itself keeps the marker, so a value passed to the setter can come back different from
     * this getter.
     */
    public String getUnitName() {
        return unitName == null ? null : unitName.replace("(示例)", "");
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getPolicyNO() {
        return policyNO;
    }

    public void setPolicyNO(String policyNO) {
        this.policyNO = policyNO;
    }

    /**
     * Compares all thirteen fields through their getters, and null matches only null. Because
     * unitName is read through getUnitName, a customer whose stored name carries the marker equals
     * one holding the same name without it. The instanceof test lets a subclass instance compare
     * equal to a Customer with the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Customer)) return false;

        Customer customer = (Customer) o;

        // Each check follows the same pattern: if this side is non-null use equals, otherwise
        // require the other side to be null too.
        if (getCrId() != null ? !getCrId().equals(customer.getCrId()) : customer.getCrId() != null) return false;

        if (getClaimType() != null ? !getClaimType().equals(customer.getClaimType()) : customer.getClaimType() != null)
            return false;
        if (getClaimModel() != null ? !getClaimModel().equals(customer.getClaimModel()) : customer.getClaimModel() != null)
            return false;
        if (getCustomer_type() != null ? !getCustomer_type().equals(customer.getCustomer_type()) : customer.getCustomer_type() != null)
            return false;
        if (getValidityDate() != null ? !getValidityDate().equals(customer.getValidityDate()) : customer.getValidityDate() != null)
            return false;
        if (getGroup_id() != null ? !getGroup_id().equals(customer.getGroup_id()) : customer.getGroup_id() != null)
            return false;
        if (getDutyrule_list() != null ? !getDutyrule_list().equals(customer.getDutyrule_list()) : customer.getDutyrule_list() != null)
            return false;
        if (getCrName() != null ? !getCrName().equals(customer.getCrName()) : customer.getCrName() != null)
            return false;
        if (getCrContact() != null ? !getCrContact().equals(customer.getCrContact()) : customer.getCrContact() != null)
            return false;
        if (getPolicyNO() != null ? !getPolicyNO().equals(customer.getPolicyNO()) : customer.getPolicyNO() != null)
            return false;
        if (getStrcrId() != null ? !getStrcrId().equals(customer.getStrcrId()) : customer.getStrcrId() != null)
            return false;
        if (getUnitId() != null ? !getUnitId().equals(customer.getUnitId()) : customer.getUnitId() != null)
            return false;
        return getUnitName() != null ? getUnitName().equals(customer.getUnitName()) : customer.getUnitName() == null;

    }

    /**
     * Combines the same thirteen getter values as equals, in the same order, with the multiplier
     * 31 and 0 for null, so equal objects produce the same hash. Changing any of these fields
     * changes the hash, so an instance must not be changed while it is a key in a HashMap or a
     * member of a HashSet.
     */
    @Override
    public int hashCode() {
        int result = getCrId() != null ? getCrId().hashCode() : 0;
        result = 31 * result + (getClaimType() != null ? getClaimType().hashCode() : 0);
        result = 31 * result + (getClaimModel() != null ? getClaimModel().hashCode() : 0);
        result = 31 * result + (getCustomer_type() != null ? getCustomer_type().hashCode() : 0);
        result = 31 * result + (getValidityDate() != null ? getValidityDate().hashCode() : 0);
        result = 31 * result + (getGroup_id() != null ? getGroup_id().hashCode() : 0);
        result = 31 * result + (getDutyrule_list() != null ? getDutyrule_list().hashCode() : 0);
        result = 31 * result + (getCrName() != null ? getCrName().hashCode() : 0);
        result = 31 * result + (getCrContact() != null ? getCrContact().hashCode() : 0);
        result = 31 * result + (getPolicyNO() != null ? getPolicyNO().hashCode() : 0);
        result = 31 * result + (getStrcrId() != null ? getStrcrId().hashCode() : 0);
        result = 31 * result + (getUnitId() != null ? getUnitId().hashCode() : 0);
        result = 31 * result + (getUnitName() != null ? getUnitName().hashCode() : 0);
        return result;
    }
}
