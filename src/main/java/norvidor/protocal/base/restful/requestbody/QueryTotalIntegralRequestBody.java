/*
 * Fixed request for the total wealth with one constant wealth_type query value and no fields or
 * parameters. The reply is read as a TotalIntegralResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.TotalIntegralResponse;

public class QueryTotalIntegralRequestBody extends RestfulRequestBody<TotalIntegralResponse> {
@Override
	public String getParams() {
		
		return null;
	}

	@Override
	public Class<TotalIntegralResponse> getClassType() {
		return TotalIntegralResponse.class;
	}

	@Override
	public String getUrl() {
		return "https://gate.wellness.example/facade/jbt-api/wealth/total?wealth_type=3";
	}

}
