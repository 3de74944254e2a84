/*
 * Robolectric tests that drive the health estimate flow end to end against a stub server that is
 * started once for the class. Each test logs in, opens a risk questionnaire, answers it, submits
 * it, then checks both the result screen and what the stub store holds. Questions are located by
 * their child position in the QuestionGroupView, and options and inputs are found by recursive
 * view searches, so the tests depend on the order of the questionnaire layouts. Each test uses its
 * own account, so evaluations and answers stored by one test do not show up in another.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.question.CheckQuestionView;
import com.norvidor.doctor.activity.question.EditQuestionView;
import com.norvidor.doctor.activity.question.QuestionGroupView;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.XyMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health estimate ("智能评估"): risk questionnaires (obesity, blood pressure) answered, submitted, scored and listed; answers read back, also by the general questionnaire. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthQuestionnaireTest {

    /**
     * Runs once for the whole class, so every test talks to the same stub server and keeps its
     * data apart only through its own account.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stops the global Koin context after each test so the next test's setup does not find the
        // previous one still running.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Logs in and opens the health estimate from the main screen's menu router; the list is loaded. */
    private static ActivityController<HealthEstimateActivity> openEstimate(String mobile, String name) throws Exception {
        StubServer.get().addAccount(mobile, "secret123", mobile, name);
        // The returned intent is what starts the main screen, so it is checked for null before the
        // activity is built from it.
        Intent next = AppSession.logIn(mobile, "secret123");
        assertNotNull(next);
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class, next).setup().get();
        // The menu router is driven by its label, and Robolectric records the started intent
        // instead of launching it; the test builds the estimate screen from that intent itself.
        ActivityUtils.goToActivity("智能评估", main);
        Intent estimate = shadowOf(main).getNextStartedActivity();
        assertEquals(HealthEstimateActivity.class.getName(), estimate.getComponent().getClassName());
        ActivityController<HealthEstimateActivity> c = Robolectric.buildActivity(HealthEstimateActivity.class, estimate).setup();
        // Lets the estimate list's load from the stub server finish before callers read rows.
        settle();
        return c;
    }

    /**
     * Builds the row view fresh from the adapter at this position and reads its state label, so it
     * reflects the adapter's current data even when the row is not laid out on screen.
     */
    private static String state(HealthEstimateActivity e, int row) {
        ListView lv = e.findViewById(R.id.estimate_listview);
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.estimate_state)).getText().toString();
    }

    /**
     * The index is the child position in the group view, not a question number from the data;
     * reordering a questionnaire's layout changes which question each call reaches.
     */
    private static View question(android.app.Activity q, int index) {
        return ((QuestionGroupView) q.findViewById(R.id.question_groupview)).getChildAt(index);
    }

    /** Taps the option with this label of a choice question. */
    private static void choose(View v, String label) {
        // An option is a TextView tagged with an Integer whose text equals the label; the walk
        // does not stop at a match, so every matching view in the subtree is clicked.
        if (v instanceof TextView && v.getTag() instanceof Integer && label.equals(((TextView) v).getText().toString())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) choose(((ViewGroup) v).getChildAt(i), label);
        }
    }

    /**
     * Depth-first search that returns the first EditText under v, or null when there is none;
     * callers dereference the result directly, so a question without an input throws
     * NullPointerException.
     */
    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = field(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /** Submits the questionnaire and opens the result screen it goes on to, for the evaluation of this name. */
    private static HealthQuestionResultActivity submitAndOpenResult(android.app.Activity q, String name) throws Exception {
        q.findViewById(R.id.btn_ok).performClick();
        // The submission goes to the stub server, so the reply must be applied before the next
        // started activity is read.
        settle();
        Intent result = shadowOf(q).getNextStartedActivity();
        assertEquals(HealthQuestionResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is started with the evaluation's name in EXTRA, and it must match the
        // questionnaire that was submitted.
        assertEquals(name, result.getStringExtra(HealthQuestionResultActivity.EXTRA));
        // The questionnaire finishes itself once it has started the result screen.
        assertTrue(q.isFinishing());
        HealthQuestionResultActivity r = Robolectric.buildActivity(HealthQuestionResultActivity.class, result).setup().get();
        settle();
        return r;
    }

    private static String submitAndReadResult(android.app.Activity q, String name) throws Exception {
        return ((TextView) submitAndOpenResult(q, name).findViewById(R.id.result_content)).getText().toString();
    }

    @Test
    public void obesityQuestionnaireIsSubmittedScoredAndListed() throws Exception {
        // A fresh account has no evaluations, so row 3 still shows the not-evaluated state.
        ActivityController<HealthEstimateActivity> c = openEstimate("13822230001", "周一");
        HealthEstimateActivity e = c.get();
        assertEquals("未做评估", state(e, 3));

        ListView lv = e.findViewById(R.id.estimate_listview);
        // Clicks with a freshly built row view; position 3 opens the obesity questionnaire, as the
        // next assertion checks.
        lv.performItemClick(lv.getAdapter().getView(3, null, lv), 3, 0);
        Intent open = shadowOf(e).getNextStartedActivity();
        assertEquals(QuestionnaireFatActivity.class.getName(), open.getComponent().getClassName());
        QuestionnaireFatActivity q = Robolectric.buildActivity(QuestionnaireFatActivity.class, open).setup().get();
        settle();
        // Positions 1 to 3 are choice questions, and position 4 takes typed input.
        choose(question(q, 1), "男");
        choose(question(q, 2), "否");
        choose(question(q, 3), "是");
        field(question(q, 4)).setText("95");

        String text = submitAndReadResult(q, "肥胖");
        // waist 95 cm for a man (central obesity) and a recent gain of 4 kg: high risk
        assertTrue(text, text.contains("中心型肥胖") && text.endsWith("高风险"));
        // A completed questionnaire stores exactly one evaluation under the account.
        assertEquals(1, StubServer.get().store().find("13822230001").list("evaluations").size());

        // Pausing and resuming makes the list load again, after which row 3 shows the new risk
        // grade while row 1, the blood pressure row, is untouched.
        c.pause().resume();
        settle();
        assertEquals("高风险", state(e, 3));
        assertEquals("未做评估", state(e, 1));
    }

    @Test
    public void unfinishedQuestionnaireGetsNoScoreAndAnswersComeBackInEveryQuestionnaireThatAsks() throws Exception {
        ActivityController<HealthEstimateActivity> c = openEstimate("13822230002", "周二");
        // The estimate intent's "family" extra is the logged-in user; reusing it opens the
        // questionnaire directly, without going through the list.
        FamilyExtra self = (FamilyExtra) c.getIntent().getSerializableExtra("family");
        Intent open = new Intent(c.get(), QuestionnaireFatActivity.class).putExtra("family", self);
        QuestionnaireFatActivity q = Robolectric.buildActivity(QuestionnaireFatActivity.class, open).setup().get();
        settle();
        // Only questions 1 and 4 are answered; questions 2 and 3 are left open.
        choose(question(q, 1), "女");
        field(question(q, 4)).setText("80");

        // The unfinished questionnaire yields only the default result string and stores no
        // evaluation.
        assertEquals(c.get().getString(R.string.question_result), submitAndReadResult(q, "肥胖"));
        assertTrue(StubServer.get().store().find("13822230002").list("evaluations").isEmpty());

        // Reopening with the same intent loads the saved answers: "0" for the first option chosen
        // at question 1, "-1" for question 2 that was never answered, and the typed text at
        // question 4.
        QuestionnaireFatActivity again = Robolectric.buildActivity(QuestionnaireFatActivity.class, open).setup().get();
        settle();
        assertEquals("0", ((CheckQuestionView) question(again, 1)).getResult());
        assertEquals("-1", ((CheckQuestionView) question(again, 2)).getResult());
        assertEquals("80", ((EditQuestionView) question(again, 4)).getResult());

        // the general questionnaire, from the estimate's footer, shows the same question's answer and keeps its own
        c.get().findViewById(R.id.estimate_footer).performClick();
        // The footer opens the questionnaire menu, whose general-situation entry leads to the
        // general questionnaire.
        QuestionnaireActitvity menu = Robolectric.buildActivity(QuestionnaireActitvity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        menu.findViewById(R.id.general_situation).performClick();
        Intent general = shadowOf(menu).getNextStartedActivity();
        assertEquals(QuestionnaireGeneralSituationActivity.class.getName(), general.getComponent().getClassName());
        QuestionnaireGeneralSituationActivity g = Robolectric.buildActivity(QuestionnaireGeneralSituationActivity.class, general).setup().get();
        settle();
        QuestionGroupView questions = g.findViewById(R.id.question_groupview);
        // Child 2 of the general questionnaire shows the "0" answer that was saved from the
        // obesity questionnaire.
        assertEquals("0", ((CheckQuestionView) questions.getChildAt(2)).getResult());
        // The value typed at child 6 is stored under question number A7, as the stream check below
        // finds.
        field(questions.getChildAt(6)).setText("162");
        g.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(g.isFinishing());
        // Stored answers are JSON objects whose question_no and user_answer fields are read as
        // strings.
        assertTrue(StubServer.get().store().find("13822230002").list("question_answers").stream()
                .anyMatch(a -> "A7".equals(a.get("question_no").getAsString()) && "162".equals(a.get("user_answer").getAsString())));
    }
    @Test
    public void bloodPressureAtHypertensionLevelIsListedAsHypertensionAndItsResultOffersTheQuestionnaireAgain() throws Exception {
        ActivityController<HealthEstimateActivity> c = openEstimate("13822230003", "周三");
        HealthEstimateActivity e = c.get();
        ListView lv = e.findViewById(R.id.estimate_listview);
        // Row 1 opens the blood pressure questionnaire.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        Intent open = shadowOf(e).getNextStartedActivity();
        assertEquals(QuestionnaireHighbloodPressureActivity.class.getName(), open.getComponent().getClassName());
        QuestionnaireHighbloodPressureActivity q = Robolectric.buildActivity(QuestionnaireHighbloodPressureActivity.class, open).setup().get();
        settle();
        choose(question(q, 1), "女");
        // The result text quotes the values typed at question 6 and question 5 as the reading,
        // 150/95.
        field(question(q, 3)).setText("160");
        field(question(q, 4)).setText("70");
        field(question(q, 5)).setText("95");
        field(question(q, 6)).setText("150");

        HealthQuestionResultActivity r = submitAndOpenResult(q, "高血压");
        String text = ((TextView) r.findViewById(R.id.result_content)).getText().toString();
        assertTrue(text, text.startsWith("血压150/95mmHg，已达高血压诊断标准"));
        // The result screen's again button starts the same questionnaire once more.
        r.findViewById(R.id.result_again).performClick();
        assertEquals(QuestionnaireHighbloodPressureActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());

        // the list names the grade of a measured hypertension, and its row now opens the stored result
        c.pause().resume();
        settle();
        assertEquals("高血压", state(e, 1));
        // Once a result is stored, clicking the row opens the result screen directly, with the
        // evaluation's name in EXTRA.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        Intent stored = shadowOf(e).getNextStartedActivity();
        assertEquals(HealthQuestionResultActivity.class.getName(), stored.getComponent().getClassName());
        assertEquals("高血压", stored.getStringExtra(HealthQuestionResultActivity.EXTRA));
    }
}
