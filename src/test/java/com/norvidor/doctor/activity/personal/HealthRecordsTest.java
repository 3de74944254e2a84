/*
 * Robolectric tests that drive the personal center's health record screens against StubServer and
 * check both what each screen shows and the JSON the server stores. The server starts once for the
 * class. Each test creates its own account, seeds store records, builds activities, and calls
 * settle() so network work and UI updates finish before asserting. Results between activities are
 * passed back by hand through the shadow's receiveResult. The helpers picked, typeInfo, laidOut,
 * rate and stars stand in for the gallery, an input screen, layout and rating taps.
 */
package com.norvidor.doctor.activity.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.ecard.AdvancesRecordActivity;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.PullDownView;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.picture;
import static com.norvidor.xingye.AppSession.row;
import static com.norvidor.xingye.AppSession.rows;
import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health records of the personal center: evaluations, the health cloud, checkup reports uploaded, pictures of a medical visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthRecordsTest {

    /**
     * Runs once for the whole class, so every test shares one server and one store. Each test
     * therefore logs in with its own phone number, and lookups filter by that account's id.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Stops the global Koin context after each test so the application built for the next test can
     * start it again.
     */
    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The view must be a TextView; any other view type fails the test with a ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The gallery's answer (request code 188 of the upload screens). */
    private static void picked(Activity a, File... files) {
        // Each file becomes one LocalMedia whose path, real path and compress path all name the
        // same absolute file, marked as compressed. The receiving screen gets the file whichever
        // of these paths it reads.
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setCompressed(true);
            m.setCompressPath(f.getAbsolutePath());
            list.add(m);
        }
        // The list goes straight to onActivityResult with request code 188 and RESULT_OK, wrapped
        // by PictureSelector.putIntentResult, so no gallery screen is ever started.
        shadowOf(a).callOnActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** A visit the insurer passes on for one of its cases, still waiting for the user (deal_state 0); no call makes them. */
    private static JsonObject insurerVisit(stubserver.Store.Account acc, String id, String caseNo, String date, String hospital) {
        // The visit is added straight to the store's health:Hospitalize list, the same list
        // recordsOf("Hospitalize") reads. Because the returned object is the stored one, a test
        // can read the server's later changes, such as deal_state, from it.
        JsonObject visit = new JsonObject();
        visit.addProperty("hospitalize_id", id);
        visit.addProperty("user_id", acc.id);
        visit.addProperty("hospitalize_from", 1);
        visit.addProperty("deal_state", 0);
        visit.addProperty("divisional_case_no", caseNo);
        visit.addProperty("hos_date", date);
        visit.addProperty("hospital_name", hospital);
        StubServer.get().store().content("health:Hospitalize").add(visit);
        return visit;
    }

    /**
     * user_id is compared as a string, so records that store the id as a number and records that
     * store it as text both match the int passed in.
     */
    private static List<JsonObject> recordsOf(String kind, int userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : StubServer.get().store().content("health:" + kind))
            if (String.valueOf(userId).equals(r.get("user_id").getAsString())) mine.add(r);
        return mine;
    }

    /** A paid record of the card's ledger, not yet evaluated. */
    private static JsonObject paid(String coId, String date, String shop) {
        // ueStatus 0 marks the record as not yet evaluated, which is what makes rate find a
        // visible rate button. mcNO is the card number the claim test issues, so the record
        // belongs to that card's ledger.
        JsonObject o = new JsonObject();
        o.addProperty("coId", coId);
        o.addProperty("mcNO", "XYE0001");
        o.addProperty("coDate", date);
        o.addProperty("coSwipe", 120.5);
        o.addProperty("coType", "门诊");
        o.addProperty("coState", 1);
        o.addProperty("ueStatus", 0);
        o.addProperty("rsName", shop);
        return o;
    }

    /** Opens the evaluation dialog from the rate button of the record's row. */
    private static Dialog rate(ListView lv, String coId) {
        // Walks adapter positions rather than on-screen children, so a record is found even if its
        // row was never drawn. Items that are not model.Consume are skipped.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof model.Consume && coId.equals(((model.Consume) item).getCoId())) {
                // getView with a null convertView inflates a fresh row. Its button is clicked to
                // open the dialog, which ShadowDialog then reports as the latest one.
                View button = lv.getAdapter().getView(i, null, lv).findViewById(R.id.advans_evementsl);
                assertEquals(View.VISIBLE, button.getVisibility());
                button.performClick();
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("record " + coId + " not listed");
    }

    /**
     * The bar order here (server, environment, goods, familiar) matches the stored evaluation
     * fields server, environment, goods and opFamiliar that the claim test checks.
     */
    private static void stars(Dialog d, int server, int environment, int goods, int familiar) {
        ((RatingBar) d.findViewById(R.id.ratingBar1)).setRating(server);
        ((RatingBar) d.findViewById(R.id.ratingBar2)).setRating(environment);
        ((RatingBar) d.findViewById(R.id.ratingBar3)).setRating(goods);
        ((RatingBar) d.findViewById(R.id.ratingBar4)).setRating(familiar);
    }

    @Test
    public void claimRecordIsRatedAndTheEvaluationListedInMyEvaluations() throws Exception {
        // An account, a card issued to it, and a successful login must all exist before the claim
        // records screen can load the card's ledger.
        StubServer.get().addAccount("13811140001", "secret123", "13811140001", "赵六");
        StubServer.get().issueCardTo("13811140001", "XYE0001", "654321", "13811140001", "赵六", "110101199001014444");
        assertNotNull("logged in", AppSession.logIn("13811140001", "secret123"));
        // Both record dates are built from the current year, so the two records are dated in
        // whatever year the test runs.
        String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        JsonObject paid = paid("E2001", year + "-03-01 10:00:00", "康宁药房");
        JsonObject other = paid("E2002", year + "-02-01 10:00:00", "仁和诊所");
        // The account's consumes list is live server state. Adding the two objects makes the
        // screen load them, and the test later reads the server's update to paid's ueStatus from
        // the same object.
        List<JsonObject> ledger = StubServer.get().store().find("13811140001").list("consumes");
        ledger.add(paid);
        ledger.add(other);

        // the card's claim records (InsuranceMenuAdapter, "zflpjl"): a record's rate button opens the dialog
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvancesRecordActivity.class)
                .putExtra("cardid", "XYE0001").putExtra("title", "直付理赔记录");
        AdvancesRecordActivity records = Robolectric.buildActivity(AdvancesRecordActivity.class, intent).setup().get();
        settle();
        ListView lv = ((PullDownView) records.findViewById(R.id.advances_listview)).getListView();

        // a record evaluated meanwhile on another device: the server refuses a second evaluation
        other.addProperty("ueStatus", 1);
        Dialog refused = rate(lv, "E2002");
        stars(refused, 4, 4, 4, 4);
        refused.findViewById(R.id.submint_button).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("评论失败"));
        assertEquals("该记录已评价", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isShowing());
        refused.dismiss();

        // The dialog title shows the record's rsName, which proves the dialog belongs to the row
        // that was clicked.
        Dialog d = rate(lv, "E2001");
        assertEquals("康宁药房", ((TextView) d.findViewById(R.id.send_evalalument_title)).getText().toString());
        // A zero on the fourth bar blocks the submit with a toast. Since only one evaluation is
        // stored at the end, neither this blocked submit nor the refused one saved anything.
        stars(d, 5, 4, 3, 0);
        d.findViewById(R.id.submint_button).performClick();
        assertEquals("星级评价不能为空", ShadowToast.getTextOfLatestToast());
        ((RatingBar) d.findViewById(R.id.ratingBar4)).setRating(4);
        // With stars 5, 4, 3, 4 and the middle checkbox ticked, the stored evaluation has comment
        // 2, which the list screen later shows with the middle label.
        d.findViewById(R.id.add_evmentpj_middle_checkbox).performClick();
        ((TextView) d.findViewById(R.id.editText1)).setText("药品齐全，排队有点久");
        d.findViewById(R.id.submint_button).performClick();
        settle();
        assertFalse("dialog closed", d.isShowing());
        // The screen's own adapter item is looked up again after the submit. Its ueStatus of 1
        // shows the screen updated its copy as well as the server's ledger record.
        model.Consume shown = null;
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (lv.getAdapter().getItem(i) instanceof model.Consume && "E2001".equals(((model.Consume) lv.getAdapter().getItem(i)).getCoId()))
                shown = (model.Consume) lv.getAdapter().getItem(i);
        assertEquals("the row no longer offers rating", 1, shown.getUeStatus().intValue());
        assertEquals(1, paid.get("ueStatus").getAsInt());
        List<JsonObject> stored = StubServer.get().store().find("13811140001").list("evaluations");
        assertEquals(1, stored.size());
        JsonObject e = stored.get(0);
        assertEquals("E2001", e.get("coId").getAsString());
        assertEquals(5, e.get("server").getAsInt());
        assertEquals(4, e.get("environment").getAsInt());
        assertEquals(3, e.get("goods").getAsInt());
        assertEquals(4, e.get("opFamiliar").getAsInt());
        assertEquals(2, e.get("comment").getAsInt());

        // my evaluations (personal center menu "wddp")
        MyEvaluateActivity mine = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        settle();
        ListView list = ((PullDownView) mine.findViewById(R.id.evalute_listview)).getListView();
        assertEquals(1, rows(list));
        View item = row(list, 0);
        assertEquals("康宁药房", ((TextView) item.findViewById(R.id.evaluate_rsname)).getText().toString());
        assertEquals("中评", ((TextView) item.findViewById(R.id.evaluate_state)).getText().toString());
        assertEquals("5", ((TextView) item.findViewById(R.id.evaluate_service)).getText().toString());
        assertEquals("4", ((TextView) item.findViewById(R.id.evaluate_environment)).getText().toString());
        assertEquals("3", ((TextView) item.findViewById(R.id.evaluate_product)).getText().toString());
        assertEquals("药品齐全，排队有点久", ((TextView) item.findViewById(R.id.evaluate_showevaluate)).getText().toString());
    }

    @Test
    public void healthCloudCountsTheRecordsOfEachKindAndOpensThem() throws Exception {
        // Creates the account and logs in in one step. The store's numeric id is then what records
        // must carry to count as this user's.
        AppSession.newUserLoggedIn("13811140002", "secret123", "钱八");
        int me = StubServer.get().store().find("13811140002").id;
        // Two blood pressure records and one weight record give the counts 2 and 1. Sugar has
        // none, so its count is 0.
        String[] kinds = {"BloodPressure", "BloodPressure", "Weight"};
        for (String kind : kinds) {
            JsonObject r = new JsonObject();
            r.addProperty("user_id", me);
            r.addProperty("record_date", "2026-03-01");
            StubServer.get().store().content("health:" + kind).add(r);
        }

        // A plain Activity serves only as the launcher for goToActivity. getNextStartedActivity
        // takes intents off the shadow's queue, so each later call returns the next activity
        // started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.goToActivity("健康档案", from);
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(MineHealthCloundActivity.class.getName(), open.getComponent().getClassName());
        MineHealthCloundActivity cloud = Robolectric.buildActivity(MineHealthCloundActivity.class, open).setup().get();
        settle();
        assertEquals("钱八", text(cloud, norvidor.protocal.R.id.tv_user_name));
        assertEquals("共2条", text(cloud, R.id.tv_count_pressure));
        assertEquals("共1条", text(cloud, R.id.tv_count_weight));
        assertEquals("共0条", text(cloud, R.id.tv_count_sugar));

        // The blood pressure tile opens the monitor with show_type 0, the same value the
        // cholesterol test launches with.
        cloud.findViewById(R.id.layout_health_pressure).performClick();
        Intent monitor = shadowOf(cloud).getNextStartedActivity();
        assertEquals(HealthMonitorActivity.class.getName(), monitor.getComponent().getClassName());
        assertEquals(0, monitor.getIntExtra("show_type", -1));
        // The checkup reports screen receives the user's FamilyExtra, whose member_user_id equals
        // the store id.
        cloud.findViewById(R.id.layout_tjbg).performClick();
        Intent reports = shadowOf(cloud).getNextStartedActivity();
        assertEquals(PhysicalEReportActivity.class.getName(), reports.getComponent().getClassName());
        assertEquals(me, (int) ((FamilyExtra) reports.getSerializableExtra("family")).member_user_id);
        // the analysis reports are a web page of the user's
        cloud.findViewById(R.id.layout_fxbg).performClick();
        Intent analysis = shadowOf(cloud).getNextStartedActivity();
        assertEquals(ActivityUtils.PERSONAL_PHYSICAL_REPORT + me, analysis.getStringExtra("web_url"));
    }

    @Test
    public void cholesterolTabChartsTheStoredReadings() throws Exception {
        AppSession.newUserLoggedIn("13811140008", "secret123", "钱八");
        int me = StubServer.get().store().find("13811140008").id;
        String[][] readings = {{"2026-03-01 08:00:00", "4.8", "0"}, {"2026-03-05 08:00:00", "6.4", "3"}};
        for (String[] reading : readings) {
            JsonObject r = new JsonObject();
            // The id is the hashCode of the record time, so the two readings get different ids
            // without a counter.
            r.addProperty("cholesterol_id", reading[0].hashCode());
            r.addProperty("user_id", me);
            r.addProperty("record_time", reading[0]);
            r.addProperty("record_value", Float.parseFloat(reading[1]));
            // Readings are 4.8 with risk grade 0 and 6.4 with risk grade 3, parsed from the
            // strings above.
            r.addProperty("risk_grade", Integer.parseInt(reading[2]));
            StubServer.get().store().content("health:Cholesterol").add(r);
        }
        // the records of the user, opened on blood pressure as the health cloud opens them
        HealthMonitorActivity monitor = Robolectric.buildActivity(HealthMonitorActivity.class, HealthMonitorActivity.getLauncherIntent(
                RuntimeEnvironment.getApplication(), FcFamilyListHelper.getInstance().getMySelf(), 0)).setup().get();
        settle();

        // The monitor opens on blood pressure. Clicking the cholesterol tab shows the chart area
        // and hides the message view, since there are stored readings. Two readings give two
        // x-axis tick labels.
        monitor.findViewById(R.id.text_cholesterol).performClick();
        settle();
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.cholesterol_area).getVisibility());
        assertEquals(View.GONE, monitor.findViewById(R.id.cholesterol_message).getVisibility());
        assertEquals(2, ((LineChartView) monitor.findViewById(R.id.cholesterol_linechart)).getAxisXTickLabelCount());
    }

    @Test
    public void checkupReportPicturesAreUploadedThenTheReportIsListed() throws Exception {
        AppSession.newUserLoggedIn("13811140003", "secret123", "孙九");
        int me = StubServer.get().store().find("13811140003").id;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PhysicalEReportActivity.class)
                .putExtra("family", FcFamilyListHelper.getInstance().getMySelf());
        PhysicalEReportActivity reports = Robolectric.buildActivity(PhysicalEReportActivity.class, open).setup().get();
        settle();
        ListView lv = reports.findViewById(R.id.report_listview);
        // The list starts empty, so the single row at the end can only come from the upload.
        assertEquals(0, rows(lv));
        reports.findViewById(R.id.layout_add).performClick();
        // The for-result intent is captured so the upload screen can be built from it and its
        // result handed back later.
        ShadowActivity.IntentForResult started = shadowOf(reports).getNextStartedActivityForResult();
        assertEquals(UploadReportActivity.class.getName(), started.intent.getComponent().getClassName());

        UploadReportActivity upload = Robolectric.buildActivity(UploadReportActivity.class, started.intent).setup().get();
        // Saving with no pictures only shows a toast; the screen does not finish.
        upload.onMenuClick(0);
        assertEquals("请上传报告", ShadowToast.getTextOfLatestToast());
        File page1 = picture("report_page1.png", Color.RED), page2 = picture("report_page2.png", Color.BLUE);
        picked(upload, page1, page2);
        assertEquals("2张", text(upload, R.id.image_amount));
        // Saving uploads the pictures and then saves the record; settle() lets both requests
        // complete before the success toast and finishing are checked.
        upload.onMenuClick(0);
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());

        List<JsonObject> mine = recordsOf("Checkup", me);
        assertEquals(1, mine.size());
        com.google.gson.JsonArray imgs = mine.get(0).getAsJsonArray("img_list");
        assertEquals(2, imgs.size());
        List<String> uploaded = new ArrayList<>();
        // Each of this user's uploaded files must appear as an img_src of the saved record, which
        // proves the record points at the uploaded URLs rather than local paths.
        for (JsonObject f : StubServer.get().store().content("uploaded_files"))
            if (f.get("owner").getAsInt() == me) uploaded.add(f.get("url").getAsString());
        assertEquals(2, uploaded.size());
        for (int i = 0; i < 2; i++)
            assertTrue("picture named by its uploaded url", uploaded.contains(imgs.get(i).getAsJsonObject().get("img_src").getAsString()));

        // Robolectric does not deliver results between separately built activities, so the
        // upload's result code and intent are passed back by hand. The list then reloads and shows
        // one row.
        shadowOf(reports).receiveResult(started.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        settle();
        assertEquals(1, rows(lv));
    }

    /** Opens the info screen a visit row starts and types a value into it. */
    private static void typeInfo(Activity form, int rowId, String value) {
        // Clicking the row starts the input screen for result. Menu item 0 sets the typed value as
        // its result, and handing that result back fills the form. This must happen before the
        // form is saved.
        form.findViewById(rowId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        InputTreamentInfoActivity s = Robolectric.buildActivity(InputTreamentInfoActivity.class, started.intent).setup().get();
        ((TextView) s.findViewById(R.id.edit_treament_info)).setText(value);
        s.onMenuClick(0);
        shadowOf(form).receiveResult(started.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    /** The grid laid out, so its cells get their click listeners. */
    private static GridView laidOut(Activity a) {
        GridView grid = a.findViewById(R.id.treament_pic_gridview);
        // The grid is measured at an exact 1080 width and at most 1920 height, then laid out.
        // Without layout the grid has no child views, so getChildAt(0) would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid;
    }

    @Test
    public void picturesPickedForAVisitAreSavedWithItAndShownInItsDetail() throws Exception {
        AppSession.newUserLoggedIn("13811140004", "secret123", "周十");
        int me = StubServer.get().store().find("13811140004").id;
        FamilyExtra self = FcFamilyListHelper.getInstance().getMySelf();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HospitalizeActivity.class).putExtra("family", self);
        HospitalizeActivity visits = Robolectric.buildActivity(HospitalizeActivity.class, open).setup().get();
        settle();
        visits.findViewById(R.id.layout_add).performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(visits).getNextStartedActivityForResult();
        HospitalizeAddActivity add = Robolectric.buildActivity(HospitalizeAddActivity.class, toAdd.intent).setup().get();

        // the grid's add cell opens the image material screen
        GridView grid = laidOut(add);
        // Before any picture is picked, the adapter holds only the add cell.
        assertEquals(1, grid.getAdapter().getCount());
        grid.getChildAt(0).findViewById(R.id.gridview_pic).performClick();
        ShadowActivity.IntentForResult toPics = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(UploadVideoMaterialActivity.class.getName(), toPics.intent.getComponent().getClassName());
        UploadVideoMaterialActivity pics = Robolectric.buildActivity(UploadVideoMaterialActivity.class, toPics.intent).setup().get();
        File film = picture("visit_film.png", Color.GREEN);
        // One picked file shows a count of one. Menu item 0 then finishes the screen with the
        // picture as its result.
        picked(pics, film);
        assertEquals("1张", text(pics, R.id.image_amount));
        pics.onMenuClick(0);
        assertTrue(pics.isFinishing());
        shadowOf(add).receiveResult(toPics.intent, shadowOf(pics).getResultCode(), shadowOf(pics).getResultIntent());
        assertEquals("the picture and the add cell", 2, grid.getAdapter().getCount());

        // Hospital, department and disease name are each entered through their own input screen.
        // Only hospital and disease name are checked later in the detail screen.
        typeInfo(add, R.id.layout_treament_hospital, "市中医院");
        typeInfo(add, R.id.layout_treament_depart, "骨科");
        typeInfo(add, R.id.layout_treament_name, "腰椎间盘突出");
        add.onMenuClick(0);
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> mine = recordsOf("Hospitalize", me);
        assertEquals(1, mine.size());
        com.google.gson.JsonArray imgs = mine.get(0).getAsJsonArray("img_list");
        assertEquals(1, imgs.size());
        // Here the stored img_src is the picked file's local absolute path, unlike the checkup
        // report, whose images are stored by uploaded URL.
        assertEquals(film.getAbsolutePath(), imgs.get(0).getAsJsonObject().get("img_src").getAsString());

        // back in the list, the visit opens in its detail with the picture
        shadowOf(visits).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        ListView lv = visits.findViewById(R.id.records_listview);
        assertEquals(1, rows(lv));
        // The position adds the header count so that it points at the first data row, not a list
        // header.
        lv.performItemClick(row(lv, 0), lv.getHeaderViewsCount(), 0);
        Intent toDetail = shadowOf(visits).getNextStartedActivityForResult().intent;
        assertEquals(HospitalizeAddActivity.class.getName(), toDetail.getComponent().getClassName());
        HospitalizeAddActivity detail = Robolectric.buildActivity(HospitalizeAddActivity.class, toDetail).setup().get();
        settle();
        // Reopening the same add screen from a list row shows it as a detail screen, with the
        // saved values and a grid of two cells (the picture and the add cell).
        assertEquals("就医详情", text(detail, R.id.titlebar_title));
        assertEquals("市中医院", text(detail, R.id.treament_hospital));
        assertEquals("腰椎间盘突出", text(detail, R.id.treament_name));
        assertEquals(2, ((GridView) detail.findViewById(R.id.treament_pic_gridview)).getAdapter().getCount());
    }

    @Test
    public void picturesOfTheInsurersCaseArePickedFromTheCloudIntoItsVisit() throws Exception {
        AppSession.newUserLoggedIn("13811140005", "secret123", "吴一");
        stubserver.Store.Account acc = StubServer.get().store().find("13811140005");
        // the user's photo claim of case PC20260301 and the visit the insurer passes on for it
        JsonObject claim = new JsonObject();
        claim.addProperty("caseNo", "PC20260301");
        com.google.gson.JsonArray claimImgs = new com.google.gson.JsonArray();
        String[] urls = new String[3];
        // Three files are put into uploaded_files, each holding a gray picture encoded as Base64.
        // The claim's img_list refers to each by its URL, so the cloud screen has three images to
        // show.
        for (int i = 0; i < 3; i++) {
            JsonObject upload = new JsonObject(), img = new JsonObject();
            upload.addProperty("file_id", "case-" + i + ".png");
            upload.addProperty("data", java.util.Base64.getEncoder().encodeToString(
                    java.nio.file.Files.readAllBytes(picture("case_" + i + ".png", Color.GRAY).toPath())));
            urls[i] = "https://files.example/facade/jbt-api/files/case-" + i + ".png";
            StubServer.get().store().content("uploaded_files").add(upload);
            img.addProperty("img_src", urls[i]);
            claimImgs.add(img);
        }
        claim.add("img_list", claimImgs);
        acc.list("photo_claims").add(claim);
        // The insurer's visit is left at deal_state 0 with an empty img_list, which is what makes
        // its row show as pending.
        JsonObject visit = insurerVisit(acc, "H9001", "PC20260301", "2026-03-01", "市第一医院");
        visit.addProperty("hospitalize_type", 1);
        visit.addProperty("record_date", "2026-03-01");
        visit.addProperty("hos_dept", "内科");
        visit.addProperty("disease_name", "急性胃炎");
        visit.add("img_list", new com.google.gson.JsonArray());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), HospitalizeActivity.class)
                .putExtra("family", FcFamilyListHelper.getInstance().getMySelf());
        HospitalizeActivity visits = Robolectric.buildActivity(HospitalizeActivity.class, open).setup().get();
        settle();
        ListView lv = visits.findViewById(R.id.records_listview);
        View item = row(lv, 0);
        assertEquals("pending the user's pictures", View.VISIBLE, item.findViewById(R.id.tv_pending_confirm).getVisibility());
        lv.performItemClick(item, lv.getHeaderViewsCount(), 0);
        Intent toVisit = shadowOf(visits).getNextStartedActivityForResult().intent;
        // Opening a pending insurer visit passes from_type 1, and the form loads the visit's
        // stored disease name.
        assertEquals(1, toVisit.getIntExtra("from_type", -1));
        HospitalizeAddActivity add = Robolectric.buildActivity(HospitalizeAddActivity.class, toVisit).setup().get();
        settle();
        assertEquals("急性胃炎", text(add, R.id.treament_name));
        // leaving before the pictures are added asks first
        add.onBackPressed();
        assertFalse(add.isFinishing());
        assertEquals("亲，您还没有完善影像，确认要退出吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // the add cell opens the case's cloud images
        laidOut(add).getChildAt(0).findViewById(R.id.gridview_pic).performClick();
        ShadowActivity.IntentForResult toCloud = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(CloudImageGridActivity.class.getName(), toCloud.intent.getComponent().getClassName());
        CloudImageGridActivity cloud = Robolectric.buildActivity(CloudImageGridActivity.class, toCloud.intent).setup().get();
        settle();
        GridView cells = cloud.findViewById(R.id.gridview);
        assertEquals(3, cells.getAdapter().getCount());
        // Ticking the first two cells sets the selected count to 2.
        for (int i = 0; i < 2; i++)
            cells.getAdapter().getView(i, null, cells).findViewById(R.id.isselected).performClick();
        assertEquals("2", text(cloud, R.id.image_account));
        // the preview of the picks drops the first one
        cloud.findViewById(R.id.preview).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.titlebar_title)).getText().toString());
        preview.findViewById(R.id.delete_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        assertEquals("1", text(cloud, R.id.image_account));
        preview.dismiss();
        // Completing finishes the cloud screen. Its result adds one picture to the visit's grid,
        // next to the add cell.
        cloud.findViewById(R.id.commplete).performClick();
        assertTrue(cloud.isFinishing());
        shadowOf(add).receiveResult(toCloud.intent, shadowOf(cloud).getResultCode(), shadowOf(cloud).getResultIntent());
        assertEquals("the picture and the add cell", 2, ((GridView) add.findViewById(R.id.treament_pic_gridview)).getAdapter().getCount());

        // Saving sets deal_state to 1 on the stored visit and stores the single remaining cloud
        // URL as its only image.
        add.onMenuClick(0);
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, visit.get("deal_state").getAsInt());
        com.google.gson.JsonArray saved = visit.getAsJsonArray("img_list");
        assertEquals(1, saved.size());
        assertEquals(urls[1], saved.get(0).getAsJsonObject().get("img_src").getAsString());
    }

    @Test
    public void pendingInsurerVisitsAskForTheInsurersAuthorisationUntilGiven() throws Exception {
        AppSession.newUserLoggedIn("13811140006", "secret123", "郑二");
        stubserver.Store.Account acc = StubServer.get().store().find("13811140006");
        // One pending insurer visit, with no authorisation record for the account yet, is enough
        // for the list to show the banner and open the authorisation dialog by itself.
        JsonObject visit = insurerVisit(acc, "H9101", "PC20260401", "2026-04-01", "市第二医院");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), HospitalizeActivity.class)
                .putExtra("family", FcFamilyListHelper.getInstance().getMySelf());
        HospitalizeActivity visits = Robolectric.buildActivity(HospitalizeActivity.class, open).setup().get();
        settle();
        View banner = visits.findViewById(R.id.layout_has_tpa_tips);
        assertEquals("pending and not authorised", View.VISIBLE, banner.getVisibility());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof com.norvidor.doctor.activity.personal.adapter.AuthTpaDialog);
        assertTrue(ask.isShowing());
        // Authorising stores auth_tpa 1 in the account's tpa_auth list, closes the dialog, hides
        // the pending banner and shows the authorised tips instead.
        ask.findViewById(R.id.btn_auth).performClick();
        settle();
        assertFalse(ask.isShowing());
        assertEquals(1, acc.list("tpa_auth").get(0).get("auth_tpa").getAsInt());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, visits.findViewById(R.id.layout_authorize_tpa_tips).getVisibility());

        // A fresh screen built from the same intent reads the stored authorisation. It hides the
        // banner and opens no dialog, so the latest dialog is still the earlier one.
        HospitalizeActivity again = Robolectric.buildActivity(HospitalizeActivity.class, open).setup().get();
        settle();
        assertEquals("authorised", View.GONE, again.findViewById(R.id.layout_has_tpa_tips).getVisibility());
        assertTrue("no dialog of its own", ShadowDialog.getLatestDialog() == ask);
    }
}
