/*
 * Serializable image reference with a type code, path and number.
 */
package model;

import java.io.Serializable;

public class ImgUrl implements Serializable {
	private Integer image_type;
	private String img_src;
	private String imgNo;
	
	/**
	 * Sets only img_src, unmodified; image_type and imgNo stay null, just as all three fields do
	 * with the no-argument constructor.
	 */
	public ImgUrl(String img_src) {
		this.img_src = img_src;
	}
	
	public ImgUrl() {
		
	}

	public Integer getImage_type() {
		return image_type;
	}

	public String getImgNo() {
		return imgNo;
	}

	public String getImg_src() {
		return img_src;
	}
	public void setImage_type(Integer image_type) {
		this.image_type = image_type;
	}
	public void setImgNo(String imgNo) {
		this.imgNo = imgNo;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}
	
}
