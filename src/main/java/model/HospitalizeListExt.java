/*
 * Extends Hospitalize with string admission and discharge dates, the record's images and ids of
 * images to delete.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class HospitalizeListExt extends Hospitalize {
    private String hosDate;
    private String outDate;
    /**
     * Both lists start empty, so the getters return non-null unless a setter passes null. They
     * return the live list, so adding to it changes this object.
     */
    private List<HosImg>  img_list=new ArrayList<HosImg>();;
    private List<String> del_img_ids=new ArrayList<String>();
	public List<String> getDel_img_ids() {
		return del_img_ids;
	}
	public String getHosDate() {
		return hosDate;
	}
	public List<HosImg> getImg_list() {
		return img_list;
	}
	public String getOutDate() {
		return outDate;
	}
	public void setDel_img_ids(List<String> del_img_ids) {
		this.del_img_ids = del_img_ids;
	}
	public void setHosDate(String hosDate) {
		this.hosDate = hosDate;
	}
	public void setImg_list(List<HosImg> img_list) {
		this.img_list = img_list;
	}
	public void setOutDate(String outDate) {
		this.outDate = outDate;
	}

    	
}
