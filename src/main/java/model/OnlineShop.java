package model;

import java.io.Serializable;

/**
 * OnlineShop: an online shop of a card as the server lists it. No caller reads its fields.
 */
public class OnlineShop implements Serializable {

}
