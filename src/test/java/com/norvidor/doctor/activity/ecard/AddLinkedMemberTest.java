/*
 * Robolectric tests of the linked member flow on a card. The first test adds a member through the
 * form, finds it in the member list and detail, and picks it as a claim's patient. The second test
 * sends uploaded ID pictures with the member for a card whose unit id is 15500. Each test first
 * activates its card through CardActivationTest. It then builds the main screen so the cards are
 * loaded into EcardListHelper, which the member screens read. Results are checked on screen and in
 * the stub server's card_members list for that card.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.CardActivationTest;
import com.norvidor.xingye.activity.XyMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a linked member (insured family member) to the user's card, its list and detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddLinkedMemberTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stopping Koin after each test lets the next test's application start it again from
        // scratch.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void memberAddedToTheCardIsStoredListedAndShownAndEmptyNameIsRefused() throws Exception {
        // Each test activates its own card number, phone and id number, so the two tests do not
        // share card data on the one stub server.
        CardActivationTest.activateAndSetLoginPassword("XYD0001", "123456", "13900000041", "周九",
                "110101199001017777", "654321", "abc12345");
        // the main screen loads the user's cards (EcardListHelper), which the member screen reads
        Robolectric.buildActivity(XyMainActivity.class).setup();
        settle();

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddLinkedMemberActivtiy.class);
        intent.putExtra(AddLinkedMemberActivtiy.EXTRA_MCARD_NO, "XYD0001");
        AddLinkedMemberActivtiy a = Robolectric.buildActivity(AddLinkedMemberActivtiy.class, intent).setup().get();
        settle();
        // The list is taken before any submit and checked after each one, so the later assertions
        // rely on this same list showing the additions.
        List<JsonObject> members = StubServer.get().store().find("XYD0001").list("card_members");

        ((TextView) a.findViewById(R.id.member_certificate_number)).setText("110101201501012222");
        // With an id number but no name, submitting shows the error line and stores no member.
        a.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("an empty name shows the error line", View.VISIBLE, a.findViewById(R.id.error_text).getVisibility());
        assertTrue(members.isEmpty());

        ((TextView) a.findViewById(R.id.member_name)).setText("周小九");
        // The certificate type defaults to 身份证, which is stored as idType 1 below.
        assertEquals("身份证", ((TextView) a.findViewById(R.id.member_certificate_type)).getText().toString());
        a.findViewById(R.id.member_relation).performClick();   // the relation list: 父母 is code 2
        ListView relations = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.relation_listview);
        // The 父母 row is located by its label rather than by a fixed position. The stored
        // relationship must then be code 2.
        int parents = 0;
        while (!"父母".equals(relations.getAdapter().getItem(parents))) parents++;
        relations.performItemClick(null, parents, 0);
        a.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals(1, members.size());
        assertEquals(2, members.get(0).get("relationship").getAsInt());
        assertEquals(1, members.get(0).get("idType").getAsInt());
        assertEquals("周小九", members.get(0).get("memberName").getAsString());
        assertEquals("110101201501012222", members.get(0).get("identityNo").getAsString());
        // A successful add finishes the form with RESULT_OK for the screen that launched it.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // the card's menu lists the linked members (InsuranceMenuAdapter); a row opens its detail
        LinkedMemberActivity list = Robolectric.buildActivity(LinkedMemberActivity.class, LinkedMemberActivity.getLauncherIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), EcardListHelper.getInstance().getMCard("XYD0001"), "连带被保险人")).setup().get();
        settle();
        ListView rows = list.findViewById(R.id.linked_member_listview);
        // The member can be listed in either of two lists on this screen, so the second list is
        // used when the first one is empty.
        if (rows.getAdapter().getCount() == 0) rows = list.findViewById(R.id.new_family_list);
        assertEquals("the stored member is listed", 1, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, rows.getAdapter().getItemId(0));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(LinkedmemberDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        LinkedmemberDetailActivity detail = Robolectric.buildActivity(LinkedmemberDetailActivity.class, toDetail).setup().get();
        assertEquals("周小九", ((TextView) detail.findViewById(R.id.kepp_name)).getText().toString());
        assertEquals("110101201501012222", ((TextView) detail.findViewById(R.id.kepp_idno)).getText().toString());

        // a claim picks the patient among the holder and the linked members (PhotoClaimPresenter)
        SelectLinkedMemberActivity select = Robolectric.buildActivity(SelectLinkedMemberActivity.class,
                SelectLinkedMemberActivity.getLauncherIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                        EcardListHelper.getInstance().getMCard("XYD0001"), false, "选择就诊人")).setup().get();
        settle();
        ListView people = select.findViewById(R.id.linked_member_listview);
        // -1 means no match, and the loop keeps the last matching row. Requiring at > 0 also
        // excludes row 0, which the assertion message gives to the card holder.
        int at = -1;
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            Object row = people.getAdapter().getItem(i);
            if (row instanceof model.CardHoldersFamily && "周小九".equals(((model.CardHoldersFamily) row).getMemberName())) at = i;
        }
        assertTrue("the member is offered beside the holder", at > 0);
        people.performItemClick(null, at, people.getAdapter().getItemId(at));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The chosen member comes back as a serializable extra in the result intent.
        model.CardHoldersFamily picked = (model.CardHoldersFamily) shadowOf(select).getResultIntent()
                .getSerializableExtra(SelectLinkedMemberActivity.EXTRA_RESULT_CARDHOLD_FAMILY);
        assertEquals("110101201501012222", picked.getIdentityNo());
    }

    @Test
    public void memberOfAYinLianCardIsSentWithTheUploadedIdPictures() throws Exception {
        CardActivationTest.activateAndSetLoginPassword("XYD0002", "123456", "13900000042", "周十",
                "110101199001016666", "654321", "abc12345");
        Robolectric.buildActivity(XyMainActivity.class).setup();
        settle();
        // This is set after the main screen has loaded the cards, because getMCard reads from that
        // loaded list.
        EcardListHelper.getInstance().getMCard("XYD0002").setUnitId(15500);   // a YinLian card asks for the ID pictures

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddLinkedMemberActivtiy.class);
        intent.putExtra(AddLinkedMemberActivtiy.EXTRA_MCARD_NO, "XYD0002");
        AddLinkedMemberActivtiy a = Robolectric.buildActivity(AddLinkedMemberActivtiy.class, intent).setup().get();
        ((TextView) a.findViewById(R.id.member_name)).setText("周小十");
        ((TextView) a.findViewById(R.id.member_certificate_number)).setText("110101201501013333");
        // Request code 188 delivers two pictures, front then back, in one result. The different
        // colours only keep the two pictures apart.
        AppSession.picked(a, 188, AppSession.picture("front.png", android.graphics.Color.RED),
                AppSession.picture("back.png", android.graphics.Color.BLUE));
        a.findViewById(R.id.btn_ok).performClick();
        settle();
        List<JsonObject> members = StubServer.get().store().find("XYD0002").list("card_members");
        assertEquals(1, members.size());
        assertTrue("the ID pictures are named", members.get(0).has("img_src1") && members.get(0).has("img_src2"));
        List<JsonObject> files = StubServer.get().store().content("uploaded_files");   // front, then back
        // The last two uploads are matched in order: the second-to-last becomes img_src1, the
        // front picture, and the last becomes img_src2, the back picture.
        assertEquals(files.get(files.size() - 2).get("url").getAsString(), members.get(0).get("img_src1").getAsString());
        assertEquals(files.get(files.size() - 1).get("url").getAsString(), members.get(0).get("img_src2").getAsString());
        // The form closes after the member and its pictures are stored.
        assertTrue(a.isFinishing());
    }
}
