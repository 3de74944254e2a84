/*
 * Request holding one optional image type.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetUserImagesEntity extends RequestEntity {
	
	/**
	 * The field is private and boxed, so only the setter changes it and it stays null until then.
	 */
	private Integer image_type;

	public Integer getImage_type() {
		return image_type;
	}
	public void setImage_type(Integer image_type) {
		this.image_type = image_type;
	}
}
