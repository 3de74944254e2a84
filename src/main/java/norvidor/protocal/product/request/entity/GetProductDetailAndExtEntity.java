/*
 * Holds the product id for a product detail request; it starts null, so an unset id stays null
 * rather than empty.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetProductDetailAndExtEntity extends RequestEntity {

	public String product_id = null;

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	
	
}
