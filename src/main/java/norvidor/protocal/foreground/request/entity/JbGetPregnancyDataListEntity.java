/*
 * Holds the parameters of a paged pregnancy data list request: a page number, a page size and a
 * count of pregnancy days.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetPregnancyDataListEntity extends RequestEntity {
    /**
     * All three are Integer, so each stays null until set rather than reading as 0 the way the int
     * paging fields of the oxygen list request do.
     */
    private Integer page_no;
    private Integer page_size;
    private Integer pregnancy_days;

    public Integer getPage_no() {
        return this.page_no;
    }

    public Integer getPage_size() {
        return this.page_size;
    }

    public Integer getPregnancy_days() {
        return this.pregnancy_days;
    }

    public void setPage_no(Integer page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    public void setPregnancy_days(Integer pregnancy_days) {
        this.pregnancy_days = pregnancy_days;
    }
}
