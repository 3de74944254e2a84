/*
 * Paged search over favourite information, filtered by info_type and key_word. All four fields are
 * private and reached through plain accessors.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetFavoriteInfomationListEntity extends RequestEntity {
    private int page_no;
    /**
     * The page size is read and written through getPag_size and setPag_size, whose names follow
     * this field's name.
     */
    private int pag_size;
    private int info_type;
    private String key_word;

    public int getInfo_type() {
        return info_type;
    }

    public String getKey_word() {
        return key_word;
    }

    public int getPag_size() {
        return pag_size;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public void setPag_size(int pag_size) {
        this.pag_size = pag_size;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }
}
