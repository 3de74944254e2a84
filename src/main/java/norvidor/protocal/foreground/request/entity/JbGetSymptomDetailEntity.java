/*
 * Names one symptom by its sym_id string, which is null until set; makeTest is overridden with an
 * empty body.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSymptomDetailEntity extends RequestEntity 
{
	public String sym_id;
	
	public String getSym_id() {
		return sym_id;
	}
		
	@Override
	public void makeTest() {
	}

	public void setSym_id(String sym_id) {
		this.sym_id = sym_id;
	}
		
}
