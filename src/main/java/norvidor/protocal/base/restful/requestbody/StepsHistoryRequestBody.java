/*
 * Asks for step history under HTTP_STEP, sending unit, end date and page size as query values. The
 * body is an empty JSON object.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.StepsListResponse;

import org.json.JSONObject;

public class StepsHistoryRequestBody extends RestfulRequestBody<StepsListResponse>{
	private String unit;
	private String endDate;
	private int pageSize;
	
	@Override
	public String getParams() {
		JSONObject jo = new JSONObject();
		// Always returns "{}"; none of the fields enter the body.
		return jo.toString();
	}

	@Override
	public Class<StepsListResponse> getClassType() {
		return StepsListResponse.class;
	}
	
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String getUrl() {
		// pageSize is an int, so an unset size is sent as size=0. An unset unit or endDate appears
		// as "null".
		return Parameters.HTTP_STEP+"my/running/stepsHistory?unit="+getUnit()+"&endDate="+getEndDate()+"&size="+getPageSize();
	}

	
}
