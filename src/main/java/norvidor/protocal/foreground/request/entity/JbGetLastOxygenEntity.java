/*
 * Holds the user id for a request for the latest oxygen reading; the Integer field has no
 * initializer, so it is null until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetLastOxygenEntity extends RequestEntity {
    private Integer get_user_id;

    public Integer getGet_user_id() {
        return this.get_user_id;
    }

    public void setGet_user_id(Integer get_user_id) {
        this.get_user_id = get_user_id;
    }
}
