/*
 * Adds no fields to RequestEntity; it carries only inherited state.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetRegularDeliveryListEntity extends RequestEntity {
    public void makeTest() {
    }
}
