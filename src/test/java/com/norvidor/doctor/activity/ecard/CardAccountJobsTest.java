/*
 * Robolectric tests that drive the card account screens end to end against the StubServer running
 * inside the test process. Each test seeds accounts, cards and records in the server's store, then
 * launches the screens with intents built the way the app builds them. It fills fields and clicks,
 * then checks toasts, finishing state, result codes and the store's records. AppSession.settle()
 * follows each action that talks to the server, so the reply is applied before the asserts run,
 * and SMS codes are read back with lastSmsCode. The server starts once for the class, Koin is
 * stopped after every test, and each test uses its own mobiles and card numbers.
 */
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
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card's account screens: my card's messages (mobile, mail), switching the default card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardAccountJobsTest {

    /**
     * Runs once before any test in the class, so every test shares one server and its store. JUnit
     * needs the method to be static.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Koin's global context fails to start a second time while one is running. Stopping it after
     * each test lets the next test's activities start it again.
     */
    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** A user who holds the cards signs in; the main screen loads them (EcardListHelper). Returns it. */
    private static XyMainActivity userWithCards(String mobile, String... cardNos) throws Exception {
        // The account password is "secret123". Every card is issued with card password "654321" to
        // the same mobile, and later tests type "654321" as the main card password in the SMS
        // verify dialogs.
        StubServer.get().addAccount(mobile, "secret123", mobile, "钱七");
        for (String no : cardNos)
            StubServer.get().issueCardTo(mobile, no, "654321", mobile, "钱七", "110101199001013333");
        // For a plain account, logIn returns a non-null value here. Other tests use its return as
        // the intent of the next screen when the login needs a further step.
        assertNotNull("logged in", AppSession.logIn(mobile, "secret123"));
        // setup() takes the main screen through create, start and resume, which starts loading the
        // user's cards. settle() then lets that load finish, so EcardListHelper.getMCard can find
        // the cards afterwards.
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class).setup().get();
        AppSession.settle();
        return main;
    }

    /**
     * Searches the user's "cards" list by mcNO and returns the store's own JsonObject, not a copy.
     * A change made through it, as in the activation test, is what the server serves next. It
     * returns null when the card is absent, which the unbind test relies on.
     */
    private static JsonObject serverCard(String user, String cardNo) {
        for (JsonObject o : StubServer.get().store().find(user).list("cards"))
            if (cardNo.equals(o.get("mcNO").getAsString())) return o;
        return null;
    }

    /**
     * Searches the class-wide "issued_cards" content, not one user's list. That record holds
     * card-level fields such as mobile_no, mcId and bank_rule_id.
     */
    private static JsonObject issued(String cardNo) {
        for (JsonObject o : StubServer.get().store().content("issued_cards"))
            if (cardNo.equals(o.get("mcNO").getAsString())) return o;
        return null;
    }

    /** As the main screen opens it: my card's messages screen of this card. */
    private static MyEcardMsgActivity openCardMessages(String cardNo) {
        // The messages screen reads the card number, a flag and a title from these extras. Without
        // "ecard_no" it would have no card to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyEcardMsgActivity.class);
        intent.putExtra("ecard_no", cardNo);
        intent.putExtra("pswd_flag", 1);
        intent.putExtra("title", "我的服务号");
        return Robolectric.buildActivity(MyEcardMsgActivity.class, intent).setup().get();
    }

    @Test
    public void cardMobileChangesAfterPasswordAndSmsCodeAndMailIsChecked() throws Exception {
        // Card password "654321" comes from userWithCards. The new mobile must differ from the
        // account's own so the SMS code can be read for it alone.
        userWithCards("13800000071", "XYM0001");
        MyEcardMsgActivity msg = openCardMessages("XYM0001");

        // getNextStartedActivity removes the intent from the shadow's queue. Each call returns the
        // next intent not yet read, so the order of clicks and reads must match.
        msg.findViewById(R.id.view_mobile).performClick();
        Intent toMobile = shadowOf(msg).getNextStartedActivity();
        assertEquals(MobileMsgActivity.class.getName(), toMobile.getComponent().getClassName());
        // The next screen is built from the captured intent, so it receives exactly the extras the
        // previous screen put in.
        MobileMsgActivity mobileMsg = Robolectric.buildActivity(MobileMsgActivity.class, toMobile).setup().get();
        mobileMsg.findViewById(R.id.btn_chenge).performClick();
        Intent toChange = shadowOf(mobileMsg).getNextStartedActivity();
        assertEquals(MobileChangeActivity.class.getName(), toChange.getComponent().getClassName());

        MobileChangeActivity change = Robolectric.buildActivity(MobileChangeActivity.class, toChange).setup().get();
        ((TextView) change.findViewById(R.id.edit_password)).setText("654321");
        // The card password is checked first. Only after btn_next does the screen ask for the new
        // mobile.
        change.findViewById(R.id.btn_next).performClick();
        ((TextView) change.findViewById(R.id.new_mobileno)).setText("1390000");
        // "1390000" has 7 digits. The screen rejects it locally with the format toast, before any
        // request is made.
        change.findViewById(R.id.new_code_get).performClick();
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) change.findViewById(R.id.new_mobileno)).setText("13900000072");
        // With 11 digits the code request goes to the server. The settle() call must come before
        // lastSmsCode, or no code has been recorded yet.
        change.findViewById(R.id.new_code_get).performClick();
        AppSession.settle();
        String sms = StubServer.get().lastSmsCode("13900000072");
        assertNotNull("an SMS code went to the new mobile", sms);
        ((TextView) change.findViewById(R.id.new_code)).setText(sms);
        change.findViewById(R.id.btn_ok).performClick();
        AppSession.settle();
        // A successful change must show in three places: the finishing screen's RESULT_OK, the
        // app's cached card in EcardListHelper, and the server's issued card record.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("13900000072", EcardListHelper.getInstance().getMCard("XYM0001").getMcMobile());
        assertEquals("13900000072", issued("XYM0001").get("mobile_no").getAsString());

        // The messages screen is still alive, so its mail row can be clicked. The mail screen is
        // built from the next intent it started.
        msg.findViewById(R.id.view_mail).performClick();
        MailChangeActivity mail = Robolectric.buildActivity(MailChangeActivity.class,
                shadowOf(msg).getNextStartedActivity()).setup().get();
        ((TextView) mail.findViewById(R.id.edit_mail)).setText("qian.example");
        // "qian.example" has no "@", so the local check rejects it before any request.
        mail.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入正确格式的邮箱", ShadowToast.getTextOfLatestToast());
        ((TextView) mail.findViewById(R.id.edit_mail)).setText("qian@example.com");
        mail.findViewById(R.id.btn_ok).performClick();
        AppSession.settle();
        assertTrue(mail.isFinishing());
        // The new address comes back to the caller in the "new_mail" extra. The server also stores
        // it as mcEmail on the user's card record.
        assertEquals("qian@example.com", shadowOf(mail).getResultIntent().getStringExtra("new_mail"));
        assertEquals("qian@example.com", serverCard("13800000071", "XYM0001").get("mcEmail").getAsString());
    }

    @Test
    public void choosingAnotherCardMakesItTheDefault() throws Exception {
        // Both cards go to the same user, and the first one issued starts as the default.
        XyMainActivity main = userWithCards("13800000073", "XYM0002", "XYM0003");
        // the user picks another city from the home tab's city name
        HomeSelectCityActivity city = AppSession.pickCity(main, "330100", "杭州", "H");
        // pickCity stores the chosen city id under "select_cityid" in the app's preferences. The
        // assert reads it back through the returned screen.
        assertEquals("330100", PreferenceUtils.getString(city, "select_cityid", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcardSwitchActivity.class);
        // With "extra_addcard" false, the switch screen is opened to choose among the cards the
        // user already holds.
        intent.putExtra("extra_addcard", false);
        EcardSwitchActivity a = Robolectric.buildActivity(EcardSwitchActivity.class, intent).setup().get();
        AppSession.settle();
        ListView list = a.findViewById(R.id.listview_ecard);
        // -1 marks "not found". The adapter can hold rows that are not MCard, so each row is
        // type-checked before its number is compared.
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof model.MCard && "XYM0003".equals(((model.MCard) row).getMcNO())) at = i;
        }
        assertTrue("both cards are listed", at >= 0);
        // the card issued first is the default one
        assertEquals(0, serverCard("13800000073", "XYM0003").get("is_default").getAsInt());
        // The click passes a null view, which the list's item listener must tolerate. The row id
        // comes from the adapter, as a real tap would give.
        list.performItemClick(null, at, list.getAdapter().getItemId(at));
        AppSession.settle();
        assertTrue(a.isFinishing());
        // After the switch, exactly one of the two cards is the default: XYM0003 becomes 1 and
        // XYM0002 drops to 0.
        assertEquals(1, serverCard("13800000073", "XYM0003").get("is_default").getAsInt());
        assertEquals(0, serverCard("13800000073", "XYM0002").get("is_default").getAsInt());
    }

    @Test
    public void listedCardAwaitingActivationOpensItsActivation() throws Exception {
        // The account is set up by hand, not through userWithCards, because the card's state must
        // change before the main screen loads the cards.
        StubServer.get().addAccount("13800000093", "secret123", "13800000093", "钱七");
        StubServer.get().issueCardTo("13800000093", "XYM0021", "654321", "13800000093", "钱七", "110101199001013333");
        // the insurer lists the card before its holder has activated it
        serverCard("13800000093", "XYM0021").addProperty("mcState", "未激活");
        assertNotNull("logged in", AppSession.logIn("13800000093", "secret123"));
        Robolectric.buildActivity(XyMainActivity.class).setup();
        AppSession.settle();
        // as the card menu (InsuranceMenuAdapter, which no page hosts: README) opens it for a card not yet active
        model.MCard card = EcardListHelper.getInstance().getMCard("XYM0021");
        assertEquals("未激活", card.getMcState());
        // getLauncherIntentInsurance builds the activation intent from the card. The screen then
        // shows that card's number in ecard_no.
        EcardActivateActivity a = Robolectric.buildActivity(EcardActivateActivity.class,
                EcardActivateActivity.getLauncherIntentInsurance(RuntimeEnvironment.getApplication(), card)).setup().get();
        assertEquals("XYM0021", ((TextView) a.findViewById(R.id.ecard_no)).getText().toString());
    }

    @Test
    public void partGridShowsEveryItemOfTheCardsGroup() throws Exception {
        // goToActivity with the group key starts the part grid screen, and the test builds that
        // screen from the captured intent.
        XyMainActivity main = userWithCards("13800000095", "XYM0023");
        com.norvidor.doctor.ActivityUtils.goToActivity("全部", main);
        android.view.ViewGroup groups = Robolectric.buildActivity(com.norvidor.doctor.activity.home.HomePartGridActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.layout_container);
        android.view.View claims = null;
        // Each child of the container is one group, titled in tv_group_four. If no title matches,
        // claims stays null and the visibility check throws.
        for (int i = 0; i < groups.getChildCount(); i++)
            if ("保险理赔".contentEquals(((TextView) groups.getChildAt(i).findViewById(R.id.tv_group_four)).getText())) claims = groups.getChildAt(i);
        assertEquals(android.view.View.VISIBLE, claims.getVisibility());
        // all but the photo claim, which the card's customer may not use
        assertEquals(4, ((android.widget.GridView) claims.findViewById(R.id.grid_group_four)).getAdapter().getCount());
    }

    @Test
    public void cardCompletionUploadsTheIdPicturesAndSendsThem() throws Exception {
        // The three flags after the card tell the completion screen which items to ask for. The
        // existing comment spells out the mapping these tests rely on.
        userWithCards("13800000097", "XYM0025");
        // the card asks for the ID pictures only, no signature and no registration form
        EcardComplementAutoSizeActivity a = Robolectric.buildActivity(EcardComplementAutoSizeActivity.class,
                EcardComplementAutoSizeActivity.getLauncherIntent(RuntimeEnvironment.getApplication(),
                        EcardListHelper.getInstance().getMCard("XYM0025"), true, false, false)).setup().get();
        // picked hands the screen a result for the given request code, carrying a picture file
        // that AppSession.picture creates in one color. Front and back use different request
        // codes.
        AppSession.picked(a, EcardComplementAutoSizeActivity.REQUEST_ID_FRONT, AppSession.picture("idf.png", android.graphics.Color.RED));
        AppSession.picked(a, EcardComplementAutoSizeActivity.REQUEST_ID_BACK, AppSession.picture("idb.png", android.graphics.Color.BLUE));
        ((android.widget.CheckBox) a.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        // The agreement box must be checked first. The server then gets a "card_ext" record for
        // the card, carrying the two uploaded file names.
        a.findViewById(R.id.activation_button).performClick();
        AppSession.settle();
        JsonObject ext = null;
        for (JsonObject o : StubServer.get().store().content("card_ext"))
            if ("XYM0025".equals(o.get("card_no").getAsString())) ext = o;
        assertNotNull("the completion is sent", ext);
        // The stored names end with "-" plus the uploaded file name. This ties each slot to the
        // picture picked for it.
        assertTrue(ext.get("identity_img1").getAsString().endsWith("-idf.png"));
        assertTrue(ext.get("identity_img2").getAsString().endsWith("-idb.png"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void standbyCardIsActivatedAndItsMobileChangedWithMainCardPasswordAndSmsCode() throws Exception {
        // The main card XYM0005 has card password "654321" and its SMS codes go to 13800000075.
        // The standby card's new mobile is only set by the activation.
        userWithCards("13800000075", "XYM0005");
        // a standby card the insurer issued for the main card, waiting for activation (state 2)
        JsonObject standby = new JsonObject();
        standby.addProperty("cardId", 7001);
        standby.addProperty("mcNO", "XYM0005");
        standby.addProperty("cardNo", "XYM0005-01");
        standby.addProperty("cardStatus", 2);
        standby.addProperty("card_type", 0);
        standby.addProperty("cardBalance", 200.0);
        standby.addProperty("have_cvv2", 0);
        // The standby record is added to the user's "additional_cards" list itself. The later
        // asserts read status and mobile straight off this object after the server updates it.
        StubServer.get().store().find("13800000075").list("additional_cards").add(standby);

        // as the card's menu opens it (InsuranceMenuAdapter, "wdbyk"): the whole main card
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), StandbyHomeListActivity.class);
        // The whole MCard object from EcardListHelper goes in as the "cardid" extra, not just its
        // number.
        toList.putExtra("cardid", EcardListHelper.getInstance().getMCard("XYM0005"));
        toList.putExtra("title", "我的备用卡");
        StandbyHomeListActivity list = Robolectric.buildActivity(StandbyHomeListActivity.class, toList).setup().get();
        AppSession.settle();
        ListView rows = list.findViewById(R.id.my_supplementlistview);
        assertEquals("the standby card is listed", 1, rows.getAdapter().getCount());
        // getView with a null convertView builds a fresh row. Its buttons are clicked directly,
        // without the list laying it out.
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("XYM0005-01", ((TextView) row.findViewById(R.id.mine_supplement_idno)).getText().toString());
        row.findViewById(R.id.card_activate).performClick();
        Intent toActivate = shadowOf(list).getNextStartedActivity();
        assertEquals(StandbyCActivateCardActivity.class.getName(), toActivate.getComponent().getClassName());

        StandbyCActivateCardActivity a = Robolectric.buildActivity(StandbyCActivateCardActivity.class, toActivate).setup().get();
        ((TextView) a.findViewById(R.id.supp_activate_phonenumber)).setText("13800000076");
        ((TextView) a.findViewById(R.id.supp_activate_password)).setText("246810");
        ((TextView) a.findViewById(R.id.supp_activate_affirmpassword)).setText("24681");
        a.findViewById(R.id.supp_activate_submitbtn).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.supp_activate_affirmpassword)).setText("246810");
        a.findViewById(R.id.supp_activate_submitbtn).performClick();
        // The second submit opens the SMS verify dialog, and getLatestDialog returns the most
        // recently shown dialog.
        android.app.Dialog verify = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(verify.isShowing());
        verify.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        AppSession.settle();
        // The code goes to the main card's mobile, not to the new standby mobile typed above. The
        // password typed next is the main card's "654321".
        String sms = StubServer.get().lastSmsCode("13800000075");
        assertNotNull("an SMS code went to the main card's mobile", sms);
        ((TextView) verify.findViewById(R.id.supp_message_code)).setText(sms);
        ((TextView) verify.findViewById(R.id.supp_textaccountpassword)).setText("654321");
        verify.findViewById(R.id.supp_verify_next).performClick();
        AppSession.settle();
        assertEquals("卡片激活成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Activation moves the record from status 2 to 3 and stores the mobile typed on the form
        // as mobilePhone.
        assertEquals(3, standby.get("cardStatus").getAsInt());
        assertEquals("13800000076", standby.get("mobilePhone").getAsString());

        // the card in use: its account manager changes the bound mobile (main card password, SMS code)
        shadowOf(list).receiveResult(toActivate, Activity.RESULT_OK, null);
        AppSession.settle();
        row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.card_normal_manager).performClick();
        Intent toManager = shadowOf(list).getNextStartedActivity();
        assertEquals(StandbyAccountManagerActivity.class.getName(), toManager.getComponent().getClassName());
        StandbyAccountManagerActivity manager = Robolectric.buildActivity(StandbyAccountManagerActivity.class, toManager).setup().get();
        manager.findViewById(R.id.supp_phone_layout).performClick();
        android.app.Dialog phone = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) phone.findViewById(R.id.update_phonenumber)).setText("1380000");
        phone.findViewById(R.id.comfirm_the_submission).performClick();
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        ((TextView) phone.findViewById(R.id.update_phonenumber)).setText("13800000078");
        phone.findViewById(R.id.comfirm_the_submission).performClick();
        // The phone dialog opened the code dialog, so the latest dialog is now the code dialog,
        // which has the same field ids as the verify dialog.
        android.app.Dialog code = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        code.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        AppSession.settle();
        ((TextView) code.findViewById(R.id.supp_message_code)).setText(StubServer.get().lastSmsCode("13800000075"));
        ((TextView) code.findViewById(R.id.supp_textaccountpassword)).setText("654321");
        code.findViewById(R.id.supp_verify_next).performClick();
        AppSession.settle();
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000078", standby.get("mobilePhone").getAsString());
        // The manager screen refreshes its bound-mobile label with the new number in the format
        // the test expects.
        assertEquals("已绑定手机 (13800000078)", ((TextView) manager.findViewById(R.id.supplement_bindphonenumber)).getText().toString());
    }

    /**
     * Builds one ledger entry for card XYM0007 with fixed state fields and a shop name. A refund
     * is given as a negative amount, as in -20.0 below.
     */
    private static JsonObject consume(String coId, String date, double amount, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("coId", coId);
        o.addProperty("mcNO", "XYM0007");
        o.addProperty("coDate", date);
        o.addProperty("coSwipe", amount);
        o.addProperty("coType", type);
        o.addProperty("coState", 1);
        o.addProperty("ueStatus", 1);
        o.addProperty("rsName", "康宁药房");
        return o;
    }

    @Test
    public void claimRecordsFilterRefundsAndTrackTheParcel() throws Exception {
        userWithCards("13800000077", "XYM0007");
        // The dates are built on the current year, so both records fall within the year the
        // records screen shows by default.
        String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        // the insurer's ledger of the card: an online pharmacy order sent by courier, and a refund
        JsonObject order = consume("C1001", year + "-01-05 10:00:00", 58.5, "网上药房");
        // The order gets recipient fields and one parcel with one tracking log. The tracking
        // screen reads its labels from these.
        order.addProperty("NUM", "1");
        order.addProperty("recipient_name", "钱七");
        order.addProperty("recipient_phone", "13800000077");
        order.addProperty("recipient_addr", "杭州市西湖区1号");
        order.addProperty("rsTitle", "网上药房");
        com.google.gson.JsonObject parcel = new JsonObject();
        parcel.addProperty("courierNumber", "SF1234567890");
        com.google.gson.JsonArray logs = new com.google.gson.JsonArray();
        JsonObject log = new JsonObject();
        log.addProperty("logtime", year + "-01-06 09:00:00");
        log.addProperty("not", "已签收");
        logs.add(log);
        parcel.add("loggers", logs);
        com.google.gson.JsonArray parcels = new com.google.gson.JsonArray();
        parcels.add(parcel);
        order.add("express_list", parcels);
        // The ledger is the user's live "consumes" list, so the records added here are what the
        // server returns.
        java.util.List<JsonObject> ledger = StubServer.get().store().find("13800000077").list("consumes");
        ledger.add(order);
        ledger.add(consume("C1002", year + "-02-01 12:00:00", -20.0, "退款"));

        // as the card's menu opens it (InsuranceMenuAdapter, "zflpjl")
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvancesRecordActivity.class);
        intent.putExtra("cardid", "XYM0007");
        intent.putExtra("title", "直付理赔记录");
        AdvancesRecordActivity a = Robolectric.buildActivity(AdvancesRecordActivity.class, intent).setup().get();
        AppSession.settle();
        ListView rows = ((com.norvidor.doctor.view.PullDownView) a.findViewById(R.id.advances_listview)).getListView();
        android.widget.ListAdapter records = rows.getAdapter();
        int count = 0;
        // Only model.Consume items are counted, because the adapter can also hold rows of other
        // types.
        for (int i = 0; i < records.getCount(); i++) if (records.getItem(i) instanceof model.Consume) count++;
        assertEquals("both records of the year", 2, count);

        // The refund filter leaves only C1002, the negative entry, among the Consume rows.
        a.findViewById(R.id.advances_refund).performClick();
        AppSession.settle();
        records = rows.getAdapter();
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < records.getCount(); i++)
            if (records.getItem(i) instanceof model.Consume) shown.add(((model.Consume) records.getItem(i)).getCoId());
        assertEquals(java.util.Collections.singletonList("C1002"), shown);

        // Back on the full list, the order row is found by its id, since its position depends on
        // how the screen sorts.
        a.findViewById(R.id.advances_all).performClick();
        AppSession.settle();
        int at = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            if (rows.getAdapter().getItem(i) instanceof model.Consume
                    && "C1001".equals(((model.Consume) rows.getAdapter().getItem(i)).getCoId())) at = i;
        assertTrue(at >= 0);
        android.view.View row = rows.getAdapter().getView(at, null, rows);
        // The row's parcel button starts the tracking screen. The test builds that screen from the
        // captured intent and settles it so its data is applied.
        row.findViewById(R.id.advans_look_state).performClick();
        Intent toParcel = shadowOf(a).getNextStartedActivity();
        assertEquals(LogisticsTrackingActivity.class.getName(), toParcel.getComponent().getClassName());
        LogisticsTrackingActivity track = Robolectric.buildActivity(LogisticsTrackingActivity.class, toParcel).setup().get();
        AppSession.settle();
        // The business id label shows the parcel's courierNumber, and the buyer label shows
        // recipient_name, each after a fixed prefix.
        assertEquals("订单编号:SF1234567890", ((TextView) track.findViewById(R.id.logistics_business_id)).getText().toString());
        assertEquals("收货人:  钱七", ((TextView) track.findViewById(R.id.logistics_buyname)).getText().toString());
    }

    @Test
    public void cardOfAnAccountsMobileJoinsTheAccountAfterThePhoneIsVerified() throws Exception {
        StubServer.get().addAccount("13800000079", "secret123", "13800000079", "孙九");
        // issueCard, unlike issueCardTo, attaches the card to no account. Its mobile still matches
        // the account added above.
        StubServer.get().issueCard("XYM0009", "123456", "13800000079", "孙九", "110101199001018888");
        // the card's first login asks for its activation (CardActivationTest goes the same way)
        Intent toActivation = AppSession.logIn("XYM0009", "123456");
        assertNotNull(toActivation);
        com.norvidor.xingye.activity.CardActivateActivity act = Robolectric.buildActivity(
                com.norvidor.xingye.activity.CardActivateActivity.class, toActivation).setup().get();
        AppSession.settle();
        ((TextView) act.findViewById(R.id.edit_id_card)).setText("110101199001018888");
        ((TextView) act.findViewById(R.id.edit_now_password)).setText("123456");
        ((TextView) act.findViewById(R.id.edit_new_password)).setText("654321");
        // The code request uses the card's mobile, so the code is read back for 13800000079.
        act.findViewById(R.id.btn_send_verfy_code).performClick();
        AppSession.settle();
        ((TextView) act.findViewById(R.id.edit_verify_code)).setText(StubServer.get().lastSmsCode("13800000079"));
        ((android.widget.CheckBox) act.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        act.findViewById(R.id.activation_button).performClick();
        AppSession.settle();
        // an account already has the card's mobile: the phone is verified next
        Intent toVerify = shadowOf(act).getNextStartedActivity();
        assertNotNull(toVerify);
        assertEquals(EcardVerifyPhoneActivity.class.getName(), toVerify.getComponent().getClassName());

        EcardVerifyPhoneActivity v = Robolectric.buildActivity(EcardVerifyPhoneActivity.class, toVerify).setup().get();
        // The verify screen shows the card's mobile, not a number the user types.
        assertEquals("13800000079", ((TextView) v.findViewById(R.id.verify_phone_number)).getText().toString());
        // Submitting without a code stops at the empty-code toast, with no request made.
        v.findViewById(R.id.submitbtn).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        v.findViewById(R.id.verify_obtain_verifycode).performClick();
        AppSession.settle();
        ((TextView) v.findViewById(R.id.auth_code)).setText(StubServer.get().lastSmsCode("13800000079"));
        v.findViewById(R.id.submitbtn).performClick();
        AppSession.settle();
        assertEquals("账号验证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(v.isFinishing());
        // After verification the card sits in that account's "cards" list on the server.
        assertNotNull("the card joined the account of that mobile", serverCard("13800000079", "XYM0009"));
    }

    @Test
    public void supplementCardDetailOpensFromTheListAndTheCardIsFrozenAndReissued() throws Exception {
        // The main card XYM0011 sends its SMS codes to 13800000081. Its password "654321" is typed
        // in the verify dialog and on the reissue form.
        userWithCards("13800000081", "XYM0011");
        // a supplement card of the main card, in use (state 3)
        JsonObject supplement = new JsonObject();
        supplement.addProperty("cardId", 7101);
        supplement.addProperty("memberId", 8101);
        supplement.addProperty("memberName", "钱小七");
        supplement.addProperty("identityNo", "110101201001011111");
        supplement.addProperty("mcNO", "XYM0011");
        supplement.addProperty("cardNo", "XYM0011-02");
        supplement.addProperty("cardStatus", 3);
        supplement.addProperty("card_type", 1);
        supplement.addProperty("cardBalance", 500.0);
        supplement.addProperty("mobilePhone", "13800000082");
        // The record goes into the live "additional_cards" list, so status changes read from the
        // "supplement" object reflect what the server stored.
        StubServer.get().store().find("13800000081").list("additional_cards").add(supplement);
        // the user's delivery address (personal center)
        JsonObject address = record("receive_addr_id", "9101", "receive_name", "钱七", "mobile_no", "13800000081",
                "province_name", "浙江省", "city_name", "杭州市", "county_name", "西湖区", "receive_addr", "1号", "is_default", "1");
        StubServer.get().store().find("13800000081").list("addresses").add(address);

        // as the card's menu opens it (InsuranceMenuAdapter, "wdfsk")
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), SupplementHomeListActivity.class);
        toList.putExtra("cardid", "XYM0011");
        toList.putExtra("title", "我的附属卡");
        SupplementHomeListActivity list = Robolectric.buildActivity(SupplementHomeListActivity.class, toList).setup().get();
        AppSession.settle();
        ListView rows = list.findViewById(R.id.my_supplementlistview);
        assertEquals(1, rows.getAdapter().getCount());
        // For this card in use, a tap on the row's item layout opens SupplementDetailActivity.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.supp_itemlayout).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(SupplementDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        SupplementDetailActivity detail = Robolectric.buildActivity(SupplementDetailActivity.class, toDetail).setup().get();
        AppSession.settle();
        assertEquals("钱小七", ((TextView) detail.findViewById(R.id.supp_updatename)).getText().toString());
        // Freezing opens the SMS verify dialog, which takes the main card's code and password.
        detail.findViewById(R.id.supp_frost_cardbtn).performClick();
        android.app.Dialog verify = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        AppSession.settle();
        ((TextView) verify.findViewById(R.id.supp_message_code)).setText(StubServer.get().lastSmsCode("13800000081"));
        ((TextView) verify.findViewById(R.id.supp_textaccountpassword)).setText("654321");
        verify.findViewById(R.id.supp_verify_next).performClick();
        AppSession.settle();
        assertEquals("冻结成功", ShadowToast.getTextOfLatestToast());
        // After a freeze the record carries status 5.
        assertEquals(5, supplement.get("cardStatus").getAsInt());

        // the frozen card is reissued to the user's address
        detail.findViewById(R.id.supp_cardreissue).performClick();
        Intent toReissue = shadowOf(detail).getNextStartedActivity();
        assertEquals(SupplementCardReissueApplyForActivity.class.getName(), toReissue.getComponent().getClassName());
        SupplementCardReissueApplyForActivity reissue = Robolectric.buildActivity(SupplementCardReissueApplyForActivity.class, toReissue).setup().get();
        // Submitting before an address is chosen stops at the address toast.
        reissue.findViewById(R.id.supp_submitbtn).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        reissue.findViewById(R.id.supp_addressdetail_layout).performClick();
        ListView addresses = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.address_listview);
        // Picks the first row of the address dialog, here the single stored address.
        addresses.performItemClick(null, 0, addresses.getAdapter().getItemId(0));
        reissue.findViewById(R.id.supp_sendmessagebtn).performClick();
        AppSession.settle();
        ((TextView) reissue.findViewById(R.id.supp_code_number)).setText(StubServer.get().lastSmsCode("13800000081"));
        ((TextView) reissue.findViewById(R.id.supp_nowpassword)).setText("654321");
        reissue.findViewById(R.id.supp_submitbtn).performClick();
        AppSession.settle();
        assertEquals("补卡成功", ShadowToast.getTextOfLatestToast());
        // A successful reissue sets status 8 and copies the chosen address's receive_addr_id onto
        // the card record.
        assertEquals(8, supplement.get("cardStatus").getAsInt());
        assertEquals(address.get("receive_addr_id").getAsString(), supplement.get("receive_addr_id").getAsString());
    }

    /**
     * Adds one card with type 1, balance 300.0 and a fixed mobile to the user's
     * "additional_cards", then returns the stored object so callers can add fields and read status
     * changes.
     */
    private static JsonObject supplementCard(String user, int cardId, String mainNo, String cardNo, int status, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("cardId", cardId);
        o.addProperty("memberName", name);
        o.addProperty("mcNO", mainNo);
        o.addProperty("cardNo", cardNo);
        o.addProperty("cardStatus", status);
        o.addProperty("card_type", 1);
        o.addProperty("cardBalance", 300.0);
        o.addProperty("mobilePhone", "13800000086");
        StubServer.get().store().find(user).list("additional_cards").add(o);
        return o;
    }

    /** The detail screen of the list's row at this position (SupplementCardListAdapter). */
    private static SupplementCheckFailDetailActivity openRow(SupplementHomeListActivity list, int at) throws Exception {
        // Renders the row at the given position and taps its item layout. For the status 2 and 4
        // rows used here, the tap must open SupplementCheckFailDetailActivity, or the assert
        // fails.
        ListView rows = list.findViewById(R.id.my_supplementlistview);
        rows.getAdapter().getView(at, null, rows).findViewById(R.id.supp_itemlayout).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(SupplementCheckFailDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        SupplementCheckFailDetailActivity detail = Robolectric.buildActivity(SupplementCheckFailDetailActivity.class, toDetail).setup().get();
        // settle() lets the detail screen's load finish before its fields are read.
        AppSession.settle();
        return detail;
    }

    /** The main card's SMS code and password in the verify dialog, then its button. */
    private static void verifyWithMainCard(String mobile, String password) throws Exception {
        // Expects the verify dialog to be the latest one shown, so it must be called right after
        // the click that opens it.
        android.app.Dialog verify = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        AppSession.settle();
        ((TextView) verify.findViewById(R.id.supp_message_code)).setText(StubServer.get().lastSmsCode(mobile));
        ((TextView) verify.findViewById(R.id.supp_textaccountpassword)).setText(password);
        verify.findViewById(R.id.supp_verify_next).performClick();
        AppSession.settle();
    }

    @Test
    public void supplementCardIsActivatedWithItsSecurityCodeAndARefusedApplicationIsWithdrawn() throws Exception {
        // The main card's mobile and password "654321" are what verifyWithMainCard types for both
        // activation attempts.
        userWithCards("13800000085", "XYM0015");
        // the insurer issued a supplement card to activate (2), with its security code; another application was refused (4)
        JsonObject toActivate = supplementCard("13800000085", 7201, "XYM0015", "XYM0015-03", 2, "钱小八");
        // The security code is stored on the record, and the server compares what the form sends
        // against it.
        toActivate.addProperty("cvv2", "357");
        // The refused card is listed after the one to activate, so openRow uses positions 0 and 1.
        JsonObject refused = supplementCard("13800000085", 7202, "XYM0015", "XYM0015-04", 4, "钱小九");

        // as the card's menu opens it (InsuranceMenuAdapter, "wdfsk")
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), SupplementHomeListActivity.class);
        toList.putExtra("cardid", "XYM0015");
        toList.putExtra("title", "我的附属卡");
        SupplementHomeListActivity list = Robolectric.buildActivity(SupplementHomeListActivity.class, toList).setup().get();
        AppSession.settle();

        SupplementCheckFailDetailActivity detail = openRow(list, 0);
        assertEquals("钱小八", ((TextView) detail.findViewById(R.id.supp_updatename)).getText().toString());
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.supp_card_activate_layout).getVisibility());
        detail.findViewById(R.id.supp_activatecard).performClick();
        Intent toActivation = shadowOf(detail).getNextStartedActivity();
        assertEquals(SupplementCActivateCardActivity.class.getName(), toActivation.getComponent().getClassName());
        SupplementCActivateCardActivity a = Robolectric.buildActivity(SupplementCActivateCardActivity.class, toActivation).setup().get();
        assertEquals("钱小八", ((TextView) a.findViewById(R.id.supp_attivate_name)).getText().toString());
        // With every field empty, the first check to fail is the card number.
        a.findViewById(R.id.supp_activate_submitbtn).performClick();
        assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.supp_activate_mcno)).setText("XYM0015-03");
        ((TextView) a.findViewById(R.id.supp_activate_securit_code)).setText("753");
        ((TextView) a.findViewById(R.id.supp_activate_password)).setText("135790");
        ((TextView) a.findViewById(R.id.supp_activate_affirmpassword)).setText("135790");
        a.findViewById(R.id.supp_activate_submitbtn).performClick();
        verifyWithMainCard("13800000085", "654321");
        // a wrong security code is refused: the server's message, the screen stays
        assertEquals("安全码错误", ShadowToast.getTextOfLatestToast());
        // On that refusal the screen stays open and the status stays at 2. The form keeps its
        // fields, so only the code needs changing.
        assertTrue(!a.isFinishing());
        assertEquals(2, toActivate.get("cardStatus").getAsInt());
        ((TextView) a.findViewById(R.id.supp_activate_securit_code)).setText("357");
        a.findViewById(R.id.supp_activate_submitbtn).performClick();
        verifyWithMainCard("13800000085", "654321");
        assertEquals("卡片激活成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(3, toActivate.get("cardStatus").getAsInt());
        // The server stores the new password as the MD5 of the card number followed by the
        // password, for example md5("XYM0015-03135790").
        assertEquals(com.welveto.utils.MD5Utils.md5("XYM0015-03" + "135790"), toActivate.get("cardPw").getAsString());
        // Delivering the activation result back to the detail screen makes it reload and show the
        // activated label.
        shadowOf(detail).receiveResult(toActivation, Activity.RESULT_OK, null);
        AppSession.settle();
        assertEquals("已激活", ((TextView) detail.findViewById(R.id.supp_status)).getText().toString());

        // the refused application: the user withdraws it
        SupplementCheckFailDetailActivity failed = openRow(list, 1);
        assertEquals(android.view.View.VISIBLE, failed.findViewById(R.id.supp_card_check_fail_layout).getVisibility());
        failed.findViewById(R.id.supp_cancel_applyfor).performClick();
        AppSession.settle();
        assertEquals("取消申请成功", ShadowToast.getTextOfLatestToast());
        // Withdrawing sets status 7 and returns RESULT_OK to the caller.
        assertEquals(7, refused.get("cardStatus").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
    }

    /** A photo claim of the card sent back because its bank does not match the account number (error type 6), opened as the list of cases opens it (ProblemCaseListTest). */
    private static com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity problemCaseOf(model.MCard card, String caseNo, int caseId) throws Exception {
        // The case is tied to the card through cardId, which holds the card's mcId. The account
        // name, bank and number fill the transfer rows the detail shows.
        JsonObject problem = record("cardId", card.getMcId(), "divisionalCaseNo", caseNo, "applicantName", "周十一",
                "applyTime", "2026-12-01", "accountName", "周十一", "accountBank", "建设银行", "accountNo", "6222000011112222");
        // record() only writes strings, so the numeric id and the booleans are added separately
        // with their own types.
        problem.addProperty("divisionalCaseId", caseId);
        problem.addProperty("isSpecialCase", false);
        problem.addProperty("isPhotoClaimProblem", true);
        com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
        errors.add(record("errorType", "6", "errorReason", "开户行与账号不符"));
        problem.add("caseErrorImages", errors);
        // The case always goes to the "problem_cases" of account 13800000087, so the helper fits
        // only tests signed in as that user.
        StubServer.get().store().find("13800000087").list("problem_cases").add(problem);
        com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity a = Robolectric.buildActivity(
                com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity.class,
                com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity.getLaunch(
                        RuntimeEnvironment.getApplication(), caseNo, card)).setup().get();
        // settle() lets the detail screen load the case before its rows are searched.
        AppSession.settle();
        return a;
    }

    /** Taps the case's transfer bank row; returns its item. */
    private static com.norvidor.doctor.mvp.data.entity.PhotoClaimItem tapBankRow(com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity a) {
        // The adapter is cast to BaseQuickAdapter to reach getItem, which RecyclerView.Adapter
        // lacks.
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(R.id.rv_photo_error);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            // The item's title is compared with the transfer bank constant by ==.
            if (item instanceof com.norvidor.doctor.mvp.data.entity.PhotoClaimItem && ((com.norvidor.doctor.mvp.data.entity.PhotoClaimItem) item)
                    .getTitle() == com.norvidor.doctor.mvp.data.PhotoClaimConstant.TRANSFER_BANK) {
                // Before any choice, the row holds the bank from the case's accountBank.
                assertEquals("建设银行", ((com.norvidor.doctor.mvp.data.entity.PhotoClaimItem) item).getValue());
                // findViewHolderForAdapterPosition returns null for a row that has not been laid
                // out, so the row must be on screen when this runs.
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                // The item is returned so the caller can read its value after the chosen bank is
                // applied.
                return (com.norvidor.doctor.mvp.data.entity.PhotoClaimItem) item;
            }
        }
        throw new AssertionError("no transfer bank row");
    }

    @Test
    public void transferBankOfAProblemCaseIsChosenFromTheCardsListOrTheInsurersDirectory() throws Exception {
        // Signs in account 13800000087, the account problemCaseOf stores cases under.
        AppSession.newUserLoggedIn("13800000087", "secret123", "周十一");
        // this card's claims are paid only to the banks it lists
        model.MCard listed = new model.MCard();
        listed.setMcId("70011");
        listed.setMcNO("XYC0011");
        listed.setName("周十一");
        listed.setUnitId(2001);
        // other_attrs turns on bank selection and gives two bank names separated by a comma. The
        // bank list screen therefore shows two rows.
        listed.setOther_attrs("{\"photo_claim_bank_select\":true,\"bank_list\":\"中国银行,招商银行\"}");
        com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity a = problemCaseOf(listed, "PC-201", 9201);
        com.norvidor.doctor.mvp.data.entity.PhotoClaimItem bank = tapBankRow(a);
        Intent toBanks = shadowOf(a).getNextStartedActivity();
        assertEquals(BankListActivity.class.getName(), toBanks.getComponent().getClassName());
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, toBanks).setup().get();
        ListView list = banks.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second name in bank_list. The list finishes with RESULT_OK and a result
        // intent carrying the choice.
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        assertTrue(banks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        // The result only reaches the case screen when handed back by hand. It then writes the
        // chosen name into the same item returned by tapBankRow.
        shadowOf(a).receiveResult(toBanks, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("招商银行", bank.getValue());

        // another card lists none: its bank is searched in the insurer's directory under the card's rule
        StubServer.get().issueCardTo("13800000087", "XYC0012", "654321", "13800000087", "周十一", "110101199001019999");
        JsonObject issuedCard = issued("XYC0012");
        // The issued card's bank_rule_id ties it to one rule in the bank directory.
        issuedCard.addProperty("bank_rule_id", "R12");
        java.util.List<JsonObject> directory = StubServer.get().store().content("bank_directory");
        // Both directory entries share a bank code and a name prefix but carry different rule ids.
        // Only the R12 entry may appear for this card.
        JsonObject cmb = record("rule_id", "R12", "bank_code", "CMB", "bank_name", "招商银行杭州分行", "city_name", "杭州市", "province_name", "浙江省");
        cmb.addProperty("bank_id", 1201);
        directory.add(cmb);
        JsonObject other = record("rule_id", "R99", "bank_code", "CMB", "bank_name", "招商银行宁波分行", "city_name", "宁波市", "province_name", "浙江省");
        other.addProperty("bank_id", 9901);
        directory.add(other);
        model.MCard ruled = new model.MCard();
        ruled.setMcId(issuedCard.get("mcId").getAsString());
        ruled.setMcNO("XYC0012");
        ruled.setName("周十一");
        ruled.setUnitId(2001);
        a = problemCaseOf(ruled, "PC-202", 9202);
        bank = tapBankRow(a);
        // Without a bank_list, tapping the row starts no screen and opens a search dialog instead.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        AppSession.settle();
        android.app.Dialog search = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(search.isShowing());
        ((TextView) search.findViewById(R.id.edt_bank_name)).setText("招商");
        // Typing starts a search that completes only after settle(), which fills the dialog's
        // result list.
        AppSession.settle();
        androidx.recyclerview.widget.RecyclerView found = search.findViewById(R.id.rv_opening_bank);
        // The search for "招商" matches both entries by name, and the card's rule narrows the result
        // to one.
        assertEquals("only the bank under the card's rule", 1, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("招商银行杭州分行", bank.getValue());
        // Choosing a result writes its bank_name into the item and closes the dialog.
        assertTrue(!search.isShowing());
    }

    @Test
    public void cardAccountWithoutMobileBindsOneThenUnbindsTheCardWithThatPassword() throws Exception {
        // an account made from a card before mobiles were asked for: its user name is the card number
        StubServer.get().addAccount("XYM0017", "112233", null, "郑十三");
        // Both the account and its card have a null mobile. The card is issued to the account
        // named by the card number.
        StubServer.get().issueCardTo("XYM0017", "XYM0017", "112233", null, "郑十三", "110101199001017777");
        // Login returns the intent of the bind screen, because the account has no mobile.
        Intent toBind = AppSession.logIn("XYM0017", "112233");
        assertNotNull(toBind);
        assertEquals(BindNewAccountActivity.class.getName(), toBind.getComponent().getClassName());
        BindNewAccountActivity bind = Robolectric.buildActivity(BindNewAccountActivity.class, toBind).setup().get();
        ((TextView) bind.findViewById(R.id.verify_phone_number)).setText("13800000089");
        bind.findViewById(R.id.verify_obtain_verifycode).performClick();
        AppSession.settle();
        ((TextView) bind.findViewById(R.id.auth_code)).setText(StubServer.get().lastSmsCode("13800000089"));
        ((android.widget.CheckBox) bind.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        // The agreement box must be checked. A successful bind stores the mobile on the server
        // account.
        bind.findViewById(R.id.submitbtn).performClick();
        AppSession.settle();
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000089", StubServer.get().store().find("XYM0017").mobile);
        // The main screen loads the cards into EcardListHelper, so the messages screen can find
        // XYM0017.
        Robolectric.buildActivity(XyMainActivity.class).setup();
        AppSession.settle();

        // my card's messages: unbind it, with the password that binding set
        MyEcardMsgActivity msg = openCardMessages("XYM0017");
        msg.findViewById(R.id.view_unbind).performClick();
        Intent toUnbind = shadowOf(msg).getNextStartedActivity();
        assertEquals(UnBindEcardActivity.class.getName(), toUnbind.getComponent().getClassName());
        UnBindEcardActivity unbind = Robolectric.buildActivity(UnBindEcardActivity.class, toUnbind).setup().get();
        // Submitting an empty password stops at the password toast.
        unbind.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入账户密码", ShadowToast.getTextOfLatestToast());
        ((TextView) unbind.findViewById(R.id.pass_word)).setText("332211");
        // A wrong password shows error_text, and the card stays on the server.
        unbind.findViewById(R.id.btn_ok).performClick();
        AppSession.settle();
        assertEquals("a wrong password is refused", android.view.View.VISIBLE, unbind.findViewById(R.id.error_text).getVisibility());
        assertNotNull(serverCard("XYM0017", "XYM0017"));
        ((TextView) unbind.findViewById(R.id.pass_word)).setText("112233");
        // "112233", the account and card password given at setup, unbinds the card.
        unbind.findViewById(R.id.btn_ok).performClick();
        AppSession.settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(unbind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());
        // The card is gone from both the server's list and the app's cached list.
        assertEquals("the card left the account", null, serverCard("XYM0017", "XYM0017"));
        assertEquals(null, EcardListHelper.getInstance().getMCard("XYM0017"));
    }

    /**
     * Takes alternating keys and values and stores each value as a string, so record("a", "1")
     * gives {"a":"1"}. An odd number of arguments makes the last kv[i + 1] read out of bounds.
     * Numeric fields are added afterwards with addProperty.
     */
    private static JsonObject record(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Counts the adapter items of one type and skips rows of any other type.
     */
    private static int rows(android.widget.ListAdapter a, Class<?> type) {
        int n = 0;
        for (int i = 0; i < a.getCount(); i++) if (type.isInstance(a.getItem(i))) n++;
        return n;
    }

    @Test
    public void pointsAndRechargeRecordsOfTheCardAreShown() throws Exception {
        userWithCards("13800000083", "XYM0013");
        Store.Account user = StubServer.get().store().find("13800000083");
        // The two point logs sum to 30 + 12 = 42, the total the points screen must show.
        user.list("score_logs").add(record("mcNO", "XYM0013", "ltime", "2026-03-01 10:00:00", "type", "1", "score", "30"));
        user.list("score_logs").add(record("mcNO", "XYM0013", "ltime", "2026-03-02 10:00:00", "type", "1", "score", "12"));
        // Only the recType "1" entry should show as a recharge. The recType "2" entry is the one
        // left out.
        user.list("recharges").add(record("mcNO", "XYM0013", "recDate", "2026-01-01 09:00:00", "recType", "1", "crName", "年度充值", "recSum", "1000"));
        user.list("recharges").add(record("mcNO", "XYM0013", "recDate", "2026-02-01 09:00:00", "recType", "2", "crName", "票据理赔", "recSum", "80"));

        // the card's menu, "我的积分" (InsuranceMenuAdapter)
        Intent toPoints = new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class);
        toPoints.putExtra("mcard_no", "XYM0013");
        // The points screen takes the card as "mcard_no", while the records screen below takes it
        // as "cardid".
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class, toPoints).setup().get();
        // the home screen's shortcut "充值记录" (HomePageShortcutHandler): the default card
        Intent toRecharges = new Intent(RuntimeEnvironment.getApplication(), InsuranceRecordActivity.class);
        toRecharges.putExtra("cardid", "XYM0013");
        InsuranceRecordActivity recharges = Robolectric.buildActivity(InsuranceRecordActivity.class, toRecharges).setup().get();
        // One settle() serves both screens, since each started its load during setup().
        AppSession.settle();
        assertEquals("42", ((TextView) points.findViewById(R.id.comm_all_score)).getText().toString());
        assertEquals(2, rows(((com.norvidor.doctor.view.PullDownView) points.findViewById(R.id.my_integral_listview))
                .getListView().getAdapter(), model.LogScore.class));
        android.widget.ListAdapter shown = ((com.norvidor.doctor.view.PullDownView) recharges.findViewById(R.id.insurance_listview))
                .getListView().getAdapter();
        assertEquals("only the recharges, not the claims", 1, rows(shown, model.Recharge.class));
    }

    @Test
    public void refusedSupplementApplicationIsChangedAndGoesBackToReview() throws Exception {
        userWithCards("13800000091", "XYM0019");
        Store.Account user = StubServer.get().store().find("13800000091");
        // The member row and the refused card share memberId 8301, which links the application to
        // the member shown on the form.
        JsonObject member = record("mcNO", "XYM0019", "memberName", "钱小十", "idType", "1", "identityNo", "110101201001012222");
        member.addProperty("memberId", 8301);
        user.list("card_members").add(member);
        // Two addresses: 9301 is the default and already on the application, and 9302 is the one
        // chosen below.
        user.list("addresses").add(record("receive_addr_id", "9301", "receive_name", "钱七", "mobile_no", "13800000091",
                "province_name", "浙江省", "city_name", "杭州市", "county_name", "西湖区", "receive_addr", "1号", "is_default", "1"));
        user.list("addresses").add(record("receive_addr_id", "9302", "receive_name", "钱七", "mobile_no", "13800000091",
                "province_name", "浙江省", "city_name", "杭州市", "county_name", "拱墅区", "receive_addr", "文三路2号", "is_default", "0"));
        // the member's application, refused (4): its pictures and address as sent then
        JsonObject refused = supplementCard("13800000091", 7301, "XYM0019", "XYM0019-01", 4, "钱小十");
        refused.addProperty("memberId", 8301);
        refused.addProperty("identityNo", "110101201001012222");
        refused.addProperty("receive_addr_id", "9301");
        refused.addProperty("attachmentURLs", "https://files.example/facade/jbt-api/files/front@https://files.example/facade/jbt-api/files/back");

        // the user has looked at the card's linked members (InsuranceMenuAdapter), which the app keeps
        Robolectric.buildActivity(LinkedMemberActivity.class, LinkedMemberActivity.getLauncherIntent(
                RuntimeEnvironment.getApplication(), EcardListHelper.getInstance().getMCard("XYM0019"))).setup();
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), SupplementHomeListActivity.class);
        toList.putExtra("cardid", "XYM0019");
        toList.putExtra("title", "我的附属卡");
        SupplementHomeListActivity list = Robolectric.buildActivity(SupplementHomeListActivity.class, toList).setup().get();
        AppSession.settle();
        SupplementCheckFailDetailActivity detail = openRow(list, 0);
        detail.findViewById(R.id.supp_update_applyfor).performClick();
        Intent toUpdate = shadowOf(detail).getNextStartedActivity();
        assertEquals(SupplementUpdateApplyForActivity.class.getName(), toUpdate.getComponent().getClassName());
        // The controller is kept so the form can be taken through pause, stop and destroy after
        // submitting.
        org.robolectric.android.controller.ActivityController<SupplementUpdateApplyForActivity> update =
                Robolectric.buildActivity(SupplementUpdateApplyForActivity.class, toUpdate).setup();
        SupplementUpdateApplyForActivity a = update.get();
        assertEquals("钱小十", ((TextView) a.findViewById(R.id.supp_applyfor_cardholderfamily)).getText().toString());

        // the back of the ID card is taken again: without it the form is not sent
        a.findViewById(R.id.supp_applyfor_imag_right_delete).performClick();
        a.findViewById(R.id.supp_submit_applyfor).performClick();
        assertEquals("请上传两张证件照片", ShadowToast.getTextOfLatestToast());
        // Hands the form a new back picture under request code 188.
        AppSession.picked(a, 188, AppSession.picture("back.png", android.graphics.Color.TRANSPARENT));
        // and the card goes to the other address
        a.findViewById(R.id.supp_applyfor_detail_addresslayout).performClick();
        ListView addresses = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.address_listview);
        // The address is matched by receive_addr_id rather than by position, so the order of the
        // dialog's rows does not matter.
        for (int i = 0; i < addresses.getAdapter().getCount(); i++)
            if ("9302".equals(((model.ReceiveAddr) addresses.getAdapter().getItem(i)).getReceive_addr_id()))
                addresses.performItemClick(null, i, addresses.getAdapter().getItemId(i));
        a.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        AppSession.settle();
        ((TextView) a.findViewById(R.id.supp_applyfor_messgeCode)).setText(StubServer.get().lastSmsCode("13800000091"));
        // The SMS code goes to the main card's mobile 13800000091. A successful submit finishes
        // with RESULT_OK.
        a.findViewById(R.id.supp_submit_applyfor).performClick();
        AppSession.settle();
        assertEquals("附属卡申请修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The form goes through pause, stop and destroy before the store is read.
        update.pause().stop().destroy();
        // The changed application goes back to status 1 and takes receive_addr of the chosen
        // address as its address.
        assertEquals("back in review", 1, refused.get("cardStatus").getAsInt());
        assertEquals("文三路2号", refused.get("address").getAsString());
        // The stored URLs are split on "@". The front URL is unchanged, while the back must be one
        // of the URLs in "uploaded_files".
        String[] pictures = refused.get("attachmentURLs").getAsString().split("@");
        assertEquals("https://files.example/facade/jbt-api/files/front", pictures[0]);
        boolean uploaded = false;
        for (JsonObject f : StubServer.get().store().content("uploaded_files"))
            uploaded |= pictures[1].equals(f.get("url").getAsString());
        assertTrue("the new picture is the one uploaded", uploaded);
        // Handing RESULT_OK back to the detail screen makes it reload and show the review status
        // label.
        shadowOf(detail).receiveResult(toUpdate, Activity.RESULT_OK, null);
        AppSession.settle();
        assertEquals("审核中", ((TextView) detail.findViewById(R.id.supp_status)).getText().toString());
    }
}
