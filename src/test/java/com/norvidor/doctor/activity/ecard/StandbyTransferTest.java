package com.norvidor.doctor.activity.ecard;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.XyMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A standby card's account manager moves money onto the card with the main card's password and SMS code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandbyTransferTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void transferRowOpensItsTitledDialogAndTheAmountReachesTheCard() throws Exception {
        StubServer.get().addAccount("13800000191", "secret123", "13800000191", "钱七");
        StubServer.get().issueCardTo("13800000191", "XYM0191", "654321", "13800000191", "钱七", "110101199001013333");
        assertNotNull("logged in", AppSession.logIn("13800000191", "secret123"));
        Robolectric.buildActivity(XyMainActivity.class).setup();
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
        StubServer.get().store().find("13800000191").list("additional_cards").add(standby);

        // as the card's menu opens it (InsuranceMenuAdapter, "wdbyk")
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), StandbyHomeListActivity.class);
        toList.putExtra("cardid", EcardListHelper.getInstance().getMCard("XYM0191"));
        toList.putExtra("title", "我的备用卡");
        StandbyHomeListActivity list = Robolectric.buildActivity(StandbyHomeListActivity.class, toList).setup().get();
        AppSession.settle();
        ListView rows = list.findViewById(R.id.my_supplementlistview);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.card_normal_manager).performClick();
        StandbyAccountManagerActivity manager = Robolectric.buildActivity(StandbyAccountManagerActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        manager.findViewById(R.id.supp_money_layout).performClick();
        Dialog transfer = ShadowDialog.getLatestDialog();
        assertEquals("副卡转账", ((TextView) transfer.findViewById(R.id.comm_title)).getText().toString());
        ((TextView) transfer.findViewById(R.id.supp_editmoney)).setText("50");
        transfer.findViewById(R.id.supp_shift_to).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        AppSession.settle();
        ((TextView) verify.findViewById(R.id.supp_message_code)).setText(StubServer.get().lastSmsCode("13800000191"));
        ((TextView) verify.findViewById(R.id.supp_textaccountpassword)).setText("654321");
        verify.findViewById(R.id.supp_verify_next).performClick();
        AppSession.settle();

        assertEquals(250.0, standby.get("cardBalance").getAsDouble(), 0.001);
        assertEquals("副卡余额 (250.0)", ((TextView) manager.findViewById(R.id.supplement_showtext)).getText().toString());
    }
}
