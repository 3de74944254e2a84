/*
 * Fixed request for the wealth total, with no fields, a constant address and a null body; the
 * reply parses as WealthTotalResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.WealthTotalResponse;

public class QueryWealthTotalRequestBody extends RestfulRequestBody<WealthTotalResponse> {

	@Override
	public Class<WealthTotalResponse> getClassType() {
		return WealthTotalResponse.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		return "https://gateway.example/facade/jbt-api/wealth/total";
	}
}
