package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbOpFavoriteInfomationEntity extends RequestEntity {

	/*
	参数一: info_id int ;必须 ;文章ID
	参数二: op_type int ;必须 : 1收藏/2取消收藏 */
	
	private int info_id ;
	/**
	 * op_type 1 adds a favorite and 2 removes it. The default 0 is neither, so it must be set.
	 */
	private int op_type ;
	public int getInfo_id() {
		return info_id;
	}
	public int getOp_type() {
		return op_type;
	}
	public void setInfo_id(int info_id) {
		this.info_id = info_id;
	}
	public void setOp_type(int op_type) {
		this.op_type = op_type;
	}
	
	
}
