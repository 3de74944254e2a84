/*
 * Serializable wrapper around a single pregnancy id. A boxed Integer lets an unset id stay null
 * instead of 0.
 */
package norvidor.protocal.foreground.model;

import java.io.Serializable;

/**
 * 当前孕期信息
 */
public class PregnancyInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 孕期Id */
	private Integer pregnancy_id;

	public Integer getPregnancy_id() {
		return pregnancy_id;
	}

	public void setPregnancy_id(Integer pregnancy_id) {
		this.pregnancy_id = pregnancy_id;
	}

}
