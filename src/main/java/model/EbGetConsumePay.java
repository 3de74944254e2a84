package model;

import java.io.Serializable;

/**
 * EbGetConsumePay: a consumption payment record as the server lists it. No caller reads its fields.
 */
public class EbGetConsumePay implements Serializable {

}
