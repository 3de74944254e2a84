/*
 * Plain container for a case's indemnity figures: several BigDecimal amounts, a memo, and a list
 * of detail entries. No amount is computed from or checked against the others; each value is
 * stored exactly as set. Unlike CaseInfo, it does not implement Serializable.
 */
package model.tpa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CaseIndemnity
{
    /**
     * All BigDecimal amounts are null until set, so arithmetic on them needs a null check first.
     */
    private BigDecimal cashZifeiAmount;
    private BigDecimal cashZiliAmount;
    private String memo;
    private BigDecimal notDutyDedectionAmount;
    private BigDecimal realIndemnityAmount;
    private BigDecimal totalAmount;
    /**
     * Starts as an empty ArrayList, so the getter returns a usable list until setDetail_list
     * stores null.
     */
    private List<CaseIndemnityDetail> detail_list = new ArrayList<CaseIndemnityDetail>();

    public BigDecimal getCashZifeiAmount()
    {
        return cashZifeiAmount;
    }

    public BigDecimal getCashZiliAmount()
    {
        return cashZiliAmount;
    }

    /**
     * Returns the stored list itself, so a caller's add or remove changes this object.
     */
    public List<CaseIndemnityDetail> getDetail_list()
    {
        return detail_list;
    }

    public String getMemo()
    {
        return memo;
    }

    public BigDecimal getNotDutyDedectionAmount()
    {
        return notDutyDedectionAmount;
    }

    public BigDecimal getRealIndemnityAmount()
    {
        return realIndemnityAmount;
    }

    public BigDecimal getTotalAmount()
    {
        return totalAmount;
    }

    public void setCashZifeiAmount(BigDecimal cashZifeiAmount)
    {
        this.cashZifeiAmount = cashZifeiAmount;
    }

    public void setCashZiliAmount(BigDecimal cashZiliAmount)
    {
        this.cashZiliAmount = cashZiliAmount;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list show
     * up here.
     */
    public void setDetail_list(List<CaseIndemnityDetail> detail_list)
    {
        this.detail_list = detail_list;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public void setNotDutyDedectionAmount(BigDecimal notDutyDedectionAmount)
    {
        this.notDutyDedectionAmount = notDutyDedectionAmount;
    }

    public void setRealIndemnityAmount(BigDecimal realIndemnityAmount)
    {
        this.realIndemnityAmount = realIndemnityAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount)
    {
        this.totalAmount = totalAmount;
    }
}
