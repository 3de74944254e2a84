/*
 * Carries the platform and recommend-position id for a recommend list request, with use_plat
 * preset to "2" and rp_id empty.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetRecommendListEntity extends RequestEntity {

	// 使用平台
	public String use_plat = "2";
	
	// 推荐位标识
	public String rp_id = "";

	

	public String getRp_id() {
		return rp_id;
	}

	public String getUse_plat() {
		return use_plat;
	}

	

	public void setRp_id(String rp_id) {
		this.rp_id = rp_id;
	}

	public void setUse_plat(String use_plat) {
		this.use_plat = use_plat;
	}

	
	
	
}
