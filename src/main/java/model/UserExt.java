/*
 * Keeps per-user login bookkeeping: the last login address and time, the last update time, a login
 * count, a failure counter and an unlock time. It is a plain bean marked @Deprecated, so any use
 * triggers a compiler deprecation warning. Only the address setter trims. The other setters store
 * their argument unchanged.
 */
package model;

import java.util.Date;

@Deprecated
public class UserExt {
    private Integer user_id;

    private String last_login_ip;

    private Date last_login_time;

    private Date last_update_time;

    /**
     * Boxed and null on a fresh instance, unlike User.login_count, which starts at 2.
     */
    private Integer login_count;

    /**
     * A boxed Short that is null until set. Unboxing it for arithmetic before any set throws
     * NullPointerException.
     */
    private Short login_fail_count;

    private Date unlock_time;

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public Date getLast_login_time() {
        return last_login_time;
    }

    public Date getLast_update_time() {
        return last_update_time;
    }

    public Integer getLogin_count() {
        return login_count;
    }

    public Short getLogin_fail_count() {
        return login_fail_count;
    }

    public Date getUnlock_time() {
        return unlock_time;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip == null ? null : last_login_ip.trim();
    }

    public void setLast_login_time(Date last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setLast_update_time(Date last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setLogin_count(Integer login_count) {
        this.login_count = login_count;
    }

    public void setLogin_fail_count(Short login_fail_count) {
        this.login_fail_count = login_fail_count;
    }

    public void setUnlock_time(Date unlock_time) {
        this.unlock_time = unlock_time;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
