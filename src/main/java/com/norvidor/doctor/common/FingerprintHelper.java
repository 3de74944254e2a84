/*
 * Wraps the platform FingerprintManager in a lazily created singleton and forwards its
 * authentication callbacks to one registered listener. On API 23 and above, the constructor
 * fetches the manager and builds a single callback object. Below that level both stay null, so the
 * support checks return false and startAuthenticate returns at once. A CancellationSignal is
 * shared by startAuthenticate, stopAuthenticate and the error callback. The static helpers do not
 * touch that state; they build an MD5 device string and RSA-encrypted key and token strings.
 */
package com.norvidor.doctor.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.welveto.utils.MD5Utils;
import com.welveto.utils.RSAUtils;
import com.norvidor.doctor.data.UserStateHelper;

import java.security.PrivateKey;
import java.security.PublicKey;

import norvidor.protocal.RequestHeader;

/**
 * 访问系统指纹服务接口
 */

public class FingerprintHelper {

    private static final String TAG = "FingerprintHelper";
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference before construction is visible.
     */
    private static volatile FingerprintHelper mInstance;

    /** RSA私钥 */
    private final static String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    /** RSA公钥 */
    private final static String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/uQYJeLDwOk6oD5CJL2ZzyqNurD" +
                    "yn5Sn4hm8u4H0CY9uw1qus7/lVZZvWNqkx0DBq8gVo3PjJzTXs7SPj7Sj6HT/12eE6" +
                    "vCugd1MMvWY6fLMGZsStrWcjvOAb0SJvaodvIrRJMg2ho/Ph0JXCiHsE67GNDoPtHr" +
                    "sZFyy5m5ryIQIDAQAB";

    /**
     * Left null below API 23 or when the service lookup returns null; every instance method that
     * uses it tests it first.
     */
    private FingerprintManager mFingerprintManager;
    /**
     * Tracks the current session; a canceled signal stays canceled, so startAuthenticate replaces
     * it.
     */
    private CancellationSignal mCancellationSignal;

    /**
     * May be null; each callback checks it, so events arriving with no listener are dropped.
     */
    private AuthenticationListener mAuthenticationListener;

    private FingerprintManager.AuthenticationCallback mAuthenticationCallback;

    private FingerprintHelper(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 初始化指纹管理器和认证回调
            mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            // One callback instance serves every session passed to authenticate.
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {

                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // The listener hears the error first, then the signal is canceled, so the next
                    // startAuthenticate builds a fresh one.
                    if (mAuthenticationListener != null) {
                        mAuthenticationListener.onAuthenticationError(errorCode, errString);
                    }

                    // 出错后取消本次认证
                    if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
                        mCancellationSignal.cancel();
                    }
                }

                // Fires when a finger is read but not recognized; the session keeps running, so
                // nothing is canceled here.
                @Override
                public void onAuthenticationFailed() {
                    // 指纹认证失败
                    if (mAuthenticationListener != null) {
                        mAuthenticationListener.onAuthenticationFailed();
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    if (mAuthenticationListener != null) {
                        mAuthenticationListener.onAuthenticationHelp(helpCode, helpString);
                    }
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // 指纹认证成功通知
                    if (mAuthenticationListener != null) {
                        mAuthenticationListener.onAuthenticationSucceeded();
                    }
                }
            };
        }
    }

    // 根据设备号生成设备标识
    public static String getDeviceNo(){
        String appPkt = "jianbaopay";
        // Hashes a fixed prefix joined to the device number from RequestHeader, so one device
        // always yields the same string.
        return MD5Utils.md5(appPkt + RequestHeader.getInstance().getDev_no());
    }

    /**
     * Only the first call's context is used; later calls ignore their argument.
     */
    public static FingerprintHelper getInstance(Context context) {
        if (null == mInstance) {
            synchronized (FingerprintHelper.class) {
                if (null == mInstance) {
                    mInstance = new FingerprintHelper(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 是否支持指纹识别
     */
    public boolean checkSupport() {
        if (null == mFingerprintManager) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mFingerprintManager.isHardwareDetected();
        }

        return false;
    }

    /**
     * 用户是否设置了指纹识别
     */
    public boolean hasEnrolledFingerprints() {
        if (mFingerprintManager == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mFingerprintManager.hasEnrolledFingerprints();
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void startAuthenticate() {
        if (null == mFingerprintManager) {
            return;
        }

        // Two starts with no cancel between them pass the same live signal again.
        if (mCancellationSignal == null || mCancellationSignal.isCanceled()) {
            mCancellationSignal = new CancellationSignal();
        }

        // No crypto object, flags 0 and a null handler, so the framework delivers callbacks on the
        // main looper.
        mFingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void stopAuthenticate() {
        // Guard skips canceling when a stop repeats or an error already canceled the signal.
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            mCancellationSignal.cancel();
        }
    }

    // 获取安全密钥 secretKey
    public static String getSecretKey(long timestamp) {
        // Chains two digests: outer hashes the device number plus a fixed suffix, and inner hashes
        // the user id plus outer. The plaintext is inner, the decimal timestamp and another
        // suffix; for timestamp 1234 it is the inner digest, then "1234", then the suffix. Any
        // exception in key loading or encryption returns null.
        String doctorId = String.valueOf(UserStateHelper.getInstance().getUserId());
        String outer = MD5Utils.md5(RequestHeader.getInstance().getDev_no() + "norvidor");
        String inner = MD5Utils.md5( doctorId + outer);
        String previous = inner + String.valueOf(timestamp) + "827f1eb0";
        try {
            PublicKey publicKey = RSAUtils.loadPublicKey(PUBLIC_KEY);
            return RSAUtils.encryptWithRSA(publicKey, previous);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 用私钥解密后再用公钥加密，得到校验令牌
    public static String getVerifyToken(String permitTransfer) {
        // Decrypts the input with the private key, re-encrypts that plaintext with the public key,
        // and returns null if either step throws.
        try {
            PrivateKey privateKey = RSAUtils.loadPrivateKey(PRIVATE_KEY);
            String permitRequest = RSAUtils.decryptWithRSA(privateKey, permitTransfer);
            PublicKey publicKey = RSAUtils.loadPublicKey(PUBLIC_KEY);
            return RSAUtils.encryptWithRSA(publicKey, permitRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces any earlier listener; null silences all callbacks.
     */
    public void setAuthenticationListener(AuthenticationListener listener) {
        this.mAuthenticationListener = listener;
    }

    public interface AuthenticationListener {
        void onAuthenticationError(int errorCode, CharSequence errString);

        void onAuthenticationSucceeded();

        void onAuthenticationFailed();

        void onAuthenticationHelp(int helpCode, CharSequence helpString);
    }
}
