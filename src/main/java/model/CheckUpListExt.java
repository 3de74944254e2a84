/*
 * Extends CheckUp with a HosImg list and a list of string ids. Both start as empty ArrayLists, so
 * the getters return live, non-null lists that callers can fill in place until a setter replaces
 * them.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class CheckUpListExt extends CheckUp {
    private List<HosImg> img_list = new ArrayList<HosImg>();
    private List<String> del_img_ids = new ArrayList<String>();
	public List<String> getDel_img_ids() {
		return del_img_ids;
	}
	public List<HosImg> getImg_list() {
		return img_list;
	}
	public void setDel_img_ids(List<String> del_img_ids) {
		this.del_img_ids = del_img_ids;
	}
	
	public void setImg_list(List<HosImg> img_list) {
		this.img_list = img_list;
	}
	
}
