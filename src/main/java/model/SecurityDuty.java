package model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SecurityDuty 保障责任 (insured duty with its maximum amount) as the server exchanges it.
 */
public class SecurityDuty implements Serializable {
    private String dutyName;
    private BigDecimal maxAmount;

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

}
