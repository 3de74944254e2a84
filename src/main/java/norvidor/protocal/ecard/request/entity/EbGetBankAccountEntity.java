/*
 * Request carrying mc_no for fetching a bank account. mc_no starts as an empty string, not null.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 电子卡用户获取账号实体
 */
public class EbGetBankAccountEntity extends RequestEntity {

    public String mc_no = "";

    public String getMc_no() {
        return mc_no;
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public void makeTest() {

    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }

}
