package com.norvidor.doctor.activity.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view of VideoPlayDialog: a YiBaoVideoView whose measured size follows the video, so
 * that the dialog can tell portrait videos from landscape ones.
 */
public class YiBaoVideoView2 extends YiBaoVideoView {

    public YiBaoVideoView2(Context context) {
        super(context);
    }

    public YiBaoVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YiBaoVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
