package model;

import java.io.Serializable;

/**
 * TPACase: a TPA claim case as the case lists give it. No caller reads its fields.
 */
public class TPACase implements Serializable {

}
