/*
 * Request entity with one int flag, get_num. Until setGet_num stores another value it holds -1,
 * which is neither of the two values its comment lists.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetMcartInfoEntity extends RequestEntity {

	/*
	 * 1：查询O券市场数据 0：不查询
	 */
	public int get_num = -1;

	public int getGet_num() {
		return get_num;
	}

	public void makeTest() {
	}

	public void setGet_num(int get_num) {
		this.get_num = get_num;
	}

}
