/*
 * Carries param, url and send_type strings for its request. param and url start null, send_type
 * starts as "1", and the setters store values without checking them.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetRpListWithOutReasonEntity extends RequestEntity {

	
	
	public String param;
	
	public String url;
	
	public String send_type = "1";

	

	public String getParam() {
		return param;
	}

	public String getSend_type() {
		return send_type;
	}

	public String getUrl() {
		return url;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setSend_type(String send_type) {
		this.send_type = send_type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	
	
	
	
}
