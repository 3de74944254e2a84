/*
 * Drives the problem-case screens end to end against StubServer, checking both what each screen
 * shows and what the server's store holds afterwards. Each test seeds records into an account's
 * "problem_cases" list with problemCase, signs in through AppSession, and opens a screen from its
 * getLaunch intent. It then taps views and checks the results. shows searches a view tree for
 * text, and every action is followed by AppSession.settle so replies and posted work land before
 * anything is asserted. A tapped row or button is followed by reading the intent it recorded,
 * which is then used to build the next screen.
 */
package com.norvidor.doctor.mvp.mvvm.ui.problemcases;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessActivity;
import com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.ProblemPhotoUploadActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import model.MCard;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cases waiting for the user (the server's problem cases of the card) and where each one leads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProblemCaseListTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class; each test then adds accounts under its own mobile number, so
        // one test's records never meet another's.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Robolectric gives every test a fresh application, so the global Koin context of the
        // finished one is stopped here before the next test begins.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds one record in the server's problem-case shape. The id is derived from the case
     * number, and the second test overwrites it with a fixed one. The two flags decide which
     * screen the row opens: special leads to the photo upload, photoProblem to the case detail.
     */
    private static JsonObject problemCase(String cardId, String caseNo, String applicant, boolean special, boolean photoProblem) {
        JsonObject o = new JsonObject();
        o.addProperty("cardId", cardId);
        o.addProperty("divisionalCaseId", Math.abs(caseNo.hashCode()));
        o.addProperty("divisionalCaseNo", caseNo);
        o.addProperty("applicantName", applicant);
        o.addProperty("applyTime", "2026-12-01");
        o.addProperty("deductionMemo", "发票不清晰");
        o.addProperty("backPendingImgReason_2", "待补充资料");
        o.addProperty("isSpecialCase", special);
        o.addProperty("isPhotoClaimProblem", photoProblem);
        return o;
    }

    /**
     * Depth-first search that returns at the first TextView whose text contains the string, so it
     * is a substring match. It only sees views attached under v, which for a RecyclerView means
     * its bound rows.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void listShowsTheServersCasesAndEachOpensItsScreen() throws Exception {
        {
            // Seeds three cases before login: two on card 70001 and one on card 70002, which is
            // kept to prove the list filters by card.
            StubServer.get().addAccount("13800000031", "secret123", "13800000031", "钱七");
            java.util.List<JsonObject> cases = StubServer.get().store().find("13800000031").list("problem_cases");
            cases.add(problemCase("70001", "PC-001", "钱七", true, false));
            cases.add(problemCase("70001", "PC-002", "钱小七", false, true));
            cases.add(problemCase("70002", "PC-003", "别的卡", false, true));
        }
        // logIn returns the intent of the screen opened after a successful login, or null when
        // refused.
        assertNotNull("logged in", AppSession.logIn("13800000031", "secret123"));
        // Only the card's id and number are set; the cases are matched to the card through the id
        // 70001.
        MCard card = new MCard();
        card.setMcId("70001");
        card.setMcNO("XYC0001");
        ProblemCaseListActivity a = Robolectric.buildActivity(ProblemCaseListActivity.class,
                ProblemCaseListActivity.getLaunch(RuntimeEnvironment.getApplication(), card)).setup().get();
        // Lets the list's request return and the adapter fill before the count is read.
        AppSession.settle();
        RecyclerView list = a.findViewById(R.id.rv_problem_cases);
        // PC-001 and PC-002 are on card 70001; PC-003 is on 70002, so 2 rows, not 3.
        assertEquals("the card's two cases", 2, list.getAdapter().getItemCount());
        View root = a.getWindow().getDecorView();
        assertTrue("each row shows its case number", shows(root, "PC-001"));
        assertTrue(shows(root, "PC-002"));
        assertFalse("another card's case is not listed", shows(root, "PC-003"));

        // a special case goes to the photo upload, a photo-claim problem to the case detail
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the call after the second click
        // sees only that click's intent.
        Intent first = shadowOf(a).getNextStartedActivity();
        assertEquals(ProblemPhotoUploadActivity.class.getName(), first.getComponent().getClassName());
        // Row 1 is PC-002, built with special false and photoProblem true.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent second = shadowOf(a).getNextStartedActivity();
        assertEquals(ProblemCaseDetailActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void missingInvoiceIsSuppliedAndTheCaseLeavesTheList() throws Exception {
        // Signs in before seeding; the detail screen reads the case when it opens, after the seed
        // below.
        AppSession.newUserLoggedIn("13800000032", "secret123", "吴十");
        {
            // Replaces the hash-derived id with the fixed 9101.
            JsonObject c = problemCase("70003", "PC-101", "吴十", false, true);
            c.addProperty("divisionalCaseId", 9101);
            JsonArray errors = new JsonArray();
            JsonObject lack = new JsonObject();
            lack.addProperty("errorType", "10");
            lack.addProperty("errorReason", "缺少住院发票");
            lack.addProperty("imgNo", "1");
            errors.add(lack);
            c.add("caseErrorImages", errors);
            StubServer.get().store().find("13800000032").list("problem_cases").add(c);
        }
        MCard card = new MCard();
        card.setMcId("70003");
        card.setMcNO("XYC0003");
        card.setName("吴十");
        card.setUnitId(2001);
        // Opened directly with the case number and card, skipping the list.
        ProblemCaseDetailActivity a = Robolectric.buildActivity(ProblemCaseDetailActivity.class,
                ProblemCaseDetailActivity.getLaunch(RuntimeEnvironment.getApplication(), "PC-101", card)).setup().get();
        AppSession.settle();
        RecyclerView photos = a.findViewById(R.id.rv_photo_error);
        // Searches only the photo-error RecyclerView, not the whole window.
        assertTrue("the server's reason is shown", shows(photos, "缺少住院发票"));

        // the add tile opens the picker; the gallery hands back a picture the test wrote
        int addAt = -1;
        // Scans the adapter's items for a PhotoVo marked isAdd; if several match, the last one
        // wins.
        for (int i = 0; i < photos.getAdapter().getItemCount(); i++) {
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) photos.getAdapter()).getItem(i);
            if (item instanceof com.norvidor.doctor.mvp.data.entity.PhotoVo && ((com.norvidor.doctor.mvp.data.entity.PhotoVo) item).isAdd()) addAt = i;
        }
        assertTrue("an add tile", addAt >= 0);
        // The tile's image view comes from the norvidor.protocal module's R, not the app's.
        photos.findViewHolderForAdapterPosition(addAt).itemView.findViewById(norvidor.protocal.R.id.iv_photo).performClick();
        File invoice = AppSession.picture("hospital_invoice.png", Color.MAGENTA);
        // Delivers the picked file as a RESULT_OK activity result under the picker's request code,
        // then settles.
        AppSession.picked(a, PictureConfig.CHOOSE_REQUEST, invoice);

        a.findViewById(R.id.btn_next_step).performClick();
        AppSession.settle();
        // The success screen's intent is recorded only after the submit's network replies are
        // processed, hence the settle above.
        Intent done = shadowOf(a).getNextStartedActivity();
        assertNotNull("submitted", done);
        assertEquals(ProblemCaseUploadSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(a.isFinishing());

        // the server holds the supplied picture under the case, and the case waits no longer
        java.util.List<JsonObject> claims = StubServer.get().store().find("13800000032").list("photo_claims");
        // One submit must give exactly one photo claim in the store.
        assertEquals(1, claims.size());
        assertEquals("PC-101", claims.get(0).get("caseNo").getAsString());
        // The URL of the first image in the claim's img_list, used to find the uploaded file's
        // record.
        String url = claims.get(0).getAsJsonArray("img_list").get(0).getAsJsonObject().get("img_src").getAsString();
        JsonObject file = null;
        // Looks the URL up among all uploaded files; if several match, the last one wins.
        for (JsonObject f : StubServer.get().store().content("uploaded_files")) if (url.equals(f.get("url").getAsString())) file = f;
        assertNotNull("the picture was uploaded", file);
        // Decoding the stored Base64 data and comparing it byte for byte with the written PNG
        // shows the picked file itself was uploaded.
        assertArrayEquals(Files.readAllBytes(invoice.toPath()), Base64.getDecoder().decode(file.get("data").getAsString()));
        assertTrue(StubServer.get().store().find("13800000032").list("problem_cases").isEmpty());

        // Built from the exact intent the detail screen started, so the case number below must
        // travel in that intent.
        ProblemCaseUploadSuccessActivity success = Robolectric.buildActivity(ProblemCaseUploadSuccessActivity.class, done).setup().get();
        AppSession.settle();
        assertEquals("PC-101", ((TextView) success.findViewById(R.id.tv_claim_case_no)).getText().toString());
    }

    /** A signed-in user whose card has this special case: the case list, with the case's row tapped. */
    private static ProblemCaseListActivity tapSpecialCase(String mobile, String name, String cardNo, String idNo, String caseNo) throws Exception {
        // Each caller passes its own mobile, card number, id number and case number.
        StubServer.get().addAccount(mobile, "secret123", mobile, name);
        StubServer.get().issueCardTo(mobile, cardNo, "654321", mobile, name, idNo);
        assertNotNull("logged in", AppSession.logIn(mobile, "secret123"));
        // The card lookup below happens only after the main screen has been set up and settled
        // following login.
        Robolectric.buildActivity(com.norvidor.xingye.activity.XyMainActivity.class).setup();
        AppSession.settle();
        MCard card = com.norvidor.doctor.data.EcardListHelper.getInstance().getMCard(cardNo);
        // Seeded after the card exists so the case can carry the card's real mcId; special true,
        // photoProblem false makes the row open the upload screen.
        StubServer.get().store().find(mobile).list("problem_cases").add(problemCase(card.getMcId(), caseNo, name, true, false));

        ProblemCaseListActivity list = Robolectric.buildActivity(ProblemCaseListActivity.class,
                ProblemCaseListActivity.getLaunch(RuntimeEnvironment.getApplication(), card)).setup().get();
        AppSession.settle();
        ((RecyclerView) list.findViewById(R.id.rv_problem_cases)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return list;
    }

    @Test
    public void specialCaseIsSuppliedFromTheUploadScreen() throws Exception {
        ProblemCaseListActivity list = tapSpecialCase("13800000033", "郑十一", "XYC0004", "110101199001015555", "PC-201");
        // Built from the intent the tapped row recorded.
        ProblemPhotoUploadActivity a = Robolectric.buildActivity(ProblemPhotoUploadActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        AppSession.settle();
        assertEquals("PC-201", ((TextView) a.findViewById(R.id.tv_division_no)).getText().toString());
        // The expected text is the deductionMemo value that problemCase puts in every record.
        assertEquals("the server's reason", "发票不清晰", ((TextView) a.findViewById(R.id.tv_error_reason)).getText().toString());

        // the case's empty tile opens the picker; the gallery hands back a picture the test wrote
        RecyclerView photos = a.findViewById(R.id.rv_new);
        int emptyAt = -1;
        for (int i = 0; i < photos.getAdapter().getItemCount(); i++) {
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) photos.getAdapter()).getItem(i);
            if (item instanceof com.norvidor.doctor.mvp.data.entity.PhotoVo && ((com.norvidor.doctor.mvp.data.entity.PhotoVo) item).isEmpty()) emptyAt = i;
        }
        assertTrue("an empty tile", emptyAt >= 0);
        // A RecyclerView binds view holders only once laid out, so without this measure and layout
        // at 1080×1920 findViewHolderForAdapterPosition could return null.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 1920);
        photos.findViewHolderForAdapterPosition(emptyAt).itemView.findViewById(R.id.iv_photo_add_empty).performClick();
        AppSession.picked(a, PictureConfig.CHOOSE_REQUEST, AppSession.picture("clear_invoice.png", Color.CYAN));

        a.findViewById(R.id.btn_upload).performClick();
        AppSession.settle();
        Intent done = shadowOf(a).getNextStartedActivity();
        assertNotNull("submitted", done);
        assertEquals(ProblemCaseUploadSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The store's claim list, checked the same way as in the detail-screen test.
        java.util.List<JsonObject> claims = StubServer.get().store().find("13800000033").list("photo_claims");
        assertEquals(1, claims.size());
        assertEquals("PC-201", claims.get(0).get("caseNo").getAsString());
        assertTrue("the case waits no longer", StubServer.get().store().find("13800000033").list("problem_cases").isEmpty());
    }

    @Test
    public void specialCaseIsWithdrawnAndLeavesTheList() throws Exception {
        ProblemCaseListActivity list = tapSpecialCase("13800000034", "冯十二", "XYC0005", "110101199001016666", "PC-301");
        Intent toUpload = shadowOf(list).getNextStartedActivity();
        ProblemPhotoUploadActivity a = Robolectric.buildActivity(ProblemPhotoUploadActivity.class, toUpload).setup().get();
        AppSession.settle();
        // Delete opens a confirmation dialog; its yes button is reached through the window's decor
        // view after settling.
        a.findViewById(R.id.btn_delete).performClick();
        AppSession.settle();
        a.getWindow().getDecorView().findViewById(R.id.fl_dialog_yes).performClick();
        AppSession.settle();
        assertTrue("撤销成功 closes the screen", a.isFinishing());
        assertTrue(StubServer.get().store().find("13800000034").list("problem_cases").isEmpty());

        // Hands the upload screen's result code and intent back to the list as the request's
        // answer; the list's state checked below follows from it.
        shadowOf(list).receiveResult(toUpload, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        AppSession.settle();
        assertFalse("the list holds the case no more", shows(list.getWindow().getDecorView(), "PC-301"));
        // The text the list shows when it has no cases left.
        assertTrue(shows(list.getWindow().getDecorView(), "您还没有需要处理的问题案件"));
    }
}
