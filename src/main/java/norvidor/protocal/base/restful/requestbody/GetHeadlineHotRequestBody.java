/*
 * Requests a page of hot headlines with every input in the query string and a null body; replies
 * parse as HeadlineHotResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.HeadlineHotResponse;

public class GetHeadlineHotRequestBody extends RestfulRequestBody<HeadlineHotResponse> {

	private int per;

	private int page;

	@Override
	public Class<HeadlineHotResponse> getClassType() {
		return HeadlineHotResponse.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		// page and per default to 0, giving "?page=0&per=0" unless both are set before sending.
		return "https://gateway.example/facade/jbt-api/headline_hot?page="+getPage()+"&per="+getPer();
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
