package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowToast;

import norvidor.PreferenceUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card's account screens: my card's messages (mobile, mail), switching the default card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardAccountJobsTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** A user who holds the cards signs in; the main screen loads them (EcardListHelper). */
    private static void userWithCards(String mobile, String... cardNos) throws Exception {
        StubServer.get().addAccount(mobile, "secret123", mobile, "钱七");
        for (String no : cardNos)
            StubServer.get().issueCardTo(mobile, no, "654321", mobile, "钱七", "110101199001013333");
        assertNotNull("logged in", AppSession.logIn(mobile, "secret123"));
        Robolectric.buildActivity(XyMainActivity.class).setup();
        AppSession.settle();
    }

    private static JsonObject serverCard(String user, String cardNo) {
        for (JsonObject o : StubServer.get().store().find(user).list("cards"))
            if (cardNo.equals(o.get("mcNO").getAsString())) return o;
        return null;
    }

    private static JsonObject issued(String cardNo) {
        for (JsonObject o : StubServer.get().store().content("issued_cards"))
            if (cardNo.equals(o.get("mcNO").getAsString())) return o;
        return null;
    }

    /** As the main screen opens it: my card's messages screen of this card. */
    private static MyEcardMsgActivity openCardMessages(String cardNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyEcardMsgActivity.class);
        intent.putExtra("ecard_no", cardNo);
        intent.putExtra("pswd_flag", 1);
        intent.putExtra("title", "我的服务号");
        return Robolectric.buildActivity(MyEcardMsgActivity.class, intent).setup().get();
    }

    @Test
    public void cardMobileChangesAfterPasswordAndSmsCodeAndMailIsChecked() throws Exception {
        userWithCards("13800000071", "XYM0001");
        MyEcardMsgActivity msg = openCardMessages("XYM0001");

        msg.findViewById(R.id.view_mobile).performClick();
        Intent toMobile = shadowOf(msg).getNextStartedActivity();
        assertEquals(MobileMsgActivity.class.getName(), toMobile.getComponent().getClassName());
        MobileMsgActivity mobileMsg = Robolectric.buildActivity(MobileMsgActivity.class, toMobile).setup().get();
        mobileMsg.findViewById(R.id.btn_chenge).performClick();
        Intent toChange = shadowOf(mobileMsg).getNextStartedActivity();
        assertEquals(MobileChangeActivity.class.getName(), toChange.getComponent().getClassName());

        MobileChangeActivity change = Robolectric.buildActivity(MobileChangeActivity.class, toChange).setup().get();
        ((TextView) change.findViewById(R.id.edit_password)).setText("654321");
        change.findViewById(R.id.btn_next).performClick();
        ((TextView) change.findViewById(R.id.new_mobileno)).setText("1390000");
        change.findViewById(R.id.new_code_get).performClick();
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) change.findViewById(R.id.new_mobileno)).setText("13900000072");
        change.findViewById(R.id.new_code_get).performClick();
        AppSession.settle();
        String sms = StubServer.get().lastSmsCode("13900000072");
        assertNotNull("an SMS code went to the new mobile", sms);
        ((TextView) change.findViewById(R.id.new_code)).setText(sms);
        change.findViewById(R.id.btn_ok).performClick();
        AppSession.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("13900000072", EcardListHelper.getInstance().getMCard("XYM0001").getMcMobile());
        assertEquals("13900000072", issued("XYM0001").get("mobile_no").getAsString());

        msg.findViewById(R.id.view_mail).performClick();
        MailChangeActivity mail = Robolectric.buildActivity(MailChangeActivity.class,
                shadowOf(msg).getNextStartedActivity()).setup().get();
        ((TextView) mail.findViewById(R.id.edit_mail)).setText("qian.example");
        mail.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入正确格式的邮箱", ShadowToast.getTextOfLatestToast());
        ((TextView) mail.findViewById(R.id.edit_mail)).setText("qian@example.com");
        mail.findViewById(R.id.btn_ok).performClick();
        AppSession.settle();
        assertTrue(mail.isFinishing());
        assertEquals("qian@example.com", shadowOf(mail).getResultIntent().getStringExtra("new_mail"));
        assertEquals("qian@example.com", serverCard("13800000071", "XYM0001").get("mcEmail").getAsString());
    }

    @Test
    public void choosingAnotherCardMakesItTheDefault() throws Exception {
        userWithCards("13800000073", "XYM0002", "XYM0003");
        // the city the user chose on the home screen (HomeSelectCityActivity keeps it)
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "select_cityid", "330100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcardSwitchActivity.class);
        intent.putExtra("extra_addcard", false);
        EcardSwitchActivity a = Robolectric.buildActivity(EcardSwitchActivity.class, intent).setup().get();
        AppSession.settle();
        ListView list = a.findViewById(R.id.listview_ecard);
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof model.MCard && "XYM0003".equals(((model.MCard) row).getMcNO())) at = i;
        }
        assertTrue("both cards are listed", at >= 0);
        // the card issued first is the default one
        assertEquals(0, serverCard("13800000073", "XYM0003").get("is_default").getAsInt());
        list.performItemClick(null, at, list.getAdapter().getItemId(at));
        AppSession.settle();
        assertTrue(a.isFinishing());
        assertEquals(1, serverCard("13800000073", "XYM0003").get("is_default").getAsInt());
        assertEquals(0, serverCard("13800000073", "XYM0002").get("is_default").getAsInt());
    }
}
