/*
 * Changes one checkup record, picked by checkup_id. It carries a new organisation name, type and
 * date, the ids of images to delete, and a list of image entries.
 */
package norvidor.protocal.foreground.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

import model.ImgUrl;

public class JbModifyCheckupEntity extends RequestEntity {
	public String org_name = "";
	public String checkup_type = "";
	public String checkup_date = "";
	/**
	 * Both lists start empty, not null, so callers can add to them through the getters without
	 * creating a list first.
	 */
	public List<String> del_img_ids = new ArrayList<String>();
	public List<ImgUrl> img_list = new ArrayList<ImgUrl>();
	public String checkup_id;
	
	public String getCheckup_date() {
		return checkup_date;
	}
	public String getCheckup_id() {
		return checkup_id;
	}
	public String getCheckup_type() {
		return checkup_type;
	}	
	public List<String> getDel_img_ids() {
		return del_img_ids;
	}
	public List<ImgUrl> getImg_list() {
		return img_list;
	}
	public String getOrg_name() {
		return org_name;
	}
	
	@Override
	public void makeTest() {
	}
	public void setCheckup_date(String checkup_date) {
		this.checkup_date = checkup_date;
	}
	public void setCheckup_id(String checkup_id) {
		this.checkup_id = checkup_id;
	}
	public void setCheckup_type(String checkup_type) {
		this.checkup_type = checkup_type;
	}
	/**
	 * Stores the caller's list itself, so later changes to that list show up here, and passing
	 * null replaces the empty default.
	 */
	public void setDel_img_ids(List<String> del_img_ids) {
		this.del_img_ids = del_img_ids;
	}
	public void setImg_list(List<ImgUrl> img_list) {
		this.img_list = img_list;
	}
	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}
	
}
