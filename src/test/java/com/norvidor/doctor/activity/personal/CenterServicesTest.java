/*
 * Exercises personal-center screens against the stub server: the perform calendar with its daily
 * reminders dialog and month grid, my orders, points sign-in and its reminder switch, a family
 * invitation letter, and the settings' version check. Data is seeded straight into the per-user
 * store (reminders through reminder(), plus weight records, products, tasks, messages and
 * published versions). Screens are then built with Robolectric and checked against both the store
 * and their views. Each test signs in its own mobile number because the server and its store are
 * shared by the whole class. settle() lets server replies land before a screen's state is read.
 */
package com.norvidor.doctor.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.dialog.CalendarReminderDialog;
import com.norvidor.doctor.activity.dialog.SignSuccessDialog;
import com.norvidor.doctor.activity.dialog.UpdateAppDialog;
import com.norvidor.doctor.activity.home.CommonWebActivity;
import com.norvidor.doctor.activity.home.MedicationReminderCalendarActivity;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.view.SwitchView;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.XySettingActivity;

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
import java.util.Date;
import java.util.List;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.foreground.model.RemindDetail;
import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.newUserLoggedIn;
import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal center services: the perform calendar, my orders, points sign-in, a family invitation letter and the version check of the settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CenterServicesTest {

    @BeforeClass
    public static void server() {
        // The server starts once for the class; its store keeps every test's data, which is why
        // each test uses its own number.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stopping Koin after each test lets the next test's application start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * It takes a View rather than an Activity, so it also works on dialog decor views and on
     * adapter rows.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A reminder the user set on a reminder screen, kept by the server from today on, daily. */
    private static JsonObject reminder(String mobile, boolean dose, String id, String name, String time) {
        JsonObject r = new JsonObject();
        r.addProperty(dose ? "dose_remind_id" : "measure_remind_id", id);
        r.addProperty(dose ? "family_id" : "jbfc_family_id", "0");
        r.addProperty(dose ? "product_name" : "measure_name", name);
        r.addProperty(dose ? "dose_interval" : "remind_interval", 1);
        JsonArray times = new JsonArray();
        times.add(time);
        r.add(dose ? "dose_time" : "remind_time", times);
        r.addProperty("dose_num", 1);
        r.addProperty("unit_name", "片");
        // The start date is today's, so the reminder falls on the day the calendar dialog shows.
        r.addProperty("start_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Dose reminders are switched on with is_enable 1, while measure reminders are on with
        // state 0; performCalendarWithOnlyASwitchedOffReminderShowsNoPlanAndNoDay sets state 1 to
        // switch one off.
        r.addProperty(dose ? "is_enable" : "state", dose ? 1 : 0);
        // The object added to the store list is the one returned, so a caller's later addProperty
        // (dose_mode, state) changes the stored reminder itself.
        StubServer.get().store().find(mobile).list(dose ? "dose_reminds" : "measure_reminds").add(r);
        return r;
    }

    @Test
    public void performCalendarShowsTodaysRemindersWithTheMeasuredOneDone() throws Exception {
        newUserLoggedIn("13811140001", "secret123", "王五");
        reminder("13811140001", true, "70101", "阿司匹林", "08:00");
        reminder("13811140001", false, "70102", "体重", "07:30");
        reminder("13811140001", false, "70103", "血压", "20:00");
        // today's weight, as the weight screen stores it
        JsonObject weight = new JsonObject();
        weight.addProperty("weight_id", "80101");
        // The record is tied to this user through the store's id for the number, which is how it
        // counts toward the user's weight reminder.
        weight.addProperty("user_id", StubServer.get().store().find("13811140001").id);
        // Dated today, this weight record makes the 07:30 体重 reminder count as done.
        weight.addProperty("record_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        weight.addProperty("record_value", 68.5);
        weight.addProperty("risk_grade", 0);
        StubServer.get().store().content("health:Weight").add(weight);
        // a product the pharmacy publishes at the calendar's recommend position
        JsonObject product = new JsonObject();
        product.addProperty("rp_id", "1653");
        product.addProperty("product_name", "电子血压计");
        // The product goes into the store under recommend:1653, and the calendar's recommend list
        // shows it as one item.
        StubServer.get().store().content("recommend:1653").add(product);

        // the menu route "执行日历" opens the calendar of the user, with today's reminders popping up
        Intent open = PerformCalendarActivity.getLauncherIntent(RuntimeEnvironment.getApplication(),
                FcFamilyListHelper.getInstance().getMySelf(), true);
        PerformCalendarActivity calendar = Robolectric.buildActivity(PerformCalendarActivity.class, open).setup().get();
        settle();

        Dialog day = ShadowDialog.getLatestDialog();
        assertTrue(day instanceof CalendarReminderDialog);
        assertTrue(day.isShowing());
        // One measure reminder (weight) is done today, so the finished-weight count reads "1".
        assertEquals("1", text(day.getWindow().getDecorView(), R.id.tv_weight_finish));
        ListView lv = day.findViewById(R.id.list_cal_reminders);
        // Three rows are expected, one per reminder: the dose first, then the two measure
        // reminders in the order they were added.
        assertEquals(3, lv.getAdapter().getCount());
        View dose = lv.getAdapter().getView(0, null, lv);
        assertEquals("用药提醒", text(dose, R.id.tv_type));
        assertEquals("阿司匹林 1片", text(dose, R.id.tv_measure_desc));
        View weighed = lv.getAdapter().getView(1, null, lv);
        assertEquals("测量体重", text(weighed, R.id.tv_reminder_name));
        assertEquals("07:30", text(weighed, R.id.tv_time));
        // The weight row shows its grade line because a weight was stored today; the blood
        // pressure row hides it because nothing was measured.
        assertEquals("done: its grade shows", View.VISIBLE, weighed.findViewById(R.id.tv_measure_desc).getVisibility());
        View pressure = lv.getAdapter().getView(2, null, lv);
        assertEquals("测量血压", text(pressure, R.id.tv_reminder_name));
        assertEquals("not done yet", View.GONE, pressure.findViewById(R.id.tv_measure_desc).getVisibility());

        // today's cell in the month grid carries the medication mark and the measure mark
        RecyclerView grid = calendar.findViewById(R.id.recyclerview_calendar);
        // The grid is measured and laid out by hand, 1080 pixels wide with unspecified height, so
        // that it creates its day cells before they are searched.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        View today = null;
        // Today's cell is labelled "今" rather than with its date number.
        for (int i = 0; i < grid.getChildCount(); i++)
            if ("今".equals(text(grid.getChildAt(i), R.id.tv_day))) today = grid.getChildAt(i);
        assertNotNull(today);
        assertEquals(View.VISIBLE, today.findViewById(R.id.iv_improve_medication).getVisibility());
        assertEquals(View.VISIBLE, today.findViewById(R.id.iv_improve_measure).getVisibility());
        assertEquals(1, ((RecyclerView) calendar.findViewById(R.id.recyclerview_recommend_product)).getAdapter().getItemCount());
        // No sport reminder exists, so the sport mark stays hidden.
        assertEquals(View.GONE, today.findViewById(R.id.iv_improve_sport).getVisibility());
        // Only the trailing percent sign of the implementation rate is checked, not its number.
        assertTrue(text(calendar.getWindow().getDecorView(), R.id.tv_implementation_rate).endsWith("%"));
    }

    @Test
    public void doseRowOfThePerformCalendarOpensItsReminder() throws Exception {
        newUserLoggedIn("13811140007", "secret123", "王五");
        // dose_mode 3 is the value the dose screen shows as 餐后服用.
        reminder("13811140007", true, "70105", "二甲双胍", "12:00").addProperty("dose_mode", 3);
        // The measure reminder gives the month a plan, and the reminders dialog pops up only for
        // such a month.
        reminder("13811140007", false, "70106", "体重", "07:30");   // a month with a plan: today's reminders pop up
        Intent open = PerformCalendarActivity.getLauncherIntent(RuntimeEnvironment.getApplication(),
                FcFamilyListHelper.getInstance().getMySelf(), true);
        PerformCalendarActivity calendar = Robolectric.buildActivity(PerformCalendarActivity.class, open).setup().get();
        settle();

        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.list_cal_reminders);
        // Row 0 is the dose reminder, and clicking it starts the medication reminder screen from
        // the calendar.
        lv.getAdapter().getView(0, null, lv).performClick();
        Intent dose = shadowOf(calendar).getNextStartedActivity();
        assertEquals(MedicationReminderCalendarActivity.class.getName(), dose.getComponent().getClassName());
        MedicationReminderCalendarActivity screen = Robolectric.buildActivity(MedicationReminderCalendarActivity.class, dose).setup().get();
        settle();
        assertFalse(screen.isFinishing());
        assertEquals("二甲双胍", text(screen.getWindow().getDecorView(), R.id.edit_drug_name));
        assertEquals("餐后服用", text(screen.getWindow().getDecorView(), R.id.tv_description));
    }

    @Test
    public void performCalendarWithOnlyASwitchedOffReminderShowsNoPlanAndNoDay() throws Exception {
        newUserLoggedIn("13811140006", "secret123", "王五");
        JsonObject off = reminder("13811140006", false, "70104", "血压", "20:00");
        // Setting state to 1 switches off the only reminder, leaving the month without a plan.
        off.addProperty("state", 1);
        Intent open = PerformCalendarActivity.getLauncherIntent(RuntimeEnvironment.getApplication(),
                FcFamilyListHelper.getInstance().getMySelf(), true);
        PerformCalendarActivity calendar = Robolectric.buildActivity(PerformCalendarActivity.class, open).setup().get();
        settle();
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.layout_no_data).getVisibility());
        assertEquals(View.GONE, calendar.findViewById(R.id.layout_health_plan_cal).getVisibility());
        // The instanceof check is also false when no dialog has been shown at all.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CalendarReminderDialog);
    }

    @Test
    public void myOrdersOpensTheMedicalServiceOrdersPageAndHidesTheCardOrdersWithoutCards() throws Exception {
        newUserLoggedIn("13811140002", "secret123", "王五");
        MineOrderListActivity orders = Robolectric.buildActivity(MineOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineOrderListActivity.class)).setup().get();
        // With no cards, the card-order row is hidden, and the "nothing" text is hidden too.
        assertEquals(View.GONE, orders.findViewById(R.id.layout_mbgl_order).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.tv_nothing).getVisibility());
        orders.findViewById(R.id.layout_medical_treatment_order).performClick();
        Intent web = shadowOf(orders).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ActivityUtils.MEDICAL_SERVICE_ORDER, web.getStringExtra("web_url"));
        orders.findViewById(R.id.layout_home_doctor_order).performClick();
        // The home doctor order opens a proxy page whose target address is passed as the url query
        // parameter.
        android.net.Uri doctor = android.net.Uri.parse(shadowOf(orders).getNextStartedActivity().getStringExtra("web_url"));
        assertEquals("/views/hm/hm-proxy.jsp", doctor.getPath());
        assertEquals("https://m-user.consult-portal.example/myConsult", doctor.getQueryParameter("url"));
    }

    @Test
    public void pointsSignInIsKeptOnceADayAndTheReminderSwitchIsStored() throws Exception {
        newUserLoggedIn("13811140003", "secret123", "王五");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyBeanActivity.class);
        MyBeanActivity beans = Robolectric.buildActivity(MyBeanActivity.class, open).setup().get();
        // This second page loads before the sign-in, so it still shows the button as unsigned and
        // will later try to sign in again.
        MyBeanActivity stale = Robolectric.buildActivity(MyBeanActivity.class, open).setup().get();
        settle();
        TextView sign = beans.findViewById(R.id.btn_sign);
        assertFalse(sign.isSelected());
        sign.performClick();
        settle();
        assertTrue(sign.isSelected());
        // The button text has no spaces around the day count; the tv_sign_count view checked at
        // the end does.
        assertEquals("已经连续签到1天", sign.getText().toString());
        assertEquals("今日已签到", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_continuous_days));
        List<JsonObject> signs = StubServer.get().store().find("13811140003").list("sign_ins");
        // A successful sign-in adds exactly one record to the user's sign_ins list.
        assertEquals(1, signs.size());
        // signed today: a second tap only shows the success dialog
        sign.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);

        // a page loaded before the sign-in tries again and the server refuses; the reminder switch is turned on
        TextView staleSign = stale.findViewById(R.id.btn_sign);
        assertFalse(staleSign.isSelected());
        // The stale page's tap sends a sign-in the server refuses for today. Its reply is handled
        // in the settle() below, together with the switch's request.
        staleSign.performClick();
        SwitchView tips = beans.findViewById(R.id.sv_sign);
        assertFalse(tips.isChecked());
        tips.performClick();
        settle();
        assertTrue(ShadowToast.showedToast("今日已签到，请勿重复签到"));
        // After the refusal the stale button shows as signed, and the sign_ins list still holds
        // one record.
        assertTrue(staleSign.isSelected());
        assertEquals(1, signs.size());
        assertTrue(ShadowToast.showedToast("已开启签到提醒"));

        // the page opened again reads both back from the server
        MyBeanActivity again = Robolectric.buildActivity(MyBeanActivity.class, open).setup().get();
        settle();
        assertTrue(again.findViewById(R.id.btn_sign).isSelected());
        assertTrue(((SwitchView) again.findViewById(R.id.sv_sign)).isChecked());
        // Both the sign-in and the switch state come back from the server on a fresh page, not
        // from the earlier page's views.
        assertEquals("已经连续签到 1 天", text(again.getWindow().getDecorView(), R.id.tv_sign_count));
    }

    @Test
    public void letterOfAFamilyInvitationLeadsToMyFamilies() throws Exception {
        newUserLoggedIn("13811140005", "secret123", "王五");
        StubServer.get().sendMessage("13811140005", 1, "系统消息", "家人邀请", "李四邀请您成为家人。");
        // The new user's only message is the one just sent, so index 0 gives its id.
        int id = StubServer.get().store().find("13811140005").list("messages").get(0).get("msg_id").getAsInt();
        // what a message row without a link starts
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyMessageLetterDetailActivity.class).putExtra("msg_id", id);
        MyMessageLetterDetailActivity letter = Robolectric.buildActivity(MyMessageLetterDetailActivity.class, open).setup().get();
        settle();
        assertEquals("李四邀请您成为家人。", text(letter.getWindow().getDecorView(), R.id.letter_content));
        View see = letter.findViewById(R.id.btn_letter_see);
        // The letter shows the see button, which leads to the families screen.
        assertEquals(View.VISIBLE, see.getVisibility());
        see.performClick();
        assertEquals(MyFamiliesActivity.class.getName(), shadowOf(letter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionCheckOffersANewerVersionAndSaysWhenUpToDate() throws Exception {
        newUserLoggedIn("13811140004", "secret123", "王五");
        int installed = GlobalManager.getVersionCode();
        // Publishing a version code one above the installed one makes the check offer an update.
        StubServer.get().store().publishVersion(installed + 1, "9.9.9", "修复已知问题", "https://dl.app-host.example/app.apk", 0, false);
        XySettingActivity settings = Robolectric.buildActivity(XySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XySettingActivity.class)).setup().get();
        settings.findViewById(R.id.setting_versionview).performClick();
        settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof UpdateAppDialog);
        assertEquals("9.9.9", text(offer.getWindow().getDecorView(), R.id.versionupdate_code));
        assertEquals("修复已知问题", text(offer.getWindow().getDecorView(), R.id.versionupdate_message));
        // The offered version code is also kept in preferences under new_version_code.
        assertEquals(installed + 1, PreferenceUtils.getInt(settings, "new_version_code", 0));
        offer.dismiss();

        // Publishing the installed code itself, with an empty link, makes the check report that
        // the app is up to date.
        StubServer.get().store().publishVersion(installed, "1.0", "", "", 0, false);
        settings.findViewById(R.id.setting_versionview).performClick();
        settle();
        assertEquals("已经是最新版本!", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void doseMarkedTakenFromThePerformCalendarIsKeptAndShownDone() throws Exception {
        newUserLoggedIn("13811140009", "secret123", "王五");
        // The dose reminder uses dose_mode 1, and a measure reminder is added so that the month
        // has a plan and the dialog pops up.
        reminder("13811140009", true, "70106", "二甲双胍", "08:00").addProperty("dose_mode", 1);
        reminder("13811140009", false, "70107", "血压", "20:00");
        Intent open = PerformCalendarActivity.getLauncherIntent(RuntimeEnvironment.getApplication(),
                FcFamilyListHelper.getInstance().getMySelf(), true);
        // The calendar activity is not kept, so the intent it starts is read from the
        // application's shadow.
        Robolectric.buildActivity(PerformCalendarActivity.class, open).setup();
        settle();
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.list_cal_reminders);
        lv.getAdapter().getView(0, null, lv).performClick();   // the dose row opens the dose
        Intent toDose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MedicationReminderCalendarActivity.class.getName(), toDose.getComponent().getClassName());
        MedicationReminderCalendarActivity dose = Robolectric.buildActivity(MedicationReminderCalendarActivity.class, toDose).setup().get();
        settle();
        assertEquals("二甲双胍", text(dose.getWindow().getDecorView(), R.id.edit_drug_name));

        // Tapping this button marks the dose taken, and the screen closes after the server
        // confirms.
        dose.findViewById(R.id.btn_had_meal).performClick();
        settle();
        assertEquals("完成", ShadowToast.getTextOfLatestToast());
        assertTrue(dose.isFinishing());
        List<JsonObject> taken = StubServer.get().store().find("13811140009").list("doses_taken");
        assertEquals(1, taken.size());
        // One doses_taken record is stored, with calendar_state 1.
        assertEquals(1, taken.get(0).get("calendar_state").getAsInt());
        // the calendar opened again shows the dose done
        Robolectric.buildActivity(PerformCalendarActivity.class, open).setup();
        settle();
        lv = ShadowDialog.getLatestDialog().findViewById(R.id.list_cal_reminders);
        assertEquals(1, ((RemindDetail) lv.getAdapter().getItem(0)).getStatus());
    }

    @Test
    public void notificationsOnDoTheOpenNotificationTaskOnceAndItsPointsShow() throws Exception {
        newUserLoggedIn("13811140008", "secret123", "王五");
        // The task has one allowed completion (max_count 1, current_count 0) and one prize.
        JsonObject task = new JsonObject();   // the insurer's newbie task (no screen makes tasks)
        task.addProperty("task_name", "开启消息通知");
        task.addProperty("task_type", 1);
        task.addProperty("max_count", 1);
        task.addProperty("current_count", 0);
        JsonArray prizes = new JsonArray();
        JsonObject prize = new JsonObject();
        prize.addProperty("reward_type", 1);
        prize.addProperty("prize_name", "健康币");
        // calc_formula "20" gives 20 points, shown as "20.00" and added to the user's integral.
        prize.addProperty("calc_formula", "20");
        prizes.add(prize);
        task.add("prizes", prizes);
        StubServer.get().store().find("13811140008").list("integral_tasks").add(task);

        // notifications are on: opening the points page reports it
        MyBeanActivity beans = Robolectric.buildActivity(MyBeanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBeanActivity.class)).setup().get();
        settle();
        assertEquals("20.00", text(beans.getWindow().getDecorView(), R.id.tv_my_bean_count));
        // The stub server updates the same task object that was added to the store, so its
        // current_count rising to 1 shows the task was reported once.
        assertEquals(1, task.get("current_count").getAsInt());
        assertEquals(20f, StubServer.get().store().find("13811140008").integral, 0.001f);
    }
}
