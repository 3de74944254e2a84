/*
 * Robolectric tests that drive the personal center screens against a stub server and check what
 * the server stores. Each test logs in a fresh user under its own mobile number and builds each
 * screen from the intent the previous screen started, so extras carry over. It clicks through the
 * forms, then calls settle() so pending requests finish before it asserts. It checks the toast
 * text, whether the screen finished, and the records the stub server holds for that mobile.
 * Screens started for a result get their result back through receiveResult, as the framework would
 * deliver it.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.activity.home.NewAddressActivity;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.view.PullDownView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.logIn;
import static com.norvidor.xingye.AppSession.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal center: feedback, messages, the password change, medical visit records, checkup reports and health beans, each as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest {

    /**
     * Started once for the class. The tests keep apart only by using different mobile numbers, so
     * each lookup by mobile finds just that test's records.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stops the global Koin context the test left started, so nothing held there carries into
        // the next test.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    static void newUserLoggedIn(String mobile, String password) throws Exception {
        // Every user in this class gets the same real name, "王五".
        AppSession.newUserLoggedIn(mobile, password, "王五");
    }

    private static ListView list(android.app.Activity a, int pullDownId) {
        // The screens put their rows in a PullDownView, and the tests work on the ListView inside
        // it.
        return ((PullDownView) a.findViewById(pullDownId)).getListView();
    }

    /** The row of a list for adapter item i (header rows come first), laid out. */
    private static android.view.View row(ListView lv, int i) {
        // Gives the list a measured size, as on a 1080×1920 screen, before any row is built from
        // the adapter.
        lv.measure(0, 0);
        lv.layout(0, 0, 1080, 1920);
        // Adapter positions count header rows first. With one header, item 0 is asked for at
        // position 1.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    @Test
    public void sentFeedbackIsStoredAndListedInMySuggestions() throws Exception {
        newUserLoggedIn("13811110001", "secret123");
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((TextView) a.findViewById(norvidor.protocal.R.id.content)).setText("血压记录页面希望能导出表格");
        a.findViewById(R.id.submit).performClick();
        // Lets the submit request finish, so the toast, the finish and the stored record are all
        // in place.
        settle();
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        List<JsonObject> stored = StubServer.get().store().find("13811110001").list("feedback");
        assertEquals(1, stored.size());
        assertEquals("13811110001", stored.get(0).get("user_contact").getAsString());

        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Menu item 0 of a second feedback screen opens the list of the user's own feedback.
        again.onMenuClick(0);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MyFeedBackListActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so the list screen gets whatever extras the feedback
        // screen put in.
        MyFeedBackListActivity listScreen = Robolectric.buildActivity(MyFeedBackListActivity.class, next).setup().get();
        settle();
        ListView lv = list(listScreen, R.id.listview);
        assertEquals(1, AppSession.rows(lv));
        TextView shown = row(lv, 0).findViewById(R.id.feedback_content);
        assertEquals("血压记录页面希望能导出表格", shown.getText().toString());
    }

    @Test
    public void feedbackShorterThanFiveCharactersOrWithBadContactIsNotSent() throws Exception {
        newUserLoggedIn("13811110002", "secret123");
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView content = a.findViewById(norvidor.protocal.R.id.content);
        // "太慢" has two characters, under the five required. It is refused at once with no request,
        // so no settle() is needed before the toast check.
        content.setText("太慢");
        a.findViewById(R.id.submit).performClick();
        assertEquals("请至少输入5个汉字", ShadowToast.getTextOfLatestToast());
        // Seven characters pass the length check, so the bad contact in the next field is what
        // gets refused.
        content.setText("页面加载太慢了");
        ((TextView) a.findViewById(R.id.phone_email)).setText("not-a-contact");
        a.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("请输入正确格式的手机或邮箱", ShadowToast.getTextOfLatestToast());
        // Neither submit reached the store.
        assertTrue(StubServer.get().store().find("13811110002").list("feedback").isEmpty());
    }

    @Test
    public void messageFromServerIsListedAndOpeningItMarksItRead() throws Exception {
        newUserLoggedIn("13811110003", "secret123");
        // Queues one message for the user on the stub server; the message list should then show it
        // as unread.
        StubServer.get().sendMessage("13811110003", 3, "活动通知", "体检套餐八折", "本周内预约体检享八折优惠。");
        MyMessageListActivity types = Robolectric.buildActivity(MyMessageListActivity.class).setup().get();
        settle();
        // The type list shows a count of one unread message.
        assertEquals("1", ((TextView) types.findViewById(R.id.text_unread_message)).getText().toString());
        ListView typeList = list(types, R.id.message_listview);
        row(typeList, 0);
        assertEquals("活动通知", ((TextView) row(typeList, 0).findViewById(R.id.msg_type_name)).getText().toString());
        // The click position has to include the header rows, matching what row() asks the adapter
        // for.
        typeList.performItemClick(row(typeList, 0), typeList.getHeaderViewsCount(), 0);
        Intent history = shadowOf(types).getNextStartedActivity();
        assertEquals(MessageHistoryActivity.class.getName(), history.getComponent().getClassName());

        MessageHistoryActivity h = Robolectric.buildActivity(MessageHistoryActivity.class, history).setup().get();
        settle();
        ListView msgs = list(h, R.id.message_listview);
        android.view.View item = row(msgs, 0);
        assertEquals("体检套餐八折", ((TextView) item.findViewById(R.id.msg_name)).getText().toString());
        item.findViewById(R.id.msg_content_item).performClick();
        // The letter detail is started for a result, so it is read from the for-result queue and
        // not from getNextStartedActivity().
        Intent letter = shadowOf(h).getNextStartedActivityForResult().intent;
        assertEquals(MyMessageLetterDetailActivity.class.getName(), letter.getComponent().getClassName());

        MyMessageLetterDetailActivity d = Robolectric.buildActivity(MyMessageLetterDetailActivity.class, letter).setup().get();
        settle();
        assertEquals("本周内预约体检享八折优惠。", ((TextView) d.findViewById(R.id.letter_content)).getText().toString());
        JsonObject stored = StubServer.get().store().find("13811110003").list("messages").get(0);
        // Opening the detail alone sets is_read to 1 in the stored message.
        assertEquals(1, stored.get("is_read").getAsInt());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        newUserLoggedIn("13811110004", "secret123");
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.password_old)).setText("secret123");
        ((TextView) a.findViewById(R.id.password_new)).setText("newpass456");
        ((TextView) a.findViewById(R.id.password_new_again)).setText("newpass456");
        a.findViewById(R.id.password_change_sure).performClick();
        settle();
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // logIn returns null when the login fails, so the old password no longer works.
        assertNull(logIn("13811110004", "secret123"));
        Intent next = logIn("13811110004", "newpass456");
        assertNotNull(next);
        // A successful login hands back the intent for the main screen.
        assertEquals(XyMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordOrMismatchedRepeatKeepsThePassword() throws Exception {
        newUserLoggedIn("13811110005", "secret123");
        // The stored hash before any attempt. At the end it must be unchanged.
        String before = StubServer.get().store().find("13811110005").pwdHash;
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.password_old)).setText("secret123");
        ((TextView) a.findViewById(R.id.password_new)).setText("newpass456");
        ((TextView) a.findViewById(R.id.password_new_again)).setText("newpass457");
        // The two new entries differ ("newpass456" and "newpass457"), so this is refused before
        // any request is sent.
        a.findViewById(R.id.password_change_sure).performClick();
        assertEquals("新密码输入不一致，请重输", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.password_old)).setText("guessed999");
        ((TextView) a.findViewById(R.id.password_new_again)).setText("newpass456");
        // The repeat now matches but the old password is wrong, so only the server can refuse it.
        a.findViewById(R.id.password_change_sure).performClick();
        settle();
        // showedToast looks at every toast shown, not just the latest, so the failure toast is
        // found even if another follows it.
        assertTrue(ShadowToast.showedToast("密码修改失败"));
        // After the failure the form stays open for another try.
        assertTrue(!a.isFinishing());
        assertEquals(before, StubServer.get().store().find("13811110005").pwdHash);
    }

    /** Opens the screen a form started for a result, lets act() fill it, and hands its result back. */
    private static void viaScreen(android.app.Activity form, int rowId, Class<? extends android.app.Activity> screen,
                                  java.util.function.Consumer<android.app.Activity> act) {
        // Clicking the row must start the screen for a result. The check below fails the test if
        // the wrong screen opened.
        form.findViewById(rowId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        android.app.Activity s = Robolectric.buildActivity(screen, started.intent).setup().get();
        act.accept(s);
        // The screen must finish itself after act(), or it has set no result to hand back.
        assertTrue(s.isFinishing());
        // Passes the screen's result code and intent to the form's result handler, keyed by the
        // intent the form started.
        shadowOf(form).receiveResult(started.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    private static void typeInfo(android.app.Activity form, int rowId, String value) {
        // Menu item 0 confirms the typed text and closes the input screen with it as its result.
        viaScreen(form, rowId, InputTreamentInfoActivity.class, s -> {
            ((TextView) s.findViewById(R.id.edit_treament_info)).setText(value);
            ((InputTreamentInfoActivity) s).onMenuClick(0);
        });
    }

    @Test
    public void outpatientVisitNeedsHospitalAndDiseaseThenIsStoredAndListed() throws Exception {
        newUserLoggedIn("13811110006", "secret123");
        // The records screen is opened for the user's own family entry, passed in the "family"
        // extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HospitalizeActivity.class)
                .putExtra("family", FcFamilyListHelper.getInstance().getMySelf());
        HospitalizeActivity records = Robolectric.buildActivity(HospitalizeActivity.class, open).setup().get();
        settle();
        records.findViewById(R.id.layout_add).performClick();
        ShadowActivity.IntentForResult started = shadowOf(records).getNextStartedActivityForResult();
        HospitalizeAddActivity add = Robolectric.buildActivity(HospitalizeAddActivity.class, started.intent).setup().get();
        // A new record starts with the visit type 门诊.
        assertEquals("门诊", ((TextView) add.findViewById(R.id.tv_treament_type_value)).getText().toString());
        // Saving with nothing filled in asks for the hospital first.
        add.onMenuClick(0);
        assertEquals("请输入就诊医院", ShadowToast.getTextOfLatestToast());

        typeInfo(add, R.id.layout_treament_hospital, "市第一人民医院");
        typeInfo(add, R.id.layout_treament_depart, "心内科");
        // Hospital and department are set, so the next thing missing is the disease name.
        add.onMenuClick(0);
        assertEquals("请输入疾病名称", ShadowToast.getTextOfLatestToast());
        typeInfo(add, R.id.layout_treament_name, "高血压");
        add.onMenuClick(0);
        // Lets the save request reach the stub server before the stored records are read.
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        String me = String.valueOf(StubServer.get().store().find("13811110006").id);
        List<JsonObject> mine = new java.util.ArrayList<>();
        // The Hospitalize content is one list for all users, so it is filtered by this user's id.
        for (JsonObject r : StubServer.get().store().content("health:Hospitalize"))
            if (me.equals(r.get("user_id").getAsString())) mine.add(r);
        assertEquals(1, mine.size());
        assertEquals("市第一人民医院", mine.get(0).get("hospital_name").getAsString());
        assertEquals("心内科", mine.get(0).get("hos_dept").getAsString());
        // The default type 门诊 is stored as hospitalize_type 1.
        assertEquals(1, mine.get(0).get("hospitalize_type").getAsInt());

        // Hands the add screen's result back to the records screen, which then reloads its list.
        shadowOf(records).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        ListView lv = records.findViewById(R.id.records_listview);
        assertEquals(1, AppSession.rows(lv));
        android.view.View item = row(lv, 0);
        assertEquals("高血压", ((TextView) item.findViewById(R.id.treament_name)).getText().toString());
        assertEquals("市第一人民医院", ((TextView) item.findViewById(R.id.treament_hospital)).getText().toString());
    }

    @Test
    public void checkupReportIsListedAndDeletedThroughItsSwipeMenu() throws Exception {
        newUserLoggedIn("13811110008", "secret123");
        // a report the server holds for the user (the upload screen stores one after its pictures are uploaded)
        JsonObject report = new JsonObject();
        report.addProperty("checkup_id", "80001");
        // The report is tied to the user by the account id, as the screen's query expects.
        report.addProperty("user_id", StubServer.get().store().find("13811110008").id);
        report.addProperty("org_name", "市体检中心");
        report.addProperty("checkup_date", "2026-03-01 00:00:00");
        // An empty picture list, since no upload takes place in this test.
        report.add("img_list", new com.google.gson.JsonArray());
        // Put straight into the server's shared Checkup content, so the list screen finds it when
        // it loads.
        StubServer.get().store().content("health:Checkup").add(report);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), PhysicalEReportActivity.class)
                .putExtra("family", FcFamilyListHelper.getInstance().getMySelf());
        PhysicalEReportActivity reports = Robolectric.buildActivity(PhysicalEReportActivity.class, open).setup().get();
        settle();
        ListView lv = reports.findViewById(R.id.report_listview);
        assertEquals(1, AppSession.rows(lv));
        android.view.View item = row(lv, 0);
        // Only the date part of "2026-03-01 00:00:00" is shown.
        assertEquals("2026-03-01", ((TextView) item.findViewById(R.id.report_time)).getText().toString());

        java.util.ArrayList<android.view.View> delete = new java.util.ArrayList<>();
        // The delete button sits in the row's swipe menu and is found by its text, not by its id.
        item.findViewsWithText(delete, "删除", android.view.View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        // The confirm dialog's yes button is looked up through the window's decor view.
        reports.getWindow().getDecorView().findViewById(R.id.fl_dialog_yes).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The Checkup list is shared by all users, so it is empty only if no other report was
        // added to it.
        assertTrue(StubServer.get().store().content("health:Checkup").isEmpty());
        // The same list view now has no data rows, which shows the screen refreshed after the
        // delete.
        assertEquals(0, AppSession.rows(lv));
    }

    @Test
    public void healthBeansTheServerGrantedAreListedWithTheirSum() throws Exception {
        newUserLoggedIn("13811110009", "secret123");
        String[][] granted = {{"每日签到", "5", "2026-03-01 09:00:00"}, {"完成健康评测", "20.5", "2026-03-02 10:00:00"}};
        for (String[] g : granted) {
            JsonObject bean = new JsonObject();
            bean.addProperty("title", g[0]);
            // Stored as a number: 5 and 20.5.
            bean.addProperty("wealth", Double.parseDouble(g[1]));
            bean.addProperty("created_at", g[2]);
            StubServer.get().store().find("13811110009").list("health_beans").add(bean);
        }
        MyHealthBeanHomeActivity beans = Robolectric.buildActivity(MyHealthBeanHomeActivity.class).setup().get();
        settle();
        ListView lv = list(beans, R.id.healthean_listview);
        TextView sum = null;
        // The sum is in one of the header rows, so each header is built in turn until the view
        // holding it turns up.
        for (int i = 0; sum == null && i < lv.getHeaderViewsCount(); i++)
            sum = lv.getAdapter().getView(i, null, lv).findViewById(R.id.health_bean_current);
        // 5 + 20.5 = 25.5, shown with two decimals as "25.50".
        assertEquals("25.50", sum.getText().toString());
        assertEquals(2, AppSession.rows(lv));
        // Newest first: the grant dated 2026-03-02 sits above the one from 2026-03-01.
        android.view.View newest = row(lv, 0);
        assertEquals("完成健康评测", ((TextView) newest.findViewById(R.id.health_bean_title)).getText().toString());
        // The amount is shown with a plus sign and as stored, without padding: "+20.5".
        assertEquals("+20.5", ((TextView) newest.findViewById(R.id.health_bean)).getText().toString());
    }

    @Test
    public void addressNeedsAnAreaThenIsStoredAndEditedByItsId() throws Exception {
        newUserLoggedIn("13811110007", "secret123");
        NewAddressActivity add = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.name_text)).setText("李四");
        ((TextView) add.findViewById(R.id.mobile_text)).setText("13900001111");
        add.findViewById(R.id.btn_ok).performClick();
        // Name and mobile alone are refused until an area is chosen.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.address_text).performClick();
        settle();
        // Confirming the area picker without changing it accepts its first choice, which the next
        // line checks.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.address_text)).getText().toString());
        ((TextView) add.findViewById(R.id.street_text)).setText("建国路88号");
        add.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<JsonObject> stored = StubServer.get().store().find("13811110007").list("addresses");
        assertEquals(1, stored.size());
        JsonObject a = stored.get(0);
        assertEquals("李四", a.get("receive_name").getAsString());
        assertEquals("东城区", a.get("county_name").getAsString());
        // The user's first address is stored as the default, with is_default 1.
        assertEquals(1, a.get("is_default").getAsInt());
        String id = a.get("receive_addr_id").getAsString();
        // The address helper on the app side holds the saved street under the same id.
        assertEquals("建国路88号", com.norvidor.doctor.data.AddressListHelper.getInstance().getAddress(id).getReceive_addr());

        // the list's edit button opens the same screen with the address id
        Intent editIntent = new Intent(RuntimeEnvironment.getApplication(), NewAddressActivity.class).putExtra("address_id", id);
        // Opened with "address_id", the same screen edits that address and comes up filled in.
        NewAddressActivity edit = Robolectric.buildActivity(NewAddressActivity.class, editIntent).setup().get();
        assertEquals("李四", ((TextView) edit.findViewById(R.id.name_text)).getText().toString());
        ((TextView) edit.findViewById(R.id.street_text)).setText("建国路99号");
        edit.findViewById(R.id.btn_ok).performClick();
        settle();
        // Saving an edit changes the stored record in place and adds no second one.
        assertEquals(1, stored.size());
        assertEquals("建国路99号", stored.get(0).get("receive_addr").getAsString());
        // Fields not touched in the edit, such as the province, keep the values they had.
        assertEquals("北京市", stored.get(0).get("province_name").getAsString());
    }
}
