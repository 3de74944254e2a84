/*
 * Request keyed by one coId string for fetching a consumption payment.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetConsumePayEntity extends RequestEntity {

    public String coId;

    public String getCoId() {
        return coId;
    }

    public void setCoId(String coId) {
        this.coId = coId;
    }
}
