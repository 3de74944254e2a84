/*
 * Carries one hospital stay for a member: the hospital, department, illness, discharge record,
 * dates, record images and classification codes. Accessors pass straight through to the public
 * fields. The required strings start as empty strings, while the fields declared after them have
 * no initializer.
 */
package norvidor.protocal.foreground.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

import model.ImgUrl;

public class JbAddHospitalizeEntity extends RequestEntity {

	public int member_user_id = 0;// 必传，孕妈ID
	public String hospital_name = "";// 必传，住院医院名称
	public String hos_dept = "";// 必传，住院科室
	public String disease_name = "";// 必传，疾病名称
	public String dose_desc = "";// 必传，出院记录
	public String hos_date = "";// 必传，住院日期
	/**
	 * No initializer, so this is null unless set, unlike the required date strings, which start as
	 * "".
	 */
	public String out_date;// 出院日期
	/**
	 * An empty, mutable ArrayList shared by reference through getImg_list, so images added by a
	 * caller appear in the request.
	 */
	public List<ImgUrl> img_list = new ArrayList<ImgUrl>();// (两个参数)病历记录，url：URL，desc：描述

	/**
	 * This and the three fields after it are boxed or String types with no default, so they stay
	 * null until set, including the ones marked required. Nothing in this class checks them.
	 */
	public Integer hospitalize_from;// 必传，院内/院外 1-院内 2-院外
	public String divisional_case_no;// 院内住院号
	public Integer deal_state;// 处理状态 1-已出院 2-接受住院治疗
	/**
	 * For example, a delivery admission coming from outside is hospitalize_type 1 with
	 * hospitalize_from 2.
	 */
	public Integer hospitalize_type; // 必传，住院分类 1-住院分娩、2-住院待产、3-住院其它
	
	/**
	 * Empty override; it changes no field.
	 */
	@Override
	public void makeTest() {
		
	}

	public int getMember_user_id() {
		return member_user_id;
	}

	public void setMember_user_id(int member_user_id) {
		this.member_user_id = member_user_id;
	}

	public String getHospital_name() {
		return hospital_name;
	}

	public void setHospital_name(String hospital_name) {
		this.hospital_name = hospital_name;
	}

	public String getHos_dept() {
		return hos_dept;
	}

	public void setHos_dept(String hos_dept) {
		this.hos_dept = hos_dept;
	}

	public String getDisease_name() {
		return disease_name;
	}

	public void setDisease_name(String disease_name) {
		this.disease_name = disease_name;
	}

	public String getDose_desc() {
		return dose_desc;
	}

	public void setDose_desc(String dose_desc) {
		this.dose_desc = dose_desc;
	}

	public String getHos_date() {
		return hos_date;
	}

	public void setHos_date(String hos_date) {
		this.hos_date = hos_date;
	}

	public List<ImgUrl> getImg_list() {
		return img_list;
	}

	public void setImg_list(List<ImgUrl> img_list) {
		this.img_list = img_list;
	}

	public String getOut_date() {
		return out_date;
	}

	public void setOut_date(String out_date) {
		this.out_date = out_date;
	}

	public Integer getHospitalize_from() {
		return hospitalize_from;
	}

	public void setHospitalize_from(Integer hospitalize_from) {
		this.hospitalize_from = hospitalize_from;
	}

	public String getDivisional_case_no() {
		return divisional_case_no;
	}

	public void setDivisional_case_no(String divisional_case_no) {
		this.divisional_case_no = divisional_case_no;
	}

	public Integer getDeal_state() {
		return deal_state;
	}

	public void setDeal_state(Integer deal_state) {
		this.deal_state = deal_state;
	}

	public Integer getHospitalize_type() {
		return hospitalize_type;
	}

	public void setHospitalize_type(Integer hospitalize_type) {
		this.hospitalize_type = hospitalize_type;
	}
	
}
