/*
 * Robolectric tests of the reminder list screen, run against a stub server. The server is started
 * once for the class, and each test logs in under its own mobile number. Each test opens
 * MineRemindersActivity on the measure or medication tab and finds that tab's fragment by class.
 * It then checks two things: the records the server store holds for that user, and the rows the
 * fragment's ListView shows. Adding goes through a chain of screens started for a result. The
 * tests build each started screen from its intent and feed every result back to its caller by
 * hand. The switch-off and delete tests first seed reminders into the store and only then open the
 * list.
 */
package com.norvidor.doctor.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.norvidor.doctor.activity.personal.fragment.MeasureRemindersFragment;
import com.norvidor.doctor.activity.personal.fragment.MedicationRemindersFragment;
import com.norvidor.xingye.R;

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

import static com.norvidor.xingye.AppSession.newUserLoggedIn;
import static com.norvidor.xingye.AppSession.row;
import static com.norvidor.xingye.AppSession.rows;
import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My reminders: a measure and a medication reminder added through their screens, with cycle and type, then listed;
 * a listed reminder switched off, and deleted through its swipe menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemindersTest {

    @BeforeClass
    public static void server() {
        // The one server serves every test in the class. The tests keep apart only because each
        // uses a different mobile number for its store data.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Clears the global Koin context after each test, so the application Robolectric creates
        // for the next test does not find this test's Koin instance still running.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Scans the fragments attached to the activity's support fragment manager and returns the
     * first one of the requested class. If none matches, it throws an AssertionError naming the
     * class, so a missing tab fails the test with a clear message.
     */
    private static <T extends Fragment> T fragment(MineRemindersActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the picker a screen started for a result, clicks its row i (rb_item) and hands the result back. */
    private static void pick(Activity caller, Class<? extends Activity> picker, int listId, int i) throws Exception {
        // Takes the oldest start-for-result that the caller has recorded and not yet consumed.
        // Each call to pick therefore pairs with exactly one click that opened a picker.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        // Builds the picker from the very intent the caller started, so whatever extras the caller
        // put there reach the picker.
        Activity p = Robolectric.buildActivity(picker, started.intent).setup().get();
        settle();
        // Clicking the radio button of row i is what chooses that row and finishes the picker; the
        // next line asserts that it finished.
        row(p.findViewById(listId), i).findViewById(R.id.rb_item).performClick();
        assertTrue(p.isFinishing());
        // Robolectric matches started.intent to the request code recorded for it, then calls the
        // caller's onActivityResult with the picker's result code and data.
        shadowOf(caller).receiveResult(started.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Hands a finished add screen's result back to the list screen that started it. */
    private static void backTo(MineRemindersActivity list, ShadowActivity.IntentForResult started, Activity add) throws Exception {
        shadowOf(list).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Gives the list screen time to run the reload it starts after the add screen returns.
        settle();
    }

    @Test
    public void measureReminderWithTypeAndCycleIsStoredAndListed() throws Exception {
        newUserLoggedIn("13811120001", "secret123", "王五");
        MineRemindersActivity list = Robolectric.buildActivity(MineRemindersActivity.class,
                MineRemindersActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), MineRemindersActivity.TAB_MEASURE)).setup().get();
        settle();
        MeasureRemindersFragment measures = fragment(list, MeasureRemindersFragment.class);
        ListView lv = measures.getView().findViewById(R.id.lv_measure_reminder_list);
        // A freshly created user has no measure reminders yet, so the list starts empty.
        assertEquals(0, rows(lv));

        // The measure fragment's add button carries the id layout_add_medication_reminder as well.
        measures.getView().findViewById(R.id.layout_add_medication_reminder).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MeasureReminderAddActivity.class.getName(), started.intent.getComponent().getClassName());
        MeasureReminderAddActivity add = Robolectric.buildActivity(MeasureReminderAddActivity.class, started.intent).setup().get();
        // no measure type known yet: the form says so
        add.onMenuClick(0);
        assertEquals("请选择测量类型", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.layout_type).performClick();
        // Picks row 1, the second entry. The next line shows it labelled 体重, and the server later
        // stores it as measure_type 2.
        pick(add, MeasureTypeListActivity.class, R.id.lv_measure_type, 1);
        assertEquals("体重", ((TextView) add.findViewById(R.id.tv_measure_type)).getText().toString());
        add.findViewById(R.id.layout_cycle).performClick();
        // Cycle row 1 shows as 每周 and is stored as remind_interval 2.
        pick(add, MeasureCycleListActivity.class, R.id.lv_measure_cycle, 1);
        assertEquals("每周", ((TextView) add.findViewById(R.id.tv_measure_cycle)).getText().toString());
        add.onMenuClick(0);
        settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Reads back the user's measure_reminds list from the stub store, keyed by the mobile
        // number used at login.
        List<JsonObject> stored = StubServer.get().store().find("13811120001").list("measure_reminds");
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).get("measure_type").getAsInt());
        assertEquals(2, stored.get(0).get("remind_interval").getAsInt());
        // No time is picked in this test, so 08:00 is the value the add screen sends without a
        // choice.
        assertEquals("08:00", stored.get(0).getAsJsonArray("remind_time").get(0).getAsString());

        // Only after the result is handed back does the list show the new reminder.
        backTo(list, started, add);
        assertEquals(1, rows(lv));
        View item = row(lv, 0);
        assertEquals("体重", ((TextView) item.findViewById(R.id.tv_measure_name)).getText().toString());
        assertEquals("每周", ((TextView) item.findViewById(R.id.tv_interval_time)).getText().toString());
    }

    @Test
    public void medicationReminderNeedsADrugNameThenIsStoredAndListed() throws Exception {
        newUserLoggedIn("13811120002", "secret123", "王五");
        MineRemindersActivity list = Robolectric.buildActivity(MineRemindersActivity.class,
                MineRemindersActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), MineRemindersActivity.TAB_MEDICATION)).setup().get();
        settle();
        MedicationRemindersFragment doses = fragment(list, MedicationRemindersFragment.class);
        ListView lv = doses.getView().findViewById(R.id.lv_medication_reminder_list);

        doses.getView().findViewById(R.id.layout_add_medication_reminder).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MedicationReminderAddActivity.class.getName(), started.intent.getComponent().getClassName());
        MedicationReminderAddActivity add = Robolectric.buildActivity(MedicationReminderAddActivity.class, started.intent).setup().get();
        // Saving with an empty drug name is refused with a toast, before any request is sent.
        add.onMenuClick(0);
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.edit_drug_name)).setText("阿司匹林肠溶片");
        add.findViewById(R.id.layout_cycle).performClick();
        // Cycle row 3, the fourth entry, shows as 每月 and is stored as dose_interval 4.
        pick(add, MedicationCycleActivity.class, R.id.lv_medication_cycle, 3);
        assertEquals("每月", ((TextView) add.findViewById(R.id.tv_medication_cycle)).getText().toString());
        add.onMenuClick(0);
        settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> stored = StubServer.get().store().find("13811120002").list("dose_reminds");
        assertEquals(1, stored.size());
        JsonObject dose = stored.get(0);
        assertEquals("阿司匹林肠溶片", dose.get("product_name").getAsString());
        assertEquals(4, dose.get("dose_interval").getAsInt());
        // Neither the unit nor the family is set on the form, so 粒 and family id "0" are what the
        // add screen sends unless they are changed.
        assertEquals("粒", dose.get("unit_name").getAsString());
        assertEquals("0", dose.get("family_id").getAsString());

        backTo(list, started, add);
        assertEquals(1, rows(lv));
        View item = row(lv, 0);
        // The seven-character drug name is cut to its first six characters plus "..." in the list
        // row.
        assertEquals("阿司匹林肠溶...", ((TextView) item.findViewById(R.id.tv_drug_name)).getText().toString());
        // The trim allows for padding around the time in the row's text.
        assertEquals("08:00", ((TextView) item.findViewById(R.id.tv_times)).getText().toString().trim());
    }

    /** A reminder the server already holds for the user (family id "0"). */
    private static JsonObject stored(String mobile, String list, String idField, String id, String enableField, int enable) {
        // The field names depend on the list. dose_reminds gets family_id, product_name,
        // dose_interval and dose_time; any other list gets jbfc_family_id, measure_name,
        // remind_interval and remind_time.
        JsonObject r = new JsonObject();
        r.addProperty(idField, id);
        r.addProperty(enableField, enable);
        boolean dose = list.equals("dose_reminds");
        r.addProperty(dose ? "family_id" : "jbfc_family_id", "0");
        r.addProperty(dose ? "product_name" : "measure_name", dose ? "维生素C" : "血压");
        r.addProperty(dose ? "dose_interval" : "remind_interval", 1);
        r.add(dose ? "dose_time" : "remind_time", new com.google.gson.JsonArray());
        // measure_type, dose_num and unit_name are added to both kinds of reminder.
        r.addProperty("measure_type", 1);
        r.addProperty("dose_num", 1);
        r.addProperty("unit_name", "粒");
        // Adds the object itself to the store's list and returns it. A test can therefore read a
        // change the server makes to it in place, as the is_enable and state assertions do.
        StubServer.get().store().find(mobile).list(list).add(r);
        return r;
    }

    /** Clicks the swipe menu's delete button of list row i, then confirms the dialog. */
    private static void deleteRow(Activity a, ListView lv, int i) throws Exception {
        View item = row(lv, i);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The swipe menu's delete button is part of the row view, so it is found by its text
        // inside the row. The count check fails the test if zero or several views match.
        item.findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        // The confirm button is looked up in the activity window's decor view and clicked before
        // settling, so the delete request and the list refresh both complete.
        a.getWindow().getDecorView().findViewById(R.id.fl_dialog_yes).performClick();
        settle();
    }

    @Test
    public void medicationReminderIsSwitchedOffThenDeleted() throws Exception {
        newUserLoggedIn("13811120003", "secret123", "王五");
        // is_enable 1 marks the dose reminder as on, so its toggle starts checked.
        JsonObject dose = stored("13811120003", "dose_reminds", "dose_remind_id", "70001", "is_enable", 1);
        MineRemindersActivity list = Robolectric.buildActivity(MineRemindersActivity.class,
                MineRemindersActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), MineRemindersActivity.TAB_MEDICATION)).setup().get();
        settle();
        ListView lv = fragment(list, MedicationRemindersFragment.class).getView().findViewById(R.id.lv_medication_reminder_list);
        assertEquals(1, rows(lv));
        CheckBox toggle = row(lv, 0).findViewById(R.id.cb_toggle);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        settle();
        assertEquals(0, dose.get("is_enable").getAsInt());
        // The row is fetched again rather than reusing the earlier toggle, because the list may
        // have rebound its views after the update.
        assertFalse(((CheckBox) row(lv, 0).findViewById(R.id.cb_toggle)).isChecked());

        deleteRow(list, lv, 0);
        // Deleting the only reminder removes it from the store and leaves the list empty.
        assertTrue(StubServer.get().store().find("13811120003").list("dose_reminds").isEmpty());
        assertEquals(0, rows(lv));
    }

    @Test
    public void measureReminderIsSwitchedOffAndOneTheServerLostFailsToDelete() throws Exception {
        newUserLoggedIn("13811120004", "secret123", "王五");
        // Two measure reminders are seeded, both with state 0, which means on for this kind.
        JsonObject first = stored("13811120004", "measure_reminds", "measure_remind_id", "70002", "state", 0);
        stored("13811120004", "measure_reminds", "measure_remind_id", "70003", "state", 0);
        MineRemindersActivity list = Robolectric.buildActivity(MineRemindersActivity.class,
                MineRemindersActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), MineRemindersActivity.TAB_MEASURE)).setup().get();
        settle();
        ListView lv = fragment(list, MeasureRemindersFragment.class).getView().findViewById(R.id.lv_measure_reminder_list);
        assertEquals(2, rows(lv));
        // measure reminders: state 0 is on, 1 is off
        CheckBox toggle = row(lv, 0).findViewById(R.id.cb_toggle);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        settle();
        // Switching the first one off sets its state to 1 on the server.
        assertEquals(1, first.get("state").getAsInt());
        assertFalse(((CheckBox) row(lv, 0).findViewById(R.id.cb_toggle)).isChecked());

        deleteRow(list, lv, 0);
        // After the first delete, one record and one row remain: the second seeded reminder.
        assertEquals(1, StubServer.get().store().find("13811120004").list("measure_reminds").size());
        assertEquals(1, rows(lv));
        // the other one is gone on the server already: the delete is refused and its row stays
        StubServer.get().store().find("13811120004").list("measure_reminds").clear();
        deleteRow(list, lv, 0);
        // The server answers the delete of a reminder it no longer holds with a failure. The
        // screen shows 删除失败 and keeps the row.
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(lv));
    }
}
