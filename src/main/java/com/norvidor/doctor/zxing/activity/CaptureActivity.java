/*
 * Runs a camera preview in a code-built layout, tries to read a QR code from each preview frame,
 * and acts on the first one it reads. The surface callbacks and onResume open the camera, and
 * onPause and surfaceDestroyed release it, so the camera is held only while the screen is in front
 * and its surface exists. Each frame goes through onPreviewFrame into handleDecode. In mock-login
 * mode that returns the text to the caller; otherwise it opens scan login or a web page. Once one
 * of these has run, mHandled stops later frames.
 */
package com.norvidor.doctor.zxing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.ScanLoginActivity;

import org.json.JSONObject;

/**
 * Scans a QR code with the camera. A code read in mock-login mode (getLaunch(context, true)) is
 * returned to the caller as "call_params"; otherwise a web address opens in the web screen and a
 * scan-login code (one carrying security_id) opens the scan-login confirmation.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String EXTRA_MOCK_LOGIN = "extra_mock_login";
    public static final String EXTRA_CALL_PARAMS = "call_params";

    private final QRCodeReader mReader = new QRCodeReader();
    private Camera mCamera;
    private SurfaceHolder mSurfaceHolder;
    private boolean mMockLogin;
    /**
     * Set once a code has been acted on and never cleared, because the activity finishes at that
     * point.
     */
    private boolean mHandled;

    public static Intent getLaunch(Context context, boolean mockLogin) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra(EXTRA_MOCK_LOGIN, mockLogin);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; it is false when the extra is absent, so a plain launch takes the
        // scan-login or web path.
        mMockLogin = getIntent().getBooleanExtra(EXTRA_MOCK_LOGIN, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tip = new TextView(this);
        tip.setTextColor(Color.WHITE);
        tip.setText("将二维码放入框内，即可自动扫描");
        FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // This margin is in pixels and is not scaled by density.
        tipParams.bottomMargin = 120;
        root.addView(tip, tipParams);
        setContentView(root);
        setTitle("扫一扫");
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        try {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none.
            mCamera = Camera.open();
            if (mCamera == null) {
                MainAppLike.makeToast("无法打开相机");
                return;
            }
            // This rotates only the on-screen preview for portrait; the frame bytes passed to
            // onPreviewFrame keep the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            // Any failure releases whatever was opened and leaves mCamera null, so a later
            // onResume can try again.
            releaseCamera();
            MainAppLike.makeToast("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that onResume does not reopen the camera onto a surface that is gone.
        mSurfaceHolder = null;
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause, the surface may still exist while the camera was released, so the camera
        // is reopened here; on first start the holder is still null and surfaceCreated opens the
        // camera instead.
        if (mSurfaceHolder != null && mCamera == null) {
            surfaceCreated(mSurfaceHolder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is removed before stopping, so no further frames reach onPreviewFrame
            // for a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mHandled || data == null || camera == null) {
            return;
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            // Decodes the whole frame, reading its first width × height bytes as luminance, which
            // matches the preview's default NV21 layout.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            if (result != null && !TextUtils.isEmpty(result.getText())) {
                handleDecode(result.getText());
            }
        } catch (Exception ignored) {
            // No code in this frame; the next one is tried.
        } finally {
            // The reader is reset after every frame, whether a code was found or not, so no state
            // carries into the next decode.
            mReader.reset();
        }
    }

    /**
     * Acts on the text of a scanned code.
     */
    public void handleDecode(String text) {
        if (mHandled) {
            return;
        }
        // Mock login returns the raw text to the caller without checking what it holds.
        if (mMockLogin) {
            mHandled = true;
            Intent data = new Intent();
            data.putExtra(EXTRA_CALL_PARAMS, text);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // The security id is checked before the web-address test, so an https address whose query
        // carries the security_id parameter opens scan login rather than the web page.
        String securityId = securityIdOf(text);
        if (!TextUtils.isEmpty(securityId)) {
            mHandled = true;
            Intent intent = new Intent(this, ScanLoginActivity.class);
            intent.putExtra(ScanLoginActivity.EXTRA_SECURITY_ID, securityId);
            startActivity(intent);
            finish();
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            mHandled = true;
            ActivityUtils.goToWebpage(this, text);
            finish();
        } else {
            // Unknown text leaves mHandled false, so scanning goes on and this toast may repeat on
            // the following frames.
            MainAppLike.makeToast("无法识别的二维码");
        }
    }

    /**
     * The security_id of a scan-login code, given as a JSON key or a URL parameter; null otherwise.
     */
    private static String securityIdOf(String text) {
        try {
            if (text.trim().startsWith("{")) {
                // optString gives an empty string for a missing key; that is turned into null so
                // callers need only one check.
                String id = new JSONObject(text).optString(ScanLoginActivity.EXTRA_SECURITY_ID);
                return TextUtils.isEmpty(id) ? null : id;
            }
            // Text without '?' has no query and gives null; for text with '?' that is not a
            // hierarchical URI, getQueryParameter throws and the catch returns null.
            if (text.contains("?")) {
                return Uri.parse(text).getQueryParameter(ScanLoginActivity.EXTRA_SECURITY_ID);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
