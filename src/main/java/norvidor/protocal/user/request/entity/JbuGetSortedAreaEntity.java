/*
 * Request payload with no fields of its own beyond RequestEntity.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetSortedAreaEntity extends RequestEntity {

	public void makeTest() {

	}

}
