/*
 * Serializable holder for four text attributes of a customer, each stored and returned unchanged
 * by a plain setter and getter.
 */
package model.msgpush;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java object streams; all four fields
 * are Strings, so every value goes with the object.
 */
public class CustomerInfo implements Serializable{

    private String crContact;
    private String crId;
    private String crName;
    private String policyNO;

    public String getCrContact() {
        return crContact;
    }

    public String getCrId() {
        return crId;
    }

    public String getCrName() {
        return crName;
    }

    public String getPolicyNO() {
        return policyNO;
    }

    public void setCrContact(String crContact) {
        this.crContact = crContact;
    }

    public void setCrId(String crId) {
        this.crId = crId;
    }

    public void setCrName(String crName) {
        this.crName = crName;
    }

    public void setPolicyNO(String policyNO) {
        this.policyNO = policyNO;
    }
}
