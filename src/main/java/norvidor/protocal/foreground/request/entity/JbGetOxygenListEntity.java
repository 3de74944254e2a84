/*
 * Holds the parameters of a paged oxygen list request: a user id, a start and end date, a page
 * number, a page size and a user type.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetOxygenListEntity extends RequestEntity {
    private String end_date;
    /**
     * The user id is an Integer and the dates are Strings, so these stay null when unset, unlike
     * the int fields.
     */
    private Integer get_user_id;
    /**
     * The three int fields have no initializers, so page_no, page_size and user_type all read as 0
     * until their setters run; callers need to set the paging values explicitly.
     */
    private int page_no;
    private int page_size;
    /**
     * Nothing here checks that start_date precedes end_date or that both are set.
     */
    private String start_date;
    private int user_type;

    public String getEnd_date() {
        return this.end_date;
    }

    public Integer getGet_user_id() {
        return this.get_user_id;
    }

    public int getPage_no() {
        return this.page_no;
    }

    public int getPage_size() {
        return this.page_size;
    }

    public String getStart_date() {
        return this.start_date;
    }

    public int getUser_type() {
        return this.user_type;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setGet_user_id(Integer get_user_id) {
        this.get_user_id = get_user_id;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
