package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.XyLoginActivity;
import com.norvidor.xingye.activity.XyMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal center: feedback, messages and the password change, each as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** The real login screen; returns the screen it opens next (null: refused). */
    static Intent logIn(String user, String password) throws Exception {
        XyLoginActivity a = Robolectric.buildActivity(XyLoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.edt_login_username)).setText(user);
        ((TextView) a.findViewById(R.id.edt_login_password)).setText(password);
        ((CheckBox) a.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
        ((TextView) a.findViewById(R.id.edt_login_verify_code)).setText(StubServer.get().showPictureCode(user));
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
        return shadowOf(a).getNextStartedActivity();
    }

    static void newUserLoggedIn(String mobile, String password) throws Exception {
        StubServer.get().addAccount(mobile, password, mobile, "王五");
        assertNotNull("logged in", logIn(mobile, password));
    }

    private static ListView list(android.app.Activity a, int pullDownId) {
        return ((PullDownView) a.findViewById(pullDownId)).getListView();
    }

    /** The row of a list for adapter item i (header rows come first), laid out. */
    private static android.view.View row(ListView lv, int i) {
        lv.measure(0, 0);
        lv.layout(0, 0, 1080, 1920);
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    @Test
    public void sentFeedbackIsStoredAndListedInMySuggestions() throws Exception {
        newUserLoggedIn("13811110001", "secret123");
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((TextView) a.findViewById(norvidor.protocal.R.id.content)).setText("血压记录页面希望能导出表格");
        a.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        List<JsonObject> stored = StubServer.get().store().find("13811110001").list("feedback");
        assertEquals(1, stored.size());
        assertEquals("13811110001", stored.get(0).get("user_contact").getAsString());

        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        again.onMenuClick(0);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MyFeedBackListActivity.class.getName(), next.getComponent().getClassName());
        MyFeedBackListActivity listScreen = Robolectric.buildActivity(MyFeedBackListActivity.class, next).setup().get();
        settle();
        ListView lv = list(listScreen, R.id.listview);
        assertEquals(1, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        TextView shown = row(lv, 0).findViewById(R.id.feedback_content);
        assertEquals("血压记录页面希望能导出表格", shown.getText().toString());
    }

    @Test
    public void feedbackShorterThanFiveCharactersOrWithBadContactIsNotSent() throws Exception {
        newUserLoggedIn("13811110002", "secret123");
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView content = a.findViewById(norvidor.protocal.R.id.content);
        content.setText("太慢");
        a.findViewById(R.id.submit).performClick();
        assertEquals("请至少输入5个汉字", ShadowToast.getTextOfLatestToast());
        content.setText("页面加载太慢了");
        ((TextView) a.findViewById(R.id.phone_email)).setText("not-a-contact");
        a.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("请输入正确格式的手机或邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.get().store().find("13811110002").list("feedback").isEmpty());
    }

    @Test
    public void messageFromServerIsListedAndOpeningItMarksItRead() throws Exception {
        newUserLoggedIn("13811110003", "secret123");
        StubServer.get().sendMessage("13811110003", 3, "活动通知", "体检套餐八折", "本周内预约体检享八折优惠。");
        MyMessageListActivity types = Robolectric.buildActivity(MyMessageListActivity.class).setup().get();
        settle();
        assertEquals("1", ((TextView) types.findViewById(R.id.text_unread_message)).getText().toString());
        ListView typeList = list(types, R.id.message_listview);
        row(typeList, 0);
        assertEquals("活动通知", ((TextView) row(typeList, 0).findViewById(R.id.msg_type_name)).getText().toString());
        typeList.performItemClick(row(typeList, 0), typeList.getHeaderViewsCount(), 0);
        Intent history = shadowOf(types).getNextStartedActivity();
        assertEquals(MessageHistoryActivity.class.getName(), history.getComponent().getClassName());

        MessageHistoryActivity h = Robolectric.buildActivity(MessageHistoryActivity.class, history).setup().get();
        settle();
        ListView msgs = list(h, R.id.message_listview);
        android.view.View item = row(msgs, 0);
        assertEquals("体检套餐八折", ((TextView) item.findViewById(R.id.msg_name)).getText().toString());
        item.findViewById(R.id.msg_content_item).performClick();
        Intent letter = shadowOf(h).getNextStartedActivityForResult().intent;
        assertEquals(MyMessageLetterDetailActivity.class.getName(), letter.getComponent().getClassName());

        MyMessageLetterDetailActivity d = Robolectric.buildActivity(MyMessageLetterDetailActivity.class, letter).setup().get();
        settle();
        assertEquals("本周内预约体检享八折优惠。", ((TextView) d.findViewById(R.id.letter_content)).getText().toString());
        JsonObject stored = StubServer.get().store().find("13811110003").list("messages").get(0);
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
        assertNull(logIn("13811110004", "secret123"));
        Intent next = logIn("13811110004", "newpass456");
        assertNotNull(next);
        assertEquals(XyMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordOrMismatchedRepeatKeepsThePassword() throws Exception {
        newUserLoggedIn("13811110005", "secret123");
        String before = StubServer.get().store().find("13811110005").pwdHash;
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.password_old)).setText("secret123");
        ((TextView) a.findViewById(R.id.password_new)).setText("newpass456");
        ((TextView) a.findViewById(R.id.password_new_again)).setText("newpass457");
        a.findViewById(R.id.password_change_sure).performClick();
        assertEquals("新密码输入不一致，请重输", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.password_old)).setText("guessed999");
        ((TextView) a.findViewById(R.id.password_new_again)).setText("newpass456");
        a.findViewById(R.id.password_change_sure).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("密码修改失败"));
        assertTrue(!a.isFinishing());
        assertEquals(before, StubServer.get().store().find("13811110005").pwdHash);
    }
}
