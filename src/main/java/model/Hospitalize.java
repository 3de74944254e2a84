/*
 * Hospital stay or outpatient record for a user: case number, visit type, origin, review and
 * handling states, hospital, department, disease, medication notes, admission and discharge dates,
 * and audit fields. Four text setters (hospital name, department, disease, medication notes) trim
 * input; ids, the case number, codes and dates are stored as given. HospitalizeListExt extends it
 * with string dates and image lists.
 */
package model;

import java.util.Date;

 public class Hospitalize {
 
    private String hospitalize_id;//住院或处方id
    private String divisional_case_no;//住院或处方号
    private Integer user_id;//申请人用户id
    private Integer hospitalize_type;//就诊类型：1-住院，2-门诊，3-急诊，4-特诊
    private Integer hospitalize_from;//记录来源：1-个人，2机构
    /**
     * record_state and deal_state are separate codes changed through separate setters; setting one
     * leaves the other as it was.
     */
    private Integer record_state;//档案状态：101-待审核，1-已审核，2-被修改
    private Integer deal_state;//处理状态：1-待处理，2-已处理
    private String hospital_name;//医院名称
    private String hos_dept;//医院科室
    private String disease_name;//疾病名称
    private String dose_desc;//用药描述
    /**
     * hos_date and out_date are independent Date objects. No setter checks that discharge comes
     * after admission, and the getters return the stored reference rather than a copy.
     */
    private Date hos_date;//入院日期
    private Date out_date;//出院日期
    private Integer source_type;//添加方式：1-用户；2-天天医生St
    private Date add_time;//添加时间
    /**
     * modify_time and modify_user_id are set separately; neither is filled automatically when
     * another field changes.
     */
    private Date modify_time;//修改时间
    private Integer modify_user_id;//修改用户id
    
	public Date getAdd_time() {
		return add_time;
	}
	public Integer getDeal_state() {
		return deal_state;
	}
	public String getDisease_name() {
		return disease_name;
	}
	public String getDivisional_case_no() {
		return divisional_case_no;
	}
	public String getDose_desc() {
		return dose_desc;
	}
	public Date getHos_date() {
		return hos_date;
	}
	public String getHos_dept() {
		return hos_dept;
	}
	public String getHospital_name() {
		return hospital_name;
	}
	public Integer getHospitalize_from() {
		return hospitalize_from;
	}
	public String getHospitalize_id() {
		return hospitalize_id;
	}
	public Integer getHospitalize_type() {
		return hospitalize_type;
	}
	public Date getModify_time() {
		return modify_time;
	}
	public Integer getModify_user_id() {
		return modify_user_id;
	}
	public Date getOut_date() {
		return out_date;
	}
	public Integer getRecord_state() {
		return record_state;
	}
	public Integer getSource_type() {
		return source_type;
	}
	public Integer getUser_id() {
		return user_id;
	}
	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}
	public void setDeal_state(Integer deal_state) {
		this.deal_state = deal_state;
	}
	public void setDisease_name(String disease_name) {
		this.disease_name = disease_name==null?null:disease_name.trim();
	}
	public void setDivisional_case_no(String divisional_case_no) {
		// The case number is kept exactly as given, so " 123 " and "123" stay different values
		// here.
		this.divisional_case_no = divisional_case_no;
	}
	public void setDose_desc(String dose_desc) {
		this.dose_desc = dose_desc==null?null:dose_desc.trim();
	}
	public void setHos_date(Date hos_date) {
		this.hos_date = hos_date;
	}
	public void setHos_dept(String hos_dept) {
		this.hos_dept = hos_dept==null?null:hos_dept.trim();
	}
	public void setHospital_name(String hospital_name) {
		// e.g. "  City Hospital " is stored as "City Hospital"; null is kept as null rather than
		// causing an exception.
		this.hospital_name = hospital_name==null?null:hospital_name.trim();
	}
	public void setHospitalize_from(Integer hospitalize_from) {
		this.hospitalize_from = hospitalize_from;
	}
	public void setHospitalize_id(String hospitalize_id) {
		this.hospitalize_id = hospitalize_id;
	}
	public void setHospitalize_type(Integer hospitalize_type) {
		this.hospitalize_type = hospitalize_type;
	}
	public void setModify_time(Date modify_time) {
		this.modify_time = modify_time;
	}
	public void setModify_user_id(Integer modify_user_id) {
		this.modify_user_id = modify_user_id;
	}
	public void setOut_date(Date out_date) {
		this.out_date = out_date;
	}
	public void setRecord_state(Integer record_state) {
		this.record_state = record_state;
	}
	public void setSource_type(Integer source_type) {
		this.source_type = source_type;
	}
	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

   
}
