package model;

import java.io.Serializable;

/**
 * TotalBalance: the user's balance total as the server answers it. No caller reads its fields.
 */
public class TotalBalance implements Serializable {

}
