package com.norvidor.doctor.mvp.mvvm.ui.problemcases;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.ProblemPhotoUploadActivity;
import com.norvidor.xingye.activity.XyLoginActivity;
import com.norvidor.xingye.activity.XyMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import model.MCard;
import stubserver.StubServer;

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
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static void logIn(String user, String password) throws Exception {
        XyLoginActivity a = Robolectric.buildActivity(XyLoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.edt_login_username)).setText(user);
        ((TextView) a.findViewById(R.id.edt_login_password)).setText(password);
        ((CheckBox) a.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
        ((TextView) a.findViewById(R.id.edt_login_verify_code)).setText(StubServer.get().showPictureCode(user));
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("logged in", next);
        assertEquals(XyMainActivity.class.getName(), next.getComponent().getClassName());
    }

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
            StubServer.get().addAccount("13800000031", "secret123", "13800000031", "钱七");
            java.util.List<JsonObject> cases = StubServer.get().store().find("13800000031").list("problem_cases");
            cases.add(problemCase("70001", "PC-001", "钱七", true, false));
            cases.add(problemCase("70001", "PC-002", "钱小七", false, true));
            cases.add(problemCase("70002", "PC-003", "别的卡", false, true));
        }
        logIn("13800000031", "secret123");
        MCard card = new MCard();
        card.setMcId("70001");
        card.setMcNO("XYC0001");
        ProblemCaseListActivity a = Robolectric.buildActivity(ProblemCaseListActivity.class,
                ProblemCaseListActivity.getLaunch(org.robolectric.RuntimeEnvironment.getApplication(), card)).setup().get();
        settle();
        RecyclerView list = a.findViewById(R.id.rv_problem_cases);
        assertEquals("the card's two cases", 2, list.getAdapter().getItemCount());
        View root = a.getWindow().getDecorView();
        assertTrue("each row shows its case number", shows(root, "PC-001"));
        assertTrue(shows(root, "PC-002"));
        assertFalse("another card's case is not listed", shows(root, "PC-003"));

        // a special case goes to the photo upload, a photo-claim problem to the case detail
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent first = shadowOf(a).getNextStartedActivity();
        assertEquals(ProblemPhotoUploadActivity.class.getName(), first.getComponent().getClassName());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent second = shadowOf(a).getNextStartedActivity();
        assertEquals(ProblemCaseDetailActivity.class.getName(), second.getComponent().getClassName());
    }
}
