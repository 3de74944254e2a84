/*
 * Runs the family-circle screens under Robolectric against StubServer, writing to the server's
 * store to set up state and reading it back to check what requests saved. The helpers chain
 * screens together. logIn clears the previous session before signing in, openPhoneEntry walks from
 * "my families" to phone entry, inviteByPhone and openInvitation split one invitation between two
 * accounts, and inCircle writes one side of a circle link straight into "fc_families". Every next
 * screen is built from the intent the previous click started. Store lists hold the very objects
 * the server serves, so removing a message from "fc_messages" makes a comment request fail, and
 * adding it back lets the same click succeed.
 */
package com.norvidor.doctor.activity.family;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.MainActivity;
import com.norvidor.doctor.activity.ecard.ShareToFamilyCircleActivity;
import com.norvidor.doctor.activity.page.FamilyCircleV2Page;
import com.norvidor.doctor.activity.personal.MyFamiliesActivity;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;
import com.norvidor.xingye.AppSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import model.family.FamilyMsgExt;
import norvidor.protocal.base.BaseHttpResult;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norvidor.xingye.AppSession.settle;
import static org.robolectric.Shadows.shadowOf;

/**
 * Family circle: inviting a family member by phone from "my families" and the invitee accepting, a phone
 * without an account, upgrading an own family member into the circle, renaming and a new phone, and
 * comments on circle messages, found again in the unread list that the app's local link opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyCircleTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; each test registers its own accounts with their own phone
        // numbers in the shared store.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stops Koin after each test so the next activity setup can start it again, since starting
        // an already running Koin throws.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Signs out whoever was signed in (the app's logout clears the same state), then signs in. */
    private static void logIn(String user, String password) throws Exception {
        // This runs before every sign-in, including the first, so a test can switch accounts
        // partway through without a separate logout.
        ActivityUtils.clearAll(RuntimeEnvironment.getApplication());
        assertNotNull("logged in as " + user, AppSession.logIn(user, password));
    }

    private static void confirmDialog() {
        // Takes the newest dialog, so it has to be called right after the click that opens the
        // confirmation, or an older dialog would be clicked.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        d.findViewById(R.id.btn_confirm).performClick();
    }

    /** From "my families": menu → role grid → phone entry for the first role; returns that screen. */
    private static AddFamilyInputPhoneActivity openPhoneEntry() throws Exception {
        MyFamiliesActivity mine = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        // Menu item 0 starts the role grid.
        mine.onMenuClick(0);
        Intent roles = shadowOf(mine).getNextStartedActivity();
        assertEquals(AddFamilySelectedListActivity.class.getName(), roles.getComponent().getClassName());
        AddFamilySelectedListActivity r = Robolectric.buildActivity(AddFamilySelectedListActivity.class, roles).setup().get();
        settle();
        GridView grid = r.findViewById(R.id.grid_family);
        // The grid must hold roles before position 0 is clicked; the phone entry screen needs the
        // chosen role and closes when it has none, as a test below shows.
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
        // The first confirmation accepts the number. settle waits for the lookup, and because the
        // number has an account, the has-account screen follows.
        confirmDialog();
        settle();
        Intent has = shadowOf(p).getNextStartedActivity();
        assertEquals(AddFamilyHasAccountActivity.class.getName(), has.getComponent().getClassName());
        AddFamilyHasAccountActivity h = Robolectric.buildActivity(AddFamilyHasAccountActivity.class, has).setup().get();
        h.findViewById(R.id.btn_invited).performClick();
        confirmDialog();
        settle();
        // The invitation is stored on the invitee's account; exactly one is required, because
        // openInvitation opens "the one invitation".
        assertEquals(1, StubServer.get().store().find(mobile).list("fc_invites").size());
    }

    /** The invitee, logged in, opens the one invitation from the tip on "my families". */
    private static AddFamilyAcceptInvitedActivity openInvitation(String invitee) throws Exception {
        logIn(invitee, "secret123");
        MyFamiliesActivity mine = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        // btn_look is the invitation tip that "my families" shows when the signed-in account has
        // an invitation.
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
        // Accepting after the confirmation closes the invitation screen.
        assertTrue(a.isFinishing());

        MyFamiliesActivity after = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        ListView lv = ((PullDownView) after.findViewById(R.id.list_my_families)).getListView();
        assertEquals(1, AppSession.rows(lv));
        // Adapter positions include list headers, so getHeaderViewsCount() is the first data row;
        // the nickname is shown inside parentheses.
        TextView name = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.tv_family_nickname);
        assertEquals("(张一)", name.getText().toString());
        // The accepted link is also stored on the inviter's side.
        assertEquals(1, StubServer.get().store().find("13822220001").list("fc_families").size());
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedBeforeAnyLookupAndContactsOfferTheNumber() throws Exception {
        StubServer.get().addAccount("13822220003", "secret123", "13822220003", "张三");
        logIn("13822220003", "secret123");
        AddFamilyInputPhoneActivity p = openPhoneEntry();
        // With an empty field the click is refused before the format check; "12345" then fails the
        // format check.
        p.findViewById(R.id.btn_add_family).performClick();
        assertEquals("请输入您家人的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) p.findViewById(R.id.edit_phone)).setText("12345");
        p.findViewById(R.id.btn_add_family).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        settle();
        // Even after settle, neither refused click has started a screen, so no lookup result led
        // anywhere.
        assertNull(shadowOf(p).getNextStartedActivity());
        // the number can be picked from the contacts instead
        p.findViewById(R.id.layout_select_phone).performClick();
        // The contacts picker is started for a result with REQUEST_PHONE, so the returning pick
        // can be matched to this request.
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(AddFamilyInputPhoneActivity.REQUEST_PHONE, pick.requestCode);
        // opened without a role, the screen closes
        assertTrue(Robolectric.buildActivity(AddFamilyInputPhoneActivity.class).setup().get().isFinishing());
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
        // Rejecting sets the stored invitation's state to 2 and adds no "fc_families" entry on
        // either side.
        assertEquals(2, StubServer.get().store().find("13822220005").list("fc_invites").get(0).get("state").getAsInt());
        assertTrue(StubServer.get().store().find("13822220005").list("fc_families").isEmpty());
        assertTrue(StubServer.get().store().find("13822220004").list("fc_families").isEmpty());
    }

    /** Puts member into owner's circle, as accepting an invitation does (tested above). */
    private static void inCircle(String owner, String member, String call) {
        // Writes only the owner's side of the link, so tests call it twice with the accounts
        // swapped to link both ways.
        Store.Account o = StubServer.get().store().find(owner), m = StubServer.get().store().find(member);
        JsonObject f = new JsonObject();
        // The family id is derived from the member's id, so a member with id 5 gets 90005 and
        // different members get different ids.
        f.addProperty("family_id", 90000 + m.id);
        f.addProperty("user_id", o.id);
        f.addProperty("member_user_id", m.id);
        f.addProperty("real_name", m.realName);
        f.addProperty("member_name", m.realName);
        f.addProperty("mobile_no", m.mobile);
        f.addProperty("opp_family_role_name", call);
        f.addProperty("state", 1);
        o.list("fc_families").add(f);
    }

    @Test
    public void phoneWithoutAccountLeadsToInvitingTheFamilyToDownload() throws Exception {
        StubServer.get().addAccount("13822220006", "secret123", "13822220006", "李三");
        logIn("13822220006", "secret123");
        AddFamilyInputPhoneActivity p = openPhoneEntry();
        ((TextView) p.findViewById(R.id.edit_phone)).setText("13822229999");
        p.findViewById(R.id.btn_add_family).performClick();
        confirmDialog();
        // The number belongs to no account, so after the confirmation and the lookup the
        // no-account screen follows instead of the has-account one.
        settle();
        Intent none = shadowOf(p).getNextStartedActivity();
        assertEquals(AddFamilyNoAccountActivity.class.getName(), none.getComponent().getClassName());
        AddFamilyNoAccountActivity n = Robolectric.buildActivity(AddFamilyNoAccountActivity.class, none).setup().get();
        // The tip names the role picked from grid position 0 in openPhoneEntry.
        assertEquals("父亲的自助理赔账号不存在", ((TextView) n.findViewById(R.id.tv_no_account_tips)).getText().toString());
        n.findViewById(R.id.layout_share_message).performClick();
        Intent sms = shadowOf(n).getNextStartedActivity();
        // Sharing by message starts an ACTION_SENDTO intent whose "sms_body" extra carries the
        // download invitation text.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains("下载"));
        settle();
        // After settle, the share is recorded on the inviter's "shares" list with the platform
        // "sms".
        assertEquals("sms", StubServer.get().store().find("13822220006").list("shares").get(0).get("to_platform").getAsString());
    }

    @Test
    public void ownFamilyMemberUpgradedIntoTheCircleWithTheAccountOfItsPhone() throws Exception {
        StubServer.get().addAccount("13822220011", "secret123", "13822220011", "王一");
        StubServer.get().addAccount("13822220012", "secret123", "13822220012", "王二");
        StubServer.get().addAccount("13822220013", "secret123", "13822220013", "王三");
        logIn("13822220011", "secret123");
        AppSession.addFamilyMember("13822220011", "王二", "13822220012");
        // Two own family members are added: the first keeps no account, and the second is bound to
        // an account just below.
        JsonObject bound = AppSession.addFamilyMember("13822220011", "王三", "13822220013");
        // binding a member to an account has no screen: the account of its phone is bound here
        bound.addProperty("is_bind", 1);
        bound.addProperty("member_user_id", StubServer.get().store().find("13822220013").id);
        MyFamiliesActivity mine = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        ListView lv = ((PullDownView) mine.findViewById(R.id.list_my_families)).getListView();
        // The first data row is the member added first, which has no account, so upgrading it goes
        // through phone and code entry.
        lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.layout_family_upgrade).performClick();
        Intent intro = shadowOf(mine).getNextStartedActivity();
        assertEquals(FamilyUpgradeIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        FamilyUpgradeIntroduceActivity i = Robolectric.buildActivity(FamilyUpgradeIntroduceActivity.class, intro).setup().get();
        i.findViewById(R.id.family_upgrade_view).performClick();
        FamilyUpgradeActivity u = Robolectric.buildActivity(FamilyUpgradeActivity.class, shadowOf(i).getNextStartedActivity()).setup().get();
        u.findViewById(R.id.family_have_account).performClick();
        FamilyHaveAccountActivity h = Robolectric.buildActivity(FamilyHaveAccountActivity.class, shadowOf(u).getNextStartedActivity()).setup().get();
        // The have-account screen shows the member's name from the first row in parentheses.
        assertEquals("(王二)", ((TextView) h.findViewById(R.id.famliy_nickname)).getText().toString());

        ((TextView) h.findViewById(R.id.family_edit_phonenumber)).setText("13822220012");
        h.findViewById(R.id.family_send_message).performClick();
        // settle lets the code request reach the server before lastSmsCode reads the code sent to
        // that phone.
        settle();
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        String code = StubServer.get().lastSmsCode("13822220012");
        ((TextView) h.findViewById(R.id.family_edit_verificatio_code)).setText(code);
        // A code alone is not enough; submit is refused locally until a relation is chosen.
        h.findViewById(R.id.family_submit).performClick();
        assertEquals("请选择家人关系", ShadowToast.getTextOfLatestToast());

        // the relation comes back from the role grid the screen opens for a result
        h.findViewById(R.id.family_select_relation).performClick();
        Intent pick = shadowOf(h).getNextStartedActivity();
        AddFamilySelectedMoreListActivity roles = Robolectric.buildActivity(AddFamilySelectedMoreListActivity.class, pick).setup().get();
        settle();
        RecyclerView rv = roles.findViewById(R.id.recycle_view_family_call);
        // The row is built outside any layout: a holder is created for the view type of position 3
        // and bound to that position.
        RecyclerView.ViewHolder vh = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(3));
        rv.getAdapter().bindViewHolder(vh, 3);
        // Clicking the row's text picks that role, and the grid finishes with it as its result.
        clickFirstText(vh.itemView);
        assertTrue(roles.isFinishing());
        // Robolectric does not deliver results between activities on its own, so the grid's result
        // intent is handed to the waiting screen under the original request.
        shadowOf(h).receiveResult(pick, Activity.RESULT_OK, shadowOf(roles).getResultIntent());
        assertEquals("儿子", ((TextView) h.findViewById(R.id.family_selectrelation)).getText().toString());

        ((TextView) h.findViewById(R.id.family_edit_verificatio_code)).setText("000000");
        h.findViewById(R.id.family_submit).performClick();
        settle();
        // A wrong code is refused by the server, and no circle link is stored.
        assertEquals("短信验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.get().store().find("13822220011").list("fc_families").isEmpty());

        ((TextView) h.findViewById(R.id.family_edit_verificatio_code)).setText(code);
        // The correct code still works after the failed attempt, so the same code is submitted
        // again.
        h.findViewById(R.id.family_submit).performClick();
        settle();
        assertEquals("升级家人关系成功", ShadowToast.getTextOfLatestToast());
        Intent families = shadowOf(h).getNextStartedActivity();
        assertEquals(MyFamiliesActivity.class.getName(), families.getComponent().getClassName());
        Store.Account father = StubServer.get().store().find("13822220011"), son = StubServer.get().store().find("13822220012");
        // The link is stored on both sides, each holding the other account's id; the ids come back
        // as strings, hence String.valueOf.
        assertEquals(String.valueOf(son.id), father.list("fc_families").get(0).get("member_user_id").getAsString());
        assertEquals("儿子", father.list("fc_families").get(0).get("opp_family_role_name").getAsString());
        assertEquals(String.valueOf(father.id), son.list("fc_families").get(0).get("member_user_id").getAsString());
        // The own family list drops from two members to one, because the upgraded member moves
        // into the circle.
        assertEquals("the upgraded member leaves the own family list", 1, father.list("families").size());

        // a member bound to an account is upgraded by choosing the relation alone
        MyFamiliesActivity after = Robolectric.buildActivity(MyFamiliesActivity.class, families).setup().get();
        settle();
        lv = ((PullDownView) after.findViewById(R.id.list_my_families)).getListView();
        // The row one past the first data row is the second member added, the one bound to an
        // account.
        lv.getAdapter().getView(lv.getHeaderViewsCount() + 1, null, lv).findViewById(R.id.layout_family_upgrade).performClick();
        FamilyUpgradeIntroduceActivity i2 = Robolectric.buildActivity(FamilyUpgradeIntroduceActivity.class, shadowOf(after).getNextStartedActivity()).setup().get();
        i2.findViewById(R.id.family_upgrade_view).performClick();
        // For a bound member the intro goes straight to the role grid, skipping phone and code
        // entry.
        AddFamilySelectedMoreListActivity pickBound = Robolectric.buildActivity(AddFamilySelectedMoreListActivity.class, shadowOf(i2).getNextStartedActivity()).setup().get();
        vh = rv(pickBound).getAdapter().createViewHolder(rv(pickBound), 0);
        // Position 4 is bound to a holder of view type 0; its text picks "女儿", the relation
        // checked below.
        rv(pickBound).getAdapter().bindViewHolder(vh, 4);
        clickFirstText(vh.itemView);
        confirmDialog();
        settle();
        assertEquals("升级家人关系成功", ShadowToast.getTextOfLatestToast());
        // The new link is appended after the first one, and no own family members are left.
        assertEquals(2, father.list("fc_families").size());
        assertEquals("女儿", father.list("fc_families").get(1).get("opp_family_role_name").getAsString());
        assertTrue(father.list("families").isEmpty());
    }

    private static RecyclerView rv(AddFamilySelectedMoreListActivity a) {
        return a.findViewById(R.id.recycle_view_family_call);
    }

    /**
     * Walks the view tree depth-first and clicks each TextView it reaches; a TextView is clicked
     * and not searched further.
     */
    private static void clickFirstText(View v) {
        if (v instanceof TextView) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) clickFirstText(((ViewGroup) v).getChildAt(k));
        }
    }

    @Test
    public void renameAndNewPhoneOfAFamilyMemberAreStored() throws Exception {
        StubServer.get().addAccount("13822220021", "secret123", "13822220021", "赵一");
        logIn("13822220021", "secret123");
        JsonObject member = AppSession.addFamilyMember("13822220021", "赵小", "13900000021");
        // The stored member's family id is passed the same way the member's basic-info screen
        // passes it.
        String familyId = member.get("family_id").getAsString();

        // as the member's basic-info screen opens them
        Intent rename = new Intent(RuntimeEnvironment.getApplication(), UpdateFamilyNameActivity.class);
        rename.putExtra("family_id", familyId);
        rename.putExtra("real_name", "赵小");
        UpdateFamilyNameActivity n = Robolectric.buildActivity(UpdateFamilyNameActivity.class, rename).setup().get();
        // Clearing the field and saving with menu item 0 is refused locally with a toast.
        n.findViewById(R.id.clear_context).performClick();
        n.onMenuClick(0);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) n.findViewById(R.id.modidy_name)).setText("赵小明");
        n.onMenuClick(0);

        Intent phone = new Intent(RuntimeEnvironment.getApplication(), UpdateFamilyPhoneActivity.class);
        phone.putExtra("family_id", familyId);
        phone.putExtra("family_phone", "13900000021");
        UpdateFamilyPhoneActivity ph = Robolectric.buildActivity(UpdateFamilyPhoneActivity.class, phone).setup().get();
        ((TextView) ph.findViewById(R.id.edit_phone)).setText("12345");
        ph.onMenuClick(0);
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) ph.findViewById(R.id.edit_phone)).setText("13900000099");
        // Both saves fire requests, and the single settle below completes them before anything is
        // checked.
        ph.onMenuClick(0);
        settle();

        assertTrue(n.isFinishing());
        assertTrue(ph.isFinishing());
        // The edits land on the same member object returned by addFamilyMember, so it is read
        // directly.
        assertEquals("赵小明", member.get("member_name").getAsString());
        assertEquals("13900000099", member.get("member_mobile_no").getAsString());
    }

    @Test
    public void commentOnACircleMessageReachesItsAuthor() throws Exception {
        StubServer.get().addAccount("13822220031", "secret123", "13822220031", "陈一");
        StubServer.get().addAccount("13822220032", "secret123", "13822220032", "陈二");
        // The two calls link the accounts both ways, each naming the other with a role.
        inCircle("13822220031", "13822220032", "儿子");
        inCircle("13822220032", "13822220031", "父亲");

        // the author shares an article to the circle, as the share dialog opens that screen
        logIn("13822220031", "secret123");
        ShareToFamilyCircleActivity share = Robolectric.buildActivity(ShareToFamilyCircleActivity.class,
                ShareToFamilyCircleActivity.getLauncherIntent(RuntimeEnvironment.getApplication(),
                        new HealthInfoWrap("12", "春季养生", "春天多喝水", "", "https://info.example/a?infoId=12"))).setup().get();
        ((TextView) share.findViewById(R.id.edit_share_desc)).setText("大家看看");
        // Menu item 0 posts the share; after settle the screen has finished.
        share.onMenuClick(0);
        settle();
        assertTrue(share.isFinishing());
        // The newest message is the last one in "fc_messages".
        JsonObject msg = StubServer.get().store().content("fc_messages").get(StubServer.get().store().content("fc_messages").size() - 1);
        assertEquals("大家看看", msg.get("msg_title").getAsString());
        // The message id is passed as an extra to open the detail screen as the other member.
        int msgId = msg.get("family_msg_id").getAsInt();

        // a family member opens the message and comments on it
        logIn("13822220032", "secret123");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FamilyMsgDetailActivity.class);
        open.putExtra(FamilyMsgDetailActivity.EXTRA_FAMILY_MSG_ID, msgId);
        FamilyMsgDetailActivity d = Robolectric.buildActivity(FamilyMsgDetailActivity.class, open).setup().get();
        settle();
        assertEquals("大家看看", ((TextView) d.findViewById(R.id.tv_description)).getText().toString());
        d.findViewById(R.id.layout_comment).performClick();
        d.findViewById(R.id.btn_commend).performClick();
        // Posting an empty comment is refused with a toast before any request is sent.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.edit_commend)).setText("收到，谢谢");
        // the message is gone from the server: the comment is not saved, so it is not shown either
        List<JsonObject> msgs = StubServer.get().store().content("fc_messages");
        // With the message gone, the server refuses the comment and the screen's comment list
        // stays empty.
        msgs.remove(msg);
        d.findViewById(R.id.btn_commend).performClick();
        settle();
        assertEquals(0, ((ListView) d.findViewById(R.id.list_family_circle_commend)).getAdapter().getCount());
        // Putting the same object back lets the same click save the comment on both the server and
        // the screen.
        msgs.add(msg);
        d.findViewById(R.id.btn_commend).performClick();
        settle();
        assertEquals(1, msg.getAsJsonArray("msg_comment_list").size());
        assertEquals(1, ((ListView) d.findViewById(R.id.list_family_circle_commend)).getAdapter().getCount());

        // the author, whose circle is loaded, finds it among the unread comments and opens the message with it
        logIn("13822220031", "secret123");
        MyFamiliesActivity mine = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        // as a message, banner or web page opens the family messages: by the app's local link
        ActivityUtils.startLocalActivity(mine, ActivityUtils.LOCAL_LINK_SCHEME + "/jtqxx");
        Intent toUnread = shadowOf(mine).getNextStartedActivity();
        assertEquals(UnReadFamilyMsgListActvity.class.getName(), toUnread.getComponent().getClassName());
        UnReadFamilyMsgListActvity unread = Robolectric.buildActivity(UnReadFamilyMsgListActvity.class, toUnread).setup().get();
        settle();
        ListView list = unread.findViewById(R.id.list_unread_familymsglist);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row names the commenter by the role the author's circle gives it, here "儿子" from
        // inCircle, followed by the commenter's name in full-width parentheses.
        assertEquals("儿子（陈二）", ((TextView) row.findViewById(R.id.tv_family_call)).getText().toString());
        // Clicking the row starts the message detail for that comment.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        FamilyMsgDetailActivity seen = Robolectric.buildActivity(FamilyMsgDetailActivity.class, shadowOf(unread).getNextStartedActivity()).setup().get();
        settle();
        ListView comments = seen.findViewById(R.id.list_family_circle_commend);
        assertEquals(1, comments.getAdapter().getCount());
        // Opening the message through the unread list empties the author's "fc_unread_comments".
        assertTrue(StubServer.get().store().find("13822220031").list("fc_unread_comments").isEmpty());
    }

    /** The tabbed main screen with its circle page, handing the page the responses as its owner does. */
    public static class CircleHost extends MainActivity {
        FamilyCircleV2Page page;

        @Override
        public void onDataResonse(BaseHttpResult result) {
            super.onDataResonse(result);
            // page is null until the test assigns it, and responses can arrive during setup before
            // that.
            if (page != null) page.onDataResonse(result);
        }
    }

    @Test
    public void commentOnTheCirclePageShowsOnlyOnceTheServerHasSavedIt() throws Exception {
        StubServer.get().addAccount("13822220041", "secret123", "13822220041", "周一");
        StubServer.get().addAccount("13822220042", "secret123", "13822220042", "周二");
        inCircle("13822220041", "13822220042", "儿子");
        inCircle("13822220042", "13822220041", "父亲");
        JsonObject msg = new JsonObject();
        msg.addProperty("family_msg_id", 93041);
        msg.addProperty("user_id", StubServer.get().store().find("13822220041").id);
        msg.addProperty("msg_type", 21);
        msg.addProperty("msg_title", "大家看看");
        msg.addProperty("created_at", "2026-03-01 08:00:00");
        msg.add("msg_comment_list", new JsonArray());
        List<JsonObject> msgs = StubServer.get().store().content("fc_messages");
        msgs.add(msg);

        logIn("13822220042", "secret123");
        CircleHost host = Robolectric.buildActivity(CircleHost.class).setup().get();
        // The page is built with the host, its view becomes the content, and show() starts loading
        // the circle before settle.
        host.page = new FamilyCircleV2Page(host, new FrameLayout(host));
        host.setContentView(host.page.getPageView());
        host.page.show();
        settle();
        ListView lv = host.page.findViewById(R.id.lv_family_cirlce);
        // shown is the adapter's own object for the first data row, so changes the page makes to
        // it can be read directly.
        FamilyMsgExt shown = (FamilyMsgExt) lv.getAdapter().getItem(lv.getHeaderViewsCount());
        lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.layout_comment).performClick();
        ((TextView) host.page.findViewById(R.id.edit_commend)).setText("收到");

        // the message is gone from the server: the comment is not saved, so it is not shown either
        msgs.remove(msg);
        host.page.findViewById(R.id.btn_commend).performClick();
        settle();
        // A refused comment leaves the message's comment list null or empty.
        assertTrue(shown.getMsg_comment_list() == null || shown.getMsg_comment_list().isEmpty());

        msgs.add(msg);
        host.page.findViewById(R.id.btn_commend).performClick();
        settle();
        assertEquals(1, shown.getMsg_comment_list().size());
        assertEquals("收到", shown.getMsg_comment_list().get(0).getComment_content());
        // The comment on screen carries the id the server gave the saved comment.
        assertEquals(msg.getAsJsonArray("msg_comment_list").get(0).getAsJsonObject().get("family_msg_comment_id").getAsInt(),
                shown.getMsg_comment_list().get(0).getFamily_msg_comment_id().intValue());

        // a comment on another message, made on its detail screen, is not added to the one last commented here
        JsonObject other = msg.deepCopy();
        other.addProperty("family_msg_id", 93042);
        other.add("msg_comment_list", new JsonArray());
        msgs.add(other);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FamilyMsgDetailActivity.class);
        open.putExtra(FamilyMsgDetailActivity.EXTRA_FAMILY_MSG_ID, 93042);
        FamilyMsgDetailActivity d = Robolectric.buildActivity(FamilyMsgDetailActivity.class, open).setup().get();
        settle();
        d.findViewById(R.id.layout_comment).performClick();
        ((TextView) d.findViewById(R.id.edit_commend)).setText("也收到");
        d.findViewById(R.id.btn_commend).performClick();
        settle();
        assertEquals(1, other.getAsJsonArray("msg_comment_list").size());
        // The comment made on the detail screen reaches only the second message; the first message
        // still shows one comment.
        assertEquals(1, shown.getMsg_comment_list().size());
    }
}
