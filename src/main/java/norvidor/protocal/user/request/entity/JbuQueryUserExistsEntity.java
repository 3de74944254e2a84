package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 根据用户手机、email 查询账户
 */
public class JbuQueryUserExistsEntity extends RequestEntity {

    /**
     * 构造函数
     */
    public JbuQueryUserExistsEntity() {
		super();
	}

	/**用户账号*/
	public String user_name = "";

	/**账号类型：11=个人账号；12=电话；13=身份证；21=email*/
	public int user_kind = 0;

	/**
	 * @return the user_kind
	 */
	public int getUser_kind() {
		// The default 0 is none of the listed kinds 11, 12, 13 or 21, so user_kind must be set
		// before querying.
		return user_kind;
	}

	/**
	 * @return the user_name
	 */
	public String getUser_name() {
		return user_name;
	}

	public void makeTest() {
	}

	/**
	 * @param user_kind the user_kind to set
	 */
	public void setUser_kind(int user_kind) {
		this.user_kind = user_kind;
	}

	/**
	 * @param user_name the user_name to set
	 */
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

    
}
