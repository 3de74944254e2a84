/*
 * Holds one boxed get_user_id, which is null until set, and has no makeTest override of its own.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbIsTestByDeviceEntity extends RequestEntity
{
	private Integer get_user_id = null;

	public Integer getGet_user_id() {
		return get_user_id;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}
}
