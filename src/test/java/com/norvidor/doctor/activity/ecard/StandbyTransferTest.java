/*
 * Runs the standby-card transfer flow under Robolectric against StubServer. An account with a main
 * card is created and signed in, and a standby card record is written straight into the account's
 * "additional_cards" list. The test then walks from the mine tab through the standby list to the
 * account manager screen. Each transfer opens the amount dialog and then the verification dialog,
 * so every step relies on ShadowDialog.getLatestDialog returning the dialog the click before it
 * opened. Balances are read from the same JsonObject that was added to the store, so the server's
 * update shows up there without a reload.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.XyMainActivity;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A standby card's account manager moves money onto and off the card with the main card's password and SMS code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandbyTransferTest {

    @BeforeClass
    public static void server() {
        // Started once for the class, before any test adds accounts to its store.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Koin's global context is stopped after each test so the next activity setup can start it
        // again; starting Koin while it is already running throws.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void transferRowMovesMoneyOntoTheCardButNoMoreOffThanItHolds() throws Exception {
        StubServer.get().addAccount("13800000191", "secret123", "13800000191", "钱七");
        StubServer.get().issueCardTo("13800000191", "XYM0191", "654321", "13800000191", "钱七", "110101199001013333");
        assertNotNull("logged in", AppSession.logIn("13800000191", "secret123"));
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class).setup().get();
        // Lets the requests fired by login and main-screen setup finish before the test adds data
        // and taps the tab.
        AppSession.settle();
        // a standby card in use (state 3) the insurer issued for the main card
        JsonObject standby = new JsonObject();
        standby.addProperty("cardId", 7191);
        standby.addProperty("mcNO", "XYM0191");
        standby.addProperty("cardNo", "XYM0191-01");
        standby.addProperty("cardStatus", 3);
        standby.addProperty("card_type", 0);
        standby.addProperty("cardBalance", 200.0);
        standby.addProperty("mobilePhone", "13800000192");
        // The card is added after the main screen has loaded, so it is first read when the standby
        // list loads its data below.
        StubServer.get().store().find("13800000191").list("additional_cards").add(standby);

        // the mine tab's 我的副卡 row
        AppSession.tapTab(main, 3);
        // The fragment tag "f3" belongs to the tab at index 3, the one tapped just above.
        main.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.layout_fk).performClick();
        // Each next screen is built from the intent the previous click started, because
        // Robolectric records started activities instead of launching them.
        StandbyHomeListActivity list = Robolectric.buildActivity(StandbyHomeListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppSession.settle();
        ListView rows = list.findViewById(R.id.my_supplementlistview);
        // Row 0 is the only standby card in the list; its manager button starts the account
        // manager screen.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.card_normal_manager).performClick();
        StandbyAccountManagerActivity manager = Robolectric.buildActivity(StandbyAccountManagerActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // Moving 50 onto a card holding 200 gives 200 + 50 = 250, which is checked both in the
        // store and in the balance label.
        transfer(manager, "50", R.id.supp_shift_to);
        assertEquals(250.0, standby.get("cardBalance").getAsDouble(), 0.001);
        assertEquals("副卡余额 (250.0)", ((TextView) manager.findViewById(R.id.supplement_showtext)).getText().toString());

        // more out than the card holds is refused, as the card's server does
        transfer(manager, "300", R.id.supp_roll_out);
        // 300 exceeds the 250 now on the card, so the request is refused with this toast and the
        // balance stays 250.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(250.0, standby.get("cardBalance").getAsDouble(), 0.001);
    }

    /** The transfer row: the amount, in or out, then the main card's SMS code and password. */
    private static void transfer(StandbyAccountManagerActivity manager, String amount, int direction) throws Exception {
        // The money row opens the titled amount dialog; the direction button then opens the
        // verification dialog, which becomes the latest dialog.
        manager.findViewById(R.id.supp_money_layout).performClick();
        Dialog transfer = ShadowDialog.getLatestDialog();
        assertEquals("副卡转账", ((TextView) transfer.findViewById(R.id.comm_title)).getText().toString());
        ((TextView) transfer.findViewById(R.id.supp_editmoney)).setText(amount);
        // direction is either R.id.supp_shift_to (onto the card) or R.id.supp_roll_out (off the
        // card).
        transfer.findViewById(direction).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        // The code must be requested and the request settled before lastSmsCode can return the
        // code sent to the main card's phone.
        AppSession.settle();
        ((TextView) verify.findViewById(R.id.supp_message_code)).setText(StubServer.get().lastSmsCode("13800000191"));
        ((TextView) verify.findViewById(R.id.supp_textaccountpassword)).setText("654321");
        // "654321" is the password given to the main card by issueCardTo in the test; submitting
        // sends the transfer, and settle waits for its reply.
        verify.findViewById(R.id.supp_verify_next).performClick();
        AppSession.settle();
    }
}
