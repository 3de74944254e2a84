/*
 * A lazily created singleton wraps one TextToSpeech engine, which is built on the first speak from
 * the application context that MainAppLike gives. Until the engine's init callback reports
 * success, only the latest text is held in mPending. On success the language is set and that text
 * is spoken.
 */
package com.norvidor.doctor.common;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.norvidor.doctor.MainAppLike;

import java.util.Locale;

/**
 * Reads measurement results aloud. Speaks through the system's TextToSpeech engine in Chinese;
 * text given before the engine is ready is spoken once it is.
 */
public class BaiduTtsHelper {
    private static volatile BaiduTtsHelper sInstance;

    private TextToSpeech mTts;
    private boolean mReady;
    /**
     * Holds only the most recent text: each speak before readiness overwrites it, and stop clears
     * it.
     */
    private String mPending;

    private BaiduTtsHelper() {
    }

    public static BaiduTtsHelper getInstance() {
        if (sInstance == null) {
            synchronized (BaiduTtsHelper.class) {
                if (sInstance == null) {
                    sInstance = new BaiduTtsHelper();
                }
            }
        }
        return sInstance;
    }

    private void ensureEngine() {
        if (mTts != null) {
            return;
        }
        Context context = MainAppLike.getContext();
        mTts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // If initialisation fails, mReady stays false, so each later speak just replaces
                // the pending text and nothing is spoken.
                mReady = status == TextToSpeech.SUCCESS;
                if (mReady) {
                    mTts.setLanguage(Locale.CHINA);
                    if (mPending != null) {
                        String text = mPending;
                        mPending = null;
                        speak(text);
                    }
                }
            }
        });
    }

    /** Speaks text, replacing whatever is being spoken. */
    public void speak(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        ensureEngine();
        if (!mReady) {
            mPending = text;
            return;
        }
        mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "baidu_tts_helper");
    }

    /** Stops speaking. */
    public void stop() {
        mPending = null;
        // Before the engine is ready there is nothing to stop, only pending text to drop.
        if (mTts != null && mReady) {
            mTts.stop();
        }
    }
}
