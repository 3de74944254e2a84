/*
 * Holds a paged video list query filtered by trainingType.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGethealthTypeVideoListEntity extends RequestEntity {
	/**
	 * Page number and size are kept as Strings here, not numbers as in the other list requests, so
	 * callers pass text such as "1".
	 */
	private String page_no;
	public String getPage_no(){
		return page_no;
	}
	public void setPage_no(String page_no){
		this.page_no=page_no;
	}
	private String page_size;
	public String getPage_size(){
		return page_size;
	}
	public void setPage_size(String page_size){
		this.page_size=page_size;
	}
	private Integer trainingType;
	public Integer getTrainingType() {
		return trainingType;
	}

	public void setTrainingType(Integer trainingType) {
		this.trainingType = trainingType;
	}

}
