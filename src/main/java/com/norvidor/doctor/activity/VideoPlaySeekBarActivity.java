/*
 * Plays the video whose URL arrives in the launching intent, using VideoManager on a SurfaceView,
 * with a seek bar, a play/pause button and touch gestures for seeking, volume and brightness.
 * VideoManager callbacks move the seek bar and swap the play/pause icon. The seek bar listener and
 * horizontal swipes turn seek-bar progress back into a time and restart playback there.
 * mLastDirection locks a drag to one axis until the finger lifts, and mVolume and mBrightness hold
 * a vertical drag's starting level until endGesture resets them to -1. When playback completes,
 * the media duration goes back to the caller with RESULT_OK.
 */
package com.norvidor.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.video.VideoManager;
import com.norvidor.xingye.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import norvidor.protocal.base.BaseHttpResult;

public class VideoPlaySeekBarActivity extends YiBaoBaseActivity implements MediaPlayer.OnCompletionListener, VideoManager.OnVideoStateChangedListener {
    public static final String TAG = VideoPlaySeekBarActivity.class.getName();
    /**
     * Intent extra keys: the video URL, the requested orientation, and the result extra that
     * onCompletion fills with the played duration.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SCREEN_ORIENTAL = "screen_oriental";
    public static final String EXTRA_TRAIN_TIME = "train_time";
    private SurfaceView mSurfaceView;
    private ImageView mIvStartPause, mIvOperationBg, mIvPreNextBg;
    private TextView mTvBack;
    private View mLayoutTitleBar;
    private ProgressBar mProgressBar, mProgressVolumeBirght;
    private SeekBar mSkbProgres;
    private TextView mTextCurrenttime;
    private TextView mTextTotalTime;
    private VideoManager mVideoManager;
    private String mUrl;
    private View mViewSeekBar;
    private View mVolumeBrightnessLayout;
    private AudioManager mAudioManager;
    /**
     * 滑动的最大音量
     */
    private int mMaxVolume;
    /**
     * 当前声音
     */
    private int mVolume = -1;
    /**
     * 当前亮度
     */
    private float mBrightness = -1f;
    /**
     * Built in initManager; onTouchEvent feeds it every touch event, so touches before initManager
     * would fail on null.
     */
    private GestureDetector mGestureDetector;
    /**
     * 当前手势Direction
     */
    private int mLastDirection = Direction.NONE;
    /**
     * Set by onVideoStart; while it is still 0, horizontal seek swipes are ignored in onScroll.
     */
    private int mDuration = 0;

    /**
     * Init variables
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(EXTRA_URL);

        // Falls back to landscape when the caller passes no orientation extra.
        setRequestedOrientation(intent.getIntExtra(EXTRA_SCREEN_ORIENTAL, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        // A missing or empty URL closes the screen, but finish() does not return, so
        // setContentView below still runs.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
        }
        setContentView(R.layout.activity_video_play);
    }

    /**
     * Builds the intent carrying the orientation and URL extras that onCreate reads;
     * EXTRA_TRAIN_TIME is only filled in on the result.
     */
    public static Intent getVideoIntent(Context context, String url, int screenOriental) {
        Intent data = new Intent(context, VideoPlaySeekBarActivity.class);
        data.putExtra(EXTRA_SCREEN_ORIENTAL, screenOriental);
        data.putExtra(EXTRA_URL, url);
        return data;
    }

    /**
     * Init UI
     */
    @Override
    public void initUI() {
        mSurfaceView = (SurfaceView) findViewById(R.id.video_surface);
        mIvStartPause = (ImageView) findViewById(R.id.iv_play_pause);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mLayoutTitleBar = findViewById(R.id.layout_fullscreen_titlebar);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_video);
        mProgressBar.setVisibility(View.GONE);
        mSkbProgres = (SeekBar) findViewById(R.id.video_controlprogress);
        mTvBack.setOnClickListener(this);
        mIvStartPause.setOnClickListener(this);
        // SeekBarChangeEvent pauses when a drag starts and seeks to the chosen time on release.
        mSkbProgres.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        mSkbProgres.setProgress(0);
        mTextCurrenttime = (TextView) findViewById(R.id.current_time);
        mTextTotalTime = (TextView) findViewById(R.id.total_time);
        mViewSeekBar = findViewById(R.id.show_seekbar_view);
        mViewSeekBar.setVisibility(View.VISIBLE);

