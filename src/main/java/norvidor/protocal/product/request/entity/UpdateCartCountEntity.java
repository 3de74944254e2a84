/*
 * Holds the cart id and new sale count for a cart count update, both as strings that start empty;
 * the accessors pass them through unchanged.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class UpdateCartCountEntity extends RequestEntity {

	// cart_id
	public String cart_id = "";

	// sale_num
	public String sale_num = "";

	public String getCart_id() {
		return cart_id;
	}

	public String getSale_num() {
		return sale_num;
	}

	public void setCart_id(String cart_id) {
		this.cart_id = cart_id;
	}

	public void setSale_num(String sale_num) {
		this.sale_num = sale_num;
	}

	
	}
