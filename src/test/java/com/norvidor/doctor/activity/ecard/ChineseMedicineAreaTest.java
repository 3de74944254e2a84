/*
 * Seeds the stub server with two districts under the same parent and one Chinese-medicine shop in
 * each. It then signs in a fresh user and opens ChineseMedicineHealthActivity. The shop list shows
 * both shops at first; picking the area dropdown's second entry narrows it to the one shop of that
 * district. Entry 0 of the dropdown is the city itself, so the districts start at index 1 in the
 * order they were added.
 */
package com.norvidor.doctor.activity.ecard;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Chinese-medicine shops of the chosen city, narrowed to one of its districts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChineseMedicineAreaTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Both districts get level 3 and parent_id 110100, so they appear together under that one
     * parent; remark_list is present but empty.
     */
    private static JsonObject district(String id, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("gpId", id);
        d.addProperty("gpName", name);
        d.addProperty("level", 3);
        d.addProperty("parent_id", "110100");
        d.add("remark_list", new JsonArray());
        return d;
    }

    /**
     * The shop's district must equal a district's gpId for the filter to keep it; every shop gets
     * the same category and position.
     */
    private static JsonObject shop(String id, String name, String district) {
        JsonObject s = new JsonObject();
        s.addProperty("rsId", id);
        s.addProperty("rsName", name);
        s.addProperty("rs_category", "10000006");
        s.addProperty("district", district);
        s.addProperty("rsAddress", "北京市" + name);
        s.addProperty("latitude", 39.92);
        s.addProperty("longitude", 116.44);
        s.addProperty("star", 4.5f);
        s.addProperty("score", 4.8);
        s.addProperty("enable", true);
        return s;
    }

    /**
     * Reads the adapter behind the pull-down list on the activity.
     */
    private static ListAdapter rows(ChineseMedicineHealthActivity a) {
        ListAdapter l = ((PullDownView) a.findViewById(R.id.vmain_retail_shop_list)).getListView().getAdapter();
        // The pull-down list may wrap its adapter with header or footer rows; unwrapping keeps
        // getCount and getItem to the shop rows only.
        return l instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) l).getWrappedAdapter() : l;
    }

    @Test
    public void areaPickedNarrowsTheShopsToThatDistrict() throws Exception {
        // Adds straight to the store's lists, so the server returns these entries on its next
        // request.
        List<JsonObject> cities = StubServer.get().store().content("cities");
        cities.add(district("110105", "朝阳区"));
        cities.add(district("110101", "东城区"));
        List<JsonObject> shops = StubServer.get().store().content("med_shops");
        shops.add(shop("T1", "朝阳国医堂", "110105"));
        shops.add(shop("T2", "东城中医馆", "110101"));
        AppSession.newUserLoggedIn("13800000711", "secret123", "李十一");
        AppSession.settle();

        ChineseMedicineHealthActivity a = Robolectric.buildActivity(ChineseMedicineHealthActivity.class).setup().get();
        AppSession.settle();
        // Before any area is picked, both seeded shops are listed.
        assertEquals(2, rows(a).getCount());
        a.findViewById(R.id.retail_city_view).performClick();
        // The first dropdown entry is the city, the second the first district added.
        assertEquals("北京", a.mRetailshopView.getAdapter().getItem(0));
        assertEquals("朝阳区", a.mRetailshopView.getAdapter().getItem(1));
        // Position 1 is the first district added, so only its shop should remain.
        a.mRetailshopView.performItemClick(null, 1, 1);
        AppSession.settle();
        assertEquals(1, rows(a).getCount());
        // Only T1 lies in district 110105, so it is the one row left.
        assertEquals("朝阳国医堂", ((model.Retailshop) rows(a).getItem(0)).getRsName());
    }
}
