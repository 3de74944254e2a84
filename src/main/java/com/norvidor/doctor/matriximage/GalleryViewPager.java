package com.norvidor.doctor.matriximage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of zoomable images; mCurrentView is the image of the page now shown (set by
 * MyPagerAdapter). A zoomed image keeps horizontal drags until it reaches its edge.
 */
public class GalleryViewPager extends ViewPager {
    public TouchImageView mCurrentView;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
