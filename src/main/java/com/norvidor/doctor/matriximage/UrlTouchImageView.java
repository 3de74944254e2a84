/*
 * Shows one zoomable image filling a RelativeLayout: each constructor stores the context and calls
 * init, which adds a centred, match-parent TouchImageView, and setUrl later loads a picture into
 * it through ImageLoader. Taps on the image go to one listener held statically, so every instance
 * reports to whatever was registered last.
 */
package com.norvidor.doctor.matriximage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

/**
 * 网络 视图
 */
public class UrlTouchImageView extends RelativeLayout {

    protected Context mContext;
    protected TouchImageView mImageView;
    /**
     * Static and read only when a click happens, so a later setImageOnclickListener call also
     * redirects views created earlier.
     */
    private static ImageOnclickListener imagelistener;

    public UrlTouchImageView(Context context) {
        super(context);
        // Stored before init because init builds the child view from mContext.
        mContext = context;
        init();
    }

    public UrlTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }
    public static void setImageOnclickListener(ImageOnclickListener listener){
        imagelistener = listener;
    }

    public void init() {
        mImageView = new TouchImageView(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        mImageView.setLayoutParams(layoutParams);
        mImageView.setVisibility(VISIBLE);
        // A tap sends the code "closeDialog"; a listener has to be registered before the first
        // tap, because the field is called without a null check.
        mImageView.setOnClickListener(v -> imagelistener.imagelistener("closeDialog"));
        addView(mImageView);
    }

    public TouchImageView getImageView() {
        return mImageView;
    }

    public void setUrl(String mUrl) {
        // Non-null strings, whether they start with drawable, http or anything else, all reach the
        // same loader call with report_default_big as placeholder and medical_null_default as
        // error image; null sets report_default_big directly without the loader.
        if (mUrl != null) {
            if (mUrl.startsWith("drawable")) {
                ImageLoader.loadImageWithPlaceAndError(mImageView, mUrl, R.drawable.report_default_big,
                        R.drawable.medical_null_default);
                mImageView.setVisibility(VISIBLE);
            } else if (mUrl.startsWith("http")) {
                ImageLoader.loadImageWithPlaceAndError(mImageView, mUrl, R.drawable.report_default_big,
                        R.drawable.medical_null_default);
                mImageView.setVisibility(VISIBLE);
            } else {
                ImageLoader.loadImageWithPlaceAndError(mImageView, mUrl, R.drawable.report_default_big,
                        R.drawable.medical_null_default);
                mImageView.setVisibility(VISIBLE);
            }
        } else {
            mImageView.setImageResource(R.drawable.report_default_big);
            mImageView.setVisibility(VISIBLE);
        }
    }
    
    public interface ImageOnclickListener {
        void imagelistener(String imageListenerCode);
    }



}
