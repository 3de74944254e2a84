/*
 * Carries a single private agtName string, which stays null until setAgtName is called.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSpecifiedDcotorEntity extends RequestEntity {
	private String agtName;

	public String getAgtName() {
		return agtName;
	}

	public void setAgtName(String agtName) {
		this.agtName = agtName;
	}
	
	
}
