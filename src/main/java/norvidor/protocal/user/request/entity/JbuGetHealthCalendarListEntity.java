package norvidor.protocal.user.request.entity;

import java.util.Date;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取一段时间内的个人日常项目提醒列表
 */
public class JbuGetHealthCalendarListEntity extends RequestEntity {

    /**
     * 构造函数
     */
    public JbuGetHealthCalendarListEntity() {
		super();
	}

	/**指定要查询的日期*/
	public Date get_date = null;

	/**被查询人的用户id*/
	public int family_id = 0;

	/**
	 * @return the family_id
	 */
	public int getFamily_id() {
		// Named family_id, but documented as the queried person's user id. It defaults to 0.
		return family_id;
	}

	/**
	 * @return the get_date
	 */
	public Date getGet_date() {
		return get_date;
	}

	public void makeTest() {
	}

	/**
	 * @param family_id the family_id to set
	 */
	public void setFamily_id(int family_id) {
		this.family_id = family_id;
	}

	/**
	 * @param get_date the get_date to set
	 */
	public void setGet_date(Date get_date) {
		// Keeps the caller's Date reference, so later changes to that Date also change this
		// entity.
		this.get_date = get_date;
	}
	
}
