/*
 * Holds the parameters of a monitor records list request: a pregnancy id and a start and end date.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetMonitorRecordsListEntity extends RequestEntity {
    /**
     * Nothing here checks that both dates are set or that start_date comes before end_date.
     */
    private String end_date;
    /**
     * An int, so an unset pregnancy id reads as 0, while the date Strings stay null until set.
     */
    private int pregnancy_id;
    private String start_date;

    public String getEnd_date() {
        return this.end_date;
    }

    public int getPregnancy_id() {
        return this.pregnancy_id;
    }

    public String getStart_date() {
        return this.start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setPregnancy_id(int pregnancy_id) {
        this.pregnancy_id = pregnancy_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
