/*
 * Static helpers take a PopupWindow built by the caller and show it under an anchor view. Each
 * helper sets an empty bitmap background and lets outside touches dismiss the window. Each then
 * branches on the platform level. Below Android N (API 24) all three call plain showAsDropDown.
 * From N on, the city helper sizes the window to the screen space below the anchor. The other two
 * instead place the window with showAtLocation at an offset from the screen bottom.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.welveto.ResolutionUtils;
import com.welveto.utils.ViewUtils;

public class AppPopWindow{

    /**
     * 显示城市区域popWindow
     */
    public static void pricereaCity(View anchor, PopupWindow popWindow) {
        // A non-null background drawable is set so that outside touches reach the window and
        // dismiss it, which setOutsideTouchable depends on in older platform versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        popWindow.setOutsideTouchable(true);
        // Not focusable, unlike the other two helpers, so the screen behind keeps getting key
        // input while this popup is open.
        popWindow.setFocusable(false);
        int i = Build.VERSION.SDK_INT;
        if (i < Build.VERSION_CODES.N) {
            popWindow.showAsDropDown(anchor);
        } else {
            Rect mRect = new Rect();
            anchor.getGlobalVisibleRect(mRect);
            // The popup fills the rest of the screen under the anchor's visible bottom edge. For
            // example, a 1920 px tall display with the anchor's bottom at 400 gives a 1520 px
            // popup.
            int windowHeight = anchor.getResources().getDisplayMetrics().heightPixels - mRect.bottom;
            popWindow.setHeight(windowHeight);
            popWindow.showAsDropDown(anchor);
        }
    }

    public static void pricereadiotype(View anchor, PopupWindow popWindow) {
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        int i = Build.VERSION.SDK_INT;
        if (i < Build.VERSION_CODES.N) {
            popWindow.showAsDropDown(anchor);
        } else {
            int barHeight = ViewUtils.getStatusBarHeight(anchor.getContext());
            // The y offset is counted up from the screen bottom: 88 times the height scale, plus
            // the anchor height, plus the status bar. With scale 1.0, an anchor of 100 px and a 60
            // px status bar, y = 88 + 100 + 60 = 248.
            popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, (int)(88*ResolutionUtils.getScaleHeight()) + anchor.getHeight() + barHeight);
        }
    }

    public static void pricereadioOrder(View anchor, PopupWindow popWindow){
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        int i = Build.VERSION.SDK_INT;
        if (i < Build.VERSION_CODES.N) {
            popWindow.showAsDropDown(anchor);
        } else {
            int barHeight = ViewUtils.getStatusBarHeight(anchor.getContext());
            // Same placement and offset arithmetic as pricereadiotype.
            popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, (int)(88*ResolutionUtils.getScaleHeight()) + anchor.getHeight() + barHeight);
        }

    }
}
