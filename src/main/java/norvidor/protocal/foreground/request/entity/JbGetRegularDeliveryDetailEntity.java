/*
 * Holds the id of the regular delivery whose detail is requested.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetRegularDeliveryDetailEntity extends RequestEntity {
    /**
     * Public, and it starts at -1 instead of the int default of 0 until setRegular_delivery_id is
     * called.
     */
    public int regular_delivery_id = -1;

    public int getRegular_delivery_id() {
        return this.regular_delivery_id;
    }

    public void makeTest() {
    }

    public void setRegular_delivery_id(int regular_delivery_id) {
        this.regular_delivery_id = regular_delivery_id;
    }
}
