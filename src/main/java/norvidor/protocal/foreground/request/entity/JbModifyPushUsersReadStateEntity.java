/*
 * Carries the id of one push message whose read state is to be updated, reachable both as a public
 * field and through its accessors.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 更新推送状态
 */
public class JbModifyPushUsersReadStateEntity extends RequestEntity {
    /**
     * Returns null until an id is set, because the field is a boxed Integer.
     */
    public Integer getJbmPushInfoId() {
        return jbmPushInfoId;
    }

    public void setJbmPushInfoId(Integer jbmPushInfoId) {
        this.jbmPushInfoId = jbmPushInfoId;
    }

    /**
     * 主键id
     */
    public Integer jbmPushInfoId;


}
