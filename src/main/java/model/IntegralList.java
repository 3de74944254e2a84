package model;

import java.io.Serializable;

/**
 * IntegralList: one points list entry as the server answers it. No caller reads its fields.
 */
public class IntegralList implements Serializable {

}
