/*
 * Queries the user's coupons of one type under Parameters.HTTP_JBT_ADAPTER. It extends the raw
 * RestfulRequestBody, and getParams returns an empty string rather than null.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.MyCouponsResponse;

public class MyCouponsRequestBody  extends RestfulRequestBody {

	//我的优惠券
	private String type;

	@Override
	public String getUrl() {
		// An unset type appears as "type=null".
		return Parameters.HTTP_JBT_ADAPTER + "/coupon/my?type="+type;
	}

	@Override
	public Class getClassType() {
		return MyCouponsResponse.class;
	}

	@Override
	public String getParams() {
		return "";
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
