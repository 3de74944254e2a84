/*
 * Holds the paging parameters of a recommended doctor list request, with defaults already filled
 * in.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetRecommendDoctorListEntity extends RequestEntity {
    /**
     * Public and initialized, so an entity used without calling the setters still carries page 1
     * with a page size of 20.
     */
    public int page_no = 1;
    public int page_size = 20;

    public int getPage_no() {
        return this.page_no;
    }

    public int getPage_size() {
        return this.page_size;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
