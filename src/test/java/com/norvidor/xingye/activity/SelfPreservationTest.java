/*
 * Tests the self-service preservation screens against the stub server. openSelfPreservation signs
 * a card holder in and opens the member list from the mine tab. The tests then drive
 * FamilyInformationActivity, either to add a member through its form or to view or withdraw a
 * member seeded straight into the server's store. Form helpers find rows of a RecyclerView by
 * their title text after laying the list out at a fixed size, because rows that are not laid out
 * have no child views. Results are read back from the server's stored card_members and, for the
 * added member, from the list after the form's result is handed to it.
 */
package com.norvidor.xingye.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Self-service preservation (mine tab → 自助保全): adding an insured family member of the card, and viewing one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfPreservationTest {

    /**
     * The server starts once for the class; each test then adds its own account under its own
     * mobile number.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** A card holder signs in and opens 自助保全 from the mine tab. */
    private static SelfPreservationActivity openSelfPreservation(String mobile, String cardNo) throws Exception {
        StubServer.get().addAccount(mobile, "secret123", mobile, "孙八");
        // Gives the account a card under the number passed in, so each test's members belong to
        // its own card.
        StubServer.get().issueCardTo(mobile, cardNo, "654321", mobile, "孙八", "110101199001015555");
        Intent next = AppSession.logIn(mobile, "secret123");
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class, next).setup().get();
        settle();
        // The tab views sit inside the bottom bar's first child; index 3 is the fourth tab, whose
        // fragment is tagged f3.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        settle();
        main.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.layout_self_service).performClick();
        // The mine tab's row starts the screen, and its intent is then used to build it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SelfPreservationActivity.class.getName(), open.getComponent().getClassName());
        SelfPreservationActivity s = Robolectric.buildActivity(SelfPreservationActivity.class, open).setup().get();
        settle();
        return s;
    }

    /** The row views of a list, laid out. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // Measured and laid out at exactly 1080 by 6000 px, so RecyclerView creates a child for
        // each row that fits in that height; getChildAt only reaches rows it has laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    private static List<String> names(SelfPreservationActivity s) {
        RecyclerView rv = laidOut(s.findViewById(R.id.rv_people));
        List<String> names = new ArrayList<>();
        // A child without tv_name is skipped, so only member rows give names.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The form row titled so. */
    private static View row(RecyclerView rv, String title) {
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++)
            for (int id : new int[]{R.id.il_item_title, R.id.tv_title}) {
                TextView t = rv.getChildAt(i).findViewById(id);
                if (t != null && title.equals(t.getText().toString())) return rv.getChildAt(i);
            }
        throw new AssertionError("no row " + title);
    }

    private static void type(RecyclerView rv, String title, String text) {
        EditText e = row(rv, title).findViewById(R.id.il_value);
        // Focus, then text, then loss of focus, as typing into a field and leaving it does, so the
        // form sees the edit whether it reacts to the text or to the focus.
        e.requestFocus();
        e.setText(text);
        e.clearFocus();
    }

    /** Taps the option of a choice row (the row's own small list). */
    private static void choose(RecyclerView rv, String title, int option) {
        RecyclerView options = laidOut(row(rv, title).findViewById(R.id.rv_selection));
        // option counts among the laid-out option views of that row, so 5 is the sixth one shown.
        options.getChildAt(option).performClick();
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at 10,10 in the view's own coordinates; the wheels are
        // tapped with touch events here, not with performClick.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The area dialog a city row opens: the first province and its first city. */
    private static void pickCity(RecyclerView rv, String title) throws Exception {
        row(rv, title).performClick();
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        // The province wheel is tapped before the city wheel, as a user picks them.
        tap(d.findViewById(R.id.wv_province));
        tap(d.findViewById(R.id.wv_city));
        d.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void memberAddedThroughTheFormIsStoredAndListed() throws Exception {
        // A mobile and card number of its own keeps this test's members apart on the shared
        // server.
        SelfPreservationActivity s = openSelfPreservation("13800000501", "XYS0501");
        s.findViewById(R.id.btn_add_people).performClick();
        // The form is started for a result, which the test hands back to the list at the end.
        ShadowActivity.IntentForResult add = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(FamilyInformationActivity.class.getName(), add.intent.getComponent().getClassName());
        FamilyInformationActivity f = Robolectric.buildActivity(FamilyInformationActivity.class, add.intent).setup().get();
        settle();
        RecyclerView form = f.findViewById(R.id.rv_info);

        type(form, "姓名", "孙小八");
        // Digits 7 to 14 of a Chinese resident ID number hold the birth date, here 20150101, which
        // the form shows as 2015-01-01.
        type(form, "证件号码", "110101201501013335");
        settle();
        assertEquals("the ID number fills the birthday", "2015-01-01",
                ((TextView) row(form, "出生日期").findViewById(R.id.il_value)).getText().toString());
        row(form, "与本人关系").performClick();
        // Item 2, the third choice, is what the stored member later holds as relationship 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // A first city is picked through the normal path before the no-city case.
        pickCity(form, "工作城市");
        // a province without cities, moved to after a city of another: that city is not kept for it
        JsonObject noCities = new JsonObject();
        noCities.addProperty("area_id", 710000);
        noCities.addProperty("area_name", "台湾省");
        noCities.addProperty("parent_id", 0);
        // Added to the stub's area list before the dialog is opened again.
        StubServer.get().store().content("areas").add(noCities);
        row(form, "工作城市").performClick();
        settle();
        Dialog area = ShadowDialog.getLatestDialog();
        tap(area.findViewById(R.id.wv_province));
        tap(area.findViewById(R.id.wv_city));
        ((com.norvidor.xingye.widgets.wheelview.view.WheelView) area.findViewById(R.id.wv_province)).setCurrentItem(2);
        tap(area.findViewById(R.id.wv_province));
        area.findViewById(R.id.btn_submit).performClick();
        // Submit refuses with this toast, so the city picked earlier was not carried over to the
        // new province.
        assertEquals("请选择市", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Cancel closes the dialog without a new pick.
        area.findViewById(R.id.btn_cancel).performClick();
        // Removed again because the server outlives this test and the area would otherwise remain
        // for later ones.
        StubServer.get().store().content("areas").remove(noCities);
        choose(form, "参加医保类型", 5);
        row(form, "保全加入时间").performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so any work the date choice queued runs before the photo step.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        RecyclerView photos = laidOut(f.findViewById(R.id.rv_photos));
        // Taps the second photo slot's add button; AppSession.picked then delivers a picture for
        // the form's photo request code.
        photos.getChildAt(1).findViewById(R.id.iv_photo_add_empty).performClick();
        AppSession.picked(f, FamilyInformationActivity.REQUEST_CODE_PHOTO, AppSession.picture("relation_proof.png", Color.CYAN));

        f.findViewById(R.id.btn_submit).performClick();
        settle();
        // The latest toast is the assertion message, so a refused submit shows its reason.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), f.isFinishing());
        List<JsonObject> members = StubServer.get().store().find("13800000501").list("card_members");
        // Exactly one stored member shows that submit stored it once.
        assertEquals(1, members.size());
        JsonObject member = members.get(0);
        assertEquals("孙小八", member.get("memberName").getAsString());
        assertEquals("110101201501013335", member.get("identityNo").getAsString());
        assertEquals(3, member.get("relationship").getAsInt());
        // The one picked photo is stored as one relation image.
        assertEquals(1, member.getAsJsonArray("relationImgSrcs").size());

        // Hands the form's own result code and data to the list, as returning from it would, so
        // the list can show the new member.
        shadowOf(s).receiveResult(add.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        settle();
        assertTrue(names(s).contains("孙小八"));
    }

    /** A member the insurer has already taken onto the card (model.CardHoldersFamily). */
    private static void insuredMember(String user, String cardNo) {
        // Written straight into the account's stored card_members, so the member exists before the
        // list screen loads.
        JsonObject m = new JsonObject();
        m.addProperty("memberId", 70501);
        m.addProperty("smemberId", "S70501");
        m.addProperty("mcNO", cardNo);
        m.addProperty("memberName", "孙大八");
        // Relationship 2 is what the form shows as 父母.
        m.addProperty("relationship", 2);
        m.addProperty("idType", 1);
        m.addProperty("identityNo", "110101196001011233");
        m.addProperty("gender", 1);
        // The stored birthday has a time part, and the form shows only the date, 1960-01-01.
        m.addProperty("birthday", "1960-01-01 00:00:00");
        m.addProperty("isMedicineInsurance", 2);
        m.addProperty("newCheckState", 1); // the insurer's review passed: on the card
        StubServer.get().store().find(user).list("card_members").add(m);
    }

    @Test
    public void memberOfTheCardOpensToItsInformation() throws Exception {
        StubServer.get().addAccount("13800000502", "secret123", "13800000502", "孙八");
        // Seeded before the screen opens, so this member is the list's first row.
        insuredMember("13800000502", "XYS0502");
        SelfPreservationActivity s = openSelfPreservation("13800000502", "XYS0502");
        RecyclerView people = laidOut(s.findViewById(R.id.rv_people));
        assertEquals("孙大八", ((TextView) people.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        people.getChildAt(0).performClick();
        Intent view = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(FamilyInformationActivity.class.getName(), view.getComponent().getClassName());
        FamilyInformationActivity f = Robolectric.buildActivity(FamilyInformationActivity.class, view).setup().get();
        settle();
        RecyclerView form = f.findViewById(R.id.rv_info);
        assertEquals("孙大八", ((TextView) row(form, "姓名").findViewById(R.id.il_value)).getText().toString());
        assertEquals("父母", ((TextView) row(form, "与本人关系").findViewById(R.id.il_value)).getText().toString());
        assertEquals("1960-01-01", ((TextView) row(form, "出生日期").findViewById(R.id.il_value)).getText().toString());
        // A member already on the card opens with its name field disabled.
        assertEquals("read only", false, row(form, "姓名").findViewById(R.id.il_value).isEnabled());
    }

    @Test
    public void additionInReviewIsWithdrawnFromItsInformation() throws Exception {
        StubServer.get().addAccount("13800000503", "secret123", "13800000503", "孙八");
        insuredMember("13800000503", "XYS0503");
        JsonObject m = StubServer.get().store().find("13800000503").list("card_members").get(0);
        m.addProperty("newCheckState", 0); // the addition the insurer is reviewing
        m.addProperty("newCanModify", true);
        SelfPreservationActivity s = openSelfPreservation("13800000503", "XYS0503");
        RecyclerView people = laidOut(s.findViewById(R.id.rv_people));
        people.getChildAt(0).performClick();
        Intent view = shadowOf(s).getNextStartedActivityForResult().intent;
        FamilyInformationActivity f = Robolectric.buildActivity(FamilyInformationActivity.class, view).setup().get();
        settle();
        TextView submit = f.findViewById(R.id.btn_submit);
        // For an addition still in review that can be modified, the form's submit button becomes a
        // withdraw button.
        assertEquals("撤销申请", submit.getText().toString());
        submit.performClick();
        // Withdrawing asks for confirmation first, and the positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(f.isFinishing());
        // The withdrawn addition is removed from the stored members altogether, not just marked.
        assertTrue(StubServer.get().store().find("13800000503").list("card_members").isEmpty());
    }
}
