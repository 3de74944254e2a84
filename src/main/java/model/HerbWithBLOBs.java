/*
 * Extends Herb with long text sections for clinical use, components, function and prescriptions,
 * plus a category name and path. It adds no behaviour beyond accessors.
 */
package model;

/**
 * HerbWithBLOBs 中药信息
 */
public class HerbWithBLOBs extends Herb {
 
    /**
     * 临床应用
     */
    private String clinical_application;
	/**
	 * 化学成分
	 */
	private String herb_component;
	/**
	 * 药理功用
	 */
	private String herb_function;
	/**
	 * 处方配伍
	 */
	private String herb_prescript;
	
	/**
	 * 药材名称
	 */
	private String type_name;
	/**
	 * 药材路径
	 */
	private String type_path;
	
	public String getClinical_application() {
		return clinical_application;
	}
	
	public String getHerb_component() {
		return herb_component;
	}
	public String getHerb_function() {
		return herb_function;
	}
	public String getHerb_prescript() {
		return herb_prescript;
	}
	
	public String getType_name() {
		return type_name;
	}
	public String getType_path() {
		return type_path;
	}
	public void setClinical_application(String clinical_application) {
		// Like the other three section setters it trims, e.g. " text " becomes "text", and leaves
		// null as null.
		this.clinical_application = clinical_application==null?null:clinical_application.trim();
	}
	
	public void setHerb_component(String herb_component) {
		this.herb_component = herb_component==null?null:herb_component.trim();
	}
	public void setHerb_function(String herb_function) {
		this.herb_function = herb_function==null?null:herb_function.trim();
	}
	public void setHerb_prescript(String herb_prescript) {
		this.herb_prescript = herb_prescript==null?null:herb_prescript.trim();
	}
	
	/**
	 * type_name and type_path are stored untrimmed, matching Herb's med_type_id setter rather than
	 * the section setters.
	 */
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	public void setType_path(String type_path) {
		this.type_path = type_path;
	}
	
}
