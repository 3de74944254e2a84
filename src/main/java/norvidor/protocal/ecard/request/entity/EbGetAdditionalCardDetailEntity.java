/*
 * Request for additional card details, keyed by an int cardId that defaults to 0 when unset.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetAdditionalCardDetailEntity extends RequestEntity {

    public int cardId;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }
}
