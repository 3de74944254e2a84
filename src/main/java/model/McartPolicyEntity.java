package model;

import java.io.Serializable;

/**
 * McartPolicyEntity: a policy on a card; customer_type bits as in Customer (2 = TPA), claimType 2 or 3 = TPA with risk.
 */
public class McartPolicyEntity implements Serializable {
    private Integer customer_type;
    private Integer claimType;

    public Integer getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(Integer customer_type) {
        this.customer_type = customer_type;
    }

    public Integer getClaimType() {
        return claimType;
    }

    public void setClaimType(Integer claimType) {
        this.claimType = claimType;
    }

}
