/*
 * Fixed request for the app's URL list, with no fields, a constant address, a null body and a
 * reply parsed as UrlsResponseBody.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.UrlsResponseBody;

public class GetUrlsRequestBody extends RestfulRequestBody<UrlsResponseBody> {

	@Override
	public Class<UrlsResponseBody> getClassType() {
		return UrlsResponseBody.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		return "https://gateway.example/facade/jbt-api/app/urls";
	}
}
