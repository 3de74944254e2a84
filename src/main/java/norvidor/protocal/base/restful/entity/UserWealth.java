/*
 * Holds a user's health coin balance: a total, a current amount, an int wealth type, and begin and
 * expiry timestamps. Each accessor reads or writes one field with no checks.
 */
package norvidor.protocal.base.restful.entity;

/**
 * 健康币信息
 */
public class UserWealth {


    /**
     * user_id : 174
     * total_wealth : 1700
     * begin_date : 2016-12-22 14:32:40
     * wealth_type : 1
     * user_wealth : 1695
     * expire_date : 2016-12-22 14:32:40
     */

    private int user_id;
    /**
     * No rule links total_wealth to user_wealth. The sample shows 1700 and 1695, but any pair of
     * ints is accepted.
     */
    private int total_wealth;
    private String begin_date;
    /**
     * Here wealth_type is an int, while IntegralListBean keeps its wealth_type as a String.
     */
    private int wealth_type;
    private int user_wealth;
    /**
     * Both dates are kept as text and never compared, so an expiry earlier than the begin date is
     * stored as given.
     */
    private String expire_date;

    public String getBegin_date() {
        return begin_date;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public int getTotal_wealth() {
        return total_wealth;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_wealth() {
        return user_wealth;
    }

    public int getWealth_type() {
        return wealth_type;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setTotal_wealth(int total_wealth) {
        this.total_wealth = total_wealth;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_wealth(int user_wealth) {
        this.user_wealth = user_wealth;
    }

    public void setWealth_type(int wealth_type) {
        this.wealth_type = wealth_type;
    }
}
