/*
 * Holds the parameters of a latest-blood-sugar request for one day: a user id, a date String and a
 * time point, all null until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *
 * 获取最新的血糖信息 by date
 */
public class JbGetLatestBloodSugarByDateEntity extends RequestEntity {

    private String get_date;
    private Integer get_user_id;
    /**
     * An Integer, so an unset time point stays null rather than defaulting to 0 as an int field
     * would.
     */
    private Integer time_point;


    public String getGet_date() {
        return get_date;
    }

    public Integer getGet_user_id() {
        return get_user_id;
    }

    public Integer getTime_point() {
        return time_point;
    }

    public void setGet_date(String get_date) {
        this.get_date = get_date;
    }

    public void setGet_user_id(Integer get_user_id) {
        this.get_user_id = get_user_id;
    }

    public void setTime_point(Integer time_point) {
        this.time_point = time_point;
    }

}
