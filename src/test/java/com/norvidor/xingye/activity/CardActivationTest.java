/*
 * Drives card activation against the stub server. A card issued on the server logs in, the
 * activation form is sent with the SMS code the server recorded, and setting the login password
 * then makes the account. activateAndSetLoginPassword chains these steps, and GuideSettingTest
 * reuses it. Other tests cover a wrong SMS code, a card that needs ID pictures and a face check,
 * and the on-screen keyboard of the card password field. Koin is stopped after every test.
 */
package com.norvidor.xingye.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvodor.lib.facecheck.ui.activities.FaceCheckMainActivity;
import com.belvodor.lib.facecheck.utils.FaceCheckHelper;
import com.norvidor.doctor.activity.ecard.EcardSettingPasswordActivity;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A card issued on the server: logging in with it opens the activation, which with the SMS code makes the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardActivationTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Fills the activation form as the card holder does and taps activate; returns the screen. */
    private static CardActivateActivity activate(Intent toActivation, String idNo, String cardPassword,
                                                 String newPassword, boolean rightCode) throws Exception {
        // Settling after setup lets the screen's start-up work finish before its fields are read.
        CardActivateActivity a = Robolectric.buildActivity(CardActivateActivity.class, toActivation).setup().get();
        settle();
        // The test never types the mobile; it reads the number the screen shows and later asks the
        // server for the code sent to it.
        String mobile = ((TextView) a.findViewById(R.id.edit_mobile)).getText().toString();
        ((TextView) a.findViewById(R.id.edit_id_card)).setText(idNo);
        ((TextView) a.findViewById(R.id.edit_now_password)).setText(cardPassword);
        ((TextView) a.findViewById(R.id.edit_new_password)).setText(newPassword);
        a.findViewById(R.id.btn_send_verfy_code).performClick();
        // Settling lets the code request reach the server; otherwise lastSmsCode could still be
        // empty.
        settle();
        String code = StubServer.get().lastSmsCode(mobile);
        // For a wrong code only the last digit is changed. A code ending in 0 gets 1 and any other
        // gets 0, so 482930 becomes 482931 and 482937 becomes 482930, which always differs from
        // the sent code.
        assertNotNull("an SMS code was sent to " + mobile, code);
        ((TextView) a.findViewById(R.id.edit_verify_code)).setText(rightCode ? code : code.substring(0, code.length() - 1) + (code.endsWith("0") ? "1" : "0"));
        ((CheckBox) a.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        // The returned screen is left as the tap left it, so callers look at what it started or
        // whether it finished.
        a.findViewById(R.id.activation_button).performClick();
        settle();
        return a;
    }

    /**
     * Issues a card, logs in with it, activates it (new card password) and sets the login password:
     * the account is made and signed in on this device. Returns the screen the app opens next.
     */
    public static Intent activateAndSetLoginPassword(String cardNo, String cardPassword, String mobile, String holder,
                                                     String idNo, String newCardPassword, String loginPassword) throws Exception {
        // The card exists on the server before any account does, so its number and card password
        // are what the app logs in with.
        StubServer.get().issueCard(cardNo, cardPassword, mobile, holder, idNo);
        Intent toActivation = AppSession.logIn(cardNo, cardPassword);
        assertNotNull("login with a card opens the activation", toActivation);
        assertEquals(CardActivateActivity.class.getName(), toActivation.getComponent().getClassName());

        CardActivateActivity a = activate(toActivation, idNo, cardPassword, newCardPassword, true);
        Intent toPassword = shadowOf(a).getNextStartedActivity();
        assertNotNull("activation goes on to setting the login password", toPassword);
        assertEquals(EcardSettingPasswordActivity.class.getName(), toPassword.getComponent().getClassName());
        // Activation alone must not make an account: the store has nothing for the card number
        // until the login password is submitted.
        assertNull("no account before the login password is set", StubServer.get().store().find(cardNo));

        EcardSettingPasswordActivity p = Robolectric.buildActivity(EcardSettingPasswordActivity.class, toPassword).setup().get();
        ((TextView) p.findViewById(R.id.setting_password)).setText(loginPassword);
        p.findViewById(R.id.submitbtn).performClick();
        settle();
        // On a first login this is the guide settings screen, as the test below checks.
        return shadowOf(p).getNextStartedActivity();
    }

    @Test
    public void cardLoginActivatesWithSmsCodeAndMakesTheAccount() throws Exception {
        Intent next = activateAndSetLoginPassword("XYA0001", "123456", "13900000011", "王五", "110101199001011234",
                "654321", "abc12345");
        assertNotNull("the account is made, user name the card number", StubServer.get().store().find("XYA0001"));
        assertNotNull(next);
        // a first login goes to the guide settings (ActivityUtils.goToNextActivity)
        assertEquals(com.norvidor.doctor.activity.GuideSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeLeavesTheCardInactive() throws Exception {
        StubServer.get().issueCard("XYA0002", "123456", "13900000012", "赵六", "110101199001015678");
        Intent toActivation = AppSession.logIn("XYA0002", "123456");
        assertNotNull(toActivation);
        CardActivateActivity a = activate(toActivation, "110101199001015678", "123456", "654321", false);
        // A rejected SMS code leaves the activation screen open and starts nothing.
        assertNull("a wrong SMS code goes nowhere", shadowOf(a).getNextStartedActivity());
        // the card still asks for activation at the next login
        Intent again = AppSession.logIn("XYA0002", "123456");
        assertNotNull(again);
        assertEquals(CardActivateActivity.class.getName(), again.getComponent().getClassName());
        // opened without the card, the screen closes
        again.removeExtra(CardActivateActivity.EXTRA_ACTIVATE_CARD_INFO);
        // The same intent without the card extra makes the screen finish during setup.
        org.junit.Assert.assertTrue(Robolectric.buildActivity(CardActivateActivity.class, again).setup().get().isFinishing());
    }

    @Test
    public void cardAskingIdPicturesAndFaceCheckStartsTheFaceCheck() throws Exception {
        // The longer issueCard call takes a company name and three flags. The test expects this
        // card to need ID pictures and a face check before activation.
        StubServer.get().issueCard("XYA0004", "123456", "13900000014", "孙七", "110101199001014444",
                "示例保险经纪有限公司", true, false, true).addProperty("isNormal", 1);   // not a normal card
        // The first activate tap uses the right SMS code. The ID pictures are supplied afterwards
        // and activate is tapped again.
        CardActivateActivity a = activate(AppSession.logIn("XYA0004", "123456"), "110101199001014444", "123456", "654321", true);
        // Feeds the screen a picture for each ID request code, red for the front and blue for the
        // back, so the two files differ.
        AppSession.picked(a, CardActivateActivity.REQUEST_ID_FRONT, AppSession.picture("id_front.png", Color.RED));
        AppSession.picked(a, CardActivateActivity.REQUEST_ID_BACK, AppSession.picture("id_back.png", Color.BLUE));
        a.findViewById(R.id.activation_button).performClick();
        settle();
        Intent toCheck = shadowOf(a).getNextStartedActivity();
        assertNotNull("the face check starts", toCheck);
        assertEquals(FaceCheckMainActivity.class.getName(), toCheck.getComponent().getClassName());
        // The face check's profile carries the ID number typed into the form, so the check runs
        // for the card holder.
        assertEquals("110101199001014444", FaceCheckHelper.getPersonalProfile().getIdentityCardNo());
    }

    /** Finds the key with this label on the screen. */
    private static View key(View v, String label) {
        // Depth-first search for the first Button whose text matches the label. contentEquals
        // compares a String with the button's CharSequence text.
        if (v instanceof Button && label.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View k = key(((ViewGroup) v).getChildAt(i), label);
                if (k != null) return k;
            }
        }
        // Null when no button in this subtree has the label.
        return null;
    }

    @Test
    public void secureKeyboardTypesIntoTheCardPasswordField() throws Exception {
        StubServer.get().issueCard("XYA0003", "123456", "13900000013", "钱八", "110101199001019999");
        CardActivateActivity a = Robolectric.buildActivity(CardActivateActivity.class,
                AppSession.logIn("XYA0003", "123456")).setup().get();
        settle();
        TextView field = a.findViewById(R.id.edit_now_password);
        View screen = a.getWindow().getDecorView();

        // Focus comes first so that the on-screen keys type into the card password field.
        field.requestFocus();
        key(screen, "5").performClick();
        key(screen, "0").performClick();
        key(screen, "7").performClick();
        // After 5, 0 and 7, the delete key removes the last digit, which leaves 50.
        key(screen, "删除").performClick();
        assertEquals("50", field.getText().toString());
    }
}
