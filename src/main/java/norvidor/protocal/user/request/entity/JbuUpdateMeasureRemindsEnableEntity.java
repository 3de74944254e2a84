/*
 * Request payload pairing measure_remind_id with an int state. Both fields are private, so callers
 * must go through the accessors; state defaults to 0 and the id to null.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuUpdateMeasureRemindsEnableEntity extends RequestEntity {
    private String measure_remind_id;
    private int state;

    public String getMeasure_remind_id() {
        return measure_remind_id;
    }

    public int getState() {
        return state;
    }

    public void setMeasure_remind_id(String measure_remind_id) {
        this.measure_remind_id = measure_remind_id;
    }

    public void setState(int state) {
        this.state = state;
    }
}
