/*
 * Exercises the medical directory screens under Robolectric against a stub server seeded once per
 * class with tags, shops and health articles. Each test logs a user in through AppSession, builds
 * an activity, and calls AppSession.settle() so the stubbed requests complete. It then reads data
 * rows through list and rows and checks the launched screen through next. The seeded store is
 * shared by every test, so the counts asserted in different tests all depend on the same fixture
 * fields, such as rs_category, enable_qrcode_pay, level_tag_id and the coordinates.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The medical directory: partner hospitals, shops (list, search, map, QR-payment shops, Chinese medicine), health info, TPA. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicalDirectoryTest {

    /**
     * Runs once for the class, so the lists filled here are shared by all tests; adding a shop or
     * tag changes counts asserted in several tests, such as 2 hospitals, 2 first-category shops
     * and 1 QR shop.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
        // Shops refer to these tags by tagId: level_tag_id uses L3/L2, type_tag_id uses T1, and
        // rs_category uses C1/C2. The two grade tags share one group id, and so do the two
        // category tags.
        List<JsonObject> tags = StubServer.get().store().content("med_tags");
        tags.add(tag("f0fcb4e74714056601471ef768af317d", "L3", "三级甲等"));
        tags.add(tag("f0fcb4e74714056601471ef768af317d", "L2", "二级甲等"));
        tags.add(tag("f0fcb4e74714056601471ef7a2da317e", "T1", "综合医院"));
        tags.add(tag("2221701101222170153d0003", "C1", "药店"));
        tags.add(tag("2221701101222170153d0003", "C2", "诊所"));
        List<JsonObject> shops = StubServer.get().store().content("med_shops");
        // Hospitals pass a null category, so shop() writes no rs_category; they are told apart by
        // hospital=true and graded by level_tag_id.
        JsonObject h1 = shop("H1", "浙一医院", null, 0);
        h1.addProperty("hospital", true);
        h1.addProperty("level_tag_id", "L3");
        h1.addProperty("type_tag_id", "T1");
        shops.add(h1);
        JsonObject h2 = shop("H2", "西湖区人民医院", null, 0);
        h2.addProperty("hospital", true);
        h2.addProperty("level_tag_id", "L2");
        h2.addProperty("type_tag_id", "T1");
        shops.add(h2);
        // S1 is the only shop created with qrPay 1, which is why the QR list test expects exactly
        // one row.
        shops.add(shop("S1", "仁和大药房", "C1", 1));
        shops.add(shop("S2", "同仁堂药店", "C1", 0));
        shops.add(shop("S3", "社区诊所", "C2", 0));
        // S4's category matches neither seeded category tag; the Chinese medicine test expects it
        // to be that list's only row.
        shops.add(shop("S4", "国医馆", "10000006", 0));
        // S5 overrides the shared coordinates with a point far from where the map test is centred;
        // that test expects a count of 4.
        JsonObject far = shop("S5", "北京社区诊所", "C2", 0);
        far.addProperty("latitude", 39.90);
        far.addProperty("longitude", 116.40);
        shops.add(far);
        List<JsonObject> infos = StubServer.get().store().content("health_infos");
        // The two articles differ in infoType; after the type filter, the single remaining row
        // opens article 801, the one with infoType 5.
        infos.add(info("801", 5, "春季养生", "2026-03-01 08:00:00"));
        infos.add(info("802", 1, "高血压饮食", "2026-02-01 08:00:00"));
    }

    @After
    public void processEnds() {
        // Stops the global Koin context after each test, so the next activity setup can start Koin
        // again instead of failing because it is already started.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds a visible tag record with isShow "Y" under the given group id.
     */
    private static JsonObject tag(String group, String id, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("gp_id", group);
        t.addProperty("tagId", id);
        t.addProperty("tagName", name);
        t.addProperty("isShow", "Y");
        return t;
    }

    /**
     * Every shop gets the same coordinates, rating, phone and enable flag; rs_category is omitted
     * when category is null, so the key is absent rather than JSON null.
     */
    private static JsonObject shop(String id, String name, String category, int qrPay) {
        JsonObject s = new JsonObject();
        s.addProperty("rsId", id);
        s.addProperty("rsName", name);
        s.addProperty("rsAddress", "杭州市" + name);
        s.addProperty("rsPhone", "0571-88888888");
        s.addProperty("latitude", 30.27);
        s.addProperty("longitude", 120.15);
        s.addProperty("star", 4.5f);
        s.addProperty("score", 4.8);
        s.addProperty("enable", true);
        s.addProperty("enable_qrcode_pay", qrPay);
        if (category != null) s.addProperty("rs_category", category);
        return s;
    }

    /**
     * Summary and content are derived from the title by appending a suffix, and the head image is
     * left empty.
     */
    private static JsonObject info(String id, int type, String title, String posted) {
        JsonObject i = new JsonObject();
        i.addProperty("infoId", id);
        i.addProperty("infoType", type);
        i.addProperty("infoTitle", title);
        i.addProperty("summary", title + "摘要");
        i.addProperty("infoContent", title + "正文");
        i.addProperty("infoHeadImg", "");
        i.addProperty("postTime", posted);
        return i;
    }

    private static ListView list(Activity a, int id) {
        // The activities' lists sit inside a PullDownView; if the id names any other view, the
        // cast throws ClassCastException.
        return ((PullDownView) a.findViewById(id)).getListView();
    }

    /** The rows the list's own adapter holds (headers and footers aside). */
    private static ListAdapter rows(ListView l) {
        ListAdapter a = l.getAdapter();
        // ListView wraps its adapter in HeaderViewListAdapter once headers or footers exist;
        // unwrapping keeps getCount to data rows, so a list with one footer does not report one
        // extra row.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Each call consumes one started intent from the shadow, so successive calls check
        // successive launches in order; the message is reported if nothing was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("opens " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String rsName(ListAdapter rows, int i) {
        // Rows must be model.Retailshop instances; any other row type fails the cast.
        return ((model.Retailshop) rows.getItem(i)).getRsName();
    }

    @Test
    public void hospitalListFiltersByGradeAndOpensTheHospital() throws Exception {
        AppSession.newUserLoggedIn("13800000701", "secret123", "李一");
        HospitalListActivity a = Robolectric.buildActivity(HospitalListActivity.class).setup().get();
        // Lets the stubbed requests finish and their callbacks fill the list; counting rows before
        // this could see an empty list.
        AppSession.settle();
        ListView hospitals = list(a, R.id.vmain_retail_shop_list);
        assertEquals(2, rows(hospitals).getCount());

        // the grade filter: its header opens the popup holding the grade list, the user picks 三级甲等
        a.findViewById(R.id.retail_order_view).performClick();
        // Position 1 is checked to be the L3 grade name before clicking, so a change in tag order
        // fails here rather than as a wrong row count.
        assertEquals("三级甲等", a.mRetailshopViewType.getAdapter().getItem(1));
        a.mRetailshopViewType.performItemClick(null, 1, 1);
        AppSession.settle();
        // Only H1 has level_tag_id L3, so one row remains.
        assertEquals(1, rows(hospitals).getCount());
        assertEquals("浙一医院", rsName(rows(hospitals), 0));

        // performItemClick positions include header views, so the header count is added to reach
        // data row 0.
        hospitals.performItemClick(null, hospitals.getHeaderViewsCount(), 0);
        Intent detail = next(a, ConvenientMedicalDetailActivity.class);
        assertEquals("H1", detail.getStringExtra("rsId"));
    }

    @Test
    public void shopsOfTheFirstCategoryAreListedAndSearchedByName() throws Exception {
        StubServer.get().addAccount("13800000702", "secret123", "13800000702", "李二");
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class, AppSession.logIn("13800000702", "secret123")).setup().get();
        AppSession.settle();
        // the user picks the city from the home screen's city name
        HomeSelectCityActivity pick = AppSession.pickCity(main, "330100", "杭州", "H");
        assertTrue(pick.isFinishing());
        RetailShopListActivity a = Robolectric.buildActivity(RetailShopListActivity.class).setup().get();
        AppSession.settle();
        ListView shops = list(a, R.id.vmain_retail_shop_list);
        // C1 is assigned to S1 and S2 only.
        assertEquals("the pharmacies (first category)", 2, rows(shops).getCount());

        a.findViewById(R.id.retailshop_search).performClick();
        Intent toSearch = next(a, RetailShopSearchActivity.class);
        // The search screen receives the first category's tag id as rs_tag.
        assertEquals("C1", toSearch.getStringExtra("rs_tag"));
        RetailShopSearchActivity search = Robolectric.buildActivity(RetailShopSearchActivity.class, toSearch).setup().get();
        search.findViewById(R.id.search_view).performClick();
        // An empty query only shows this toast and starts nothing, so the later next(search, …)
        // returns the launch made after text is entered.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.retailshop_search)).setText("仁和");
        search.findViewById(R.id.search_view).performClick();
        RetailShopSearchResultActivity result = Robolectric.buildActivity(RetailShopSearchResultActivity.class,
                next(search, RetailShopSearchResultActivity.class)).setup().get();
        AppSession.settle();
        ListView found = list(result, R.id.vmain_retail_shop_list);
        // Only S1's name contains the query text.
        assertEquals(1, rows(found).getCount());
        assertEquals("仁和大药房", rsName(rows(found), 0));
    }

    @Test
    public void qrPaymentShopsAndChineseMedicineShopsAreListed() throws Exception {
        AppSession.newUserLoggedIn("13800000703", "secret123", "李三");
        QRShopListActivity qr = Robolectric.buildActivity(QRShopListActivity.class).setup().get();
        ChineseMedicineHealthActivity tcm = Robolectric.buildActivity(ChineseMedicineHealthActivity.class).setup().get();
        // Both activities are built before a single settle, so their requests are completed
        // together.
        AppSession.settle();
        ListAdapter qrShops = rows(list(qr, R.id.shop_listview));
        assertEquals("only the shop taking QR-code payment", 1, qrShops.getCount());
        assertEquals("仁和大药房", rsName(qrShops, 0));
        ListAdapter tcmShops = rows(list(tcm, R.id.vmain_retail_shop_list));
        assertEquals(1, tcmShops.getCount());
        assertEquals("国医馆", rsName(tcmShops, 0));
    }

    @Test
    public void healthInfoListedByTypeOpensAndIsSharedToTheFamilyCircle() throws Exception {
        AppSession.newUserLoggedIn("13800000704", "secret123", "李四");
        NewHealthInfoActivity a = Robolectric.buildActivity(NewHealthInfoActivity.class).setup().get();
        AppSession.settle();
        ListView infos = list(a, R.id.main_helath_info_list);
        assertEquals(2, rows(infos).getCount());
        a.findViewById(R.id.healthinfo_health).performClick();
        AppSession.settle();
        // One of the two seeded articles remains after the health-type filter.
        assertEquals(1, rows(infos).getCount());

        // Offset by the header count, as in the hospital test, to click the first data row.
        infos.performItemClick(null, infos.getHeaderViewsCount(), 0);
        Intent toDetail = next(a, HealthInfoDetailActivity.class);
        HealthInfoDetailActivity detail = Robolectric.buildActivity(HealthInfoDetailActivity.class, toDetail).setup().get();
        WebView page = detail.findViewById(R.id.web_view);
        // The detail page loads SHARE_URL with the article's infoId appended, for example
        // SHARE_URL + "801".
        assertEquals(ActivityUtils.SHARE_URL + "801", shadowOf(page).getLastLoadedUrl());

        // the share panel's family-circle entry opens the share screen with the article
        HealthInfoWrap wrap = (HealthInfoWrap) toDetail.getSerializableExtra("health_wrap");
        // The share screen is launched with the wrap carried by the detail intent, using the
        // detail activity as the context.
        ShareToFamilyCircleActivity share = Robolectric.buildActivity(ShareToFamilyCircleActivity.class,
                ShareToFamilyCircleActivity.getLauncherIntent(detail, wrap)).setup().get();
        ((TextView) share.findViewById(R.id.edit_share_desc)).setText("大家看看");
        // Menu item 0 submits the share; after settle the activity finishes and the message is in
        // the stub store.
        share.onMenuClick(0);
        AppSession.settle();
        assertTrue(share.isFinishing());
        // Scans all stored family-circle messages and keeps the last one whose corr_id is the
        // article id.
        JsonObject msg = null;
        for (JsonObject m : StubServer.get().store().content("fc_messages"))
            if ("801".equals(m.get("corr_id").getAsString())) msg = m;
        assertNotNull("the article is in the family circle", msg);
        // msg_title holds the text typed by the user, while corr_title holds the article title.
        assertEquals("大家看看", msg.get("msg_title").getAsString());
        assertEquals("春季养生", msg.get("corr_title").getAsString());
        assertEquals(21, msg.get("msg_type").getAsInt());
    }

    @Test
    public void photoClaimWithoutACardGoesToTheTpaScreen() throws Exception {
        AppSession.newUserLoggedIn("13800000705", "secret123", "李五");
        MyBookingActivity from = Robolectric.buildActivity(MyBookingActivity.class).setup().get();
        // The user was just created, and the test expects this call to open the TPA screen.
        ActivityUtils.gotoPhotoClaim(from, 0);
        TPAActivity tpa = Robolectric.buildActivity(TPAActivity.class, next(from, TPAActivity.class)).setup().get();
        assertEquals("拍照理赔", ((TextView) tpa.findViewById(R.id.titlebar_title)).getText().toString());
    }

    @Test
    public void nearbyShopsInTheMapsViewAreCounted() throws Exception {
        // as the shop list's map button opens it: nearby mode, centred on the user's place
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BaiduMapaddmarkerActivity.class);
        // map_tag 1 selects nearby mode, and the coordinates equal the ones shared by the seeded
        // shops near the user.
        i.putExtra("map_tag", 1);
        i.putExtra("latitude", 30.27);
        i.putExtra("longitude", 120.15);
        BaiduMapaddmarkerActivity map = Robolectric.buildActivity(BaiduMapaddmarkerActivity.class, i).setup().get();
        AppSession.settle();
        String found = ((TextView) map.findViewById(R.id.map_view_data_result)).getText().toString();
        // The result text must report a total of 4 and say that the first 4 are shown; the text
        // itself is the failure message.
        assertTrue(found, found.contains("共4个网") && found.contains("展示前4家"));
    }
}
