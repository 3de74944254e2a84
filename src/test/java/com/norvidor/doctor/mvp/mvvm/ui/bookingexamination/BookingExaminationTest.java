/*
 * Tests of the examination booking and dental screens, which list seeded server data filtered by
 * city and group. The stub server is seeded once with three teams across two city ids (110100,
 * 310100) and two group ids (10000010, 10000009). It also gets two shop products, of type 0 and
 * type 1. Each test opens the booking or dental entry, switches tabs, and reads the item names
 * from the list adapters' data through items(). Substring checks on those names then show which
 * city and group each list keeps.
 */
package com.norvidor.doctor.mvp.mvvm.ui.bookingexamination;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup;
import com.norvidor.doctor.mvp.data.entity.OralEntity;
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

import model.Team;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Examination booking and dental care: the online shop and the offline hospitals of the chosen city. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookingExaminationTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
        // Seeded once for the class and never removed, so both tests see the same teams and
        // products.
        List<JsonObject> teams = StubServer.get().store().content("med_teams");
        teams.add(team(1, "北京协和体检中心", "110100", "10000010"));
        teams.add(team(2, "上海瑞金体检中心", "310100", "10000010"));
        teams.add(team(3, "北京口腔诊所", "110100", "10000009"));
        List<JsonObject> shop = StubServer.get().store().content("health_mall");
        shop.add(product("上海入职体检套餐", "上海", 0));
        shop.add(product("上海洁牙套餐", "上海", 1));
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds a team record whose product is the hospital name, the name items() reports for a
     * Team. city_id and group_id are the fields the tests expect the lists to filter on.
     */
    private static JsonObject team(int id, String hospital, String city, String group) {
        JsonObject t = new JsonObject();
        t.addProperty("teamId", id);
        t.addProperty("title", hospital + "套餐");
        t.addProperty("product", hospital);
        t.addProperty("tcName", "常规体检");
        t.addProperty("imgUrl", "");
        t.addProperty("price", 300.0);
        t.addProperty("viewNumber", 12);
        t.addProperty("city_id", city);
        t.addProperty("group_id", group);
        return t;
    }

    /**
     * type 0 products are expected in the online shop and type 1 products are not (see the
     * dental-product assertion); the url is derived from the name's hashCode.
     */
    private static JsonObject product(String name, String city, int type) {
        JsonObject p = new JsonObject();
        p.addProperty("product_name", name);
        p.addProperty("product_img", "");
        p.addProperty("sale_price", 199.0);
        p.addProperty("url", "https://shop.example/p/" + name.hashCode());
        p.addProperty("city_name", city);
        p.addProperty("type", type);
        return p;
    }

    /** The names the list's items carry (hospital, clinic or product). */
    private static String items(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        // Reads the adapter's data rather than its views, so items that are not laid out count
        // too. The cast requires the list to use a BaseQuickAdapter.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (o instanceof ExaminationGroup.ExaminationHospital) sb.append(((ExaminationGroup.ExaminationHospital) o).hospitalname);
            else if (o instanceof Team) sb.append(((Team) o).getProduct());
            else if (o instanceof OralEntity) sb.append(((OralEntity) o).getProductName());
            // Every item adds a '|' separator, even one of an unhandled type, which then
            // contributes only the separator.
            sb.append('|');
        }
        return sb.toString();
    }

    private static String tab(TabLayout tabs, int i) {
        // String.valueOf turns a tab with no text into "null" instead of throwing.
        return String.valueOf(tabs.getTabAt(i).getText());
    }

    @Test
    public void bookingShowsTheHospitalsAndShopOfTheChosenCity() throws Exception {
        AppSession.newUserLoggedIn("13800000043", "secret123", "郑一");
        BookingExaminationActivity a = Robolectric.buildActivity(BookingExaminationActivity.class,
                BookingExaminationActivity.getBookingIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppSession.settle();
        TabLayout tabs = a.findViewById(R.id.tl_examination);
        assertEquals("在线购买", tab(tabs, 0));
        assertEquals("线下预约", tab(tabs, 1));

        tabs.getTabAt(1).select();
        AppSession.settle();
        RecyclerView offline = a.findViewById(R.id.rv_offline_booking);
        assertTrue(items(offline), items(offline).contains("北京协和体检中心"));
        // The initial city keeps the 110100 team of group 10000010. It drops the other city's team
        // and the dental clinic of group 10000009.
        assertTrue(!items(offline).contains("上海瑞金体检中心") && !items(offline).contains("北京口腔诊所"));

        // another city, as the city picker hands it back
        a.findViewById(R.id.tv_choose_city).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertNotNull("the city picker opens", pick);
        // The picker is not run: its result intent is built by hand with the city extras the
        // booking screen reads, then delivered under EXTRA_CODE.
        Intent city = new Intent().putExtra("examina_cityid", "310100").putExtra("examina_cityname", "上海");
        shadowOf(a).callOnActivityResult(BookingExaminationActivity.EXTRA_CODE, Activity.RESULT_OK, city);
        AppSession.settle();
        assertEquals("上海", ((TextView) a.findViewById(R.id.tv_choose_city)).getText().toString());
        assertTrue(items(offline), items(offline).contains("上海瑞金体检中心"));
        assertTrue(!items(offline).contains("北京协和体检中心"));

        tabs.getTabAt(0).select();
        AppSession.settle();
        RecyclerView shop = a.findViewById(R.id.rv_online_shop);
        assertTrue(items(shop), items(shop).contains("上海入职体检套餐"));
        // The type 1 product for the same city is left out of the booking shop.
        assertTrue("dental products belong to the dental screen", !items(shop).contains("上海洁牙套餐"));
    }

    @Test
    public void dentalCareListsTheDentalClinics() throws Exception {
        AppSession.newUserLoggedIn("13800000044", "secret123", "王二");
        BookingExaminationActivity a = Robolectric.buildActivity(BookingExaminationActivity.class,
                BookingExaminationActivity.getDentalIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppSession.settle();
        // The dental intent retitles the screen and, on the offline tab, lists group 10000009
        // teams instead of the examination centres.
        assertEquals("牙科诊疗", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.tl_examination);
        tabs.getTabAt(1).select();
        AppSession.settle();
        RecyclerView clinics = a.findViewById(R.id.rv_offline_booking);
        assertTrue(items(clinics), items(clinics).contains("北京口腔诊所"));
        assertTrue(!items(clinics).contains("北京协和体检中心"));
    }
}
