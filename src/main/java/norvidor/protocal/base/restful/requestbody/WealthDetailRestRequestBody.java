/*
 * Pages through wealth details, with wealth_type fixed at 1 in the URL and per and page taken from
 * fields. The body is null, and replies parse as WealthDetailResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.WealthDetailResponse;

public class WealthDetailRestRequestBody extends RestfulRequestBody<WealthDetailResponse> {

	private int per;

	private int page;

	@Override
	public Class<WealthDetailResponse> getClassType() {
		return WealthDetailResponse.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		// Unset per and page both send 0, as in "per=0&page=0".
		return "https://gateway.example/facade/jbt-api/wealth_details?wealth_type=1&per="+getPer()+"&page="+getPage();
	}

	public int getPer() {
		return per;
	}

	public void setPer(int per) {
		this.per = per;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
