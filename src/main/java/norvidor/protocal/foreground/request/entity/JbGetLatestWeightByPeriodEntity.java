/*
 * Holds the parameters of a latest-weight request over a date range: a user id and start and end
 * dates, all null until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *
 * 获取最新的体重信息 by period
 *
 */
public class JbGetLatestWeightByPeriodEntity extends RequestEntity {

    /**
     * The bounds are independent Strings; nothing here checks that both are set or that start_date
     * comes before end_date.
     */
    private String end_date;

    private Integer get_user_id;

    private String start_date;


    public String getEnd_date() {
        return end_date;
    }

    public Integer getGet_user_id() {
        return get_user_id;
    }

    public String getStart_date() {
        return start_date;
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

}
