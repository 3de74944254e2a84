/*
 * Holds the parameters of a latest-blood-sugar request over a date range: a user id, start and end
 * date Strings and an optional time point.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *
 * 获取最新的血糖信息 by period
 *
 */
public class JbGetLatestBloodSugarByPeriodEntity extends RequestEntity {

    /**
     * The two date bounds are set separately; nothing here checks that both are present or that
     * start_date precedes end_date.
     */
    private String end_date;

    private Integer get_user_id;

    private String start_date;

    /**
     * An Integer, so it stays null when not set.
     */
    private Integer time_point;


    public String getEnd_date() {
        return end_date;
    }

    public Integer getGet_user_id() {
        return get_user_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public Integer getTime_point() {
        return time_point;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setGet_user_id(Integer get_user_id) {
        this.get_user_id = get_user_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setTime_point(Integer time_point) {
        this.time_point = time_point;
    }

}
