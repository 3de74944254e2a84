/*
 * Holds the parameters of a latest-uric-acid request for one day: a user id and a date String,
 * both null until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *
 * 获取最新的尿酸信息 by date
 *
 */
public class JbGetLatestUricAcidByDateEntity extends RequestEntity {

    /**
     * The date is stored as given; no format is parsed or checked here.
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
