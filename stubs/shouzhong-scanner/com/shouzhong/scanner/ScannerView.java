// Stand-in for the shouzhong Scanner library (com.shouzhong.scanner): a scanner view with no camera or recogniser behind it; it shows nothing and never reports a result.
package com.shouzhong.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewFinder(IViewFinder viewFinder) {}

    public void setShouldAdjustFocusArea(boolean adjust) {}

    public void setSaveBmp(boolean save) {}

    public void setCallback(Callback callback) {}

    public void setEnableBankCard(boolean enable) {}

    public void setEnableIdCard(boolean enable) {}

    public void onResume() {}

    public void onPause() {}
}
