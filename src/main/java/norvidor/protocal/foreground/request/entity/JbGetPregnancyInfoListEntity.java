/*
 * Holds a single user id for a pregnancy info list request; as an Integer it is null until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetPregnancyInfoListEntity extends RequestEntity {
    private Integer jbu_user_id;

    public Integer getJbu_user_id() {
        return this.jbu_user_id;
    }

    public void setJbu_user_id(Integer jbu_user_id) {
        this.jbu_user_id = jbu_user_id;
    }
}
