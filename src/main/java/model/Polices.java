package model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Polices: the amounts of one policy year of a card (total, usable, used, frozen) as the server exchanges them; field names are the JSON keys.
 */
public class Polices implements Serializable {
    private String year;
    private BigDecimal totleAmount;
    private BigDecimal usbAmount;
    private BigDecimal usedAmount;
    private BigDecimal frozenFund;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public BigDecimal getTotleAmount() {
        return totleAmount;
    }

    public void setTotleAmount(BigDecimal totleAmount) {
        this.totleAmount = totleAmount;
    }

    public BigDecimal getUsbAmount() {
        return usbAmount;
    }

    public void setUsbAmount(BigDecimal usbAmount) {
        this.usbAmount = usbAmount;
    }

    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }

    public BigDecimal getFrozenFund() {
        return frozenFund;
    }

    public void setFrozenFund(BigDecimal frozenFund) {
        this.frozenFund = frozenFund;
    }

}
