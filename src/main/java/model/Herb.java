/*
 * Herb entry with name, alias, category link, usage, taboo, image, click count, medicinal part,
 * validity state and audit fields. Five text setters (name, alias, usage, taboo, part) trim their
 * input; ids, the image path, numbers and dates are stored as given. HerbWithBLOBs extends it with
 * long text sections.
 */
package model;

import java.util.Date;

/**
 * Herb 中药信息
 */
public class Herb {
    /**
     * 草药表
     */
    private String herb_id;//主键
    private String herb_name;//草药名称
    private String alias_name;//别名
    private String med_type_id;//关联本草药类型id的类别id,外键
    private String herb_usage;//中药用法
    private String herb_taboo;//中药禁忌
    private String img_src;//截取图片
    /**
     * Boxed, so it is null until set; callers that add to it must handle the null case first.
     */
    private Integer click_count;//点击量
    private String herb_part;//药用部位
    private Integer herb_state;//有效状态 1:有效 0:无效
    private Integer modify_user_id;//修改用户id
    private Date modify_time;//修改时间
    /**
     * Creation time, set independently of modify_time; no setter fills either one automatically.
     */
    private Date add_time;
	public Date getAdd_time() {
		return add_time;
	}
	public String getAlias_name() {
		return alias_name;
	}
	public Integer getClick_count() {
		return click_count;
	}
	public String getHerb_id() {
		return herb_id;
	}
	public String getHerb_name() {
		return herb_name;
	}
	public String getHerb_part() {
		return herb_part;
	}
	public Integer getHerb_state() {
		return herb_state;
	}
	public String getHerb_taboo() {
		return herb_taboo;
	}
	public String getHerb_usage() {
		return herb_usage;
	}
	public String getImg_src() {
		return img_src;
	}
	public String getMed_type_id() {
		return med_type_id;
	}
	public Date getModify_time() {
		return modify_time;
	}
	public Integer getModify_user_id() {
		return modify_user_id;
	}
	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}
	public void setAlias_name(String alias_name) {
		this.alias_name = alias_name==null?null:alias_name.trim();
	}
	public void setClick_count(Integer click_count) {
		this.click_count = click_count;
	}
	public void setHerb_id(String herb_id) {
		this.herb_id = herb_id;
	}
	public void setHerb_name(String herb_name) {
		// e.g. " mint " is stored as "mint" and null stays null, so a padded name ends up equal to
		// its unpadded form.
		this.herb_name = herb_name==null?null:herb_name.trim();
	}
	public void setHerb_part(String herb_part) {
		this.herb_part = herb_part==null?null:herb_part.trim();
	}
	public void setHerb_state(Integer herb_state) {
		this.herb_state = herb_state;
	}
	public void setHerb_taboo(String herb_taboo) {
		this.herb_taboo = herb_taboo==null?null:herb_taboo.trim();
	}
	public void setHerb_usage(String herb_usage) {
		this.herb_usage = herb_usage==null?null:herb_usage.trim();
	}
	public void setImg_src(String img_src) {
		// The image path is kept exactly as passed, without trimming.
		this.img_src = img_src;
	}
	public void setMed_type_id(String med_type_id) {
		this.med_type_id = med_type_id;
	}
	public void setModify_time(Date modify_time) {
		this.modify_time = modify_time;
	}
	public void setModify_user_id(Integer modify_user_id) {
		this.modify_user_id = modify_user_id;
	}
    
}
