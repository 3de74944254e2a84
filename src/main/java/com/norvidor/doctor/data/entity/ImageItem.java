/*
 * Serializable record of one image's id, thumbnail path and full path, unselected by default.
 */
package com.norvidor.doctor.data.entity;

import java.io.Serializable;

public class ImageItem implements Serializable{
	public String imageId;

	public String thumbnailPath;

	public String imagePath;

	public boolean isSelected = false;
}
