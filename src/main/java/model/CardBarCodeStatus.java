package model;

import java.io.Serializable;

/**
 * CardBarCodeStatus: the state of a payment bar code as the server answers it. No caller reads its fields.
 */
public class CardBarCodeStatus implements Serializable {

}
