/*
 * Describes one prenatal checkup to add: the member, the hospital, the checkup type, the date and
 * any attached images.
 */
package norvidor.protocal.foreground.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

import model.ImgUrl;

//添加产检记录信息
public class JbAddCheckupEntity extends RequestEntity {
	
	public int member_user_id = 0;// 必传，孕妈ID
	public String org_name = "";// 必传，医院名称
	public String checkup_type = "";// 必传，检查类型
	public String checkup_date = "";// 必传，检查日期，格式yyyy-MM-dd
	/**
	 * Starts as an empty, mutable ArrayList, so images can be appended without a null check.
	 * getImg_list returns this same list, so a caller's additions go into the request. setImg_list
	 * swaps the reference and may store null.
	 */
	public List<ImgUrl> img_list = new ArrayList<ImgUrl>();// 图片列表信息
	
	
	@Override
	public void makeTest() {
	}
	
	public int getMember_user_id() {
		return member_user_id;
	}
	
	public void setMember_user_id(int member_user_id) {
		this.member_user_id = member_user_id;
	}
	
	public String getOrg_name() {
		return org_name;
	}
	
	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}
	
	public String getCheckup_type() {
		return checkup_type;
	}
	
	public void setCheckup_type(String checkup_type) {
		this.checkup_type = checkup_type;
	}
	
	public String getCheckup_date() {
		return checkup_date;
	}
	
	public void setCheckup_date(String checkup_date) {
		this.checkup_date = checkup_date;
	}
	
	public List<ImgUrl> getImg_list() {
		return img_list;
	}
	
	public void setImg_list(List<ImgUrl> img_list) {
		this.img_list = img_list;
	}

}
