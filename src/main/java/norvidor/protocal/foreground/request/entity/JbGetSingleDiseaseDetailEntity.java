/*
 * Holds the parameters of a paged single disease detail request: a disease id, a get_flag value, a
 * page number and a page size.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSingleDiseaseDetailEntity extends RequestEntity {
    /**
     * All four fields are public; dis_id stays null until set.
     */
    public String dis_id;
    /**
     * These initializers mean that an entity whose setters are never called still has get_flag 3,
     * page_no 1 and page_size 20.
     */
    public int get_flag = 3;
    public int page_no = 1;
    public int page_size = 20;

    public String getDis_id() {
        return this.dis_id;
    }

    public int getGet_flag() {
        return this.get_flag;
    }

    public int getPage_no() {
        return this.page_no;
    }

    public int getPage_size() {
        return this.page_size;
    }

    public void makeTest() {
    }

    public void setDis_id(String dis_id) {
        this.dis_id = dis_id;
    }

    public void setGet_flag(int get_flag) {
        this.get_flag = get_flag;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
