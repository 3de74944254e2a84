/*
 * Carries one weight reading plus optional body composition figures as a request body. The core
 * fields are public and have defaults, while most composition fields are boxed Floats left null
 * until set. Several getters turn a null into 0f, so reading them never throws even when nothing
 * was measured. A reader of those getters therefore cannot tell an absent value from a real 0.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbAddWeightEntity extends RequestEntity {

	public int member_user_id = 0;// 必传，孕妈ID
	public String record_date = "";// 必传，日期，格式yyyy-MM-dd
	public String record_time = "";// 必传，记录时间，格式yyyy-MM-dd HH:mm:ss
	public Float record_value = 0.0f;// 体重
	public int input_type = 1;// 必传，录入方式，1-手动录入，2-蓝牙录入，3-PC录入
	public String remark = null;// 非必传，备注

	public Float fat_percent ;// 脂肪率

	/**
	 * body_age, body_shape and score are private, so they are reached only through their
	 * accessors. The two floats among them start at 0 rather than null.
	 */
	private float body_age;// 身体年龄

	public Float water_percent ;// 水分

	public Float proteins_percent;// 蛋白质占比

	private String body_shape;// 形体

	private float score;// 营养得分

	public Float skeletal_muscle_rate ;// 骨骼肌率

	public Float bone_mass ;// 骨骼重量

	public Float visceral_service_level ;// 内脏脂肪

	public Float basal_metabolic ;// 基础代谢

	public Float subcutaneous_fat_rate ;// 皮下脂肪率

	@Override
	public void makeTest() {

	}

	public int getMember_user_id() {
		return member_user_id;
	}

	public void setMember_user_id(int member_user_id) {
		this.member_user_id = member_user_id;
	}

	public String getRecord_date() {
		return record_date;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public String getRecord_time() {
		return record_time;
	}

	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	public Float getRecord_value() {
		return record_value;
	}

	public void setRecord_value(Float record_value) {
		this.record_value = record_value;
	}

	public int getInput_type() {
		return input_type;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Float getFat_percent() {
		return fat_percent;
	}

	public void setFat_percent(Float fat_percent) {
		this.fat_percent = fat_percent;
	}

	public float getBody_age() {
		return body_age;
	}

	public void setBody_age(float body_age) {
		this.body_age = body_age;
	}

	/**
	 * getFat_percent and getWater_percent return the boxed Float as is, so they can return null,
	 * unlike the getters below.
	 */
	public Float getWater_percent() {
		return water_percent;
	}

	public void setWater_percent(Float water_percent) {
		this.water_percent = water_percent;
	}

	public float getProteins_percent() {
		// The null check is needed because returning the boxed field as a float unboxes it, which
		// would throw NullPointerException when it was never set. For example, an unset field
		// gives 0f, and after setProteins_percent(21.5f) it gives 21.5f.
		return proteins_percent != null ? proteins_percent : 0f;
	}

	/**
	 * Takes a primitive float and boxes it, so this setter can never put null back. Only a direct
	 * assignment to the public field can.
	 */
	public void setProteins_percent(float proteins_percent) {
		this.proteins_percent = proteins_percent;
	}

	public String getBody_shape() {
		return body_shape;
	}

	public void setBody_shape(String body_shape) {
		this.body_shape = body_shape;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public float getSkeletal_muscle_rate() {
		return skeletal_muscle_rate != null ? skeletal_muscle_rate : 0f;
	}

	public void setSkeletal_muscle_rate(float skeletal_muscle_rate) {
		this.skeletal_muscle_rate = skeletal_muscle_rate;
	}

	public float getBone_mass() {
		return bone_mass != null ? bone_mass : 0f;
	}

	public void setBone_mass(float bone_mass) {
		this.bone_mass = bone_mass;
	}

	public float getVisceral_service_level() {
		return visceral_service_level != null ? visceral_service_level : 0f;
	}

	public void setVisceral_service_level(float visceral_service_level) {
		this.visceral_service_level = visceral_service_level;
	}

	public float getBasal_metabolic() {
		return basal_metabolic != null ? basal_metabolic : 0f;
	}

	public void setBasal_metabolic(float basal_metabolic) {
		this.basal_metabolic = basal_metabolic;
	}

	public float getSubcutaneous_fat_rate() {
		return subcutaneous_fat_rate != null ? subcutaneous_fat_rate : 0f;
	}

	public void setSubcutaneous_fat_rate(float subcutaneous_fat_rate) {
		this.subcutaneous_fat_rate = subcutaneous_fat_rate;
	}

}
