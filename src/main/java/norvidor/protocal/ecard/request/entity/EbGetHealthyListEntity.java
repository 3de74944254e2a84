/*
 * Paged health-information list request filtered by info_type and key_word.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetHealthyListEntity extends RequestEntity {

    /**
     * 请求实体数据
     */
    public int info_type;
    /**
     * key_word stays null when unset. The ints default to 0, and no setter checks its value.
     */
    public String key_word;
    public int page_no;
    public int page_size;

    public int getInfo_type() {
        return info_type;
    }

    public String getKey_word() {
        return key_word;
    }

    public int getPage_no() {
        return page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
