/*
 * Holds the two parameters of a latest-blood-pressure request for one day: a user id and a date,
 * both null until their setters run.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取最新的血压信息by date
 *
 */
public class JbGetLatestBloodPressureByDateEntity extends RequestEntity {
    /**
     * The date is a plain String; nothing here parses or checks its format.
     */
    private String get_date;
    private Integer get_user_id;

    public String getGet_date() {
        return get_date;
    }

    public Integer getGet_user_id() {
        return get_user_id;
    }

    public void setGet_date(String get_date) {
        this.get_date = get_date;
    }

    public void setGet_user_id(Integer get_user_id) {
        this.get_user_id = get_user_id;
    }
}
