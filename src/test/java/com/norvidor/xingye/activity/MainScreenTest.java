/*
 * Tests the main screen after a real login through AppSession. The checks cover its four bottom
 * tabs, the Mine tab's user name, and the card rows that open their screens in the first session.
 * Logout from settings is also covered: it clears the local login, closes the server session, and
 * sends the app back through the main screen to login. Pages are found by ViewPager2's "f" tags,
 * and server sessions are looked up by token. Koin is stopped after each test.
 */
package com.norvidor.xingye.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;
import com.norvidor.xingye.fragment.MineFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after login: its four tabs, the Mine tab's content, and logout from the settings screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Logs in through the real login screen and opens the main screen it starts. */
    private static XyMainActivity logInToMain(String user, String realName) throws Exception {
        // The account is added only when the store lacks it, so a test that already made it, with
        // a card, keeps that account.
        if (StubServer.get().store().find(user) == null) {
            StubServer.get().addAccount(user, "secret123", user, realName);
        }
        Intent next = AppSession.logIn(user, "secret123");
        assertEquals(XyMainActivity.class.getName(), next.getComponent().getClassName());
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class, next).setup().get();
        settle();
        return main;
    }

    private static Fragment page(XyMainActivity main, int i) {
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which is the position
        // here, so "f3" is the Mine tab.
        return main.getSupportFragmentManager().findFragmentByTag("f" + i);
    }

    /** The account of the server's session for a token; null once the server has closed it. */
    private static Object session(String token) {
        return StubServer.get().store().byToken(token);
    }

    @Test
    public void mainScreenHasFourTabsAndMineTabShowsTheUser() throws Exception {
        XyMainActivity main = logInToMain("13800000021", "王五");
        CommonTabLayout tabs = main.findViewById(R.id.bottom_navigation);
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabs.getTitleView(0).getText().toString());
        assertEquals("我的", tabs.getTitleView(3).getText().toString());
        ViewPager2 pager = main.findViewById(R.id.vp_main);
        assertEquals(0, pager.getCurrentItem());

        // Tapping tab 3 must move the pager as well as the tab strip; both are checked.
        AppSession.tapTab(main, 3);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, tabs.getCurrentTab());
        Fragment mine = page(main, 3);
        assertTrue(mine instanceof MineFragment);
        assertEquals("王五", ((TextView) mine.getView().findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void mineTabCardRowsOpenWithTheCardInTheFirstSession() throws Exception {
        StubServer.get().addAccount("13800000023", "secret123", "13800000023", "孙七");
        StubServer.get().issueCardTo("13800000023", "XYJ0023", "654321", "13800000023", "孙七", "110101199001012323");
        XyMainActivity main = logInToMain("13800000023", "孙七");
        AppSession.tapTab(main, 3);
        android.view.View mine = page(main, 3).getView();

        mine.findViewById(R.id.layout_card_phone).performClick();
        Intent phone = shadowOf(main).getNextStartedActivity();
        com.norvidor.doctor.activity.ecard.MobileMsgActivity msg = Robolectric.buildActivity(
                com.norvidor.doctor.activity.ecard.MobileMsgActivity.class, phone).setup().get();
        assertFalse(msg.isFinishing());
        // The phone number is masked to its first three and last four digits, so 13800000023 shows
        // as 138****0023.
        assertEquals("138****0023", ((TextView) msg.findViewById(R.id.text_mobile)).getText().toString());

        mine.findViewById(R.id.layout_self_email).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        // The card number reaches the mail screen as the ecard_no extra.
        assertEquals("XYJ0023", mail.getStringExtra("ecard_no"));
        assertFalse(Robolectric.buildActivity(com.norvidor.doctor.activity.ecard.MailChangeActivity.class, mail).setup().get().isFinishing());

        mine.findViewById(R.id.layout_fk).performClick();
        Intent standby = shadowOf(main).getNextStartedActivity();
        assertFalse(Robolectric.buildActivity(com.norvidor.doctor.activity.ecard.StandbyHomeListActivity.class, standby).setup().get().isFinishing());
    }

    @Test
    public void logoutFromSettingsEndsSessionAndReturnsToLogin() throws Exception {
        XyMainActivity main = logInToMain("13800000022", "赵六");
        AppSession.tapTab(main, 3);
        page(main, 3).getView().findViewById(R.id.tv_setting).performClick();
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(XySettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        XySettingActivity settings = Robolectric.buildActivity(XySettingActivity.class, settingsIntent).setup().get();
        settle();
        // The glide cache directory is emptied first so the clear-cache tap finds nothing.
        // listFiles returns null when the directory does not exist, hence the null check.
        java.io.File images = new java.io.File(settings.getCacheDir(), "glide");
        java.io.File[] cached = images.listFiles();
        if (cached != null) for (java.io.File f : cached) f.delete();
        settings.findViewById(R.id.setting_cache_view).performClick();
        assertEquals("with no cached images there is nothing to clear", "暂无缓存", ShadowToast.getTextOfLatestToast());

        // The token is read before logout, because afterwards the local login state no longer
        // holds it.
        String token = UserStateHelper.getInstance().getTokenId();
        assertNotNull("the server holds the session", session(token));
        settings.findViewById(R.id.setting_loginout).performClick();
        // Logout asks for confirmation in a dialog, which is found through ShadowDialog and not in
        // the activity's views.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertEquals("确定退出登录？", ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        confirm.findViewById(R.id.dialog_button_ok).performClick();
        settle();

        assertFalse(UserStateHelper.getInstance().hasLogin());
        // After confirming, the server must no longer know the token.
        assertNull("the server closed the session", session(token));
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(XyMainActivity.class.getName(), back.getComponent().getClassName());
        // Settings returns to the main screen with the logout flag rather than starting login
        // itself.
        assertTrue(back.getBooleanExtra("logout", false));

        XyMainActivity reopened = Robolectric.buildActivity(XyMainActivity.class, back).setup().get();
        settle();
        Intent login = shadowOf(reopened).getNextStartedActivity();
        // Given the logout flag, the main screen starts login and finishes itself.
        assertEquals(XyLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(reopened.isFinishing());
    }
}
