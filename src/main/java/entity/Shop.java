package entity;

import java.io.Serializable;

/**
 * Shop: a shop of the mall cart (see ShopExpend, which adds its cart lines). No caller reads its own fields.
 */
public class Shop implements Serializable {

}
