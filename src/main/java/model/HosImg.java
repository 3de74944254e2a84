/*
 * One image attached to a hospital stay or prescription record through corr_id, with a type code,
 * path, page URL, state and add time. HospitalizeListExt collects these objects in its img_list.
 */
package model;

import java.util.Date;

public class HosImg {
	 private String hos_img_id;//图片id
	    private String corr_id;//住院或处方id
	    private Integer img_type	;//图片类型:1-处方图片，2-住院图片.
	    private Date add_time;//添加时间
	    private String img_src;//图片路径
	    private String page_url;//图片页面路径
	    /**
	     * Boxed, so it is null until set.
	     */
	    private Integer img_state;//图片有效状态
		public Date getAdd_time() {
			return add_time;
		}
		public String getCorr_id() {
			return corr_id;
		}
		public String getHos_img_id() {
			return hos_img_id;
		}
		public String getImg_src() {
			return img_src;
		}
		public Integer getImg_state() {
			return img_state;
		}
		public Integer getImg_type() {
			return img_type;
		}
		public String getPage_url() {
			return page_url;
		}
		public void setAdd_time(Date add_time) {
			this.add_time = add_time;
		}
		public void setCorr_id(String corr_id) {
			this.corr_id = corr_id;
		}
		public void setHos_img_id(String hos_img_id) {
			this.hos_img_id = hos_img_id;
		}
		public void setImg_src(String img_src) {
			// Only img_src is trimmed; e.g. " a.jpg " becomes "a.jpg", while page_url keeps any
			// spaces it was given.
			this.img_src = img_src==null?null:img_src.trim();
		}
		public void setImg_state(Integer img_state) {
			this.img_state = img_state;
		}
		public void setImg_type(Integer img_type) {
			this.img_type = img_type;
		}
		public void setPage_url(String page_url) {
			this.page_url = page_url;
		}
	    
	    
}
