/*
 * Request payload that pairs dose_remind_id with the int is_enable flag. The id starts null, while
 * the flag defaults to 0 until setIs_enable changes it.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuUpdateDoseRemindEnableEntity extends RequestEntity {
    public String dose_remind_id;
    public int is_enable = 0;

    public String getDose_remind_id() {
        return dose_remind_id;
    }

    public int getIs_enable() {
        return is_enable;
    }

    public void setDose_remind_id(String dose_remind_id) {
        this.dose_remind_id = dose_remind_id;
    }

    public void setIs_enable(int is_enable) {
        this.is_enable = is_enable;
    }

    public void makeTest() {

    }
}
