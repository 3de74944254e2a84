/*
 * Exercises card holders' bookings against a stub server seeded once per class with an examination
 * package, a nursing package copied from it with one building and room, and one shop offering
 * both. Each test signs in its own card holder, drives the screens by building every next activity
 * from the intent the previous one started, and calls AppSession.settle after each step that
 * reaches the server. Each test then checks both the screens and what the server keeps in that
 * user's "books" or "pay_codes" list. openForm and fillAndSubmit go straight to the examination
 * booking form. pickInDialog selects rows in the dialogs of the nursing form. The seeded store
 * lives for the whole class, so every test uses a distinct card number and mobile.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.Team;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bookings of a card holder: health examination (choose a package, book it, see it in my bookings,
 * change it, cancel it), nursing; and the card's QR payment code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicalBookingTest {
    /**
     * teamId of the examination package; also the value the stored booking must carry.
     */
    private static final int TEAM_ID = 71001;
    /**
     * teamId of the nursing package; the shop lists both ids in team_ids.
     */
    private static final int NURSING_ID = 71002;
    /**
     * Matched against the centre names in the examination list to find the row to open.
     */
    private static final String PRODUCT = "爱康国宾体检中心";
    /**
     * Expected as examName of the stored examination booking.
     */
    private static final String TITLE = "入职体检套餐";
    /**
     * Expected as examUnit of the stored booking and as the address shown in my bookings.
     */
    private static final String SHOP = "爱康国宾西湖分院";

    @BeforeClass
    public static void server() {
        // Starts the server and seeds it once, before any test, so all tests share these packages
        // and this shop.
        StubServer.start();
        List<JsonObject> teams = StubServer.get().store().content("med_teams");
        JsonObject t = new JsonObject();
        t.addProperty("teamId", TEAM_ID);
        t.addProperty("title", TITLE);
        t.addProperty("tcName", "爱康");
        t.addProperty("product", PRODUCT);
        t.addProperty("summary", "<p>血常规、肝功能</p>");
        t.addProperty("notice", "体检前空腹");
        t.addProperty("systemreview", "");
        t.addProperty("address", "杭州市西湖区文三路1号");
        t.addProperty("imgUrl", "");
        t.addProperty("price", 300.0);
        t.addProperty("bookable", 1);
        t.addProperty("examinationM", 0);
        t.addProperty("viewNumber", 5);
        t.addProperty("group_id", "10000010");
        teams.add(t);
        // a nursing package (group 10000011) with one building and its rooms
        JsonObject n = t.deepCopy();
        n.addProperty("teamId", NURSING_ID);
        n.addProperty("title", "千岛湖疗养");
        n.addProperty("product", "千岛湖疗养院");
        n.addProperty("group_id", "10000011");
        JsonObject house = new JsonObject();
        house.addProperty("houseType", "湖景楼");
        JsonArray rooms = new JsonArray();
        JsonObject room = new JsonObject();
        room.addProperty("roomType", "标准间");
        rooms.add(room);
        house.add("room_list", rooms);
        JsonArray houses = new JsonArray();
        houses.add(house);
        n.add("house_list", houses);
        teams.add(n);
        JsonObject s = new JsonObject();
        s.addProperty("rsId", "RS71001");
        s.addProperty("rsName", SHOP);
        s.addProperty("rsAddress", "杭州市西湖区文三路1号");
        JsonArray ids = new JsonArray();
        // team_ids ties the one shop to both packages, which is why the centre dialog lists
        // exactly one row for either package.
        ids.add(TEAM_ID);
        ids.add(NURSING_ID);
        s.add("team_ids", ids);
        s.addProperty("hospital", false);
        // The shop is added to the same med_shops list the server reads.
        StubServer.get().store().content("med_shops").add(s);
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** A user whose card is active signs in; the main screen loads the card. Returns the user name. */
    private static String cardHolderOnMainScreen(String cardNo, String mobile, String name, String idNo) throws Exception {
        // Mobile serves as user name, password and card mobile alike.
        StubServer.get().addAccount(mobile, "secret123", mobile, name);
        // The card password is fixed at 123456 for all holders here.
        StubServer.get().issueCardTo(mobile, cardNo, "123456", mobile, name, idNo);
        assertNotNull("logged in", AppSession.logIn(mobile, "secret123"));
        // Opening the main screen loads the user's cards, from which the booking form later shows
        // the holder's name.
        Robolectric.buildActivity(XyMainActivity.class).setup();
        AppSession.settle();
        // The mobile is the key under which the store keeps the user's bookings and payment codes.
        return mobile;
    }

    /**
     * Gives a date relative to today in yyyy-MM-dd, so tests stay inside the form's day window
     * whenever they run; for example, 10 days from a 1st falls on the 11th of the same 30-day
     * month.
     */
    private static String daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static List<JsonObject> books(String user) {
        // Returns the store's list for the user, so later calls see bookings added or changed
        // since.
        return StubServer.get().store().find(user).list("books");
    }

    /**
     * Asserts that the activity started the expected screen and returns its intent, consuming it.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("opens " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The booking form as the package detail opens it (the package, its title, the centre's packages). */
    private static ExaminationMakeAppintmentActivity openForm() throws Exception {
        // Picks the seeded examination package and turns its JSON into a Team with Gson; if none
        // matched, team stays null and getTitle would throw.
        Team team = null;
        for (JsonObject o : StubServer.get().store().content("med_teams"))
            if (o.get("teamId").getAsInt() == TEAM_ID) team = new Gson().fromJson(o, Team.class);
        ArrayList<Team> all = new ArrayList<>();
        all.add(team);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExaminationMakeAppintmentActivity.class);
        // The extras mimic the package detail: the package, its title, and a list holding only
        // this package.
        i.putExtra("TeamObj", team);
        i.putExtra("examationtitle", team.getTitle());
        i.putExtra("hospital", all);
        ExaminationMakeAppintmentActivity form = Robolectric.buildActivity(ExaminationMakeAppintmentActivity.class, i).setup().get();
        AppSession.settle();
        return form;
    }

    /** Chooses the examination centre in its dialog, types ID and mobile, picks the day (null: none) and submits. */
    private static void fillAndSubmit(ExaminationMakeAppintmentActivity form, String idNo, String mobile, String day) throws Exception {
        // Opens the centre dialog; its list must hold exactly the one seeded shop, which row 0
        // selects.
        form.findViewById(R.id.nursing_organization).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView shops = d.findViewById(R.id.selectexuit_listview);
        assertEquals("the centres offering the package", 1, shops.getAdapter().getCount());
        shops.performItemClick(null, 0, 0);
        ((TextView) form.findViewById(R.id.examination_idnotext)).setText(idNo);
        ((TextView) form.findViewById(R.id.nursing_phonenumber)).setText(mobile);
        // A null day leaves the date field as it is; the other fields are retyped on every call,
        // so one form can be submitted again and again.
        if (day != null) ((TextView) form.findViewById(R.id.nursing_checkintime)).setText(day);
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
    }

    private static ListView bookingList(MyMakeAppointmentActivity a) {
        // Bookings sit in a ListView inside the pull-down view; callers skip its header rows with
        // getHeaderViewsCount.
        return ((PullDownView) a.findViewById(R.id.make_appointment_listview)).getListView();
    }

    @Test
    public void examinationIsBookedFromThePackageAndListedInMyBookings() throws Exception {
        String user = cardHolderOnMainScreen("XYM0001", "13900000071", "钱七", "110101199001011237");
        HealthExaminationActivity exam = Robolectric.buildActivity(HealthExaminationActivity.class).setup().get();
        AppSession.settle();
        ListView centres = exam.findViewById(R.id.health_lsit_view);
        // Scans every centre row for the seeded product name; the last match wins and -1 means
        // none was found.
        int at = -1;
        for (int i = 0; i < centres.getAdapter().getCount(); i++)
            if (PRODUCT.equals(((ExaminationGroup.ExaminationHospital) centres.getAdapter().getItem(i)).hospitalname)) at = i;
        assertTrue("the centre is listed", at >= 0);
        centres.performItemClick(null, at, at);

        // Row 0 of the package list is opened, leading to the package detail.
        HealthSetMealActivity meals = Robolectric.buildActivity(HealthSetMealActivity.class, next(exam, HealthSetMealActivity.class)).setup().get();
        ((ListView) meals.findViewById(R.id.health_lsit_view)).performItemClick(null, 0, 0);
        HealthNursingDetailActivity detail = Robolectric.buildActivity(HealthNursingDetailActivity.class,
                next(meals, HealthNursingDetailActivity.class)).setup().get();
        AppSession.settle();
        detail.findViewById(R.id.mComm_Immediately_appointment).performClick();
        ExaminationMakeAppintmentActivity form = Robolectric.buildActivity(ExaminationMakeAppintmentActivity.class,
                next(detail, ExaminationMakeAppintmentActivity.class)).setup().get();
        AppSession.settle();
        // The form fills the name from the holder's card loaded on the main screen.
        assertEquals("the card holder's name", "钱七", ((TextView) form.findViewById(R.id.nursing_name)).getText().toString());

        fillAndSubmit(form, "110101199001011237", "13900000071", daysFromNow(10));
        AppSession.settle();
        // The success view turns visible only after the booking is sent and settled.
        assertEquals(View.VISIBLE, form.findViewById(R.id.order_success).getVisibility());
        List<JsonObject> kept = books(user);
        assertEquals(1, kept.size());
        JsonObject b = kept.get(0);
        assertEquals(TITLE, b.get("examName").getAsString());
        assertEquals(SHOP, b.get("examUnit").getAsString());
        assertEquals("RS71001", b.get("rsId").getAsString());
        assertEquals(TEAM_ID, b.get("teamId").getAsInt());
        // The server keeps the day with " 00:00:00" appended, while the list shows only the date
        // part.
        assertEquals(daysFromNow(10) + " 00:00:00", b.get("time").getAsString());

        // "look at my bookings" on the success view
        form.findViewById(R.id.look_orderfrom).performClick();
        MyMakeAppointmentActivity mine = Robolectric.buildActivity(MyMakeAppointmentActivity.class,
                next(form, MyMakeAppointmentActivity.class)).setup().get();
        AppSession.settle();
        ListView list = bookingList(mine);
        assertEquals(1, mine.getList().size());
        // Position getHeaderViewsCount is the first booking row after any header rows.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(SHOP, ((TextView) row.findViewById(R.id.make_appoitment_address)).getText().toString());
        // Text shown for a booking just made.
        assertEquals("待受理", ((TextView) row.findViewById(R.id.make_state)).getText().toString());
        assertEquals(daysFromNow(10), ((TextView) row.findViewById(R.id.make_appoitment_time)).getText().toString());
    }

    @Test
    public void bookingIsChangedThenCancelledFromMyBookings() throws Exception {
        String user = cardHolderOnMainScreen("XYM0002", "13900000072", "孙九", "110101198506152348");
        ExaminationMakeAppintmentActivity form = openForm();
        fillAndSubmit(form, "110101198506152348", "13900000072", daysFromNow(10));
        AppSession.settle();
        assertEquals(1, books(user).size());

        // as the menu "我的预约" opens it: the booking kinds, then the examination bookings
        MyBookingActivity kinds = Robolectric.buildActivity(MyBookingActivity.class).setup().get();
        kinds.findViewById(R.id.layout_physical_examination_booking).performClick();
        MyMakeAppointmentActivity mine = Robolectric.buildActivity(MyMakeAppointmentActivity.class,
                next(kinds, MyMakeAppointmentActivity.class)).setup().get();
        AppSession.settle();
        ListView list = bookingList(mine);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.update_appoinment).performClick();
        // The intent is kept because receiveResult below must be given the intent the result
        // answers.
        Intent toChange = next(mine, UpdateAppoinmentExamActivity.class);
        UpdateAppoinmentExamActivity change = Robolectric.buildActivity(UpdateAppoinmentExamActivity.class, toChange).setup().get();
        AppSession.settle();
        // The change screen comes pre-filled with the stored day and shop.
        assertEquals("the booking as kept", daysFromNow(10), ((TextView) change.findViewById(R.id.nursing_checkintime)).getText().toString());
        assertEquals(SHOP, ((TextView) change.findViewById(R.id.nursing_makeappointment)).getText().toString());
        ((TextView) change.findViewById(R.id.nursing_checkintime)).setText(daysFromNow(20));
        ((TextView) change.findViewById(R.id.nursing_obtain_context)).setText("上午");
        change.findViewById(R.id.nursing_submit_subscribe).performClick();
        AppSession.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        JsonObject b = books(user).get(0);
        assertEquals(daysFromNow(20) + " 00:00:00", b.get("time").getAsString());
        assertEquals("上午", b.get("remark").getAsString());
        // Changing the booking keeps it on the same package.
        assertEquals(TEAM_ID, b.get("teamId").getAsInt());

        // back in the list, which reloads, the booking is cancelled
        shadowOf(mine).receiveResult(toChange, Activity.RESULT_OK, null);
        AppSession.settle();
        // The row is fetched again because the earlier view shows the data from before the reload.
        row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(daysFromNow(20), ((TextView) row.findViewById(R.id.make_appoitment_time)).getText().toString());
        row.findViewById(R.id.cancel_appoinment).performClick();
        // Cancelling asks for confirmation first; OK in that dialog sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        AppSession.settle();
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        // The stored booking's state becomes 4 and its row shows the matching text.
        assertEquals(4, books(user).get(0).get("state").getAsInt());
        assertEquals("已取消", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.make_state)).getText().toString());
    }

    @Test
    public void bookingFormRefusesMissingDataBadIdAndDaysOutOfRange() throws Exception {
        String user = cardHolderOnMainScreen("XYM0003", "13900000073", "周十", "330106198808084566");
        ExaminationMakeAppintmentActivity form = openForm();
        // Each call differs from a valid form in one field only; here the date is missing.
        fillAndSubmit(form, "330106198808084566", "13900000073", null);
        assertEquals("数据不完整", ShadowToast.getTextOfLatestToast());
        // The ID number differs from the valid one in its last character only.
        fillAndSubmit(form, "330106198808084567", "13900000073", daysFromNow(10));
        assertEquals("请输入正确的证件号码", ShadowToast.getTextOfLatestToast());
        // The mobile has ten digits instead of eleven.
        fillAndSubmit(form, "330106198808084566", "1390000007", daysFromNow(10));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Two days ahead is inside the 3-day lead the form requires.
        fillAndSubmit(form, "330106198808084566", "13900000073", daysFromNow(2));
        assertEquals("请选择3天后的时间", ShadowToast.getTextOfLatestToast());
        // Seventy days ahead lies beyond the 60-day window.
        fillAndSubmit(form, "330106198808084566", "13900000073", daysFromNow(70));
        assertEquals("请选择60天以内的时间", ShadowToast.getTextOfLatestToast());
        // After all refusals nothing is stored and the success view stays hidden.
        AppSession.settle();
        assertEquals("nothing booked", 0, books(user).size());
        assertEquals(View.GONE, form.findViewById(R.id.order_success).getVisibility());
    }

    /** Picks row i of the list in the dialog just shown. */
    private static void pickInDialog(int listId, int i) {
        // Reads the list of the dialog shown last and asserts it has row i before clicking it.
        ListView l = ShadowDialog.getLatestDialog().findViewById(listId);
        assertTrue("the dialog lists a row " + i, l.getAdapter().getCount() > i);
        l.performItemClick(null, i, i);
    }

    @Test
    public void nursingIsBookedWithBuildingRoomAndStay() throws Exception {
        String user = cardHolderOnMainScreen("XYM0004", "13900000074", "吴一", "110101199001011237");
        // as the menu "预约疗养" opens it
        HealthNursingActivity nursing = Robolectric.buildActivity(HealthNursingActivity.class).setup().get();
        AppSession.settle();
        ListView packages = nursing.findViewById(R.id.comm_healthnuring_shop_list);
        // Of the two seeded packages only the nursing one is listed here.
        assertEquals("only the nursing package", 1, packages.getAdapter().getCount());
        packages.performItemClick(null, 0, 0);
        HealthNursingDetailActivity detail = Robolectric.buildActivity(HealthNursingDetailActivity.class,
                next(nursing, HealthNursingDetailActivity.class)).setup().get();
        AppSession.settle();
        detail.findViewById(R.id.mComm_Immediately_appointment).performClick();
        NursingMakeAppintmentActivity form = Robolectric.buildActivity(NursingMakeAppintmentActivity.class,
                next(detail, NursingMakeAppintmentActivity.class)).setup().get();
        AppSession.settle();

        form.findViewById(R.id.nursing_organization).performClick();
        pickInDialog(R.id.selectexuit_listview, 0);
        // Asking for a room type before a building is picked is refused with a toast.
        form.findViewById(R.id.nursing_home_type).performClick();
        assertEquals("请先选择楼型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.nursing_floor_type).performClick();
        // Building and room dialogs share the same list id; each call picks row 0 of the dialog
        // just opened, the building first and then its one room.
        pickInDialog(R.id.selecthometye_listview, 0);
        form.findViewById(R.id.nursing_home_type).performClick();
        pickInDialog(R.id.selecthometye_listview, 0);
        ((TextView) form.findViewById(R.id.examination_idnotext)).setText("110101199001011237");
        ((TextView) form.findViewById(R.id.nursing_phonenumber)).setText("13900000074");
        ((TextView) form.findViewById(R.id.nursing_obtain_roomnumber)).setText("2");
        ((TextView) form.findViewById(R.id.nursing_checkintime)).setText(daysFromNow(10));
        ((TextView) form.findViewById(R.id.nursing_checkouttime)).setText(daysFromNow(10));
        // Checkout equal to checkin is refused; checkout must be later.
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        assertEquals("离店时间不能小于或等于入住时间", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.nursing_checkouttime)).setText(daysFromNow(13));
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        AppSession.settle();

        assertEquals(View.VISIBLE, form.findViewById(R.id.order_success).getVisibility());
        List<JsonObject> kept = books(user);
        assertEquals(1, kept.size());
        JsonObject b = kept.get(0);
        assertEquals("10000011", b.get("groupId").getAsString());
        assertEquals("千岛湖疗养", b.get("examName").getAsString());
        assertEquals("湖景楼", b.get("houseType").getAsString());
        assertEquals("标准间", b.get("roomType").getAsString());
        // The room count typed as "2" is stored as the number 2.
        assertEquals(2, b.get("roomNum").getAsInt());
        assertEquals(daysFromNow(10) + " 00:00:00", b.get("checkinTime").getAsString());
        assertEquals(daysFromNow(13) + " 00:00:00", b.get("checkoutTime").getAsString());
    }

    @Test
    public void qrPaymentCodeIsShownForTheCardAndStaysUnpaid() throws Exception {
        String user = cardHolderOnMainScreen("XYM0005", "13900000075", "郑二", "110101198506152348");
        // the local link /nativeQrCodePay?mcNO=... opens the screen for that card
        TwoDimensionCodePayActivity pay = Robolectric.buildActivity(TwoDimensionCodePayActivity.class,
                TwoDimensionCodePayActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "XYM0005")).setup().get();
        AppSession.settle();
        // Opening the screen issues exactly one payment code into the user's pay_codes list.
        List<JsonObject> codes = StubServer.get().store().find(user).list("pay_codes");
        assertEquals("a payment code was issued for the card", 1, codes.size());
        assertNotNull("the bar code is drawn", ((android.widget.ImageView) pay.findViewById(R.id.bar_code)).getDrawable());
        // the status poll (every 5 s): not paid, the code stays valid and no payment result is shown
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        AppSession.settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // getLatestDialog may be null when no dialog was ever shown.
        assertTrue("no 'code no longer valid' dialog", shown == null || !shown.isShowing());
        assertEquals(1, codes.size());
        // once the server no longer holds the code, the next poll shows that it lapsed
        codes.clear();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        AppSession.settle();
        assertTrue("the 'code no longer valid' dialog", ShadowDialog.getLatestDialog().isShowing());

        // a card that is not the user's is refused
        Robolectric.buildActivity(TwoDimensionCodePayActivity.class,
                TwoDimensionCodePayActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "XYB9999")).setup();
        AppSession.settle();
        assertEquals("卡号不存在", ShadowToast.getTextOfLatestToast());
    }
}
