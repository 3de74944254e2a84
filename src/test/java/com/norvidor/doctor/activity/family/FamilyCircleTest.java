package com.norvidor.doctor.activity.family;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.activity.personal.MyFamiliesActivity;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.XyLoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Family circle: inviting a family member by phone from "my families", and the invitee accepting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyCircleTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static void logIn(String user, String password) throws Exception {
        XyLoginActivity a = Robolectric.buildActivity(XyLoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.edt_login_username)).setText(user);
        ((TextView) a.findViewById(R.id.edt_login_password)).setText(password);
        ((CheckBox) a.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
        ((TextView) a.findViewById(R.id.edt_login_verify_code)).setText(StubServer.get().showPictureCode(user));
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
        assertNotNull("logged in as " + user, shadowOf(a).getNextStartedActivity());
    }

    private static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        d.findViewById(R.id.btn_confirm).performClick();
    }

    /** From "my families": menu → role grid → phone entry for the first role; returns that screen. */
    private static AddFamilyInputPhoneActivity openPhoneEntry() throws Exception {
        MyFamiliesActivity mine = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        mine.onMenuClick(0);
        Intent roles = shadowOf(mine).getNextStartedActivity();
        assertEquals(AddFamilySelectedListActivity.class.getName(), roles.getComponent().getClassName());
        AddFamilySelectedListActivity r = Robolectric.buildActivity(AddFamilySelectedListActivity.class, roles).setup().get();
        settle();
        GridView grid = r.findViewById(R.id.grid_family);
        assertTrue("roles listed", grid.getAdapter().getCount() > 1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent phone = shadowOf(r).getNextStartedActivity();
        assertEquals(AddFamilyInputPhoneActivity.class.getName(), phone.getComponent().getClassName());
        return Robolectric.buildActivity(AddFamilyInputPhoneActivity.class, phone).setup().get();
    }

    /** The inviter, logged in, invites the account of this mobile by phone, as the first role of the grid. */
    private static void inviteByPhone(String inviter, String mobile) throws Exception {
        logIn(inviter, "secret123");
        AddFamilyInputPhoneActivity p = openPhoneEntry();
        ((TextView) p.findViewById(R.id.edit_phone)).setText(mobile);
        p.findViewById(R.id.btn_add_family).performClick();
        confirmDialog();
        settle();
        Intent has = shadowOf(p).getNextStartedActivity();
        assertEquals(AddFamilyHasAccountActivity.class.getName(), has.getComponent().getClassName());
        AddFamilyHasAccountActivity h = Robolectric.buildActivity(AddFamilyHasAccountActivity.class, has).setup().get();
        h.findViewById(R.id.btn_invited).performClick();
        confirmDialog();
        settle();
        assertEquals(1, StubServer.get().store().find(mobile).list("fc_invites").size());
    }

    /** The invitee, logged in, opens the one invitation from the tip on "my families". */
    private static AddFamilyAcceptInvitedActivity openInvitation(String invitee) throws Exception {
        logIn(invitee, "secret123");
        MyFamiliesActivity mine = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        mine.findViewById(R.id.btn_look).performClick();
        Intent accept = shadowOf(mine).getNextStartedActivity();
        assertEquals(AddFamilyAcceptInvitedActivity.class.getName(), accept.getComponent().getClassName());
        return Robolectric.buildActivity(AddFamilyAcceptInvitedActivity.class, accept).setup().get();
    }

    @Test
    public void invitedFamilyMemberAcceptsAndSeesTheInviterInMyFamilies() throws Exception {
        StubServer.get().addAccount("13822220001", "secret123", "13822220001", "张一");
        StubServer.get().addAccount("13822220002", "secret123", "13822220002", "张二");
        inviteByPhone("13822220001", "13822220002");
        AddFamilyAcceptInvitedActivity a = openInvitation("13822220002");
        a.findViewById(R.id.btn_invited_sure).performClick();
        confirmDialog();
        settle();
        assertTrue(a.isFinishing());

        MyFamiliesActivity after = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        ListView lv = ((PullDownView) after.findViewById(R.id.list_my_families)).getListView();
        assertEquals(1, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        TextView name = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.tv_family_nickname);
        assertEquals("(张一)", name.getText().toString());
        assertEquals(1, StubServer.get().store().find("13822220001").list("fc_families").size());
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedBeforeAnyLookup() throws Exception {
        StubServer.get().addAccount("13822220003", "secret123", "13822220003", "张三");
        logIn("13822220003", "secret123");
        AddFamilyInputPhoneActivity p = openPhoneEntry();
        p.findViewById(R.id.btn_add_family).performClick();
        assertEquals("请输入您家人的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) p.findViewById(R.id.edit_phone)).setText("12345");
        p.findViewById(R.id.btn_add_family).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void rejectedInvitationLinksNobody() throws Exception {
        StubServer.get().addAccount("13822220004", "secret123", "13822220004", "李一");
        StubServer.get().addAccount("13822220005", "secret123", "13822220005", "李二");
        inviteByPhone("13822220004", "13822220005");
        AddFamilyAcceptInvitedActivity a = openInvitation("13822220005");
        a.findViewById(R.id.btn_invited_reject).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertEquals(2, StubServer.get().store().find("13822220005").list("fc_invites").get(0).get("state").getAsInt());
        assertTrue(StubServer.get().store().find("13822220005").list("fc_families").isEmpty());
        assertTrue(StubServer.get().store().find("13822220004").list("fc_families").isEmpty());
    }
}
