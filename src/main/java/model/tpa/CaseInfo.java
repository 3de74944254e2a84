/*
 * Serializable record of one case: payee account details, applicant name, creation time, case
 * identifiers, image errors and several numeric codes. Besides plain accessors, it derives two
 * flags. isFamily compares the account name with the applicant name, and isQiniu tests whether the
 * bucket type is zero.
 */
package model.tpa;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CaseInfo implements Serializable
{
    private String accountBank;
    private String accountName;
    private String accountNo;
    private String applicantName;
    /**
     * Primitive int, so it is 0 when never set, which makes isQiniu return true by default.
     */
    private int bucketType;
    /**
     * The getter returns this Date object itself, so mutating it changes the record.
     */
    private Date createTime;
    private String deductionMemo;
    private Long divisionalCaseId;
    private String divisionalCaseNo;
    /**
     * Null until set; unlike CaseIndemnity's detail list, no empty list is created.
     */
    private List<CaseImageError> errors;
    /**
     * Defaults to -1 rather than null, though setPhotoClaimReason can still store null.
     */
    private Integer photoClaimReason=-1;
    private Integer state;
    private String transferIDNo;
    private Integer transferIDType;

    public String getAccountBank()
    {
        return accountBank;
    }

    public String getAccountName()
    {
        return accountName;
    }

    public String getAccountNo()
    {
        return accountNo;
    }

    public String getApplicantName()
    {
        return applicantName;
    }

    public int getBucketType()
    {
        return bucketType;
    }

    public Date getCreateTime()
    {
        return createTime;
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

    public List<CaseImageError> getErrors()
    {
        return errors;
    }

    public Integer getPhotoClaimReason()
    {
        return photoClaimReason;
    }

    public Integer getState()
    {
        return state;
    }

    public String getTransferIDNo()
    {
        return transferIDNo;
    }

    public Integer getTransferIDType()
    {
        return transferIDType;
    }

    public boolean isFamily()
    {
        // TextUtils.equals treats two nulls as equal, so this is false when both names are unset.
        // Account "A" with applicant "B" gives true, and "A" with "A" gives false.
        return !TextUtils.equals(accountName,applicantName);
    }

    public boolean isQiniu()
    {
        // True only for type 0, and that includes an object whose setBucketType was never called.
        return bucketType==0;
    }

    public void setAccountBank(String accountBank)
    {
        this.accountBank = accountBank;
    }

    public void setAccountName(String accountName)
    {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo)
    {
        this.accountNo = accountNo;
    }

    public void setApplicantName(String applicantName)
    {
        this.applicantName = applicantName;
    }

    public void setBucketType(int bucketType)
    {
        this.bucketType = bucketType;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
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

    public void setErrors(List<CaseImageError> errors)
    {
        this.errors = errors;
    }

    public void setPhotoClaimReason(Integer photoClaimReason)
    {
        this.photoClaimReason = photoClaimReason;
    }

    public void setState(Integer state)
    {
        this.state = state;
    }

    public void setTransferIDNo(String transferIDNo)
    {
        this.transferIDNo = transferIDNo;
    }

    public void setTransferIDType(Integer transferIDType)
    {
        this.transferIDType = transferIDType;
    }
}
