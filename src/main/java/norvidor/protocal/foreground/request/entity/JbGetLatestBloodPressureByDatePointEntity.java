/*
 * Holds the parameters of a latest-blood-pressure request for a given date and type: the date and
 * type as Strings, and the user id.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetLatestBloodPressureByDatePointEntity extends RequestEntity {
    private String get_date;
    private String get_type;
    /**
     * Declared as int rather than Integer, so an unset user id reads as 0 instead of null as in
     * the by-date and by-period requests.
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
