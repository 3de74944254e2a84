package model;

import java.io.Serializable;

/**
 * OnlineClaim 在线理赔 (online claim batch: insured member and state text) as the server exchanges it.
 */
public class OnlineClaim implements Serializable {
    private String memberName;
    private String batchStateDesc;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getBatchStateDesc() {
        return batchStateDesc;
    }

    public void setBatchStateDesc(String batchStateDesc) {
        this.batchStateDesc = batchStateDesc;
    }

}
