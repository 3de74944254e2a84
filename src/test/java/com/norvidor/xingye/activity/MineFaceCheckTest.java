/*
 * Follows one card holder from the mine tab through the face-check library's screens and back,
 * checking three things. The face-check row starts FaceCheckMainActivity, a reported liveness
 * result ends in the passed title, and the same row afterwards only shows a toast. The check
 * activity is driven by hand: its licence result, camera, permissions and agreement box are set up
 * in the order the gather button needs. The SDK's completion callback is then called directly with
 * one best image. What the check sent for this account on the stub server is what makes the second
 * tap answer differently.
 */
package com.norvidor.xingye.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.hardware.Camera;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.belvodor.lib.facecheck.ui.activities.FaceCheckMainActivity;
import com.belvodor.lib.facecheck.ui.fragments.RealTimeFaceRecognitionFragment;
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
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab → 人脸验证: a card the insurer asks a face check for starts it; once passed, it is not asked again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFaceCheckTest {

    /**
     * Only starts the server; the account and card are made inside the test, so the face-check
     * state belongs to that one account.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stops the Koin context the app started, so the next test can start its own.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void faceCheckIsAskedUntilItPasses() throws Exception {
        StubServer.get().addAccount("13800000302", "secret123", "13800000302", "冯九");
        StubServer.get().issueCardTo("13800000302", "XYF0001", "654321", "13800000302", "冯九", "110101199001017777",
                "示例保险经纪有限公司", true, false, false);
        // The main screen is built straight from the intent that login returns.
        XyMainActivity main = Robolectric.buildActivity(XyMainActivity.class, AppSession.logIn("13800000302", "secret123")).setup().get();
        AppSession.settle();
        AppSession.tapTab(main, 3);
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, so "f3" is
        // the mine tab's fragment, present once tab 3 has been shown.
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("f3");
        mine.getView().findViewById(R.id.rl_identitycard_face_check).performClick();
        AppSession.settle();
        // getNextStartedActivity returns null if the row started nothing, which the assertion
        // below reports as the check not starting.
        Intent toCheck = shadowOf(main).getNextStartedActivity();
        assertNotNull("the check starts", toCheck);
        assertEquals(FaceCheckMainActivity.class.getName(), toCheck.getComponent().getClassName());

        // the user agrees and allows the camera; the face SDK reports its best image to the liveness page's callback,
        // and the check sends it for the card's holder
        // the face SDK's licence check refuses here (a stand-in), so the check begins behind it, as on its success
        FaceCheckMainActivity check = Robolectric.buildActivity(FaceCheckMainActivity.class, toCheck)
                .create(new Bundle()).start().postCreate(null).resume().visible().get();
        // Calling initLicenseResult(true) moves the screen on as a passed licence result would.
        check.initLicenseResult(true);
        AppSession.settle();
        Camera.CameraInfo front = new Camera.CameraInfo();   // the phone's front camera
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registered as camera 0, so the gathering page finds a front-facing camera.
        ShadowCamera.addCameraInfo(0, front);
        // Granting both permissions up front keeps a permission request from stopping the gather
        // step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ((CheckBox) check.findViewById(com.belvodor.lib.facecheck.R.id.cb_read_agree)).setChecked(true);
        // The agreement box is checked before the start button is pressed.
        check.findViewById(com.belvodor.lib.facecheck.R.id.btn_start_gather).performClick();
        AppSession.settle();
        ImageInfo face = new ImageInfo();
        // Only the image's Base64 text is set; the test checks the outcome, not what the text
        // holds.
        face.setBase64("ZmFjZQ==");
        HashMap<String, ImageInfo> best = new HashMap<>();
        best.put("Eye_0_0.9", face);
        // The callback is built on the activity's first fragment, the liveness page, and called
        // with status OK as the SDK would call it on a finished capture.
        new RealTimeFaceRecognitionFragment.FaceLivenessStrategyCallback((RealTimeFaceRecognitionFragment)
                check.getSupportFragmentManager().getFragments().get(0)).onLivenessCompletion(FaceStatusNewEnum.OK, "", null, best, 2);
        AppSession.settle();
        // The title reads 认证成功 once the result has gone through and been reported back.
        assertEquals("认证成功", ((TextView) check.findViewById(com.belvodor.lib.facecheck.R.id.tv_title)).getText().toString());
        AppSession.settle();   // the success tip stays a while, then the check returns
        // isFinishing shows the check closed itself after the tip.
        assertTrue(check.isFinishing());

        // The same row, on the mine tab still open behind the check, is tapped a second time.
        mine.getView().findViewById(R.id.rl_identitycard_face_check).performClick();
        AppSession.settle();
        // A toast, in place of a new FaceCheckMainActivity, shows that the check is not asked
        // again.
        assertEquals("您已验证，无需再次验证！", ShadowToast.getTextOfLatestToast());
    }
}
