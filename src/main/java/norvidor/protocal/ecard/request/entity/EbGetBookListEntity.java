/*
 * Paged, sortable book-list request. It holds the page number and page size plus the sort column
 * and direction as free strings.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetBookListEntity extends RequestEntity {

    /**
     * 请求实体数据
     */
    public int page_no;
    /**
     * Both paging ints default to 0 and are not range-checked.
     */
    public int page_size;
    /**
     * Both sort strings stay null unless set. Their accepted values are not checked here.
     */
    public String sort_column;// 排序列名称
    public String sort_type;// 排序方式

    public int getPage_no() {
        return page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getSort_column() {
        return sort_column;
    }

    public String getSort_type() {
        return sort_type;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setSort_column(String sort_column) {
        this.sort_column = sort_column;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }
}
