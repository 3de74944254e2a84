/*
 * Logs in an account that holds a card, opens the return-address screen from the Mine tab, saves a
 * name, phone and address, and opens the screen again from the same intent. The reopened screen
 * must show the saved values. The stub server starts once per class, and Koin is stopped after
 * each test.
 */
package com.norvidor.xingye.activity;

import android.content.Intent;
import android.widget.TextView;

import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab → 寄件地址: the return address for a claim's papers is saved for the card and shown again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClaimReturnAddressTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static String text(ClaimReturnAddressActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void addressIsSavedAndShownWhenOpenedAgain() throws Exception {
        StubServer.get().addAccount("13800000301", "secret123", "13800000301", "孙八");
        // issueCardTo ties the card to the account just added, so the Mine tab has a card to save
        // the address for.
        StubServer.get().issueCardTo("13800000301", "XYR0001", "654321", "13800000301", "孙八", "110101199001014444");
        Intent next = AppSession.logIn("13800000301", "secret123");
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class, next).setup().get();
        AppSession.settle();
        AppSession.tapTab(main, 3);
        // ViewPager2 tags its page fragments "f" plus the item id. After tapping tab 3 the Mine
        // page is "f3".
        main.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.layout_claim_return_address).performClick();
        Intent toAddress = shadowOf(main).getNextStartedActivity();
        assertEquals(ClaimReturnAddressActivity.class.getName(), toAddress.getComponent().getClassName());

        ClaimReturnAddressActivity a = Robolectric.buildActivity(ClaimReturnAddressActivity.class, toAddress).setup().get();
        AppSession.settle();
        // A card with no saved address opens with an empty name field.
        assertEquals("none kept yet", "", text(a, R.id.edit_name));
        ((TextView) a.findViewById(R.id.edit_name)).setText("孙八");
        ((TextView) a.findViewById(R.id.edit_phone)).setText("13800000301");
        ((TextView) a.findViewById(R.id.edit_address)).setText("杭州市西湖区文三路2号");
        a.findViewById(R.id.btn_confirm).performClick();
        AppSession.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new activity built from the same intent must load the saved values rather than keep
        // them from the first instance.
        ClaimReturnAddressActivity again = Robolectric.buildActivity(ClaimReturnAddressActivity.class, toAddress).setup().get();
        AppSession.settle();
        assertEquals("孙八", text(again, R.id.edit_name));
        assertEquals("13800000301", text(again, R.id.edit_phone));
        assertEquals("杭州市西湖区文三路2号", text(again, R.id.edit_address));
    }
}
