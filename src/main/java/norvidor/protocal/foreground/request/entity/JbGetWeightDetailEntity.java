/*
 * Names one weight record by a weight_id string, which is null until setWeight_id or a direct
 * field write sets it.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetWeightDetailEntity extends RequestEntity
{
	public String weight_id;
	
	public String getWeight_id() {
		return weight_id;
	}
		
	@Override
	public void makeTest() {
	}
	
	public void setWeight_id(String weight_id) {
		this.weight_id = weight_id;
	}
}
