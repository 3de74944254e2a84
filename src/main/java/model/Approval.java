/*
 * Mutable record of one review decision tied to an online claim id. It holds the reviewer name,
 * feedback and notes, the prior state, a batch-operation state with its description, and the
 * decision time.
 */
package model;

import java.util.Date;

/**
 * 审核实体
 */
public class Approval {
    private Integer approvalId;
    private Integer onlineClaimId;
    /**审批意见*/
    private String feedback;
    private String approvalName;
    private String approvalNote;
    private String crNote;
    /**
     * preState and batchState are independent boxed Integers with no link enforced here, and
     * either may be null.
     */
    private Integer preState;

    /**批量操作*/
    private Integer batchState;
    /**
     * Kept by reference, so later changes to the passed Date show up here.
     */
    private Date approvalTime;
    /**
     * The description is not derived from batchState, so the caller sets both. Unlike the other
     * string setters in this class, setBatchStateDesc does not trim.
     */
    private String batchStateDesc;

    public Integer getApprovalId() {
        return approvalId;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getApprovalNote() {
        return approvalNote;
    }

    public Date getApprovalTime() {
        return approvalTime;
    }

    public Integer getBatchState() {
        return batchState;
    }

    public String getBatchStateDesc() {
        return batchStateDesc;
    }

    public String getCrNote() {
        return crNote;
    }

    public String getFeedback() {
        return feedback;
    }

    public Integer getOnlineClaimId() {
        return onlineClaimId;
    }

    public Integer getPreState() {
        return preState;
    }


    public void setApprovalId(Integer approvalId) {
        this.approvalId = approvalId;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName == null ? null : approvalName.trim();
    }

    public void setApprovalNote(String approvalNote) {
        this.approvalNote = approvalNote == null ? null : approvalNote.trim();
    }

    public void setApprovalTime(Date approvalTime) {
        this.approvalTime = approvalTime;
    }

    public void setBatchState(Integer batchState) {
        this.batchState = batchState;
    }

    public void setBatchStateDesc(String batchStateDesc) {
        this.batchStateDesc = batchStateDesc;
    }

    public void setCrNote(String crNote) {
        this.crNote = crNote == null ? null : crNote.trim();
    }

    /**
     * Trims the feedback text. A null stays null, and an entry made only of spaces becomes empty.
     */
    public void setFeedback(String feedback) {
        this.feedback = feedback == null ? null : feedback.trim();
    }

    public void setOnlineClaimId(Integer onlineClaimId) {
        this.onlineClaimId = onlineClaimId;
    }

    public void setPreState(Integer preState) {
        this.preState = preState;
    }
}
