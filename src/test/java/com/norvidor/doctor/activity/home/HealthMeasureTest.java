/*
 * Robolectric tests drive the health-measurement screens against a stub server. Each test logs a
 * user in, opens a manager activity and hands a device reading straight to its onBTDataReceived,
 * as a scan would. It then rebuilds the screen the manager started from the started intent and
 * checks both the record the stub store kept and what the views show. The helpers open screens
 * with the startup intents drained, rebuild started screens, build glucose records and scale
 * readings, and read the newest stored record of a kind. Each test registers its own mobile
 * number, and Koin is stopped after every test.
 */
package com.norvidor.doctor.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.doctor.bluetooth.device.GlucoseDevice;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.activity.personal.HealthSingleItemActivity;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.chart.LineChartView;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.List;

import model.BloodSugar;
import model.Weight;
import stubserver.Store;
import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Device readings through the managers (weight, blood sugar, uric acid): the reading is handed to the
 * manager's onBTDataReceived as the scanner delivers it; the result screen stores it and shows the
 * server's assessment; the manager shows the stored record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthMeasureTest {

    /**
     * The stub server is started once for the whole class, before the first test runs.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Ends the Koin context that the app's startup created, so the application of the next
        // test can start Koin again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * setup() takes the screen through create, start, resume and visible, using an explicit intent
     * for the screen class.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
        // Lets work the screen queued during setup finish, so that the permission request it
        // raises has been started before the drain below.
        settle();
        while (shadowOf(c.get()).getNextStartedActivity() != null) ;   // the Bluetooth permission request on opening
        // Each getNextStartedActivity call removes one intent, so the queue is now empty and a
        // test's next call sees only what the test itself triggered.
        return c;
    }

    /** The screen the manager opened for a reading, as the app starts it. */
    private static <T extends Activity> T resultOf(Activity manager, Class<T> screen) throws Exception {
        // Pops the oldest started intent; a manager that started nothing gives null, and the test
        // fails here.
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Rebuilding from the manager's own intent hands its extras to the result screen
        // unchanged.
        T a = Robolectric.buildActivity(screen, next).setup().get();
        // Pending work the result screen queued on setup completes before the caller reads the
        // store or the views.
        settle();
        return a;
    }

    /** A Bluetooth Glucose Measurement record (0x2A18) in mol/L: flags, sequence, base time, SFLOAT value, type nibble. */
    private static byte[] glucoseRecord(int mantissa, int exponent, int type) {
        // The exponent goes in the top 4 bits and the mantissa in the low 12 bits, giving value =
        // mantissa × 10^exponent. For example, 86 and -4 give (0xC << 12) | 0x056 = 0xC056, which
        // is 0.0086 mol/L, or 8.6 mmol/L.
        int raw = ((exponent & 0x0F) << 12) | (mantissa & 0x0FFF);
        // The SFLOAT is written low byte first (0x56, then 0xC0 for the example above); the last
        // byte carries the type in its low nibble under a fixed high nibble.
        return new byte[]{0x06, 1, 0, (byte) 0xEA, 0x07, 12, 15, 8, 30, 0, (byte) (raw & 0xFF), (byte) (raw >> 8), (byte) (0x10 | type)};
    }

    /**
     * Gives the store's record list for one kind; tests also add to this list to seed records
     * before a screen reads them.
     */
    private static List<JsonObject> stored(String kind) {
        return StubServer.get().store().content("health:" + kind);
    }

    private static JsonObject newest(String kind) {
        // The newest record is taken as the last one in the list; a kind with nothing stored
        // throws IndexOutOfBoundsException here rather than failing an assertion.
        List<JsonObject> all = stored(kind);
        return all.get(all.size() - 1);
    }

    private static String text(Activity a, int id) {
        // A missing id makes findViewById return null, so this line throws instead of comparing.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static FatScaleData scale(float weight, float fat, float bmi) {
        FatScaleData d = new FatScaleData();
        d.weight = weight;
        d.fat = fat;
        d.bmi = bmi;
        // The reading carries the ID a YolandaFatScale reports; passing 0 for fat or BMI gives a
        // weight-only reading.
        d.setDeviceID(new com.norvidor.doctor.bluetooth.device.YolandaFatScale().getBTDeviceID());
        return d;
    }

    @Test
    public void scaleReadingsAreStoredWithBmiAndChangeAndShownByTheManager() throws Exception {
        // Height and sex are set before login, so the readings below can be given a BMI and a
        // grading.
        Store.Account me = StubServer.get().addAccount("13800000171", "secret171", "13800000171", "孙八");
        me.height = new BigDecimal(170);
        me.sex = "男士";
        // logIn returns null when the stub server refuses the credentials.
        assertNotNull(AppSession.logIn("13800000171", "secret171"));
        ActivityController<ManagerWeightV3Activity> c = open(ManagerWeightV3Activity.class);
        ManagerWeightV3Activity manager = c.get();

        // First reading for this account: there is no earlier weight, so the change text reads
        // 无变化.
        manager.onBTDataReceived(scale(65.2f, 21.5f, 22.6f));
        MeasureWeightV3Activity first = resultOf(manager, MeasureWeightV3Activity.class);
        // The result screen has already stored the reading by the time resultOf returns.
        JsonObject kept = newest("Weight");
        assertEquals(65.2, kept.get("record_value").getAsDouble(), 0.01);
        assertEquals(22.6, kept.get("bmi_value").getAsDouble(), 0.01);
        assertEquals("21.5%", text(first, R.id.text_fat));
        assertEquals("22.6", text(first, R.id.text_bmi));
        assertEquals("无变化", text(first, R.id.text_compare_message));

        // The change is the difference from the previous reading: 66.4 − 65.2 = 1.2, stored as
        // record_value_compare.
        manager.onBTDataReceived(scale(66.4f, 20.5f, 23.0f));
        MeasureWeightV3Activity second = resultOf(manager, MeasureWeightV3Activity.class);
        assertEquals(1.2, newest("Weight").get("record_value_compare").getAsDouble(), 0.01);
        assertEquals("1.2 kg", text(second, R.id.text_compare_message));

        c.pause().resume();   // back on the manager: it asks for the last record
        settle();
        // The manager formats differently from the result screen: BMI 23.0 shows as "23", and the
        // change shows two decimals, "1.20 kg".
        assertEquals("20.5%", text(manager, R.id.tv_body_fat));
        assertEquals("23", text(manager, R.id.tv_bmi));
        assertEquals("1.20 kg", text(manager, R.id.tv_unsteady_weight));
        // With a stored record, the report button starts the report screen and passes the last
        // Weight as an extra.
        manager.findViewById(R.id.btn_report).performClick();
        Intent report = shadowOf(manager).getNextStartedActivity();
        assertTrue(report.getBooleanExtra("is_physical_reprot", false));
        assertEquals(66.4f, ((Weight) report.getSerializableExtra("weight")).getRecord_value().floatValue(), 0.01f);

        manager.findViewById(R.id.titlebar_text_menu_1).performClick();   // 历史数据: the weight charts
        Intent history = shadowOf(manager).getNextStartedActivity();
        // show_type 2 selects the weight charts on the monitor screen.
        assertEquals(2, history.getIntExtra("show_type", -1));
        HealthMonitorActivity charts = Robolectric.buildActivity(HealthMonitorActivity.class, history).setup().get();
        settle();
        assertEquals(View.GONE, charts.findViewById(R.id.weight_message).getVisibility());
        // Two stored readings give two X-axis tick labels on both the weight chart and the BMI
        // chart.
        assertEquals(2, ((LineChartView) charts.findViewById(R.id.weight_linechart)).getAxisXTickLabelCount());
        assertEquals(2, ((LineChartView) charts.findViewById(R.id.bmi_linechart)).getAxisXTickLabelCount());
    }

    @Test
    public void heightSetFromTheWeightManagerIsKeptAndGivesTheNextReadingItsBmi() throws Exception {
        // A new user has no height yet, so the manager shows the no-height prompt.
        AppSession.newUserLoggedIn("13800000176", "secret176", "李四");
        ActivityController<ManagerWeightV3Activity> c = open(ManagerWeightV3Activity.class);
        ManagerWeightV3Activity manager = c.get();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.layout_no_height).getVisibility());

        manager.findViewById(R.id.layout_no_height).performClick();
        Intent pick = shadowOf(manager).getNextStartedActivity();
        assertEquals(SelectHeightActivity.class.getName(), pick.getComponent().getClassName());
        SelectHeightActivity height = Robolectric.buildActivity(SelectHeightActivity.class, pick).setup().get();
        height.findViewById(R.id.btn_complete).performClick();   // the wheel stands at 170 cm
        settle();
        assertTrue(height.isFinishing());
        // The height reaches the server before the picker hands its result back.
        assertEquals(170, StubServer.get().store().byMobile("13800000176").height.intValue());
        // Results are not passed on between activities built separately, so the picker's result
        // intent is given to the manager by hand; after it, the prompt hides.
        shadowOf(manager).receiveResult(pick, Activity.RESULT_OK, shadowOf(height).getResultIntent());
        assertEquals(View.GONE, manager.findViewById(R.id.layout_no_height).getVisibility());

        manager.onBTDataReceived(scale(72.25f, 0f, 0f));   // weight only
        MeasureWeightV3Activity result = resultOf(manager, MeasureWeightV3Activity.class);
        // BMI is worked out from the stored height: 72.25 / (1.70 × 1.70) = 72.25 / 2.89 = 25.0.
        assertEquals(25.0, newest("Weight").get("bmi_value").getAsDouble(), 0.01);
        // A BMI of 25.0 falls in risk grade 2.
        assertEquals(2, newest("Weight").get("risk_grade").getAsInt());   // 超重
        // With a fat of 0, the result screen shows "- -" instead of a percentage.
        assertEquals("- -", text(result, R.id.text_fat));
    }

    @Test
    public void weightReportWithNoRecordIsRefused() throws Exception {
        AppSession.newUserLoggedIn("13800000172", "secret172", "周九");
        ManagerWeightV3Activity manager = open(ManagerWeightV3Activity.class).get();

        // The account has no weight record, so the button shows a toast and starts nothing.
        manager.findViewById(R.id.btn_report).performClick();

        assertEquals("没有报告可以查看", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(manager).getNextStartedActivity());
    }

    @Test
    public void meterReadingAtThePickedTimeIsStoredGradedShownAndRemarked() throws Exception {
        AppSession.newUserLoggedIn("13800000173", "secret173", "吴十");
        ManagerBloodSugarV2Activity manager = open(ManagerBloodSugarV2Activity.class).get();
        // Opens the time-point dialog; picking list position 2 sets the label to 早饭后.
        manager.findViewById(R.id.blood_sugar_dateview).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        ((ListView) times.findViewById(R.id.bloodsugar_listview)).performItemClick(null, 2, 2);
        // That same position, 2, is what is stored as time_point for the reading below.
        assertEquals("早饭后", text(manager, R.id.blood_sugar_date));

        // Mantissa 86 with exponent -4 and type 1 is parsed by GlucoseDevice as a blood-sugar
        // reading of 8.6 mmol/L.
        BTData reading = new GlucoseDevice(BTDeviceSupport.DeviceType.BLOOD_SUGAR).parseData(glucoseRecord(86, -4, 1));
        manager.onBTDataReceived(reading);   // 8.6 mmol/L
        MeasureBloodSugarV2Activity result = resultOf(manager, MeasureBloodSugarV2Activity.class);

        JsonObject kept = newest("BloodSugar");
        assertEquals(8.6, kept.get("record_value").getAsDouble(), 0.01);
        // sugar_unit 1 is shown on the result screen as mmol/L.
        assertEquals(1, kept.get("sugar_unit").getAsInt());
        assertEquals(2, kept.get("time_point").getAsInt());
        assertEquals("8.6", text(result, R.id.text_blood_sugar));
        assertEquals("mmol/L", text(result, R.id.text_unit));
        assertEquals("早饭后血糖", text(result, R.id.bloodsugar_timeposition));
        // 8.6 mmol/L after breakfast is graded 糖耐量减低; the description beneath repeats the server's
        // evaluation_result word for word.
        assertEquals("糖耐量减低", text(result, R.id.text_state));
        assertEquals(kept.get("evaluation_result").getAsString(), text(result, R.id.text_description));

        // A commit with an empty remark is refused with a toast before anything is stored.
        result.findViewById(norvidor.protocal.R.id.btn_commit).performClick();
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        ((TextView) result.findViewById(R.id.blood_sugar_edit_sport)).setText("饭后散步半小时");
        // Once the remark is filled in, the commit writes it as sport_remark onto the newest
        // record and closes the screen.
        result.findViewById(norvidor.protocal.R.id.btn_commit).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("饭后散步半小时", newest("BloodSugar").get("sport_remark").getAsString());
        assertTrue(result.isFinishing());

        // The last-record view starts the same result screen in single-view mode, with the stored
        // BloodSugar as an extra.
        manager.findViewById(R.id.view_last_record).performClick();
        settle();
        Intent detail = shadowOf(manager).getNextStartedActivity();
        assertTrue(detail.getBooleanExtra("singleview", false));
        assertEquals(2, ((BloodSugar) detail.getSerializableExtra("bloodsugar")).getTime_point().intValue());
        // When rebuilt from that intent, the screen shows the stored time point and remark.
        MeasureBloodSugarV2Activity last = Robolectric.buildActivity(MeasureBloodSugarV2Activity.class, detail).setup().get();
        assertEquals("早饭后血糖", text(last, R.id.bloodsugar_timeposition));
        assertEquals("饭后散步半小时", text(last, R.id.blood_sugar_edit_sport));
    }

    @Test
    public void singleBloodSugarRecordTurnsTheDialPointerToItsReading() throws Exception {
        BloodSugar sugar = new BloodSugar();
        sugar.setSugar_unit(1);
        sugar.setTime_point(1);
        sugar.setRecord_value(8.6f);
        // The record reaches the screen through the HealthDataHelper singleton, not through an
        // intent extra.
        HealthDataHelper.getInstance().setSelectHealthData(sugar);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HealthSingleItemActivity.class)
                .putExtra(HealthSingleItemActivity.EXTRA_SHOW_TYPE, HealthSingleItemActivity.SHOW_BLOOD_SUGAR)
                .putExtra(HealthSingleItemActivity.EXTRA_FAMILY, new FamilyExtra());
        HealthSingleItemActivity a = Robolectric.buildActivity(HealthSingleItemActivity.class, open).setup().get();

        // MATRIX scale type means the pointer's rotation lives in its image matrix.
        ImageView pointer = a.findViewById(R.id.image_tiker_pointer);
        assertEquals(ImageView.ScaleType.MATRIX, pointer.getScaleType());
        // For a rotation by θ, MSKEW_Y holds s·sinθ and MSCALE_X holds s·cosθ, so atan2 recovers θ
        // whatever the scale or translation. Here θ is 60 + 8.6 × 240 / 40 = 111.6 degrees.
        float[] m = new float[9];
        ((Matrix) ReflectionHelpers.getField(pointer, "mMatrix")).getValues(m);
        // 8.6 of 40 mmol/L over the 240 degree sweep from 60 degrees
        assertEquals(60 + 8.6 * 240 / 40, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.01);
    }

    @Test
    public void uricAcidMeterReadingIsStoredGradedForTheMemberAndShown() throws Exception {
        AppSession.newUserLoggedIn("13800000174", "secret174", "郑一");
        ManagerUricAcidV2Activity manager = open(ManagerUricAcidV2Activity.class).get();

        // Mantissa 48 with exponent -5 (raw 0xB030) gives 0.00048 mol/L, or 0.48 mmol/L, read as
        // uric acid with type 11.
        BTData reading = new GlucoseDevice(BTDeviceSupport.DeviceType.URIC_ACID).parseData(glucoseRecord(48, -5, 11));
        manager.onBTDataReceived(reading);   // 0.48 mmol/L
        MeasureUricAcidV2Activity result = resultOf(manager, MeasureUricAcidV2Activity.class);

        JsonObject kept = newest("UricAcid");
        assertEquals(0.48, kept.get("record_value").getAsDouble(), 0.001);
        // Risk grade 2 is shown as 尿酸偏高.
        assertEquals(2, kept.get("risk_grade").getAsInt());
        assertEquals("尿酸偏高", text(result, R.id.text_state));
        assertEquals(kept.get("evaluation_result").getAsString(), text(result, R.id.text_description));

        // Delivering the identical record a second time starts no screen, and the open result
        // screen stays open.
        manager.onBTDataReceived(reading);   // the same record delivered again opens nothing
        assertEquals(null, shadowOf(manager).getNextStartedActivity());
        assertFalse(result.isFinishing());
    }

    @Test
    public void cholesterolReadingIsStoredGradedShownAndRemarked() throws Exception {
        AppSession.newUserLoggedIn("13800000175", "secret175", "王二");
        // Mantissa 65 with exponent -4 gives 6.5 mmol/L, read from a THREEONONE meter with type
        // 12.
        BTData reading = new GlucoseDevice(BTDeviceSupport.DeviceType.THREEONONE).parseData(glucoseRecord(65, -4, 12));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MeasureCholesterolActivity.class);
        // With no manager involved, the screen is opened directly, with the user's own family
        // entry and the parsed reading as extras.
        i.putExtra("family", com.norvidor.doctor.data.FcFamilyListHelper.getInstance().getMySelf());
        i.putExtra("data", reading);   // 6.5 mmol/L from a three-in-one meter
        MeasureCholesterolActivity a = Robolectric.buildActivity(MeasureCholesterolActivity.class, i).setup().get();
        // The screen stores the reading during setup, and the assessment is shown once this
        // settles.
        settle();

        JsonObject kept = newest("Cholesterol");
        assertEquals(6.5, kept.get("record_value").getAsDouble(), 0.01);
        // Risk grade 3 is shown as 过高.
        assertEquals(3, kept.get("risk_grade").getAsInt());
        // The value is compared as a number, so either "6.5" or "6.50" on screen passes.
        assertEquals(6.5, Double.parseDouble(text(a, R.id.text_blood_ua)), 0.01);
        assertEquals("过高", text(a, R.id.text_state));
        assertEquals(kept.get("evaluation_result").getAsString(), text(a, R.id.text_description));

        // The empty-remark toast comes first, as on the blood-sugar screen; here the remark is
        // stored under "remark".
        a.findViewById(norvidor.protocal.R.id.btn_commit).performClick();
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.blood_ua_othercontext)).setText("晚饭吃了火锅");
        a.findViewById(norvidor.protocal.R.id.btn_commit).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("晚饭吃了火锅", newest("Cholesterol").get("remark").getAsString());
    }

    @Test
    public void familyMembersCholesterolRecordOpensFromTheirDynamics() throws Exception {
        StubServer.get().addAccount("13800000181", "secret181", "13800000181", "王三");
        AppSession.newUserLoggedIn("13800000180", "secret180", "王二");
        // The member's id ties together the family row, the cholesterol record and the circle
        // message below.
        int member = StubServer.get().store().find("13800000181").id;
        // the member is in the user's family circle; their reading, and the circle's message of it (msg_type 9)
        StubServer.get().store().find("13800000180").list("fc_families").add(JsonParser.parseString("{\"family_id\":1,"
                + "\"member_user_id\":" + member + ",\"real_name\":\"王三\",\"opp_family_role_name\":\"弟弟\",\"state\":1}").getAsJsonObject());
        // The message below repeats this cholesterol_id as its corr_id, in string form.
        stored("Cholesterol").add(JsonParser.parseString("{\"cholesterol_id\":91801,\"user_id\":" + member
                + ",\"record_time\":\"2026-03-01 08:00:00\",\"record_value\":6.5,\"risk_grade\":3,\"remark\":\"\"}").getAsJsonObject());
        StubServer.get().store().content("fc_messages").add(JsonParser.parseString("{\"family_msg_id\":91802,\"user_id\":" + member
                + ",\"msg_type\":9,\"corr_id\":\"91801\",\"msg_content\":\"总胆固醇6.5\",\"created_at\":\"2026-03-01 08:00:00\"}").getAsJsonObject());

        // my families ("我的家人"): the member's row opens their page, whose dynamics list the message
        Activity families = Robolectric.buildActivity(com.norvidor.doctor.activity.personal.MyFamiliesActivity.class).setup().get();
        // The family list loads from the server before its rows are read.
        settle();
        ListView rows = ((com.norvidor.doctor.view.PullDownView) families.findViewById(R.id.list_my_families)).getListView();
        // Row 0 is the member's row, since one family row is seeded.
        AppSession.row(rows, 0).findViewById(R.id.layout_family_detail).performClick();
        Activity detail = resultOf(families, com.norvidor.doctor.activity.personal.FamilyDetailInfoActivity.class);
        androidx.recyclerview.widget.RecyclerView dyn = detail.findViewById(R.id.list_family_dynamic);
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition returns null.
        dyn.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dyn.layout(0, 0, 1080, 1920);
        // The first dynamic is the seeded cholesterol message.
        dyn.findViewHolderForAdapterPosition(0).itemView.performClick();
        MeasureCholesterolActivity a = resultOf(detail, MeasureCholesterolActivity.class);
        // The screen opens without finishing and shows the member's stored value.
        assertFalse(a.isFinishing());
        assertEquals(6.5, Double.parseDouble(text(a, R.id.text_blood_ua)), 0.01);
    }

    /** "血糖监测", "尿酸监测", "体重监测" open their monitors; with nothing stored each header asks to measure. */
    @Test
    public void sugarUricAndWeightMonitorsOpenFromTheirMenusAndAskToMeasure() throws Exception {
        AppSession.newUserLoggedIn("13800000178", "secret178", "钱八");
        // A bare Activity serves as the context that ActivityUtils.goToActivity starts the menu's
        // screen from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        String[] menus = {"血糖监测", "尿酸监测", "体重监测"};
        Class<?>[] screens = {MainBloodSugarActivity.class, MainUricacidActivity.class, MainWeightActivity.class};
        int[] headers = {R.id.layout_last_measure_sugar, R.id.layout_last_measure_uric, R.id.layout_last_measure_weight};
        // The three arrays run in step: index i pairs a menu name with its screen and its header
        // layout.
        for (int i = 0; i < menus.length; i++) {
            ActivityUtils.goToActivity(menus[i], home);
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), open.getComponent().getClassName());
            // screens holds Class<?>, so the cast to Class<Activity> is unchecked.
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) screens[i], open).setup().get();
            settle();
            TextView desc = a.findViewById(headers[i]).findViewById(R.id.tv_last_measure_desc);
            // The menu name serves as the assertion message, so a failure names which monitor
            // broke.
            assertEquals(menus[i], "请测量", desc.getText().toString());
        }
    }

    /** "体重知识": the page lists the weight articles (type 11) the server holds; one opens its detail. */
    @Test
    public void weightKnowledgeListsTheWeightArticlesAndOpensOne() throws Exception {
        List<JsonObject> infos = StubServer.get().store().content("health_infos");
        // Of the two articles, only type 11 is a weight article; the other one must not be listed.
        infos.add(article("901", 11, "减重的饮食"));
        infos.add(article("902", 1, "高血压饮食"));
        AppSession.newUserLoggedIn("13800000177", "secret177", "孙七");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.goToActivity("体重知识", home);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(KnowledgeWeightActivity.class.getName(), open.getComponent().getClassName());

        KnowledgeWeightActivity k = Robolectric.buildActivity(KnowledgeWeightActivity.class, open).setup().get();
        settle();
        assertEquals("减重的饮食", ((TextView) k.findViewById(R.id.information_name_one)).getText().toString());
        // Only one type-11 article exists, so the second slot stays empty.
        assertEquals("", ((TextView) k.findViewById(R.id.information_name_two)).getText().toString());

        k.findViewById(R.id.information_one).performClick();
        Intent detail = shadowOf(k).getNextStartedActivity();
        assertEquals(HealthInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the clicked article's id inside a HealthInfoWrap.
        assertEquals("901", ((HealthInfoWrap) detail.getSerializableExtra("health_wrap")).getHealthInfoId());
    }

    /** "体重管理": the weight manager shows the user's steps of today and the training videos the server publishes. */
    @Test
    public void weightManagerShowsTodaysStepsAndTheTrainingVideos() throws Exception {
        AppSession.newUserLoggedIn("13800000179", "secret179", "钱九");
        JsonObject steps = new JsonObject();   // today's sports record, as the sports record screen stores it
        steps.addProperty("sports_id", "81001");
        steps.addProperty("user_id", StubServer.get().store().find("13800000179").id);
        // The record date is today's date in the default time zone, formatted as yyyy-MM-dd.
        steps.addProperty("record_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        steps.addProperty("record_value", 6500);
        stored("Sports").add(steps);
        JsonObject video = new JsonObject();
        video.addProperty("video_id", 31);
        video.addProperty("trainingName", "燃脂操");
        video.addProperty("duration", 600);
        video.addProperty("realUseCount", 12);
        StubServer.get().store().content("health_videos").add(video);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.goToActivity("体重管理", home);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MainWeightActivity.class.getName(), open.getComponent().getClassName());
        MainWeightActivity w = Robolectric.buildActivity(MainWeightActivity.class, open).setup().get();
        settle();
        assertEquals("6500", text(w, R.id.tv_today_step));
        androidx.recyclerview.widget.RecyclerView videos = w.findViewById(R.id.recycleview_special_train);
        // isShown also needs every ancestor to be visible, not just the list itself.
        assertTrue(videos.isShown());
        assertEquals(1, videos.getAdapter().getItemCount());
        // The row is created and bound through the adapter directly, so no layout pass is needed
        // to read its name.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = videos.getAdapter().createViewHolder(videos, 0);
        videos.getAdapter().bindViewHolder(row, 0);
        assertEquals("燃脂操", ((TextView) row.itemView.findViewById(R.id.tv_special_train_name)).getText().toString());
    }

    /**
     * Builds a health-info article in the field names the stub store holds; the head image is left
     * empty.
     */
    private static JsonObject article(String id, int type, String title) {
        JsonObject i = new JsonObject();
        i.addProperty("infoId", id);
        i.addProperty("infoType", type);
        i.addProperty("infoTitle", title);
        i.addProperty("infoContent", title + "正文");
        i.addProperty("infoHeadImg", "");
        i.addProperty("postTime", "2026-03-01 08:00:00");
        return i;
    }
}
