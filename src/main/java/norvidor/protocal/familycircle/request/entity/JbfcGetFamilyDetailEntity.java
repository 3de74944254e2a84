/*
 * Request entity carrying one family account id, an Integer that stays null until setFamily_id is
 * called.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbfcGetFamilyDetailEntity extends RequestEntity {
    /**必填：亲情账户Id*/
    private Integer family_id;

    public Integer getFamily_id() {
        return family_id;
    }

    public void setFamily_id(Integer family_id) {
        this.family_id = family_id;
    }
}
