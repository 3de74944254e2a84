/*
 * Carries the add-to-cart parameters as public string fields with matching getters and setters;
 * the setters store values as given without checking them.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class AddToCartEntity extends RequestEntity {
	/**
	 * product_id and sale_num are left empty unless the caller sets them; sku_id defaults to "0".
	 */
	public String product_id = "";
	public String sku_id = "0";
	public String sale_num = "";
	
	public String activity_type = "0"; // 参与关联促销的标记

	/**
	 * Nothing here enforces that rule: setActivity_type does not touch activity_id.
	 */
	public String activity_id ="0";	// activity_type不为0时，activity_id必填

	/**
	 * This is a single string, not a list; the default "0" matches the other activity defaults.
	 */
	public String assemble_product_ids = "0"; // product_id:...:product_id

	
	public String getActivity_id() {
		return activity_id;
	}

	public String getActivity_type() {
		return activity_type;
	}

	public String getAssemble_product_ids() {
		return assemble_product_ids;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getSale_num() {
		return sale_num;
	}

	public String getSku_id() {
		return sku_id;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public void setActivity_type(String activity_type) {
		this.activity_type = activity_type;
	}

	public void setAssemble_product_ids(String assemble_product_ids) {
		this.assemble_product_ids = assemble_product_ids;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setSale_num(String sale_num) {
		this.sale_num = sale_num;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	
	
}
