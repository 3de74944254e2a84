/*
 * Checks one card number. getUrl puts card_no into the path, getParams returns null, and replies
 * parse as CheckCardResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.CheckCardResponse;

public class CheckCardRequestBody extends RestfulRequestBody<CheckCardResponse> {

	private String card_no;

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		// An unset card_no yields "cards/null/check".
		return "https://gateway.example/facade/jbt-api/cards/"+getCard_no()+"/check";
	}

	@Override
	public Class<CheckCardResponse> getClassType() {
		return CheckCardResponse.class;
	}

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

}
