/*
 * Request identifying the family member to delete, by the Integer memberId or by the mcId and
 * smemberId strings.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbDeleteFamilyEntity extends RequestEntity {

    /**
     * Starts as null rather than 0, so "not set" can be told apart from a real id.
     */
    public Integer memberId = null;// 组员ID
    public String mcId;//主卡ID
    public String smemberId;//次卡ID

    public String getMcId() {
        return mcId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getSmemberId() {
        return smemberId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setSmemberId(String smemberId) {
        this.smemberId = smemberId;
    }
}
