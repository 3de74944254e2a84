/*
 * Requests bar code information for the mc_no given in the query string. The reply is read as a
 * QRCodeInfoResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.QRCodeInfoResponse;

public class GetQrCodeRequestBody extends RestfulRequestBody<QRCodeInfoResponse>{
	private String mc_no;

	public String getMc_no() {
		return mc_no;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
	@Override
	public String getParams() {
		
		// No parameters are supplied; mc_no is carried only by the URL.
		return null;
	}

	@Override
	public Class<QRCodeInfoResponse> getClassType() {
		return QRCodeInfoResponse.class;
	}

	@Override
	public String getUrl() {
		// An unset mc_no becomes the text "null" in the query.
		return "https://gate.wellness.example/facade/jbt-api/bar_codes?mc_no="+getMc_no();
	}

}
