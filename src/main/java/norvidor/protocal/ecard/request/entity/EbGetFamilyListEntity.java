/*
 * Family-list request for an mc_no, with a get_type selector.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetFamilyListEntity extends RequestEntity {

    /**
     * Both fields start non-null: mc_no as an empty string and get_type as 0.
     */
    public String mc_no = "";// 实体主卡卡号
    public Integer get_type = 0;

    public Integer getGet_type() {
        return get_type;
    }

    public String getMc_no() {
        return mc_no;
    }

    /**
     * Empty body, so calling it changes nothing.
     */
    public void makeTest() {

    }

    public void setGet_type(Integer get_type) {
        this.get_type = get_type;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }
}
