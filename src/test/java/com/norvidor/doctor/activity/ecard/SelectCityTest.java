/*
 * Tests the city picker and how the health examination screen uses the picked city, against a stub
 * server started once per class. Picker tests open HomeSelectCityActivity with the extra_exminatag
 * value a caller would pass, find its ListView by walking the view tree, and click a row. They
 * then read the result code, the extras and the saved preference. The examination test seeds
 * packages for two cities and feeds the picker's answer back with receiveResult instead of
 * building the picker. Koin is stopped after each test so the next activity build can start it
 * again.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.doctor.activity.ecard.city.Contry;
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

import java.util.List;

import norvidor.PreferenceUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a city for the health examination from the server's city list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectCityTest {

    @BeforeClass
    public static void server() {
        // Started once for the class, so stored records added by one test can still be present in
        // later tests.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Without stopping Koin here, the next test's activity setup would find a global context
        // already started.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static JsonObject city(String id, String name, String letter) {
        // The index letter is not a field of its own but a key/value entry in remark_list.
        JsonObject c = new JsonObject();
        c.addProperty("gpId", id);
        c.addProperty("gpName", name);
        JsonArray remarks = new JsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("key", "letter");
        r.addProperty("value", letter);
        remarks.add(r);
        c.add("remark_list", remarks);
        return c;
    }

    private static ListView listIn(View v) {
        // Depth-first search that returns the first ListView in child order, or null if there is
        // none; another ListView placed earlier in the layout would be found instead.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void pickedCityGoesBackToTheExamination() throws Exception {
        AppSession.newUserLoggedIn("13800000051", "secret123", "吴十");
        List<JsonObject> cities = StubServer.get().store().content("cities");
        // Added before the picker is built, so the list the picker loads includes this city.
        cities.add(city("330100", "杭州", "H"));
        // as HealthExaminationActivity opens it
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeSelectCityActivity.class);
        intent.putExtra("extra_exminatag", "health_examination");
        intent.putExtras(new Bundle());
        HomeSelectCityActivity a = Robolectric.buildActivity(HomeSelectCityActivity.class, intent).setup().get();
        AppSession.settle();

        ListView list = listIn(a.findViewById(R.id.home_select_city));
        assertNotNull(list);
        // Keeps the last index whose row is a Contry named 杭州; rows of other types, such as letter
        // headings, are skipped.
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof Contry && "杭州".equals(((Contry) row).getNames())) at = i;
        }
        assertTrue("the server's city is listed", at >= 0);
        assertFalse(a.isFinishing());
        // The click passes the adapter's own id for that position, matching what a real tap
        // reports.
        list.performItemClick(null, at, list.getAdapter().getItemId(at));
        assertTrue(a.isFinishing());
        // The picker returns RESULT_OK with both the city id and the name in its result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("330100", result.getStringExtra(HomeSelectCityActivity.EXTRA_EXAMINACITYID));
        assertEquals("杭州", result.getStringExtra(HomeSelectCityActivity.EXTRA_EXAMINACITYNAME));
    }

    @Test
    public void currentCityRowPicksTheAppsDefaultCity() throws Exception {
        AppSession.newUserLoggedIn("13800000053", "secret123", "吴十二");
        // Settles after login, before the picker is built.
        AppSession.settle();
        // as the home screen's city name opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSelectCityActivity.class).putExtra("extra_exminatag", "homeselet");
        HomeSelectCityActivity a = Robolectric.buildActivity(HomeSelectCityActivity.class, intent).setup().get();
        AppSession.settle();

        ListView list = listIn(a.findViewById(R.id.home_select_city));
        int at = -1;
        // Scanning from the end means the last assignment is the lowest matching index, so a later
        // 北京 row in the lettered list cannot win over the top row.
        for (int i = list.getAdapter().getCount() - 1; i >= 0; i--) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof Contry && "北京".equals(((Contry) row).getNames())) at = i;   // the first: the current city
        }
        assertTrue("the current city row", at >= 0);
        list.performItemClick(null, at, list.getAdapter().getItemId(at));
        assertTrue(a.isFinishing());
        assertEquals("110100", shadowOf(a).getResultIntent().getStringExtra(HomeSelectCityActivity.EXTRA_EXAMINACITYID));
        // Besides returning 110100, picking this row also stores it under select_cityid in the
        // preferences.
        assertEquals("110100", PreferenceUtils.getString(a, "select_cityid", null));
    }

    /**
     * Every package gets the same group_id, price and view count; only the product, id and city_id
     * differ.
     */
    private static JsonObject team(int id, String product, String cityId) {
        JsonObject t = new JsonObject();
        t.addProperty("teamId", id);
        t.addProperty("title", product + "套餐");
        t.addProperty("product", product);
        t.addProperty("price", 200.0);
        t.addProperty("viewNumber", 1);
        t.addProperty("group_id", "10000010");
        t.addProperty("city_id", cityId);
        return t;
    }

    @Test
    public void examinationShowsThePackagesOfTheChosenCity() throws Exception {
        AppSession.newUserLoggedIn("13800000052", "secret123", "吴十一");
        List<JsonObject> teams = StubServer.get().store().content("med_teams");
        // One centre for each city, so each city filter should give exactly one row.
        teams.add(team(72001, "杭州体检中心", "330100"));
        teams.add(team(72002, "北京体检中心", "110100"));
        HealthExaminationActivity exam = Robolectric.buildActivity(HealthExaminationActivity.class).setup().get();
        AppSession.settle();
        ListView centres = exam.findViewById(R.id.health_lsit_view);
        // Before any pick, only one of the two centres is listed.
        assertEquals("the app's default city at start: its centres", 1, centres.getAdapter().getCount());

        exam.findViewById(R.id.examina_rightview).performClick();
        Intent toCities = shadowOf(exam).getNextStartedActivity();
        assertEquals(HomeSelectCityActivity.class.getName(), toCities.getComponent().getClassName());
        Intent picked = new Intent();
        picked.putExtra(HomeSelectCityActivity.EXTRA_EXAMINACITYID, "330100");
        picked.putExtra(HomeSelectCityActivity.EXTRA_EXAMINACITYNAME, "杭州");
        // Delivers the picked city to the examination screen as the picker's result, so that
        // screen handles it as it would a real return.
        shadowOf(exam).receiveResult(toCities, Activity.RESULT_OK, picked);
        AppSession.settle();
        // The title bar switches to the picked city's name.
        assertEquals("杭州", ((android.widget.TextView) exam.findViewById(R.id.right_title)).getText().toString());
        assertEquals(1, centres.getAdapter().getCount());
        // The single row is now the centre whose city_id is 330100.
        assertEquals("杭州体检中心", ((com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup.ExaminationHospital)
                centres.getAdapter().getItem(0)).hospitalname);
    }
}
