/*
 * Serializable holder for one search result group: a total count, a type code and a list of
 * Knowledge items, each behind a plain getter and setter. All three fields are objects, so each
 * stays null until it is set.
 */
package norvidor.protocal.foreground.model;

import java.io.Serializable;
import java.util.List;

import norvidor.protocal.foreground.request.Knowledge;

public class SearchValue implements Serializable {
	private Integer total_count;
	private List<Knowledge> sub_list;
	private Integer type;

	public List<Knowledge> getSub_list() {
		return sub_list;
	}

	public Integer getTotal_count() {
		return total_count;
	}

	public Integer getType() {
		return type;
	}

	public void setSub_list(List<Knowledge> sub_list) {
		this.sub_list = sub_list;
	}

	public void setTotal_count(Integer total_count) {
		this.total_count = total_count;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
