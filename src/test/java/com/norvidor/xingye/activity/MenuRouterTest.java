/*
 * Drives ActivityUtils.goToActivity from a signed-in main screen and checks which screen each menu
 * name starts, reading the started intent through Robolectric's shadow before building that screen
 * from it. One stub server with one account serves the whole class, and every test logs in through
 * logInToMain and builds its own main screen first. The web case follows the intent into
 * CommonWebActivity to see the loaded URL and its cookies. The last case clears the local session
 * between login and routing, to show that the opened screen, not the router, sends the user back
 * to login.
 */
package com.norvidor.xingye.activity;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.home.CommonWebActivity;
import com.norvidor.doctor.activity.home.MainBloodPressureActivity;
import com.norvidor.doctor.activity.personal.MineRemindersActivity;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu-name router ActivityUtils.goToActivity, as the home menus call it with an item's name from the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuRouterTest {

    /**
     * Runs once for the class, so the server and its account are shared by all four tests, and
     * none of them changes the account.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
        StubServer.get().addAccount("13800000031", "secret123", "13800000031", "孙七");
    }

    @After
    public void processEnds() {
        // The app starts Koin's global context in each test, and Koin refuses a second start while
        // one is running, so stopping it here lets the next test start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Logs in through the real login screen and opens the main screen it starts. */
    private static XyMainActivity logInToMain() throws Exception {
        // logIn returns the intent the login screen started, so the main screen is built with
        // whatever extras login put there.
        Intent next = AppSession.logIn("13800000031", "secret123");
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class, next).setup().get();
        // Lets the main screen's start-up work finish before a test routes from it.
        settle();
        return main;
    }

    @Test
    public void menuNameOpensItsScreen() throws Exception {
        XyMainActivity main = logInToMain();
        ActivityUtils.goToActivity("用药提醒", main);
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities; a
        // menu name that started nothing would give null and fail on getComponent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MineRemindersActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built from the router's own intent, so it sees the same extras.
        ActivityController<MineRemindersActivity> screen = Robolectric.buildActivity(MineRemindersActivity.class, next).setup();
        settle();
        assertFalse("logged-in user stays on the screen", screen.get().isFinishing());
        // Null here means the screen started nothing of its own, such as a redirect to login.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void monitorNameFollowsToItsManagerScreen() throws Exception {
        XyMainActivity main = logInToMain();
        ActivityUtils.goToActivity("血压监测", main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainBloodPressureActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void webMenuNameOpensWebPageWithItsUrl() throws Exception {
        XyMainActivity main = logInToMain();
        ActivityUtils.goToActivity("疾病查询", main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        // The router carries the page address in the web_url extra, and for this name it must
        // equal ActivityUtils.URL_SYMPTOM.
        assertEquals(ActivityUtils.URL_SYMPTOM, next.getStringExtra("web_url"));

        // The page loads with the app's cookies for its domain: the signed-in user, and the app's own mark.
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, next).setup().get();
        settle();
        // The shadow WebView records the last URL passed to it, which shows the page was actually
        // loaded and not only handed over.
        String loaded = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(ActivityUtils.URL_SYMPTOM, loaded);
        String cookies = CookieManager.getInstance().getCookie(loaded);
        // The cookie string is the assertion message, so a failure prints what the domain did
        // hold.
        assertTrue(cookies, cookies.contains("mJBUser=") && cookies.contains("isXingye=1"));
    }

    @Test
    public void menuScreenAfterSessionClearedSendsToLogin() throws Exception {
        XyMainActivity main = logInToMain();
        // What ActivityUtils.logout does to the local session before it re-opens the main screen.
        ActivityUtils.clearAll(main);
        // The router still opens the screen without a session, so the session check has to happen
        // in the screen.
        ActivityUtils.goToActivity("用药提醒", main);
        Intent open = shadowOf(main).getNextStartedActivity();
        MineRemindersActivity screen = Robolectric.buildActivity(MineRemindersActivity.class, open).setup().get();
        settle();
        // The screen itself starts the login screen and finishes, leaving no menu screen behind.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(XyLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
