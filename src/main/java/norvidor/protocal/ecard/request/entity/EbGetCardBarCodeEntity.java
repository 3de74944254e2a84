/*
 * Request carrying the main-card mc_no used to fetch that card's bar code.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetCardBarCodeEntity extends RequestEntity {

    public String mc_no;//string 非空   (主卡)电子卡卡号  21212

    public String getMc_no() {
        return mc_no;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }
}
