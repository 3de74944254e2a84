/*
 * Robolectric tests of adding health readings by hand. Each test opens the records screen on one
 * tab for the user's own family entry, taps the "+" menu to get the add form's intent, builds the
 * form from it, submits it with its default or adjusted values, then checks the stub store's
 * records of the matching type. For the chart check, the form's result is handed back to the
 * records screen with receiveResult, after which the empty message must be hidden and the chart
 * must have one X tick label. Other tests cover the blood sugar month table, unit switches and the
 * refusal of a future date.
 */
package com.norvidor.doctor.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.view.chart.LineChartView;
import com.norvidor.doctor.view.chart.TickRulerView;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a blood pressure reading by hand from the health records screen (menu "+", then the add form). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddHealthRecordTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The user's own health records on one tab (0 blood pressure, 1 blood sugar, 5 uric acid), as the health cloud screen opens it. */
    private static HealthMonitorActivity openOwnRecords(int showType) throws Exception {
        // The intent is built the same way the health cloud screen would build it, with the tab in
        // "show_type".
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HealthMonitorActivity.class);
        i.putExtra("show_type", showType);
        // Uses the user's own entry from the family list helper, so the screen shows the logged-in
        // user's records.
        i.putExtra("family", FcFamilyListHelper.getInstance().getMySelf());
        HealthMonitorActivity m = Robolectric.buildActivity(HealthMonitorActivity.class, i).setup().get();
        settle();
        return m;
    }

    /** The add form the "+" menu of the records screen opens. */
    private static Intent tapAdd(HealthMonitorActivity m) {
        // Menu image 1 of the title bar is the "+" that opens the add form.
        m.findViewById(R.id.titlebar_image_menu_1).performClick();
        Intent add = shadowOf(m).getNextStartedActivity();
        assertEquals(AddHealthDataActivity.class.getName(), add.getComponent().getClassName());
        return add;
    }

    private static List<JsonObject> pressures() {
        // Returns the stub store's stored blood pressure records; comparing sizes before and after
        // a submit shows whether a record was added.
        return StubServer.get().store().content("health:BloodPressure");
    }

    @Test
    public void bloodPressureAddedByHandIsStoredAndChartedOnRecordsScreen() throws Exception {
        AppSession.newUserLoggedIn("13800000141", "secret141", "王五");
        HealthMonitorActivity m = openOwnRecords(0);
        LineChartView chart = m.findViewById(R.id.blood_pressure_linechart);
        assertEquals(View.VISIBLE, m.findViewById(R.id.blood_pressure_message).getVisibility());
        // No readings yet, so the message is shown and the chart has no X tick labels.
        assertEquals(0, chart.getAxisXTickLabelCount());
        int before = pressures().size();

        Intent addIntent = tapAdd(m);
        AddHealthDataActivity add = Robolectric.buildActivity(AddHealthDataActivity.class, addIntent).setup().get();
        // Submitted without touching any input, so the form's defaults are what gets stored, as
        // the field checks below show.
        add.findViewById(R.id.button_add_record).performClick();
        settle();

        assertEquals(before + 1, pressures().size());
        JsonObject stored = pressures().get(pressures().size() - 1);
        assertEquals(110, stored.get("systolic_pressure").getAsInt());
        assertEquals(80, stored.get("diastolic_pressure").getAsInt());
        assertEquals(70, stored.get("heart_rate").getAsInt());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The form hands RESULT_OK back to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Delivers the form's result to the records screen by hand; the screen then reloads and
        // charts the new reading.
        shadowOf(m).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        assertEquals(View.GONE, m.findViewById(R.id.blood_pressure_message).getVisibility());
        assertEquals(1, chart.getAxisXTickLabelCount());
    }

    @Test
    public void bloodSugarAddedInMgPerDlIsStoredConvertedAndChartedOnRecordsScreen() throws Exception {
        AppSession.newUserLoggedIn("13800000143", "secret143", "王五");
        HealthMonitorActivity m = openOwnRecords(1);
        LineChartView fasting = m.findViewById(R.id.blood_sugar_linechart);
        assertEquals(View.VISIBLE, m.findViewById(R.id.blood_sugar_message).getVisibility());
        List<JsonObject> sugars = StubServer.get().store().content("health:BloodSugar");
        // The list is held across the submit and its size is checked afterwards, so the store
        // returns its own growing list.
        int before = sugars.size();

        Intent addIntent = tapAdd(m);
        // On tab 1 the "+" passes TYPE_BLOOD_SUGAR under "health_type".
        assertEquals(AddHealthDataActivity.TYPE_BLOOD_SUGAR, addIntent.getIntExtra("health_type", -1));
        AddHealthDataActivity add = Robolectric.buildActivity(AddHealthDataActivity.class, addIntent).setup().get();
        add.findViewById(R.id.sugar_unit).performClick();   // mmol/L -> mg/dL: the 10 mmol/L reading becomes 180
        add.findViewById(R.id.button_add_record).performClick();
        settle();

        assertEquals(before + 1, sugars.size());
        JsonObject stored = sugars.get(sugars.size() - 1);
        // Unit code 2 marks mg/dL, and the stored value is the converted 180, checked to within
        // 0.01; time point 1 is the form's default.
        assertEquals(2, stored.get("sugar_unit").getAsInt());
        assertEquals(180f, stored.get("record_value").getAsFloat(), 0.01f);
        assertEquals(1, stored.get("time_point").getAsInt());
        assertTrue(add.isFinishing());

        shadowOf(m).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        assertEquals(View.GONE, m.findViewById(R.id.blood_sugar_message).getVisibility());
        assertEquals(1, fasting.getAxisXTickLabelCount());
    }

    @Test
    public void sugarAddedAfterBreakfastStandsInThatColumnOfTheMonthTableAndOpensFromIt() throws Exception {
        AppSession.newUserLoggedIn("13800000145", "secret145", "王五");
        HealthMonitorActivity m = openOwnRecords(1);
        AddHealthDataActivity add = Robolectric.buildActivity(AddHealthDataActivity.class, tapAdd(m)).setup().get();
        // time_point2 selects after breakfast, which is stored as time point 2.
        add.findViewById(R.id.time_point2).performClick();
        add.findViewById(R.id.button_add_record).performClick();
        settle();
        List<JsonObject> sugars = StubServer.get().store().content("health:BloodSugar");
        assertEquals(2, sugars.get(sugars.size() - 1).get("time_point").getAsInt());

        m.findViewById(R.id.text_see_table).performClick();
        Intent tableIntent = shadowOf(m).getNextStartedActivity();
        BloodSugarTableActivity table = Robolectric.buildActivity(BloodSugarTableActivity.class, tableIntent).setup().get();
        settle();
        ListView rows = table.findViewById(R.id.table_listview);
        // The table has one row per day of the month, so today's row sits at index day − 1; on the
        // 15th, for example, it is row 14.
        View today = rows.getAdapter().getView(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1, null, rows);
        TextView afterBreakfast = today.findViewById(R.id.text_table_3);
        // Column 3 is after breakfast and shows the reading as entered, 10.0.
        assertEquals("10.0", afterBreakfast.getText().toString());

        // Tapping the table cell opens that reading's detail, labelled with its time of day.
        afterBreakfast.performClick();
        settle();
        Intent detail = shadowOf(table).getNextStartedActivity();
        assertEquals(MeasureBloodSugarV2Activity.class.getName(), detail.getComponent().getClassName());
        MeasureBloodSugarV2Activity shown = Robolectric.buildActivity(MeasureBloodSugarV2Activity.class, detail).setup().get();
        assertEquals("早饭后血糖", ((TextView) shown.findViewById(R.id.bloodsugar_timeposition)).getText().toString());
    }

    @Test
    public void uricAcidAddedByHandIsStoredGradedAndChartedOnRecordsScreen() throws Exception {
        AppSession.newUserLoggedIn("13800000144", "secret144", "王五");
        HealthMonitorActivity m = openOwnRecords(5);
        assertEquals(View.VISIBLE, m.findViewById(R.id.uric_message).getVisibility());
        List<JsonObject> uric = StubServer.get().store().content("health:UricAcid");
        int before = uric.size();

        Intent addIntent = tapAdd(m);
        AddHealthDataActivity add = Robolectric.buildActivity(AddHealthDataActivity.class, addIntent).setup().get();
        add.findViewById(R.id.button_add_record).performClick();
        settle();

        assertEquals(before + 1, uric.size());
        JsonObject stored = uric.get(uric.size() - 1);
        // Unit code 1 marks the default μmol/L scale; the record also carries a risk grade.
        assertEquals(1, stored.get("record_unit").getAsInt());
        assertTrue(stored.has("risk_grade"));
        assertTrue(add.isFinishing());

        shadowOf(m).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        assertEquals(View.GONE, m.findViewById(R.id.uric_message).getVisibility());
        assertEquals(1, ((LineChartView) m.findViewById(R.id.uric_linechart)).getAxisXTickLabelCount());
    }

    @Test
    public void uricAcidSetOnTheMmolScaleIsStoredInMmol() throws Exception {
        AppSession.newUserLoggedIn("13800000145", "secret145", "王五");
        AddHealthDataActivity add = Robolectric.buildActivity(AddHealthDataActivity.class, tapAdd(openOwnRecords(5))).setup().get();
        // After the switch to mmol/L, the ruler is set to 0.36, and the stored value is checked to
        // within 0.011.
        add.findViewById(R.id.uric_unit).performClick();   // umol/l → mmol/l
        ((TickRulerView) add.findViewById(R.id.tickRuler)).setDegree(0.36f);
        add.findViewById(R.id.button_add_record).performClick();
        settle();
        List<JsonObject> uric = StubServer.get().store().content("health:UricAcid");
        assertEquals(0.36, uric.get(uric.size() - 1).get("record_value").getAsDouble(), 0.011);
    }

    @Test
    public void readingDatedTomorrowIsRefused() throws Exception {
        AppSession.newUserLoggedIn("13800000142", "secret142", "王五");
        AddHealthDataActivity add = Robolectric.buildActivity(AddHealthDataActivity.class, tapAdd(openOwnRecords(0))).setup().get();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        ((TextView) add.findViewById(R.id.text_date)).setText(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()));
        int before = pressures().size();

        add.findViewById(R.id.button_add_record).performClick();
        settle();

        // The future date is refused with a toast, nothing is added to the store, and the form
        // stays open.
        assertEquals("请选择正确的日期,不可大于当前日期", ShadowToast.getTextOfLatestToast());
        assertEquals(before, pressures().size());
        assertFalse(add.isFinishing());
    }
}
