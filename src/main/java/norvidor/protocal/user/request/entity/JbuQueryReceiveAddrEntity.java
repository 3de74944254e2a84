/*
 * Request for the user's delivery addresses, with no fields of its own.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 查询用户收货地址
 * */
public class JbuQueryReceiveAddrEntity extends RequestEntity {

	public void makeTest() {

	}

}
