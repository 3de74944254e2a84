/*
 * Holds the pregnancy id for a monitor week list request; as an Integer it is null until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetMonitorWeekListEntity extends RequestEntity {
    private Integer pregnancy_id;

    public Integer getPregnancy_id() {
        return this.pregnancy_id;
    }

    public void setPregnancy_id(Integer pregnancy_id) {
        this.pregnancy_id = pregnancy_id;
    }
}
