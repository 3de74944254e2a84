/*
 * Groups image items under a bucket name; count is a separate field, not recomputed from
 * imageList.
 */
package com.norvidor.doctor.data.entity;

import java.util.List;

public class ImageBucket {
	public int count = 0;

	public String bucketName;

	public List<ImageItem> imageList;

}
