/*
 * Holds one department with an id, a name, a path, a spelling string, a parent id and a sort
 * number, plus a list of child Dept objects, so departments can be assembled into a tree. The
 * three String setters trim their input and pass null through.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class Dept {
	private Integer dept_id;
    private String dept_name;
    private String dept_path;
    private String dept_spell;
    private Integer parent_dept_id;
    private Short sort_no;
    /**
     * Starts as an empty ArrayList, so getChild_list returns a non-null list that callers can
     * append to in place until setChild_list replaces it, possibly with null.
     */
    private List<Dept> child_list = new ArrayList<Dept>();
	public List<Dept> getChild_list() {
		return child_list;
	}
	public Integer getDept_id() {
		return dept_id;
	}
	public String getDept_name() {
		return dept_name;
	}
	public String getDept_path() {
		return dept_path;
	}
	public String getDept_spell() {
		return dept_spell;
	}
	public Integer getParent_dept_id() {
		return parent_dept_id;
	}
	public Short getSort_no() {
		return sort_no;
	}
	public void setChild_list(List<Dept> child_list) {
		this.child_list = child_list;
	}
	public void setDept_id(Integer dept_id) {
		this.dept_id = dept_id;
	}
	public void setDept_name(String dept_name) {
		this.dept_name = dept_name==null?null:dept_name.trim();
	}
	public void setDept_path(String dept_path) {
		this.dept_path = dept_path==null?null:dept_path.trim();
	}
	public void setDept_spell(String dept_spell) {
		this.dept_spell = dept_spell==null?null:dept_spell.trim();
	}
	public void setParent_dept_id(Integer parent_dept_id) {
		this.parent_dept_id = parent_dept_id;
	}
	public void setSort_no(Short sort_no) {
		this.sort_no = sort_no;
	}
}
