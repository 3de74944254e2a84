/*
 * Checks the app's first start under Robolectric against the stub server: agreeing to privacy on
 * the splash screen leads to the login screen, and a password login opens the main screen only
 * with the right password. The server is started once for the class. Koin is stopped after every
 * test so that the next test's activities start it again.
 */
package com.norvidor.xingye.activity;

import android.content.Intent;
import android.view.View;

import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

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

/** The app's start: privacy consent on the splash screen, then password login with the picture code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** Each test is a new process start for the app, which starts Koin once per process. */
    @org.junit.After
    public void processEnds() {
        // Without this, the next test's start in the same JVM would find Koin still running from
        // the previous one.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void agreeingToPrivacyOnFirstStartOpensLogin() throws Exception {
        XySplashActivity splash = Robolectric.buildActivity(XySplashActivity.class).setup().get();
        settle();
        // Before consent the splash screen must start nothing, because it is waiting on the
        // privacy dialog.
        assertNull(shadowOf(splash).getNextStartedActivity());
        View agree = splash.getWindow().getDecorView().findViewById(R.id.btn_agree);
        assertNotNull("privacy dialog shown", agree);
        agree.performClick();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(XyLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordLoginOpensMainScreenAndWrongPasswordStays() throws Exception {
        StubServer.get().addAccount("13800000002", "secret123", "13800000002", "李四");
        // With a wrong password no next screen is started, so the test expects null. The same
        // account then succeeds with the right password.
        assertNull(AppSession.logIn("13800000002", "wrong-password"));
        Intent next = AppSession.logIn("13800000002", "secret123");
        assertNotNull(next);
        assertEquals(XyMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
