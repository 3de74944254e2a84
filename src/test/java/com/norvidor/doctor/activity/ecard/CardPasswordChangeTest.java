/*
 * Drives the card-password screens as Robolectric activities against an in-process stub server,
 * then reads the password the server stores for the card. One test activates a card through
 * CardActivationTest's helper. It then changes the password on EcardPassChangeActivity and
 * confirms with the SMS code on CardVerifyCodeActivity. Another checks that mismatched or
 * five-digit new passwords start no next screen. A third walks the forgotten-password path from
 * MyEcardMsgActivity through ForgetPasswordActivity to EcardNewPasswordActivity. The server starts
 * once for the class, so each test uses its own card number and mobile.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.CardActivationTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigInteger;
import java.security.MessageDigest;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the card password (my card's messages screen → old and new password → SMS code). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardPasswordChangeTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test, so accounts, cards and SMS codes the server holds carry over
        // between the tests of this class.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stops the global Koin context after every test so that what it holds does not reach the
        // next test's activities.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static String md5(String s) throws Exception {
        // Hashes the UTF-8 bytes, so the Chinese characters used elsewhere in the data hash the
        // same way the server's stored value expects.
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // Signum 1 keeps the digest non-negative, and %032x pads it back to 32 hex digits; a
        // digest whose first byte is 0x0f would otherwise print only 31.
        return String.format("%032x", new BigInteger(1, d));
    }

    /** The server's card password (md5(card number + password)). */
    private static String cardPwd(String cardNo) {
        // Scans the server's issued cards linearly and returns the first match's pwd field; an
        // unknown card gives null, which would make the callers' toLowerCase throw.
        for (JsonObject o : StubServer.get().store().content("issued_cards"))
            if (cardNo.equals(o.get("mcNO").getAsString())) return o.get("pwd").getAsString();
        return null;
    }

    /** As MyEcardMsgActivity opens it: the card number and the card's issuer. */
    private static EcardPassChangeActivity openChange(String cardNo) {
        // Builds the same extras the messages screen sends; setup() runs create, start and resume,
        // so the views are ready for type().
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EcardPassChangeActivity.class);
        intent.putExtra("ecard_no", cardNo);
        intent.putExtra("ecard_issuer", (short) 1);
        return Robolectric.buildActivity(EcardPassChangeActivity.class, intent).setup().get();
    }

    /**
     * Fills old, new and repeated new password, then clicks confirm; no settle follows, so callers
     * read the started activity right after the click.
     */
    private static void type(EcardPassChangeActivity a, String old, String neu, String again) {
        ((TextView) a.findViewById(R.id.password_old)).setText(old);
        ((TextView) a.findViewById(R.id.password_new)).setText(neu);
        ((TextView) a.findViewById(R.id.password_new_again)).setText(again);
        // The click either starts the code screen or starts nothing, which is what the tests
        // inspect through getNextStartedActivity.
        a.findViewById(R.id.password_change_sure).performClick();
    }

    @Test
    public void cardPasswordChangesWithTheSmsCode() throws Exception {
        // The old password typed below, 654321, is the same value passed here, so the change
        // screen's old-password entry matches the card.
        CardActivationTest.activateAndSetLoginPassword("XYB0001", "123456", "13900000021", "孙八",
                "110101199001019999", "654321", "abc12345");
        EcardPassChangeActivity change = openChange("XYB0001");
        type(change, "654321", "112233", "112233");
        // getNextStartedActivity consumes the recorded intent, so it can only be read once.
        Intent toCode = shadowOf(change).getNextStartedActivity();
        assertNotNull(toCode);
        assertEquals(CardVerifyCodeActivity.class.getName(), toCode.getComponent().getClassName());

        // Building the code screen from the captured intent carries over the extras the change
        // screen put on it.
        CardVerifyCodeActivity code = Robolectric.buildActivity(CardVerifyCodeActivity.class, toCode).setup().get();
        code.findViewById(R.id.btn_code_get).performClick();
        // Lets the asynchronous code request reach the stub server before its last SMS code is
        // read.
        settle();
        String sms = StubServer.get().lastSmsCode("13900000021");
        assertNotNull("an SMS code was sent to the card's mobile", sms);
        ((TextView) code.findViewById(R.id.ecard_code)).setText(sms);
        code.findViewById(R.id.btn_next).performClick();
        settle();
        assertTrue(code.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // Expected stored value is md5 of card number followed by new password, here "XYB0001" +
        // "112233"; the stored hash is lower-cased to compare with the lower-case hex from md5().
        assertEquals(md5("XYB0001112233"), cardPwd("XYB0001").toLowerCase());
    }

    /** An ordinary user logs in on the login screen (the screen is for a logged-in user). */
    private static void logIn(String user, String password) throws Exception {
        // AppSession.logIn returns non-null only when the login succeeded.
        assertNotNull("logged in", AppSession.logIn(user, password));
    }

    @Test
    public void newPasswordsThatDifferOrAreNotSixDigitsGoNoFurther() throws Exception {
        // Only an account is created; XYB0002 is never issued, so the test relies only on the
        // screen's own checks.
        StubServer.get().addAccount("13800000061", "secret123", "13800000061", "郑一");
        logIn("13800000061", "secret123");
        EcardPassChangeActivity change = openChange("XYB0002");
        type(change, "654321", "112233", "112234");
        // Each getNextStartedActivity call consumes what was recorded, so the second check is not
        // affected by the first.
        assertNull("the two new passwords differ", shadowOf(change).getNextStartedActivity());
        // Both entries match but have five digits, so only the length rule can stop this one.
        type(change, "654321", "11223", "11223");
        assertNull("five digits", shadowOf(change).getNextStartedActivity());
        // Neither refused attempt closes the screen.
        assertFalse(change.isFinishing());
    }

    @Test
    public void forgottenCardPasswordIsResetWithHolderDetailsAndSmsCode() throws Exception {
        StubServer.get().addAccount("13800000062", "secret123", "13800000062", "郑二");
        StubServer.get().issueCardTo("13800000062", "XYB0003", "654321", "13800000062", "郑二", "110101199001016666");
        logIn("13800000062", "secret123");
        // the main screen loads the user's cards, which my card's messages screen reads
        Robolectric.buildActivity(com.norvidor.xingye.activity.XyMainActivity.class).setup();
        settle();
        Intent toMsg = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyEcardMsgActivity.class);
        toMsg.putExtra("ecard_no", "XYB0003");
        // Passes the same two extras a caller would put on this screen's intent.
        toMsg.putExtra("pswd_flag", 1);
        MyEcardMsgActivity msg = Robolectric.buildActivity(MyEcardMsgActivity.class, toMsg).setup().get();
        // The find-password view starts ForgetPasswordActivity, whose intent is checked next.
        msg.findViewById(R.id.view_find_pass).performClick();
        Intent toForget = shadowOf(msg).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), toForget.getComponent().getClassName());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, toForget).setup().get();
        ((TextView) forget.findViewById(R.id.edit_name)).setText("郑二");
        // With only the name filled, the next step is refused with a toast and no screen starts.
        forget.findViewById(R.id.next_step).performClick();
        assertEquals("信息不完整", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The code request needs only what is already filled; settle lets it reach the server
        // before the code is read.
        forget.findViewById(R.id.code_get).performClick();
        settle();
        String sms = StubServer.get().lastSmsCode("13800000062");
        assertNotNull("an SMS code went to the card's mobile", sms);
        ((TextView) forget.findViewById(R.id.edit_ecard_idno)).setText("110101199001016666");
        ((TextView) forget.findViewById(R.id.edit_ecard_verifycode)).setText(sms);
        // Name, ID number and SMS code are all set now, so the next step can go to the server.
        forget.findViewById(R.id.next_step).performClick();
        settle();
        Intent toNew = shadowOf(forget).getNextStartedActivity();
        assertNotNull("the holder's details open the new password screen", toNew);
        assertEquals(EcardNewPasswordActivity.class.getName(), toNew.getComponent().getClassName());

        EcardNewPasswordActivity neu = Robolectric.buildActivity(EcardNewPasswordActivity.class, toNew).setup().get();
        ((TextView) neu.findViewById(R.id.edit_new_password)).setText("135790");
        ((TextView) neu.findViewById(R.id.edit_new_confimpassword)).setText("135791");
        // Confirm and repeat entries differ by their last digit, so the mismatch toast is
        // expected.
        neu.findViewById(R.id.btn_confirm).performClick();
        assertEquals("密码不一致", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) neu.findViewById(R.id.edit_new_confimpassword)).setText("135790");
        neu.findViewById(R.id.btn_confirm).performClick();
        // Waits for the reset request so the toast, the finish and the stored password are all in
        // place.
        settle();
        assertEquals("密码修改成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(neu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(neu).getResultCode());
        // Expected stored value is md5("XYB0003" + "135790").
        assertEquals(md5("XYB0003135790"), cardPwd("XYB0003").toLowerCase());
    }
}
