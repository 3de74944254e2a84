/*
 * Names a single sports record by a long sports_id, which holds -1 until setSports_id or a direct
 * field write replaces it.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSportsDetailEntity extends RequestEntity 
{
	public long sports_id = -1;
	
	public long getSports_id() {
		return sports_id;
	}
			
	@Override
	public void makeTest() {
	}
	
	public void setSports_id(long sports_id) {
		this.sports_id = sports_id;
	}
	
}
