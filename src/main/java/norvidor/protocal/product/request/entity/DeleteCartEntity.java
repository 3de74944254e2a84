/*
 * Carries the cart ids to delete in a list that starts empty; getCart_ids returns that same list,
 * so ids can be added through it.
 */
package norvidor.protocal.product.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

public class DeleteCartEntity extends RequestEntity {
	public List<String> cart_ids = new ArrayList<String>();

	public List<String> getCart_ids() {
		return cart_ids;
	}

	public void setCart_ids(List<String> cart_ids) {
		this.cart_ids = cart_ids;
	}

	
}