        mVolumeBrightnessLayout = findViewById(R.id.operation_volume_brightness);
        mProgressVolumeBirght = (ProgressBar) findViewById(R.id.pb_progress);
        mIvOperationBg = (ImageView) findViewById(R.id.operation_bg);
        mIvPreNextBg = (ImageView) findViewById(R.id.operation_pre_next_bg);
    }

    /**
     * Init actions or data
     */
    @Override
    public void initState() {
    }

    /**
     * Handle onCLick event
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v == mTvBack) {
            onBackPressed();
        } else if (v == mIvStartPause) {
            // mVideoManager is only created in initManager, so this click depends on that having
            // run.
            mVideoManager.toggleVideo();
        }
    }

    @Override
    public void initManager() {
        // Uses mSurfaceView and mLayoutTitleBar found in initUI, so initUI must run before this
        // method.
        mVideoManager = new VideoManager(this, mSurfaceView, mUrl);
        mVideoManager.setOnCompletionListener(this);
        mVideoManager.setOnVideoStateChangedListener(this);
        // Shows the title bar and hands it the shared outRunnable that later slides it out;
        // onSingleTapUp cancels that same instance.
        ViewUtils.slideInFromTop(this, mLayoutTitleBar, initRun(mLayoutTitleBar));
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
    }

    Runnable outRunnable;

    /**
     * Creates the slide-out runnable once and returns the same instance on every later call, which
     * is what lets removeCallbacks find and cancel it; the view argument is ignored after the
     * first call.
     */
    private Runnable initRun(final View view) {
        if (outRunnable == null) {
            outRunnable = new Runnable() {
                @Override
                public void run() {
                    ViewUtils.slideOutToTop(VideoPlaySeekBarActivity.this, view);
                }
            };
        }
        return outRunnable;
    }

    /**
     * 触摸与手势结果的处理
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector reports as handled return here and skip the ACTION_UP handling
        // below.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }

        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                endGesture();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 手势结束
     */
    private void endGesture() {
        // Resetting to -1 makes the next vertical drag re-read the current volume and brightness
        // as its starting level.
        mVolume = -1;
        mBrightness = -1f;
        // Clears any pending hide first so only one delayed hide is queued, 500 ms after the
        // latest lift.
        mDismissHandler.removeMessages(0);
        mDismissHandler.sendEmptyMessageDelayed(0, 500);

        if (mLastDirection == Direction.HORIZONTAL) {
            // Converts progress to a time: progress 250 of max 1000 on a 120000 ms video gives
            // 30000. The 1d keeps progress times duration in double so it cannot overflow int.
            int progress = (int) (mSkbProgres.getProgress() * 1d * mVideoManager.getDuration() / mSkbProgres.getMax());
            mVideoManager.startPlay(progress);
        }
        mLastDirection = Direction.NONE;
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // Only the first call of a drag reads the stream volume and shows the volume overlay;
        // later calls add to that saved start.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
            mIvOperationBg.setImageResource(R.drawable.video_volumn_bg);
            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);
        }
        // percent is the upward drag as a fraction of screen height; with max 15, start 5 and
        // percent 0.2, index = 3 + 5 = 8, then clamped to 0..max.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        mProgressVolumeBirght.setProgress(mProgressVolumeBirght.getMax() * index / mMaxVolume);
    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent) {
        // The first call of a drag saves the window brightness. A value of 0 or below, including
        // -1, which means follow the system, starts from 0.5.
        if (mBrightness < 0) {
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            mIvOperationBg.setImageResource(R.drawable.video_brightness_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);

        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // percent is added straight to the saved start: 0.5 plus a drag of 0.3 gives 0.8. The
        // result is clamped to 0.01..1.0, so the screen never goes fully dark.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        getWindow().setAttributes(lpa);
        mProgressVolumeBirght.setProgress((int) (mProgressVolumeBirght.getMax() * lpa.screenBrightness));
    }

    /**
     * Play comletion
     *
     * @param mp
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Returns the launching intent as result data, with the media duration in milliseconds
        // under EXTRA_TRAIN_TIME.
        Intent intent = getIntent();
        int time = mp.getDuration();
        intent.putExtra(EXTRA_TRAIN_TIME, time);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public boolean isResumeStatusBarColor() {
        return false;
    }

    @Override
    public void onPause() {
        // Each lifecycle callback is passed on to VideoManager, so all of them need initManager to
        // have created it.
        mVideoManager.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mVideoManager.onStop();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        mVideoManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onVideoStart(int duration) {
        // Stores the duration that enables horizontal seek swipes.
        mProgressBar.setMax(duration);
        mDuration = duration;
    }

    @Override
    public void onProgressChanged(int current, int duration) {
        if (duration > 0) {
            // Playback updates leave the seek bar alone during a horizontal swipe so they don't
            // overwrite the chosen position; at 30000 of 120000 ms with max 1000, progress becomes
            // 250.
            if (mLastDirection != Direction.HORIZONTAL) {
                float progress = mSkbProgres.getMax() * 1.0f * current / duration;
                mSkbProgres.setProgress((int)progress);
            }
        }
    }

    @Override
    public void onVideoPlay() {
        mIvStartPause.setImageResource(R.drawable.pause);
    }

    @Override
    public void onVideoPause() {
        mIvStartPause.setImageResource(R.drawable.play);
    }

    /**
     * Hides the volume, brightness and seek overlay; endGesture posts message 0 to it after a
     * delay.
     */
    private Handler mDismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mVolumeBrightnessLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Axis lock values for mLastDirection: NONE between gestures, and VERTICAL or HORIZONTAL once
     * a drag has picked an axis.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Direction {
        int NONE = 0;	// none
        int VERTICAL = 1;	// vertical
        int HORIZONTAL = 2;	// horizontal
    }

    /**
     * mCurrentPostion keeps the last converted time for the release seek. onProgressChanged also
     * runs for setProgress calls from playback and swipes, so the time labels follow every change.
     */
    public class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        int mCurrentPostion;

        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            mCurrentPostion = (int) (progress * 1.0 * mVideoManager.getDuration() / seekBar.getMax());
            mTextCurrenttime.setText(TimeUtil.changeToTimeStr(mCurrentPostion));
            mTextTotalTime.setText(TimeUtil.changeToTimeStr(mVideoManager.getDuration()));
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            mVideoManager.pauseVideo();
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            mVideoManager.startPlay(mCurrentPostion);
        }
    }

    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Finger-down point; onScroll compares total movement from here, not the per-event delta,
         * to pick the axis.
         */
        float mStartX;
        float mStartY;

        private MyGestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            mStartX = e.getX();
            mStartY = e.getY();
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            final Display display = getWindowManager().getDefaultDisplay();
            final float height = display.getHeight();
            final float width = display.getWidth();
            // Horizontal wins when total x movement exceeds y; it is ignored once the drag is
            // locked vertical or before the video has started.
            if (Math.abs(e2.getX() - mStartX) > Math.abs(e2.getY() - mStartY)) {
                if (mLastDirection != Direction.VERTICAL && mDuration > 0) {
                    // distanceX is previous x minus current x, so the negated value is positive
                    // for rightward moves; a 108 px step on a 1080 px display with max 1000 adds
                    // 100 progress, clamped to 0..max.
                    float rate = -distanceX / width;
                    if (e2.getX() - e1.getX()> 0) {
                        mIvPreNextBg.setImageResource(android.R.drawable.ic_media_ff);
                    } else {
                        mIvPreNextBg.setImageResource(android.R.drawable.ic_media_rew);
                    }
                    mIvPreNextBg.setVisibility(View.VISIBLE);
                    mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
                    mIvOperationBg.setVisibility(View.GONE);
                    mProgressVolumeBirght.setVisibility(View.GONE);
                    mLastDirection = Direction.HORIZONTAL;
                    // Only pauses and moves the bar; the new time is applied in endGesture when
                    // the finger lifts.
                    mVideoManager.pauseVideo();
                    int progress = (int) (mSkbProgres.getProgress() + mSkbProgres.getMax() * rate);
                    progress = progress > mSkbProgres.getMax()?mSkbProgres.getMax():(progress < 0) ?0:progress;
                    mSkbProgres.setProgress(progress);
                }
            } else {
                if (mLastDirection != Direction.HORIZONTAL) {
                    // Steps with an x delta of 30 px or more are skipped. The right half sets
                    // volume and the left half sets brightness; a touch exactly at the middle
                    // changes neither.
                    if (Math.abs(distanceX) < 30 ) {
                        mLastDirection = Direction.VERTICAL;
                        final float x = e1.getX();
                        final float y = e1.getY();
                        // Measured from the drag start and positive upward; the slide methods add
                        // it to the level saved when the drag began.
                        float absY = y - (int) e2.getY();
                        if (x > width / 2) {
                            onVolumeSlide(absY / height);
                        } else if (x < width / 2) {
                            onBrightnessSlide(absY / height);
                        }
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap toggles the title bar. Either way the pending auto-hide is cancelled first,
            // and showing the bar again re-arms the same runnable.
            if(mLayoutTitleBar.isShown()) {
                mLayoutTitleBar.removeCallbacks(initRun(mLayoutTitleBar));
                ViewUtils.slideOutToTop(VideoPlaySeekBarActivity.this, mLayoutTitleBar);
            } else {
                mLayoutTitleBar.removeCallbacks(initRun(mLayoutTitleBar));
                ViewUtils.slideInFromTop(VideoPlaySeekBarActivity.this, mLayoutTitleBar, initRun(mLayoutTitleBar));
            }
            return super.onSingleTapUp(e);
        }
    }
}
