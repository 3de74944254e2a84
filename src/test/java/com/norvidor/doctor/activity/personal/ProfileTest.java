/*
 * Robolectric tests of editing a profile field by field, against a stub server started once for
 * the class. Each edit opens the basic information screen, clicks a field's row, and fills the
 * screen that row starts. Text fields are saved with menu item 0, while the sex and degree choices
 * save as soon as one is clicked. After settle() the tests check the stored account, or the family
 * member's record, and the values a newly opened basic information screen shows. The bound mobile
 * test goes through two SMS code steps, the second started for a result.
 */
package com.norvidor.doctor.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.addFamilyMember;
import static com.norvidor.xingye.AppSession.newUserLoggedIn;
import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Basic information: the user's own profile and a family member's, each field edited through its screen; the bound mobile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @BeforeClass
    public static void server() {
        // Each test logs in its own mobile number, so the shared stub server keeps their accounts
        // apart.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stops the global Koin context the test left started, so nothing held there carries into
        // the next test.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a row of the basic information screen and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int rowId, Class<T> screen) {
        // The row must start a plain activity. The check below fails the test if a different
        // screen opened.
        from.findViewById(rowId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The basic information screen as the menu route opens it for the user. */
    private static FamilyHealthBasicInfoActivity ownBasicInfo() throws Exception {
        // Opened the way the menu opens it, through getLuanchIntent with the user's own family
        // entry.
        FamilyHealthBasicInfoActivity info = Robolectric.buildActivity(FamilyHealthBasicInfoActivity.class,
                FamilyHealthBasicInfoActivity.getLuanchIntent(RuntimeEnvironment.getApplication(),
                        FcFamilyListHelper.getInstance().getMySelf())).setup().get();
        // Lets the profile load finish before any field is read.
        settle();
        return info;
    }

    @Test
    public void ownNameNicknameSexHeightAndDegreeAreStoredAndShown() throws Exception {
        newUserLoggedIn("13811130001", "secret123", "王五");
        FamilyHealthBasicInfoActivity info = ownBasicInfo();
        assertEquals("王五", text(info, R.id.tv_name_values));

        ModifyUserNameActivity name = open(info, R.id.layout_name, ModifyUserNameActivity.class);
        ((TextView) name.findViewById(R.id.modidy_name)).setText("王小五");
        // Menu item 0 saves the typed name and closes the screen.
        name.onMenuClick(0);
        ModifyNickNameActivity nick = open(info, R.id.layout_nickname, ModifyNickNameActivity.class);
        ((TextView) nick.findViewById(R.id.modidy_name)).setText("小五");
        nick.onMenuClick(0);
        SelectSexActivity sex = open(info, R.id.layout_sex, SelectSexActivity.class);
        // Clicking a choice saves it right away, with no menu step.
        sex.findViewById(R.id.rb_women).performClick();
        InputHeightActivity height = open(info, R.id.layout_height, InputHeightActivity.class);
        ((TextView) height.findViewById(R.id.edit_height)).setText("172");
        height.onMenuClick(0);
        SelectDegreeActivity degree = open(info, R.id.layout_degree, SelectDegreeActivity.class);
        degree.findViewById(R.id.rb_university).performClick();
        // One settle() covers the save requests all five screens sent.
        settle();

        // Five screens each showed a toast, so this looks for the success text among all of them
        // and not only the last.
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(name.isFinishing() && nick.isFinishing() && sex.isFinishing() && height.isFinishing() && degree.isFinishing());
        stubserver.Store.Account a = StubServer.get().store().find("13811130001");
        assertEquals("王小五", a.realName);
        assertEquals("小五", a.nickName);
        assertEquals("女士", a.sex);
        // compareTo ignores scale, so a stored 172.00 still counts as equal to 172.
        assertEquals(0, new BigDecimal("172").compareTo(a.height));
        // The university choice is stored as 6 and shown as 大学本科. The master choice later is
        // stored as 7 and shown as 硕士及以上.
        assertEquals(Integer.valueOf(6), a.userDegree);

        // A fresh screen shows the stored values, not whatever the first screen kept in its views.
        FamilyHealthBasicInfoActivity again = ownBasicInfo();
        assertEquals("王小五", text(again, R.id.tv_name_values));
        assertEquals("小五", text(again, R.id.tv_nickname_values));
        assertEquals("女士", text(again, R.id.tv_sex_values));
        assertEquals("172", text(again, R.id.tv_height_values));
        assertEquals("大学本科", text(again, R.id.tv_degree_values));

        // a second choice: the screens open on the first one, and the new one replaces it
        SelectSexActivity sex2 = open(again, R.id.layout_sex, SelectSexActivity.class);
        assertTrue(((android.widget.RadioButton) sex2.findViewById(R.id.rb_women)).isChecked());
        sex2.findViewById(R.id.rb_man).performClick();
        SelectDegreeActivity degree2 = open(again, R.id.layout_degree, SelectDegreeActivity.class);
        degree2.findViewById(R.id.rb_master).performClick();
        settle();
        // Read again from the store, so the check sees the values after the second save.
        a = StubServer.get().store().find("13811130001");
        assertEquals("男士", a.sex);
        assertEquals(Integer.valueOf(7), a.userDegree);
        FamilyHealthBasicInfoActivity third = ownBasicInfo();
        assertEquals("男士", text(third, R.id.tv_sex_values));
        assertEquals("硕士及以上", text(third, R.id.tv_degree_values));
    }

    @Test
    public void emptyNameAndHeightOutOfRangeAreRefusedWithTheirMessages() throws Exception {
        newUserLoggedIn("13811130002", "secret123", "王五");
        FamilyHealthBasicInfoActivity info = ownBasicInfo();
        ModifyUserNameActivity name = open(info, R.id.layout_name, ModifyUserNameActivity.class);
        ((TextView) name.findViewById(R.id.modidy_name)).setText("  ");
        name.onMenuClick(0);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        InputHeightActivity height = open(info, R.id.layout_height, InputHeightActivity.class);
        ((TextView) height.findViewById(R.id.edit_height)).setText("30");
        height.onMenuClick(0);
        assertEquals("请输入正常范围的身高值", ShadowToast.getTextOfLatestToast());
        // Lets any request that was sent finish, so the unchanged store below means nothing was
        // saved.
        settle();
        assertFalse(name.isFinishing() || height.isFinishing());
        stubserver.Store.Account a = StubServer.get().store().find("13811130002");
        assertEquals("王五", a.realName);
        // The height was never set, and the refused value did not set it.
        assertEquals(null, a.height);
    }

    @Test
    public void familyMemberWeightAndSexEditedFromTheirBasicInfoAreStored() throws Exception {
        newUserLoggedIn("13811130003", "secret123", "王五");
        // The returned object is the member's stored record, read again after the edits.
        JsonObject father = addFamilyMember("13811130003", "王大山", "");

        MyFamiliesActivity families = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        ListView lv = ((PullDownView) families.findViewById(R.id.list_my_families)).getListView();
        // Gives the list a size before its rows are built.
        lv.measure(0, 0);
        lv.layout(0, 0, 1080, 1920);
        View row = null;
        // Walks the data rows only, from after the header rows to before the footer rows.
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            View r = lv.getAdapter().getView(i, null, lv);
            // The member's nickname is shown in parentheses.
            if ("(王大山)".equals(((TextView) r.findViewById(R.id.tv_family_nickname)).getText().toString())) row = r;
        }
        assertTrue("member listed", row != null);
        row.findViewById(R.id.layout_family_detail).performClick();
        Intent detail = shadowOf(families).getNextStartedActivity();
        assertEquals(FamilyDetailInfoOldActivity.class.getName(), detail.getComponent().getClassName());
        FamilyDetailInfoOldActivity old = Robolectric.buildActivity(FamilyDetailInfoOldActivity.class, detail).setup().get();
        // On the member's detail screen, the avatar opens their basic information.
        FamilyHealthBasicInfoActivity info = open(old, R.id.iv_user_avatar, FamilyHealthBasicInfoActivity.class);
        assertEquals("王大山", text(info, R.id.tv_name_values));

        InputWeightActivity weight = open(info, R.id.layout_weight, InputWeightActivity.class);
        ((TextView) weight.findViewById(R.id.edit_weight)).setText("68.5");
        weight.onMenuClick(0);
        SelectSexActivity sex = open(info, R.id.layout_sex, SelectSexActivity.class);
        sex.findViewById(R.id.rb_man).performClick();
        settle();

        assertTrue(weight.isFinishing() && sex.isFinishing());
        // The weight is stored as the number 68.5.
        assertEquals(68.5, father.get("user_weight").getAsDouble(), 0.001);
        assertEquals("男士", father.get("user_sex").getAsString());
        assertEquals("68.5", text(info, R.id.tv_weight_values));
        assertEquals("男士", text(info, R.id.tv_sex_values));
    }

    @Test
    public void boundMobileChangesWithBothCodesAndNotWithAWrongOne() throws Exception {
        newUserLoggedIn("13811130004", "secret123", "王五");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ChangeBindPhoneActivity change = open(settings, R.id.account_mobileno, ChangeBindPhoneActivity.class);
        change.findViewById(R.id.change_phonenumber).performClick();
        // Sends a code to the current mobile, which must be entered before the next step.
        change.findViewById(R.id.code_get).performClick();
        settle();
        ((TextView) change.findViewById(R.id.code_text)).setText(StubServer.get().lastSmsCode("13811130004"));
        // The bind screen is started for a result, so the change screen can act on its outcome.
        change.findViewById(R.id.change_nextstep).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(change).getNextStartedActivityForResult();
        assertEquals(BindPhoneActivity.class.getName(), started.intent.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started.intent).setup().get();
        ((TextView) bind.findViewById(R.id.mobileno_new)).setText("13811130099");
        bind.findViewById(R.id.code_get).performClick();
        settle();
        String code = StubServer.get().lastSmsCode("13811130099");
        // Changes only the sixth character of the code: a digit goes up by one, and 9 becomes 0.
        // For example, "482913" becomes "482914".
        String wrong = code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1));
        ((TextView) bind.findViewById(R.id.code_text)).setText(wrong);
        bind.findViewById(R.id.bind_sure).performClick();
        settle();
        // Two toasts appear: a general failure first, then the server's reason as the latest.
        assertTrue(ShadowToast.showedToast("修改失败"));
        assertEquals("短信验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // The refused code left the account's mobile unchanged.
        assertEquals("13811130004", StubServer.get().store().find("13811130004").mobile);

        ((TextView) bind.findViewById(R.id.code_text)).setText(code);
        bind.findViewById(R.id.bind_sure).performClick();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        assertEquals("13811130099", StubServer.get().store().find("13811130004").mobile);
        // The new number is also held in the app's user state, not only on the server.
        assertEquals("13811130099", com.norvidor.doctor.data.UserStateHelper.getInstance().getUserMobile());
        // Handing the bind screen's result back makes the change screen finish as well.
        shadowOf(change).receiveResult(started.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(change.isFinishing());
    }
}
