/*
 * Request carrying one bar_code string whose status is queried. It stays null until set.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetCardBarCodeStatusEntity extends RequestEntity {

    public String bar_code; //string 非空   条形码内容  21212

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }
}
