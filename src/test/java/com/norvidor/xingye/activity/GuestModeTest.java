/*
 * Follows the guest path under Robolectric. Declining privacy on the splash screen offers guest
 * mode, and accepting it opens the visitor screen. On that screen, tapping a menu asks for consent
 * and then, once privacy is agreed, opens login. Every lookup goes through the window's decor
 * view. Koin is stopped after each test.
 */
package com.norvidor.xingye.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The guest path: declining privacy offers guest mode (VisitorActivity), whose menus lead to consent and login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuestModeTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Searching from the decor view finds views anywhere in the activity's window, not only in its
     * content layout.
     */
    private static View find(Activity a, int id) {
        return a.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void decliningPrivacyAndAcceptingGuestModeOpensVisitorScreen() throws Exception {
        XySplashActivity splash = Robolectric.buildActivity(XySplashActivity.class).setup().get();
        settle();
        find(splash, R.id.btn_disagree).performClick();
        settle();
        // Declining only shows the guest-mode question; nothing starts until it is answered.
        assertNull("declining starts nothing yet", shadowOf(splash).getNextStartedActivity());
        assertEquals("您未同意隐私政策，可进入游客模式，仅支持浏览，是否进入游客模式？",
                ((TextView) find(splash, R.id.tv_dialog_title)).getText().toString());
        // Answering yes to the guest-mode question is what starts the visitor screen.
        find(splash, R.id.fl_dialog_yes).performClick();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VisitorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void visitorMenuTapAsksConsentThenOpensLogin() throws Exception {
        // The visitor screen is built without extras, as if it were opened directly.
        VisitorActivity visitor = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        settle();
        RecyclerView menus = visitor.findViewById(R.id.rv_container);
        // Settling after setup must leave at least one menu item laid out, or the tap below would
        // have no view.
        assertNotNull("menu items shown", menus.getChildAt(0));
        menus.getChildAt(0).performClick();
        settle();
        assertEquals("当前为游客模式，如要使用功能需同意隐私政策并登录后方可正常使用",
                ((TextView) find(visitor, R.id.tv_dialog_description)).getText().toString());
        // The tap only shows the notice; nothing starts before it is confirmed.
        assertNull(shadowOf(visitor).getNextStartedActivity());
        // Yes leads to the privacy consent, and agreeing there starts login.
        find(visitor, R.id.fl_dialog_yes).performClick();
        settle();
        find(visitor, R.id.btn_agree).performClick();
        settle();
        Intent next = shadowOf(visitor).getNextStartedActivity();
        assertEquals(XyLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
