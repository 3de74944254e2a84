package model;

import java.io.Serializable;

/**
 * TotalIntegral: the user's points total as the server answers it. No caller reads its fields.
 */
public class TotalIntegral implements Serializable {

}
