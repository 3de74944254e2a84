/*
 * Serializable record of a claim's progress: case identifiers, declared, calculated and real
 * indemnity amounts, a deduction memo, a state code and a series of timestamps. Every time is kept
 * as a plain string rather than a parsed date, so any parsing, formatting or ordering happens
 * outside this class. No field is derived from another, and each stays null until set.
 */
package net.belvodor.core.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class CasesClaim implements Serializable
{
    /**
     * These time strings sort correctly as text only if every value uses one fixed-width format.
     */
    private String applyTime;
    private String autoCalTime;
    /**
     * No relation among the calculated, declared and real amounts is enforced here.
     */
    private BigDecimal calcIndemnityAmount;
    private String commitTime;
    /**
     * A String here, whereas CaseInfo stores its creation time as a Date, so the two need
     * converting before they can be compared.
     */
    private String createTime;
    private BigDecimal declaredAmount;
    private String deductionMemo;
    /**
     * Uses the same Long type as CaseInfo's divisionalCaseId, so values compare directly with
     * equals but not with ==.
     */
    private Long divisionalCaseId;
    private String divisionalCaseNo;
    private String finishTime;
    private String indemnityTime;
    private BigDecimal realIndemnityAmount;
    /**
     * Boxed, so null means no state was set, and unboxing a null state into an int throws
     * NullPointerException.
     */
    private Integer state;

    public String getApplyTime()
    {
        return applyTime;
    }

    public String getAutoCalTime()
    {
        return autoCalTime;
    }

    public BigDecimal getCalcIndemnityAmount()
    {
        return calcIndemnityAmount;
    }

    public String getCommitTime()
    {
        return commitTime;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public BigDecimal getDeclaredAmount()
    {
        return declaredAmount;
    }

    public String getDeductionMemo()
    {
        return deductionMemo;
    }

    public Long getDivisionalCaseId()
    {
        return divisionalCaseId;
    }

    public String getDivisionalCaseNo()
    {
        return divisionalCaseNo;
    }

    public String getFinishTime()
    {
        return finishTime;
    }

    public String getIndemnityTime()
    {
        return indemnityTime;
    }

    public BigDecimal getRealIndemnityAmount()
    {
        return realIndemnityAmount;
    }

    public Integer getState()
    {
        return state;
    }

    public void setApplyTime(String applyTime)
    {
        this.applyTime = applyTime;
    }

    public void setAutoCalTime(String autoCalTime)
    {
        this.autoCalTime = autoCalTime;
    }

    public void setCalcIndemnityAmount(BigDecimal calcIndemnityAmount)
    {
        this.calcIndemnityAmount = calcIndemnityAmount;
    }

    public void setCommitTime(String commitTime)
    {
        this.commitTime = commitTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setDeclaredAmount(BigDecimal declaredAmount)
    {
        this.declaredAmount = declaredAmount;
    }

    public void setDeductionMemo(String deductionMemo)
    {
        this.deductionMemo = deductionMemo;
    }

    public void setDivisionalCaseId(Long divisionalCaseId)
    {
        this.divisionalCaseId = divisionalCaseId;
    }

    public void setDivisionalCaseNo(String divisionalCaseNo)
    {
        this.divisionalCaseNo = divisionalCaseNo;
    }

    public void setFinishTime(String finishTime)
    {
        this.finishTime = finishTime;
    }

    public void setIndemnityTime(String indemnityTime)
    {
        this.indemnityTime = indemnityTime;
    }

    public void setRealIndemnityAmount(BigDecimal realIndemnityAmount)
    {
        this.realIndemnityAmount = realIndemnityAmount;
    }

    public void setState(Integer state)
    {
        this.state = state;
    }
}
