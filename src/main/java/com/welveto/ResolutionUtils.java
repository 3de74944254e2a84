/*
 * Scales pixel sizes designed for a 720 by 1280 reference screen to the current display. init
 * takes the horizontal factor from the shorter screen side and the vertical factor from the longer
 * side, so orientation does not change them. scale then walks a view tree, scaling text by the
 * smaller factor and sizes, margins, padding and list or grid spacing by the matching axis factor.
 * Each scaled view is marked with a tag under the keys given to init, so scaling the same view
 * again does nothing. init must run before any other call.
 */
package com.welveto;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 我们将UI稿的高度与宽度都缩放成了当前分辨的高度与宽度
 */
public class ResolutionUtils {

    private static final int REF_SCREEN_WIDTH = 720;
    private static final int REF_SCREEN_HEIGHT = 1280;

    /**
     * Both factors stay 1 until init runs, which makes every scaling call return without change.
     */
    private static float mScaleX = 1.0f;
    private static float mScaleY = 1.0f;
    private static int TAG_SCALE_TEXTSIZE;
    private static int TAG_SCALE_VIEW;

    public static void init(Context context, int TAG_SCALE_TEXTSIZE, int TAG_SCALE_VIEW) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

        // Example: a 1080 by 2340 display in either orientation gives mScaleX 1080/720 = 1.5 and
        // mScaleY 2340/1280 = 1.828125.
        int maxHeightPixels = Math.max(dm.widthPixels, dm.heightPixels);
        int maxWidthPixels = Math.min(dm.widthPixels, dm.heightPixels);

