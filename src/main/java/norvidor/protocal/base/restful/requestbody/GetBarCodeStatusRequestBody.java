/*
 * Asks for the status of a bar code, passing its number in the code_number query parameter. The
 * reply is read as a BarCodeStatusResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.BarCodeStatusResponse;

public class GetBarCodeStatusRequestBody extends RestfulRequestBody<BarCodeStatusResponse>{
	private String code_number;
	
	public String getCode_number() {
		return code_number;
	}


	public void setCode_number(String code_number) {
		this.code_number = code_number;
	}


	@Override
	public String getParams() {
		 
		// No parameters are built; code_number reaches the server only through the URL.
		return null;
	}

	@Override
	public Class<BarCodeStatusResponse> getClassType() {
		return BarCodeStatusResponse.class;
	}

	@Override
	public String getUrl() {
		// Set code_number before the URL is built, or the query carries the text "null".
		return "https://gate.wellness.example/facade/jbt-api/bar_code_status?code_number="+getCode_number();
	}

}
