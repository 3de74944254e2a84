package model;

import java.io.Serializable;

/**
 * Dutyrule 责任规则: one duty rule of a customer (policy holder) as the server sends it. No caller reads its fields.
 */
public class Dutyrule implements Serializable {

}
