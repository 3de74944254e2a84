/*
 * Feeds a GalleryViewPager one UrlTouchImageView per entry of mImageList, built when the pager
 * asks for a page and removed when it lets one go. Two paths reach the listener. setPrimaryItem
 * runs for the page the pager settles on: it hands that page's image to
 * GalleryViewPager.mCurrentView and reports count and position. removePic shrinks the list, forces
 * every page to be rebuilt and reports the new state itself. mCurrentPosition is shared by both
 * paths, so a position already reported is not reported again.
 */
package com.norvidor.doctor.matriximage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a GalleryViewPager, one UrlTouchImageView per image path or url. Tells its listener the
 * image count and the shown position whenever the shown page changes or an image is removed.
 */
public class MyPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private ArrayList<String> mImageList;
    private ImageDeleteOnclickListener mImageDeleteOnclickListener;
    /**
     * -1 matches no real position, so the first settled page always reaches the listener, even
     * position 0.
     */
    private int mCurrentPosition = -1;

    public MyPagerAdapter(Context context, ArrayList<String> imageList) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount and removePic never see null. A non-null
        // list is kept as given, not copied.
        this.mImageList = imageList == null ? new ArrayList<String>() : imageList;
    }

    public void update(ArrayList<String> imageList) {
        this.mImageList = imageList == null ? new ArrayList<String>() : imageList;
        // Going back to -1 makes the next setPrimaryItem report again, even if the pager stays on
        // the same position.
        mCurrentPosition = -1;
    }

    /**
     * Returns the held list itself, which removePic edits in place.
     */
    public ArrayList<String> obtainImageList() {
        return mImageList;
    }

    /** Removes the image at position; the page after it (or the new last one) is shown. */
    public void removePic(int position) {
        // An out-of-range position changes nothing and calls no listener.
        if (position < 0 || position >= mImageList.size()) {
            return;
        }
        mImageList.remove(position);
        notifyDataSetChanged();
        int size = mImageList.size();
        // Example: with 5 images, removing position 4 leaves 4 images, so shown is min(4, 3) = 3.
        // Removing the only image leaves size 0 and shown 0.
        int shown = size == 0 ? 0 : Math.min(position, size - 1);
        // Recording the position means a later setPrimaryItem at that same position does not
        // report it a second time.
        mCurrentPosition = shown;
        if (mImageDeleteOnclickListener != null) {
            mImageDeleteOnclickListener.imagelistener(size, shown);
        }
    }

    public void setImageDeleteOnclickListener(ImageDeleteOnclickListener listener) {
        this.mImageDeleteOnclickListener = listener;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is the page's view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        UrlTouchImageView itemView = new UrlTouchImageView(mContext);
        itemView.setUrl(mImageList.get(position));
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        // After removePic, each page is rebuilt from its shifted list entry.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (container instanceof GalleryViewPager && object instanceof UrlTouchImageView) {
            ((GalleryViewPager) container).mCurrentView = ((UrlTouchImageView) object).getImageView();
        }
        if (position != mCurrentPosition) {
            mCurrentPosition = position;
            if (mImageDeleteOnclickListener != null) {
                mImageDeleteOnclickListener.imagelistener(getCount(), position);
            }
        }
    }

    public interface ImageDeleteOnclickListener {
        void imagelistener(int count, int position);
    }
}
