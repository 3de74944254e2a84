/*
 * Request for one healthy item's details, keyed by an int info_id that defaults to 0.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetHealthyDetailEntity extends RequestEntity {

    public int info_id;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }
}
