/*
 * Records one top-up of a card: when it happened, a type code, a name and the amount.
 */
package model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Recharge 充值记录 (card top-up record) as the server exchanges it; field names are the JSON keys.
 */
public class Recharge implements Serializable {
    /**
     * getRecDate returns the stored Date object itself rather than a copy, so changing it through
     * the getter changes this record.
     */
    private Date recDate;
    private Integer recType;
    private String crName;
    /**
     * recSum is a BigDecimal, exact in its decimal digits, and may be null until set.
     */
    private BigDecimal recSum;

    public Date getRecDate() {
        return recDate;
    }

    public void setRecDate(Date recDate) {
        this.recDate = recDate;
    }

    public Integer getRecType() {
        return recType;
    }

    public void setRecType(Integer recType) {
        this.recType = recType;
    }

    public String getCrName() {
        return crName;
    }

    public void setCrName(String crName) {
        this.crName = crName;
    }

    public BigDecimal getRecSum() {
        return recSum;
    }

    public void setRecSum(BigDecimal recSum) {
        this.recSum = recSum;
    }

}
