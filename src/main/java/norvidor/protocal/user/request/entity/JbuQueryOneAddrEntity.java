package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 查询一个地址信息
 */
public class JbuQueryOneAddrEntity extends RequestEntity {

    /**
     * 构造函数
     */
    public JbuQueryOneAddrEntity() {
		super();
	}

	/**地址id*/
	public int receive_addr_id = -1;

	/**
	 * @return the receive_addr_id
	 */
	public int getReceive_addr_id() {
		// receive_addr_id defaults to -1 until a real address id is set.
		return receive_addr_id;
	}

	public void makeTest() {
	}

	/**
	 * @param receive_addr_id the receive_addr_id to set
	 */
	public void setReceive_addr_id(int receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}

    
}
