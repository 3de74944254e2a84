package com.norvidor.xingye.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in from the start on a phone of 360 x 740 dp, by touch: the privacy terms, the login screen, the main
 * screen's four tabs. On each screen every control and text shows with a size, on the screen (or in a scrolling
 * part) and where a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneScreenTest {

    @Test
    public void fromTheStartEachScreenShowsItsControlsWithinReach() throws Exception {
        StubServer.start();
        StubServer.get().addAccount("13800000071", "secret123", "13800000071", "赵六");
        AppSession.processStarts();
        XySplashActivity splash = Robolectric.buildActivity(XySplashActivity.class).setup().get();
        settle();
        touch(splash, splash.getWindow().getDecorView().findViewById(R.id.btn_agree));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(XyLoginActivity.class.getName(), next.getComponent().getClassName());
        XyLoginActivity login = Robolectric.buildActivity(XyLoginActivity.class, next).setup().get();
        settle();
        ((TextView) login.findViewById(R.id.edt_login_username)).setText("13800000071");
        ((TextView) login.findViewById(R.id.edt_login_password)).setText("secret123");
        touch(login, login.findViewById(R.id.register_agree_checkbox));
        touch(login, login.findViewById(R.id.btn_login_text));
        ((TextView) login.findViewById(R.id.edt_login_verify_code)).setText(StubServer.get().showPictureCode("13800000071"));
        touch(login, login.findViewById(R.id.btn_login_text));
        next = shadowOf(login).getNextStartedActivity();
        assertEquals(XyMainActivity.class.getName(), next.getComponent().getClassName());
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class, next).setup().get();
        settle();
        CommonTabLayout tabs = main.findViewById(R.id.bottom_navigation);
        for (int i = 3; i >= 0; i--) {
            touch(main, ((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            assertEquals(i, ((ViewPager2) main.findViewById(R.id.vp_main)).getCurrentItem());
        }
    }

    /** Checks the screen, then taps the view's centre as a finger does (checking first that the touch reaches it). */
    private static void touch(Activity a, View target) throws Exception {
        View root = a.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertTrue(a.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * Lists each shown control (clickable) or text of the screen that is 0 px, lies off the screen outside a scrolling
     * part, or whose centre a touch would land on another view. Views of a pager's or list's other pages, off to the
     * side, are not on the screen and are passed.
     */
    private static void check(View root, View v, List<String> faults) {
        if (!v.isShown()) return;
        boolean control = v.isClickable() || v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (v != root && v.getId() != View.NO_ID && control) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String name = v.getResources().getResourceEntryName(v.getId());
            boolean aside = at[0] >= root.getWidth() || at[0] + v.getWidth() <= 0;
            if (aside && inScroller(v, false)) return;
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name + " is 0 px");
            else if (at[0] < 0 || at[0] + v.getWidth() > root.getWidth() && !inScroller(v, false)) faults.add(name + " is off the side");
            else if (at[1] + v.getHeight() > root.getHeight() && !inScroller(v, true)) faults.add(name + " is off the bottom");
            else {
                float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
                View cut = cutBy(v, x, y);
                if (cut != null) {
                    if (!scrolls(cut, true) && !scrolls(cut, false)) faults.add(name + " is cut off by " + cut);
                } else {
                    View top = hit(root, x, y);
                    if (top != null && !within(top, v) && !within(v, top)) faults.add(name + " is under " + top);
                }
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(root, ((ViewGroup) v).getChildAt(i), faults);
    }

    /** Whether the view scrolls its content that way (a pager's pages lie side by side). */
    private static boolean scrolls(View v, boolean vertical) {
        if (v instanceof RecyclerView || v instanceof ViewPager2 || v instanceof ViewPager) return true;
        return vertical ? v instanceof ScrollView || v instanceof NestedScrollView || v instanceof AbsListView : v instanceof HorizontalScrollView;
    }

    private static boolean inScroller(View v, boolean vertical) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) if (scrolls((View) p, vertical)) return true;
        return false;
    }

    /** The innermost ancestor that doesn't show that window point of the view (a scrolling part shows it once scrolled). */
    private static View cutBy(View v, float x, float y) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (!shows((View) p, x, y)) return (View) p;
        }
        return null;
    }

    /** Whether that window point lies within the view's bounds. */
    private static boolean shows(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return x >= at[0] && y >= at[1] && x < at[0] + v.getWidth() && y < at[1] + v.getHeight();
    }

    private static boolean within(View v, View ancestor) {
        for (Object w = v; w instanceof View; w = ((View) w).getParent()) if (w == ancestor) return true;
        return false;
    }

    /** The view a touch at that window point reaches first: the last drawn shown child, down to a view that draws or takes touches. */
    private static View hit(View v, float x, float y) {
        if (!v.isShown() || !shows(v, x, y)) return null;
        if (v instanceof ViewGroup) for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
            View h = hit(((ViewGroup) v).getChildAt(i), x, y);
            if (h != null) return h;
        }
        return v.isClickable() || v.getBackground() != null || !(v instanceof ViewGroup) ? v : null;
    }
}
