/*
 * Serializable pair of a case type string and an int chronic disease flag, both set by the
 * constructor and replaceable afterwards through setters.
 */
package com.norvidor.doctor.data.entity;

import java.io.Serializable;

public class CaseType implements Serializable{
	private String caseType;
	private int chronicDiseaseFlag;
	
	public CaseType(String caseType, int chronicDiseaseFlag) {
		super();
		this.caseType = caseType;
		this.chronicDiseaseFlag = chronicDiseaseFlag;
	}
	
	public String getCaseType() {
		return caseType;
	}
	public int getChronicDiseaseFlag() {
		return chronicDiseaseFlag;
	}
	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}
	public void setChronicDiseaseFlag(int chronicDiseaseFlag) {
		this.chronicDiseaseFlag = chronicDiseaseFlag;
	}
}
