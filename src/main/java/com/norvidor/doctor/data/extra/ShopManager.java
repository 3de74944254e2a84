/*
 * Holder for a list of shop entries. The getter returns the stored list reference itself, which is
 * null until set.
 */
package com.norvidor.doctor.data.extra;

import java.util.List;

public class ShopManager {

	private List<ShopInfo> shoplist;

	public ShopManager() {
	}

	public List<ShopInfo> getShoplist() {
		return shoplist;
	}

	public void setShoplist(List<ShopInfo> shoplist) {
		this.shoplist = shoplist;
	}

}
