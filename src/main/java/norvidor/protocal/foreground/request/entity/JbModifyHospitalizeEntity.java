/*
 * Changes one hospitalization record, picked by hospitalize_id. It carries hospital, department,
 * disease, case number, dose text, admission and discharge dates, and type, state and source
 * codes. It also carries two image lists: ids to delete and image entries.
 */
package norvidor.protocal.foreground.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

import model.ImgUrl;

public class JbModifyHospitalizeEntity extends RequestEntity {
	
	/**
	 * Text fields with an initializer start as empty strings, while divisional_case_no and
	 * out_date start null.
	 */
	public String hospital_name = "";
	public String hos_dept = "";
	public String disease_name = "";
	public String divisional_case_no;
	public String dose_desc = "";
	public String out_date;
	public String hos_date = "";
	/**
	 * These codes are boxed Integers that stay null until set, so an unset code is not read as 0.
	 */
	public Integer hospitalize_type;
	
	public Integer deal_state;
	public Integer hospitalize_from;
	public String hospitalize_id;
	
	/**
	 * Both lists start empty, so the getters return a list that callers can add to directly.
	 */
	public List<String> del_img_ids = new ArrayList<String>();
	public List<ImgUrl> img_list = new ArrayList<ImgUrl>();
	 
	public Integer getDeal_state() {
		return deal_state;
	}
	public List<String> getDel_img_ids() {
		return del_img_ids;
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
	public String getHos_date() {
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
	public List<ImgUrl> getImg_list() {
		return img_list;
	}
	public String getOut_date() {
		return out_date;
	}
	
	/**
	 * Empty body, so this request supplies no test values.
	 */
	@Override
	public void makeTest() {
	}
	public void setDeal_state(Integer deal_state) {
		this.deal_state = deal_state;
	}
	/**
	 * Keeps the given list reference rather than a copy, so the caller's later edits show here,
	 * and null replaces the empty default.
	 */
	public void setDel_img_ids(List<String> del_img_ids) {
		this.del_img_ids = del_img_ids;
	}
	public void setDisease_name(String disease_name) {
		this.disease_name = disease_name;
	}
	public void setDivisional_case_no(String divisional_case_no) {
		this.divisional_case_no = divisional_case_no;
	}
	public void setDose_desc(String dose_desc) {
		this.dose_desc = dose_desc;
	}
	public void setHos_date(String hos_date) {
		this.hos_date = hos_date;
	}
	public void setHos_dept(String hos_dept) {
		this.hos_dept = hos_dept;
	}
	public void setHospital_name(String hospital_name) {
		this.hospital_name = hospital_name;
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
	/**
	 * Same as setDel_img_ids: the caller's list is kept as is.
	 */
	public void setImg_list(List<ImgUrl> img_list) {
		this.img_list = img_list;
	}
	public void setOut_date(String out_date) {
		this.out_date = out_date;
	}
	
}
