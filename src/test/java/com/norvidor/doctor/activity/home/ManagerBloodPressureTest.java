/*
 * Drives the blood pressure manager, its history menu and the blood pressure monitor through
 * Robolectric against the stub server, signing in a different user in each test. Readings reach
 * the server either through the records screen's add form (addReadingByHand) or by being put
 * straight into the stub store. The tests then check what the last-record button starts, what the
 * history menu sends and what the monitor shows. openManager drains the intents the manager starts
 * on opening, so a later getNextStartedActivity returns only what a click started. settle()
 * follows each step that waits on the server.
 */
package com.norvidor.doctor.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.xingye.AppSession;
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

import model.BloodPressure;
import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The blood pressure manager (device guide → "血压监测"): its last-record button and its history menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagerBloodPressureTest {

    @BeforeClass
    public static void server() {
        // The server starts once for the class and its store is shared by every test, so each test
        // signs in with its own number to keep its records apart.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Koin is stopped after each test because the next test's application starts Koin again,
        // and starting it twice fails.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Signs in through the real login screen (password + picture code). */
    private static void logIn(String user, String password) throws Exception {
        // Only the mobile number and password differ between tests; the display name is the same
        // for all of them.
        AppSession.newUserLoggedIn(user, password, "赵六");
    }

    /** Records a reading by hand the way the records screen's add form does (its defaults: 110/80, 70). */
    private static void addReadingByHand() throws Exception {
        Intent records = new Intent(RuntimeEnvironment.getApplication(), HealthMonitorActivity.class);
        // This is the same show_type 0 that the history menu sends (see
        // historyMenuOpensOwnBloodPressureRecords), so the records screen opens on blood pressure
        // for the signed-in user.
        records.putExtra("show_type", 0);
        records.putExtra("family", FcFamilyListHelper.getInstance().getMySelf());
        HealthMonitorActivity m = Robolectric.buildActivity(HealthMonitorActivity.class, records).setup().get();
        settle();
        // The title-bar image menu starts the add form, and its intent is handed to buildActivity
        // so that the form gets the records screen's extras.
        m.findViewById(R.id.titlebar_image_menu_1).performClick();
        AddHealthDataActivity add = Robolectric.buildActivity(AddHealthDataActivity.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        // The add button is pressed without editing any field, so the form's defaults (110/80,
        // heart rate 70) are stored. The isFinishing check confirms the save went through before
        // later assertions depend on those numbers.
        add.findViewById(R.id.button_add_record).performClick();
        settle();
        assertTrue(add.isFinishing());
    }

    private static ManagerBloodPressureV2Activity openManager() throws Exception {
        ManagerBloodPressureV2Activity a = Robolectric.buildActivity(ManagerBloodPressureV2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerBloodPressureV2Activity.class)).setup().get();
        settle();
        while (shadowOf(a).getNextStartedActivity() != null) ;   // the Bluetooth permission request on opening
        return a;
    }

    @Test
    public void lastRecordOpensTheNewestStoredReading() throws Exception {
        logIn("13800000151", "secret151");
        addReadingByHand();
        ManagerBloodPressureV2Activity a = openManager();

        // The tap fetches the newest stored reading from the server, and the settle() that follows
        // lets that reply arrive before the started intent is read.
        a.findViewById(R.id.view_last_record).performClick();
        settle();

        Intent detail = shadowOf(a).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(MeasureBloodPressureV2Activity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened with singleview true, which differs from the monitor path in
        // MeasureBloodPressureTest, where singleview is false.
        assertTrue(detail.getBooleanExtra("singleview", false));
        BloodPressure bp = (BloodPressure) detail.getSerializableExtra("bloodpressure");
        // The values 110 and 80 are the add form's defaults stored by addReadingByHand.
        assertEquals(110, bp.getSystolic_pressure().intValue());
        assertEquals(80, bp.getDiastolic_pressure().intValue());
    }

    @Test
    public void lastRecordWithNoReadingsAsksToMeasure() throws Exception {
        logIn("13800000152", "secret152");
        ManagerBloodPressureV2Activity a = openManager();

        a.findViewById(R.id.view_last_record).performClick();
        settle();

        // With no readings stored, the tap starts no activity and only shows the toast.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("还没有记录哦，去测一下~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyMenuOpensOwnBloodPressureRecords() throws Exception {
        logIn("13800000153", "secret153");
        ManagerBloodPressureV2Activity a = openManager();

        // The history intent is read directly after the click, without settle().
        a.findViewById(R.id.titlebar_text_menu_1).performClick();

        Intent history = shadowOf(a).getNextStartedActivity();
        assertEquals(HealthMonitorActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(0, history.getIntExtra("show_type", -1));
        HealthMonitorActivity m = Robolectric.buildActivity(HealthMonitorActivity.class, history).setup().get();
        // The title "我" shows that the history screen opened for the user's own record.
        assertEquals("我", ((TextView) m.findViewById(R.id.titlebar_title)).getText().toString());
    }

    @Test
    public void monitorMenuOpensTheBloodPressureMonitorWithTheNewestReading() throws Exception {
        logIn("13800000154", "secret154");
        addReadingByHand();
        // A bare Activity stands in as the screen the menu route is started from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.goToActivity("血压监测", home);   // → "血压管理"
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MainBloodPressureActivity.class.getName(), open.getComponent().getClassName());

        MainBloodPressureActivity a = Robolectric.buildActivity(MainBloodPressureActivity.class, open).setup().get();
        settle();

        // The monitor shows the newest reading as systolic/diastolic, 110/80, and the heart rate
        // as 70 in a separate view; all three come from addReadingByHand.
        assertEquals("110/80", ((TextView) a.findViewById(R.id.tv_last_pressure)).getText().toString());
        assertEquals("70", ((TextView) a.findViewById(R.id.tv_last_bmp)).getText().toString());
    }

    @Test
    public void aFamilyMemberAddedWhileTheMonitorIsOpenIsShownWithTheirReading() throws Exception {
        logIn("13800000155", "secret155");
        MainBloodPressureActivity a = Robolectric.buildActivity(MainBloodPressureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainBloodPressureActivity.class)).setup().get();
        settle();
        // The returned object carries member_user_id, which tags the reading stored below, and
        // family_id, which is used to look the member up in FamilyListHelper.
        JsonObject member = AppSession.addFamilyMember("13800000155", "赵小", "13900000155");
        // This reading is written straight into the store under the member's user id, so 130/85
        // can only appear on the monitor if it switches to that member.
        StubServer.get().store().content("health:BloodPressure").add(JsonParser.parseString("{\"blood_pressure_id\":91551,\"user_id\":"
                + member.get("member_user_id") + ",\"systolic_pressure\":130,\"diastolic_pressure\":85,\"heart_rate\":66,"
                + "\"risk_grade\":1,\"record_date\":\"2026-03-01\",\"record_time\":\"2026-03-01 08:00:00\"}").getAsJsonObject());
        // as the role list does when the add form returns to it: the new member is selected in the header
        FamilyListHelper.getInstance().addFamilyResult(FamilyListHelper.getInstance().getFamilyFromID(member.get("family_id").getAsString()));
        // settle() lets the monitor fetch the newly selected member's newest reading before the
        // header is checked.
        settle();

        assertEquals("130/85", ((TextView) a.findViewById(R.id.tv_last_pressure)).getText().toString());
    }
}
