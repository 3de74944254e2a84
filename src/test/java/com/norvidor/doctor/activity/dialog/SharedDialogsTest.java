/*
 * Robolectric tests of dialogs and views shared by several screens, driven through the screens
 * that open them and checked against the stub server. One test triggers the activation page's
 * signature request through the web chrome client's prompt hook. It walks the signature pad's two
 * refusals and then a successful upload. The other test picks, previews and deletes an ID photo on
 * the activation screen. stroke builds a diagonal touch gesture; the server starts once per class,
 * and Koin is stopped after each test.
 */
package com.norvidor.doctor.activity.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.home.CommonWebActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.view.ImageViewWithDelLayout;
import com.norvidor.xingye.activity.CardActivateActivity;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dialogs and views the screens share, used from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedDialogsTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** A finger stroke of this many points across the pad. */
    private static void stroke(View pad, int points) {
        long t = SystemClock.uptimeMillis();
        // The step size makes the stroke run from (1,1) to one pixel short of the opposite corner.
        // For example, on a pad 302 pixels wide with 20 points, each step is (302-2)/20 = 15
        // pixels, and the stroke ends at x = 1 + 20*15 = 301.
        float dx = (pad.getWidth() - 2f) / points;
        float dy = (pad.getHeight() - 2f) / points;
        // All events share the down time t, and event times rise by 1 ms each, so the pad receives
        // them in time order.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The loop starts at 1 because point 0 is the DOWN event. With 20 points that gives 19
        // moves, so the stroke has 21 events in all.
        for (int i = 1; i < points; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 1 + i * dx, 1 + i * dy, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + points, MotionEvent.ACTION_UP, 1 + points * dx, 1 + points * dy, 0));
    }

    /**
     * The card activation's signature page asks the app for a signature through the page bridge: the
     * pad refuses an empty or too short signature with its own message, a full one is uploaded and its
     * URL goes back to the page and becomes the activation's signature picture.
     */
    @Test
    public void signatureFromTheActivationPageIsUploadedAndHandedBack() throws Exception {
        AppSession.newUserLoggedIn("13900000201", "abc12345", "孙签");
        Application app = RuntimeEnvironment.getApplication();
        // goToWebpage starts the activity from the application context, so the intent is read from
        // the application's shadow. card_no travels in the page url.
        ActivityUtils.goToWebpage(app, ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY + "?card_no=XYS0001");
        Intent toPage = shadowOf(app).getNextStartedActivity();
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, toPage).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // the page's script: prompt("JSBridge://bridge:7/updateSignature?{}")
        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), "JSBridge://bridge:7/updateSignature?{}", "",
                new JsPromptResult(r -> { }));
        // Idling runs anything the prompt handling queued on the main looper before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SignatureDialog);
        View pad = dialog.findViewById(R.id.sv_signature);
        View submit = dialog.findViewById(R.id.btn_submit);

        // Three submissions walk through the pad's checks: an empty pad, then a 20-point stroke
        // that is refused as too short, then a 60-point stroke drawn after clearing, which is
        // accepted.
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        stroke(pad, 20);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入有效签名", ShadowToast.getTextOfLatestToast());
        // The pad is cleared first, so the accepted signature is the 60-point stroke alone rather
        // than an addition to the refused one.
        dialog.findViewById(R.id.btn_clear).performClick();
        stroke(pad, 60);
        submit.performClick();
        settle();

        assertFalse("the pad closes on submit", dialog.isShowing());
        assertEquals("签名上传成功", ShadowToast.getTextOfLatestToast());
        // The newest upload is taken from the end of the list, because other tests may already
        // have uploaded files to the shared store.
        List<JsonObject> files = StubServer.get().store().content("uploaded_files");
        assertFalse("the signature picture reached the server", files.isEmpty());
        JsonObject file = files.get(files.size() - 1);
        String url = file.get("url").getAsString();
        assertEquals("signature_img", file.get("path").getAsString());
        assertEquals(url, EcardListHelper.getInstance().getActivateCardSignPicture());
        String reply = shadowOf(web).getLastEvaluatedJavascript();
        assertNotNull(reply);
        // The reply calls AndroidBridge.onFinish with callback id 7, taken from the prompt url's
        // port, and carries the uploaded url.
        assertTrue(reply, reply.startsWith("javascript:AndroidBridge.onFinish(\"7\"") && reply.contains(url));
    }

    /**
     * An ID photo picked on the card activation shows in its frame with a delete button; tapping the
     * photo previews it; delete empties the frame, which then has nothing to preview.
     */
    @Test
    public void activationIdPhotoPreviewsAndDeletes() throws Exception {
        // The card is issued on the stub with number, password, phone, name and id number. The
        // activity is then built from the intent that logging in with that card returns.
        StubServer.get().issueCard("XYS0002", "123456", "13900000202", "周图", "110101199001012222");
        CardActivateActivity a = Robolectric.buildActivity(CardActivateActivity.class,
                AppSession.logIn("XYS0002", "123456")).setup().get();
        settle();
        ImageViewWithDelLayout front = a.findViewById(R.id.idl_id_front);
        // The delete button is taken to be the frame's last child.
        View del = front.getChildAt(front.getChildCount() - 1);

        front.performClick();   // the photo picker: camera or album, which answers as below
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's buttons are looked up from the window's decor view, where the picker puts
        // them.
        assertNotNull("the picker offers the album", a.getWindow().getDecorView().findViewById(R.id.btn_album));
        // Image access is granted after the picker opens and before the album is chosen, so
        // tapping the album goes straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        a.getWindow().getDecorView().findViewById(R.id.btn_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertNotNull("with image access given, the album opens the gallery", gallery);
        assertTrue(gallery.getComponent().getClassName(), gallery.getComponent().getClassName().startsWith("com.luck.picture"));
        // Delivers a transparent picture for the front ID request code. The visible delete button
        // is what shows the frame now holds a photo.
        AppSession.picked(a, CardActivateActivity.REQUEST_ID_FRONT, AppSession.picture("id_front.png", Color.TRANSPARENT));
        assertEquals("the picked photo shows with its delete button", View.VISIBLE, del.getVisibility());

        // A tap on a filled frame opens the preview instead of the picker.
        front.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertNotNull("the photo opens in the preview", preview);
        assertTrue(preview.getComponent().getClassName(), preview.getComponent().getClassName().startsWith("com.luck.picture"));

        del.performClick();
        assertEquals(View.GONE, del.getVisibility());
        front.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After delete, a tap on the emptied frame starts no activity, so getNextStartedActivity
        // returns null.
        assertNull("an emptied frame has nothing to preview", shadowOf(a).getNextStartedActivity());
    }
}
