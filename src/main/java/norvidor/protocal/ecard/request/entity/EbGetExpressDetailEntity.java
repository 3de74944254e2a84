/*
 * Request keyed by a private int expressId, which defaults to 0 and is reachable only through its
 * accessors.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetExpressDetailEntity extends RequestEntity {
    private int expressId;//介质到达方式id

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }
}
