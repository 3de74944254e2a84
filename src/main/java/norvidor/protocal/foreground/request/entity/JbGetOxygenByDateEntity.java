/*
 * Holds the parameters of an oxygen request for one day: a date String and a user id, both null
 * until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetOxygenByDateEntity extends RequestEntity {
    /**
     * The date is stored as given; no format is parsed or checked here.
     */
    private String get_date;
    private Integer get_user_id;

    public String getGet_date() {
        return this.get_date;
    }

    public Integer getGet_user_id() {
        return this.get_user_id;
    }

    public void setGet_date(String get_date) {
        this.get_date = get_date;
    }

    public void setGet_user_id(Integer get_user_id) {
        this.get_user_id = get_user_id;
    }
}
