/*
 * Batches several city-list queries into one request through param_list.
 */
package norvidor.protocal.ecard.request.entity;

import java.util.ArrayList;

import norvidor.protocal.base.RequestEntity;

public class EbGetCityArryListEntity extends RequestEntity {

	/**
	 * Each element is itself an EbGetCityListEntity. The setter stores the list reference passed
	 * in.
	 */
	public ArrayList<EbGetCityListEntity> param_list;

	public ArrayList<EbGetCityListEntity> getParam_list() {
		return param_list;
	}

	public void setParam_list(ArrayList<EbGetCityListEntity> param_list) {
		this.param_list = param_list;
	}
}
