/*
 * Request carrying the cardId policy number used to look up case image errors.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetCaseImageErrorEntity extends RequestEntity {

    public String cardId;  //string 非空  保单号  21212

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