        mScaleX = maxWidthPixels * 1.0f / REF_SCREEN_WIDTH;
        mScaleY = maxHeightPixels * 1.0f / REF_SCREEN_HEIGHT;
        // The keys are later passed to View.setTag(int, Object), which requires resource ids.
        ResolutionUtils.TAG_SCALE_TEXTSIZE = TAG_SCALE_TEXTSIZE;
        ResolutionUtils.TAG_SCALE_VIEW = TAG_SCALE_VIEW;
    }

    private static boolean isNeedScale(View view, int tag) {
        // Factors within 0.00001 of 1 mean the display matches the reference, so nothing is scaled
        // and no tag is read or set.
        if (Math.abs(mScaleX - 1.0f) < 0.00001
                && Math.abs(mScaleY - 1.0f) < 0.00001) {
            return false;
        }
        // A true tag means the view was already scaled; a missing tag means it still needs
        // scaling.
        if (view != null && view.getTag(tag) != null) {
            return !(Boolean) view.getTag(tag);
        }
        return true;
    }

    public static void scale(View view) {
        if (view != null) {
            // Children are scaled before the group itself, and groups get only layout scaling, not
            // text scaling.
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                if (count != 0) {
                    for (int i = 0; i < count; i++) {
                        scale(viewGroup.getChildAt(i));
                    }
                }
            } else if (view instanceof Button) {
                // Button is tested before TextView because Button is a TextView subclass and would
                // otherwise take the generic branch.
                scaleTextSize((Button) view);
            } else if (view instanceof TextView) {
                scaleTextSize((TextView) view);
            } else if (view instanceof EditText) {
                scaleTextSize((EditText) view);
            }
            ResolutionUtils.scaleView(view);
        }
    }

    public static void scaleTextSize(TextView textView) {
        if (!isNeedScale(textView, TAG_SCALE_TEXTSIZE)) {
            return;
        }
        if (textView != null) {
            textView.setTag(TAG_SCALE_TEXTSIZE, true);
            float pt = textView.getTextSize();
            // Uses the smaller factor so the text fits on both axes. With factors 1.5 and
            // 1.828125, 30px text becomes 45px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pt * ((mScaleY > mScaleX) ? mScaleX : mScaleY));
        }
    }

    public static void scaleView(Activity activity, int resId) {
        scaleView(activity.findViewById(resId));
    }

    public static void scaleView(View view, int resId) {
        scaleView(view.findViewById(resId));
    }

    @TargetApi(16)
    public static void scaleView(View view) {
        // The view must already have layout params, for example from sitting in a layout, because
        // they are read below without a null check.
        if (!isNeedScale(view, TAG_SCALE_VIEW)) {
            return;
        }
        float scaleX = mScaleX;
        float scaleY = mScaleY;
        view.setTag(TAG_SCALE_VIEW, true);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // MATCH_PARENT and WRAP_CONTENT are negative markers, not sizes, so only fixed pixel
        // values are scaled.
        if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // A fixed size that would scale below one pixel is clamped to 1 so the view does not
            // vanish.
            if (layoutParams.width * scaleX < 1.0f) {
                layoutParams.width = 1;
            } else {
                layoutParams.width *= scaleX;
            }
        }
        if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (layoutParams.height * scaleY < 1.0f) {
                layoutParams.height = 1;
            } else {
                // The compound assignment truncates to int: a height of 100 times 1.828125 gives
                // 182.
                layoutParams.height *= scaleY;
            }
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Margins are truncated to int by the compound assignment and may reach 0, since they
            // have no lower clamp.
            marginLayoutParams.leftMargin *= scaleX;
            marginLayoutParams.rightMargin *= scaleX;
            marginLayoutParams.topMargin *= scaleY;
            marginLayoutParams.bottomMargin *= scaleY;

            // setLayoutParams makes the view request a new layout with the changed values.
            view.setLayoutParams(marginLayoutParams);
        } else {
            view.setLayoutParams(layoutParams);
        }
        // Padding scales per axis and is truncated; 10px of left padding with factor 1.5 becomes
        // 15.
        view.setPadding((int) (view.getPaddingLeft() * scaleX),
                (int) (view.getPaddingTop() * scaleY),
                (int) (view.getPaddingRight() * scaleX),
                (int) (view.getPaddingBottom() * scaleY));
        if (view instanceof ListView) {
            // Over-scroll effects are turned off for lists, grids, pagers and scroll views.
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);

            ListView listView = (ListView) view;
            int dividerHeight = listView.getDividerHeight();
            // A zero divider stays zero, and a nonzero one is scaled and kept at least one pixel.
            // Grid spacing below follows the same rule per axis.
            if (dividerHeight != 0) {
                dividerHeight *= scaleY;
                if (dividerHeight < 1) {
                    dividerHeight = 1;
                }
                listView.setDividerHeight(dividerHeight);
            }
        }
        if (view instanceof GridView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            GridView gridView = (GridView) view;
            int verticalSpacing = gridView.getVerticalSpacing();
            int horizontalSpacing = gridView.getHorizontalSpacing();
            if (verticalSpacing != 0) {
                verticalSpacing *= scaleY;
                if (verticalSpacing < 1) {
                    verticalSpacing = 1;
                }
                gridView.setVerticalSpacing(verticalSpacing);
            }
            if (horizontalSpacing != 0) {
                horizontalSpacing *= scaleX;
                if (horizontalSpacing < 1) {
                    horizontalSpacing = 1;
                }
                gridView.setHorizontalSpacing(horizontalSpacing);
            }
        }
        if (view instanceof ViewPager) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        if (view instanceof ScrollView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public static void scaleTextSize(Button button) {
        if (!isNeedScale(button, TAG_SCALE_TEXTSIZE)) {
            return;
        }
        if (button != null) {
            button.setTag(TAG_SCALE_TEXTSIZE, true);
            float pt = button.getTextSize();
            Log.i("scaleText", "scaleTextSize: y=" + ResolutionUtils.mScaleY);
            Log.i("scaleText", "scaleTextSize: x=" + ResolutionUtils.mScaleX);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, pt * ((mScaleY > mScaleX) ? mScaleX : mScaleY));
        }
    }

    public static void scaleTextSize(EditText editText) {
        if (!isNeedScale(editText, TAG_SCALE_TEXTSIZE)) {
            return;
        }
        if (editText != null) {
            editText.setTag(TAG_SCALE_TEXTSIZE, true);
            float pt = editText.getTextSize();
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pt * ((mScaleY > mScaleX) ? mScaleX : mScaleY));
        }
    }

    public static float getScaleTextSize() {
        // This is the same smaller factor used for text sizes.
        return (mScaleX > mScaleY) ? mScaleY : mScaleX;
    }

    public static float getWHratio() {
        // 宽的缩放比/高的缩放比，即横向需要进行的缩放的倍数与纵向需要进行的缩放的倍数的比值
        return mScaleX / mScaleY;
    }

    public static float getScaleWidth() {
        return mScaleX;
    }

    public static float getScaleHeight() {
        return mScaleY;
    }

}
