package model;

import java.io.Serializable;

/**
 * CardBarCode: the payment bar code of a card as the server answers it. No caller reads its fields.
 */
public class CardBarCode implements Serializable {

}
