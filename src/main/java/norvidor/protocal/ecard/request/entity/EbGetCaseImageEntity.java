/*
 * Request for case images, keyed by a private divisionalCaseNo that is set and read only through
 * its accessors.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetCaseImageEntity extends RequestEntity {
    private String divisionalCaseNo;    //简保系统案件编号

    public String getDivisionalCaseNo() {
        return divisionalCaseNo;
    }

    public void setDivisionalCaseNo(String divisionalCaseNo) {
        this.divisionalCaseNo = divisionalCaseNo;
    }
}
