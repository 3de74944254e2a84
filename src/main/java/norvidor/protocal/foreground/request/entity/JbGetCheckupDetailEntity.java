package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 查询体检详细信息
 */
public class JbGetCheckupDetailEntity extends RequestEntity {

    /**
     * 构造函数
     */
    public JbGetCheckupDetailEntity() {
		super();
	}

	/**体检id*/
	public long checkup_id = -1;

	/**
	 * @return the checkup_id
	 */
	public long getCheckup_id() {
		// checkup_id defaults to -1 and is a long, unlike the int ids elsewhere.
		return checkup_id;
	}

	public void makeTest() {
	}

	/**
	 * @param checkup_id the checkup_id to set
	 */
	public void setCheckup_id(long checkup_id) {
		this.checkup_id = checkup_id;
	}
    
}
