/*
 * Pairs a receipt number with a reason string and serves as the element type of CaseIndemnity's
 * detail list.
 */
package model.tpa;

public class CaseIndemnityDetail
{
    private String reason;
    private String receiptNo;

    public String getReason()
    {
        return reason;
    }

    public String getReceiptNo()
    {
        return receiptNo;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public void setReceiptNo(String receiptNo)
    {
        this.receiptNo = receiptNo;
    }
}
