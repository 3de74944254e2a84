/*
 * Robolectric tests of PhotoClaimActivity against the stub server. The screen moves through basic
 * data, image upload, confirmation and a finished page, and the tv_title text tells which step is
 * showing. Rows in its RecyclerViews are found by their visible text (shows/row) or by their exact
 * title (field/value). The first test walks every step, checks each step's validation message, and
 * picks pictures with AppSession.picked. It then compares the stored claim's img_list, entry by
 * entry, against the uploaded files' bytes in the order the pictures were picked. The second test
 * checks both sources of the transfer account: an earlier stored claim offered in a dialog, and
 * the number returned by the OCR screen.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvidor.doctor.mvp.data.PhotoClaimConstant;
import com.norvidor.doctor.mvp.data.PhotoClaimImageConstant;
import com.norvidor.doctor.mvp.mvvm.ui.bankcardocr.OcrActivity;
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

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import model.MCard;
import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.picture;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo claim: basic data, ID, bank card and invoice pictures, confirmation, submission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoClaimActivityTest {

    @BeforeClass
    public static void server() {
        // One server for the whole class. Each test uses its own mobile number, so their store
        // data stay apart.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stops the global Koin context so the next test's application can start its own.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds the card the screen is launched with. The account number set here is the one the bank
     * confirm dialog shows and the submitted claim carries as accountNo.
     */
    private static MCard card(String id, String no, String name, String mobile) {
        MCard card = new MCard();
        card.setMcId(id);
        card.setMcNO(no);
        card.setName(name);
        card.setPIN("110101199001011234");
        card.setIdType(1);
        card.setMcMobile(mobile);
        card.setAccountNum("6222021234567890128");
        card.setUnitId(2001);
        return card;
    }

    private static PhotoClaimActivity open(MCard card) throws Exception {
        PhotoClaimActivity a = Robolectric.buildActivity(PhotoClaimActivity.class,
                PhotoClaimActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), card)).setup().get();
        AppSession.settle();
        return a;
    }


    /**
     * Depth-first search of the view tree. It returns true if any TextView at or under v has text
     * containing the given string as a substring.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Only searches the list's attached children, meaning the rows currently laid out, and
        // returns the first row whose subtree shows the text.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    private static void next(PhotoClaimActivity a) throws Exception {
        a.findViewById(R.id.btn_next_step).performClick();
        AppSession.settle();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(norvidor.protocal.R.id.tv_title)).getText().toString();
    }

    /** The basic-data row with this title. */
    private static View field(PhotoClaimActivity a, PhotoClaimConstant title) {
        // Matches the row title exactly with contentEquals, unlike shows, which matches
        // substrings. Rows without an il_item_title view are skipped.
        RecyclerView list = a.findViewById(R.id.rv_basic_info);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.il_item_title);
            if (t != null && title.get().contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title.get());
    }

    private static String value(PhotoClaimActivity a, PhotoClaimConstant title) {
        return ((TextView) field(a, title).findViewById(R.id.il_value)).getText().toString();
    }

    private static void typeAmount(PhotoClaimActivity a, String amount) {
        // Focus is taken before the text is set and dropped after, the way a user edits the field.
        TextView edit = field(a, PhotoClaimConstant.APPLY_CLAIM_MONEY).findViewById(R.id.il_value);
        edit.requestFocus();
        edit.setText(amount);
        edit.clearFocus();
    }

    @Test
    public void claimIsSubmittedWithItsUploadedPictures() throws Exception {
        AppSession.newUserLoggedIn("13800000041", "secret123", "孙八");
        StubServer.get().issueCardTo("13800000041", "XYC0011", "654321", "13800000041", "孙八", "110101199001011234");
        // Reads the id the server assigned to the issued card, so the card the screen opens with
        // matches the server's record.
        String mcId = StubServer.get().store().find("13800000041").list("cards").get(0).get("mcId").getAsString();
        PhotoClaimActivity a = open(card(mcId, "XYC0011", "孙八", "13800000041"));
        View root = a.getWindow().getDecorView();
        assertTrue("the card holder is the insured", shows(a.findViewById(R.id.rv_basic_info), "孙八"));

        // step 1: the amount is required, with the screen's own message
        next(a);
        // The missing-amount message appears in the view tree rather than as a toast, so it is
        // searched from the decor view.
        assertTrue(shows(root, "请填写发票总金额"));
        typeAmount(a, "350");
        next(a);
        assertEquals("上传影像", title(a));

        // step 2: the ID card both sides, the bank card, two invoices, each picked from the gallery
        RecyclerView ids = a.findViewById(R.id.rv_claim_image);
        // Each picture gets its own colour, so every file has different bytes and the byte
        // comparison below can tell them apart.
        File front = picture("id_front.png", Color.RED), back = picture("id_back.png", Color.BLUE);
        File bank = picture("bank.png", Color.GREEN);
        File invoice1 = picture("invoice1.png", Color.YELLOW), invoice2 = picture("invoice2.png", Color.CYAN);
        // Pressing next before any picture is picked names the first missing one, the ID front.
        next(a);
        assertTrue("pictures missing: the screen says which", shows(root, "请上传身份证正面的影像"));
        row(ids, PhotoClaimImageConstant.MAIN_INSURANCE_MAN.get()).findViewById(R.id.cil_id_front).performClick();
        AppSession.picked(a, PhotoClaimActivity.TAG_PHOTO_ID_FRONT_TYPE, front);
        row(ids, PhotoClaimImageConstant.MAIN_INSURANCE_MAN.get()).findViewById(R.id.cil_id_back).performClick();
        AppSession.picked(a, PhotoClaimActivity.TAG_PHOTO_ID_BACK_TYPE, back);
        // The bank card picture goes into the front slot of the bank card row.
        row(ids, PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK.get()).findViewById(R.id.cil_id_front).performClick();
        AppSession.picked(a, PhotoClaimActivity.TAG_PHOTO_BANK_TYPE, bank);
        // Picking a new bank card picture opens a dialog showing the card's account number for
        // confirmation.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("a new bank card picture asks to confirm the transfer data",
                confirm.isShowing() && shows(confirm.getWindow().getDecorView(), "6222021234567890128"));
        RecyclerView medical = a.findViewById(R.id.rv_medical_photoclaim);
        View add = null;
        // The loop stops at the first invoice row that contains the empty add button.
        for (int i = 0; i < medical.getChildCount() && add == null; i++)
            add = medical.getChildAt(i).findViewById(R.id.iv_photo_add_empty);
        assertNotNull("an empty invoice slot", add);
        add.performClick();
        // Both invoices arrive in a single pick under the certificate tag.
        AppSession.picked(a, PhotoClaimActivity.TAG_PHOTO_CERTIFICATE_TYPE, invoice1, invoice2);
        next(a);
        assertEquals("确认信息", title(a));

        // step 3: the agreement must be ticked before submitting
        next(a);
        // Submitting without the agreement ticked shows the agreement text and stays on the step.
        assertTrue(shows(root, a.getString(R.string.proxy_claim_protocol_agreement)));
        a.findViewById(R.id.cb_agreement).performClick();
        next(a);
        // One more settle before reading the store.
        AppSession.settle();

        List<JsonObject> claims = StubServer.get().store().find("13800000041").list("photo_claims");
        assertEquals("one claim stored", 1, claims.size());
        JsonObject claim = claims.get(0);
        assertEquals("孙八", claim.get("applicantName").getAsString());
        assertEquals("6222021234567890128", claim.get("accountNo").getAsString());
        assertEquals(350.0, claim.get("declaredAmount").getAsDouble(), 0.001);
        // img_list must hold exactly these five files in this order, the order in which they were
        // picked.
        List<File> sent = Arrays.asList(front, back, bank, invoice1, invoice2);
        assertEquals("each picture once", sent.size(), claim.getAsJsonArray("img_list").size());
        int i = 0;
        for (JsonElement e : claim.getAsJsonArray("img_list")) {
            String url = e.getAsJsonObject().get("img_src").getAsString();
            JsonObject file = null;
            // Finds the uploaded file whose url is the one the claim names; if several match, the
            // last one wins.
            for (JsonObject f : StubServer.get().store().content("uploaded_files"))
                if (url.equals(f.get("url").getAsString())) file = f;
            assertNotNull("uploaded before the claim names it: " + url, file);
            // The store keeps each upload's content Base64-encoded in "data". Decoding it must
            // give back the picked file's bytes.
            assertArrayEquals("the bytes of the picked file", Files.readAllBytes(sent.get(i++).toPath()),
                    Base64.getDecoder().decode(file.get("data").getAsString()));
        }
        assertEquals("完成提交", title(a));
        // The finished page shows the case number the server stored with the claim.
        assertEquals("the case number shown is the server's", claim.get("caseNo").getAsString(),
                ((TextView) a.findViewById(R.id.tv_claim_case_no)).getText().toString());
    }

    @Test
    public void transferAccountIsChosenFromEarlierClaimsOrReadFromTheCard() throws Exception {
        AppSession.newUserLoggedIn("13800000042", "secret123", "周九");
        {
            // An earlier claim whose cardId equals the card's id "70012" is what the account
            // history offers for this card.
            JsonObject earlier = new JsonObject();
            earlier.addProperty("cardId", "70012");
            earlier.addProperty("accountName", "周九");
            earlier.addProperty("accountNo", "6229080000000000010");
            earlier.addProperty("accountBank", "兴业银行");
            StubServer.get().store().find("13800000042").list("photo_claims").add(earlier);
        }
        MCard card = card("70012", "XYC0012", "周九", "13800000042");
        // With no account number on the card, the transfer account field starts empty, as the next
        // assertion checks.
        card.setAccountNum(null);
        PhotoClaimActivity a = open(card);
        assertEquals("", value(a, PhotoClaimConstant.TRANSFER_ACCOUNT_NO));

        // the account of an earlier claim is offered and taken
        field(a, PhotoClaimConstant.TRANSFER_ACCOUNT_NO).performClick();
        AppSession.settle();
        android.app.Dialog history = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the earlier account is offered", history.isShowing());
        // Submitting the history dialog takes the earlier claim's account number.
        history.findViewById(R.id.btn_submit).performClick();
        AppSession.settle();
        assertEquals("6229080000000000010", value(a, PhotoClaimConstant.TRANSFER_ACCOUNT_NO));

        // another card: the card reader screen, where the number is read or typed, and comes back
        field(a, PhotoClaimConstant.TRANSFER_ACCOUNT_NO).performClick();
        AppSession.settle();
        // Choosing another card opens the OCR screen with a plain start, so it is read with
        // getNextStartedActivity.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_use_other_bank_card).performClick();
        AppSession.settle();
        Intent ocrIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(OcrActivity.class.getName(), ocrIntent.getComponent().getClassName());
        OcrActivity ocr = Robolectric.buildActivity(OcrActivity.class, ocrIntent).setup().get();
        AppSession.settle();
        ((TextView) ocr.findViewById(R.id.edt_card_no)).setText("6222021234567890128");
        AppSession.settle();
        ocr.findViewById(R.id.btn_confirm).performClick();
        assertTrue(ocr.isFinishing());
        // The OCR result is delivered under REQUEST_CODE_TAKE_BANK_CARD_PHOTO, the code the claim
        // screen reads a returned card number under.
        shadowOf(a).callOnActivityResult(PhotoClaimActivity.REQUEST_CODE_TAKE_BANK_CARD_PHOTO,
                shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        AppSession.settle();
        assertEquals("6222021234567890128", value(a, PhotoClaimConstant.TRANSFER_ACCOUNT_NO));
    }
}
