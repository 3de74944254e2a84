/*
 * Covers the guide shown on first login. An account with no real name is sent to the guide, fills
 * in its name and sex, and goes on to the main screen while the server's account is updated. An
 * account made by card activation also saves the guide with its prefilled values. Koin is stopped
 * after each test.
 */
package com.norvidor.xingye.activity;

import android.content.Intent;
import android.widget.TextView;

import com.norvidor.doctor.activity.GuideSettingActivity;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;

import stubserver.Store;
import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-login guide: an account with no profile yet completes it and goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideSettingTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void newAccountCompletesItsProfileOnTheGuide() throws Exception {
        // A null real name leaves the account without a profile, so login routes to the guide.
        StubServer.get().addAccount("13800000511", "secret123", "13800000511", null);
        Intent next = AppSession.logIn("13800000511", "secret123");
        assertEquals(XyGuideSettingActivity.class.getName(), next.getComponent().getClassName());
        XyGuideSettingActivity guide = Robolectric.buildActivity(XyGuideSettingActivity.class, next).setup().get();
        // The defaults are checked right after setup, before any settle or user input.
        assertEquals("no height yet: the usual one is offered", "165", ((TextView) guide.findViewById(R.id.my_height)).getText().toString());
        assertEquals("55.0", ((TextView) guide.findViewById(R.id.my_weight)).getText().toString());

        ((TextView) guide.findViewById(R.id.my_name)).setText("钱小五");
        // Choosing the women's option is expected to be saved as 女士.
        guide.findViewById(R.id.sex_women).performClick();
        guide.findViewById(R.id.sure).performClick();
        settle();
        assertEquals(XyMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        Store.Account a = StubServer.get().store().find("13800000511");
        assertEquals("钱小五", a.realName);
        assertEquals("女士", a.sex);
        // compareTo ignores scale, so a stored 165.0 still matches 165, whereas equals would say
        // 165 and 165.0 differ.
        assertEquals(0, new BigDecimal("165").compareTo(a.height));
    }

    @Test
    public void cardHolderWithNoMaritalStateSavesTheGuide() throws Exception {
        // A card holder's first login lands on GuideSettingActivity, which is a different class
        // from XyGuideSettingActivity above.
        Intent next = CardActivationTest.activateAndSetLoginPassword("XYG0001", "123456", "13900000521", "孙七",
                "110101199001012345", "654321", "abc12345");
        GuideSettingActivity guide = Robolectric.buildActivity(GuideSettingActivity.class, next).setup().get();
        // The name comes prefilled from the card holder, so the test can tap sure without typing
        // anything.
        assertEquals("孙七", ((TextView) guide.findViewById(R.id.my_name)).getText().toString());
        guide.findViewById(R.id.sure).performClick();
        settle();
        assertEquals(XyMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // With no marital state chosen, the saved account gets 未婚.
        assertEquals("未婚", StubServer.get().store().find("XYG0001").maritalState);
    }
}
