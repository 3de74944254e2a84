package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 修改体重记录
 */
public class JbModifyWeightEntity extends RequestEntity {

    /**
     * 构造函数
     */
    public JbModifyWeightEntity() {
		super();
	}

	/**体重id*/
	public long weight_id;

	/**记录时间*/ 
	public String record_time;

	/**记录值*/
	public Float record_value;

	/**备注*/
	public String remark;

	/**0=键盘录入；1=语音录入*/
	public Integer input_type;

	public String record_date;

	/**
	 * @return the input_type
	 */
	public int getInput_type() {
		// Unboxes input_type, which throws NullPointerException if it was never set.
		return input_type;
	}

	/**
	 * @return the record_date
	 */
	public String getRecord_date() {
		return record_date;
	}

	/**
	 * @return the record_time
	 */
	public String getRecord_time() {
		return record_time;
	}

	/**
	 * @return the record_value
	 */
	public Float getRecord_value() {
		// record_value is a Float and may be null. weight_id defaults to 0.
		return record_value;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @return the weight_id
	 */
	public long getWeight_id() {
		return weight_id;
	}

	public void makeTest() {
	}

	/**
	 * @param input_type the input_type to set
	 */
	public void setInput_type(int input_type) {
		// Always boxes, so after this call input_type is non-null: 0 means keyboard input and 1
		// means voice input.
		this.input_type = input_type;
	}

	/**
	 * @param record_date the record_date to set
	 */
	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	/**
	 * @param record_time the record_time to set
	 */
	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	/**
	 * @param record_value the record_value to set
	 */
	public void setRecord_value(Float record_value) {
		this.record_value = record_value;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @param weight_id the weight_id to set
	 */
	public void setWeight_id(long weight_id) {
		this.weight_id = weight_id;
	}
    
}
