/*
 * Holds two in-memory caches for image screens: a list of image items and a map from URL to
 * bitmap. The bitmaps are held through soft references, so the runtime may reclaim them under
 * memory pressure.
 */
package com.norvidor.doctor.data;

import android.graphics.Bitmap;

import com.norvidor.doctor.data.entity.ImageItem;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageHttpHelper {
	private List<ImageItem> imageItemList = null;
	private Map<String, SoftReference<Bitmap>> mBitmapMap;
	private static ImageHttpHelper mImageHttpHelper;
	
	private ImageHttpHelper() {
		mBitmapMap = new HashMap<String, SoftReference<Bitmap>>();
	}
	
	public static ImageHttpHelper getInstance() {
		if (mImageHttpHelper == null) {
			mImageHttpHelper = new ImageHttpHelper();
		}
		return mImageHttpHelper;
	}
	
	/**
	 * Drops the list so the next getImageItemList starts a new empty one.
	 */
	public void clearImageItemList() {
		if (imageItemList != null) {
			imageItemList.clear();
			imageItemList = null;
		}
	}

	/**
	 * Returns null both when the name was never stored and when its bitmap has been reclaimed, so
	 * callers must be ready to load it again.
	 */
	public Bitmap getBitmap(String name) {
		if (mBitmapMap != null && mBitmapMap.containsKey(name)) {
			return mBitmapMap.get(name).get();
		}
		return null;
	}
	
	public List<ImageItem> getImageItemList() {
		if (imageItemList == null) {
			imageItemList = new ArrayList<ImageItem>();
		}
		return imageItemList;
	}
	
	/**
	 * Copies the given items into its own list; the argument must not be null, since addAll would
	 * throw.
	 */
	public void setImageItemList(List<ImageItem> list) {
		if (imageItemList == null) {
			imageItemList = new ArrayList<ImageItem>();
		}
		imageItemList.clear();
		imageItemList.addAll(list);
	}
	
	public Map<String, SoftReference<Bitmap>> getBitmapMap() {
		return mBitmapMap;
	}
	
	public void putImage(String url, Bitmap bitmap) {
		mBitmapMap.put(url, new SoftReference<Bitmap>(bitmap));
	}
}
