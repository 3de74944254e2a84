/*
 * Holds one get_flag string for a cart product list request; it is empty until set, and the
 * accessors pass it through.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetCartProductListEntity extends RequestEntity {
   
	public String get_flag = "";

	public String getGet_flag() {
		return get_flag;
	}

	public void setGet_flag(String get_flag) {
		this.get_flag = get_flag;
	}

	
	
}
