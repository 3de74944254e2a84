/*
 * Small view helpers: show or hide groups of views, measure views before layout, read screen and
 * status bar sizes, size wheel text, fit a ListView to its rows and slide views in or out at the
 * top. getViewWidth and getViewHeight share one private measure step that asks for the natural
 * size with no limits. slideInFromTop can schedule slideOutToTop.
 */
package com.welveto.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.xingye.R;

/**
 * Measures, shows and hides views.
 */
public class ViewUtils {

    public static void setVisible(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setInvisible(View... views) {
        for (View view : views) {
            if (view != null) {
                // GONE rather than INVISIBLE, so the view also gives up its layout space.
                view.setVisibility(View.GONE);
            }
        }
    }

    private static void measure(View view) {
        // UNSPECIFIED lets the view report the size it wants with no parent limit.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /** The width of the view, measured if it has not been laid out yet. */
    public static int getViewWidth(View view) {
        // A laid-out width wins. Before layout getWidth is 0 and the measured natural width is
        // used, which can differ from the final one.
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        measure(view);
        return view.getMeasuredWidth();
    }

    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        measure(view);
        return view.getMeasuredHeight();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A text size in sp for a wheel adapter. */
    public static int getTextSize(int size) {
        // Returns the size unchanged.
        return size;
    }

    /** The item showing curText gets curSize, the other items otherSize (sp). */
    public static void changeItemStyle(View wheel, CharSequence curText, int curSize, int otherSize) {
        // Walks the view tree recursively. Each TextView whose text equals curText gets curSize,
        // so several items with that text all get it; a null curText is compared as "null".
        if (wheel instanceof TextView) {
            TextView tv = (TextView) wheel;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    String.valueOf(curText).contentEquals(tv.getText()) ? curSize : otherSize);
        } else if (wheel instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) wheel;
            for (int i = 0; i < group.getChildCount(); i++) {
                changeItemStyle(group.getChildAt(i), curText, curSize, otherSize);
            }
        }
    }

    /** Makes a list inside a scroll view as high as all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // With a known width, rows wrap within it (AT_MOST). Before layout the width is
        // UNSPECIFIED, so wrapping rows may measure shorter than when laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : 0,
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view, so the cost grows with the row count.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        // Dividers lie only between rows: 3 rows of 100 px with 2 px dividers give 304.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /** Slides the view in from the top; gone again when hide is false is up to the caller. */
    public static void slideInFromTop(View view, boolean hideLater) {
        // With hideLater, a Runnable slides the view out again 5 s after it is in; false leaves it
        // shown.
        slideInFromTop(view.getContext(), view, hideLater ? new Runnable() {
            @Override
            public void run() {
                slideOutToTop(view.getContext(), view);
            }
        } : null);
    }

    /** Slides the view in from the top; runnable runs 5 s after it is in. */
    public static void slideInFromTop(Context context, final View view, final Runnable runnable) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (runnable != null) {
                    // Posted on the view, so it runs on the UI thread 5000 ms after the in
                    // animation ends.
                    view.postDelayed(runnable, 5000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Made visible before the animation starts, because a GONE view would not be drawn.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    public static void slideOutToTop(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only when the out animation ends, so it stays visible while sliding.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
