package com.norvidor.doctor.data.extra;

import java.io.Serializable;

/**
 * ShopInfo: one shop of ShopManager's list. No caller reads its fields.
 */
public class ShopInfo implements Serializable {

}
