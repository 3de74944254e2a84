/*
 * Holds the parameters of a latest-blood-sugar request for a given date and point: the date and a
 * type String, plus the user id.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *
 * 获取最新的血糖信息 by date and point
 *
 */
public class JbGetLatestBloodSugarByDatePointEntity extends RequestEntity {

    private String get_date;
    private String get_type;
    /**
     * An int, so an unset user id reads as 0; the by-date and by-period requests use Integer,
     * where it reads as null.
     */
    private int get_user_id;

    public String getGet_date() {
        return get_date;
    }

    public String getGet_type() {
        return get_type;
    }

    public int getGet_user_id() {
        return get_user_id;
    }

    public void setGet_date(String get_date) {
        this.get_date = get_date;
    }
    public void setGet_type(String get_type) {
        this.get_type = get_type;
    }

    public void setGet_user_id(int get_user_id) {
        this.get_user_id = get_user_id;
    }

}
