/*
 * Serializable holder for one health info item: its id, title, content text, image and a url.
 */
package com.norvidor.doctor.data.entity;

import com.norvidor.doctor.ActivityUtils;

import java.io.Serializable;

public class HealthInfoWrap implements Serializable {
	private String mHealthInfoId;
	private String mHealTitle;
	private String mHealthContext;
	private String mHealthImage;
	private String url;


	/**
	 * Delegates to the five-argument constructor with ActivityUtils.SHARE_URL as the url, so items
	 * built without a url still carry that default.
	 */
	public HealthInfoWrap(String _id,String _healThtle, String _healContext, String _healImage){
		this(_id,_healThtle,_healContext,_healImage, ActivityUtils.SHARE_URL);
	}

	public HealthInfoWrap(String _id, String _healThtle, String _healContext, String _healImage, String _url){
		mHealthInfoId = _id;
		mHealTitle = _healThtle;
		mHealthContext=_healContext;
		mHealthImage=_healImage;
		url = _url;
	}

	/**
	 * Sets the field that getHealthTitle returns; the setter and getter are spelled differently.
	 */
	public void setHealTitle(String mHealTitle) {
		this.mHealTitle = mHealTitle;
	}

	public void setHealthContext(String mHealthContext) {
		this.mHealthContext = mHealthContext;
	}

	public void setHealthImage(String mHealthImage) {
		this.mHealthImage = mHealthImage;
	}

	public void setHealthInfoId(String mHealthInfoId) {
		this.mHealthInfoId = mHealthInfoId;
	}

	public String getHealthContext() {
		return mHealthContext;
	}

	public String getHealthImage() {
		return mHealthImage;
	}

	public String getHealthInfoId() {
		return mHealthInfoId;
	}

	public String getHealthTitle() {
		return mHealTitle;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Replaces the url chosen at construction, including the ActivityUtils.SHARE_URL default.
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
