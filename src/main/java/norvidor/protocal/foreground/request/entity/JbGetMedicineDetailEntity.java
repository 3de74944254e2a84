package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 查询一个药品的详情
 */
public class JbGetMedicineDetailEntity extends RequestEntity {
    /**
     * 构造函数
     */
    public JbGetMedicineDetailEntity() {
		super();
	}

	/**药品id*/
	public int med_id = 0;

	/**
	 * @return the med_id
	 */
	public int getMed_id() {
		// med_id defaults to 0 until it is set by the setter.
		return med_id;
	}

	public void makeTest() {
	}

	/**
	 * @param med_id the med_id to set
	 */
	public void setMed_id(int med_id) {
		this.med_id = med_id;
	}
    
}
