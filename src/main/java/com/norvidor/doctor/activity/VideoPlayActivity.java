/*
 * Plays a downloaded video full screen from the app's external Downloads folder, using the URL
 * passed in the launch intent to find the file, and returns the media duration as an activity
 * result when playback completes. onCreate reads the URL and sets the layout, initUI binds the
 * views, and initManager then builds the VideoManager on those views, so it depends on initUI
 * having run first. Lifecycle callbacks are forwarded to the manager, which calls back with start,
 * play, pause and progress events that update the button and progress bar. Vertical drags change
 * media volume on the right half and window brightness on the left half, sharing one overlay that
 * hides shortly after the finger lifts.
 */
package com.norvidor.doctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.TextView;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.video.VideoManager;
import com.norvidor.doctor.service.DownloadHelper;
import com.norvidor.xingye.R;

import java.io.File;

import norvidor.protocal.base.BaseHttpResult;

/**
 * Acts as the completion listener to finish with a result, and as the state listener to mirror
 * playback in the controls.
 */
public class VideoPlayActivity extends YiBaoBaseActivity implements MediaPlayer.OnCompletionListener, VideoManager.OnVideoStateChangedListener {

    public static final String EXTRA_URL = "url";
    /**
     * Result extra holding MediaPlayer.getDuration(), which is in milliseconds.
     */
    public static final String EXTRA_TRAIN_TIME = "train_time";
    private String mUrl;
    private SurfaceView mSurfaceView;// 视频播放内容区域
    private VideoManager mVideoManager;
    private ImageView mIvStartPause;
    private TextView mTvBack;
    private ProgressBar mProgressBar;
    private View mLayoutTitleBar;

    // 声音亮度
    private View mVolumeBrightnessLayout;
    private ProgressBar mProgressVolumeBirght;
    private ImageView mIvOperationBg;
    private ImageView mIvPreNextBg;// 上一次或者下一次

    private AudioManager mAudioManager;
    private int mMaxVolume; // 最大音量
    /**
     * -1 means no drag is in progress; onVolumeSlide reads the stream volume only on seeing -1, so
     * each drag is measured from the volume at its start.
     */
    private int mVolume = -1; // 当前音量
    /**
     * Same sentinel role as mVolume, but for the window brightness read in onBrightnessSlide.
     */
    private float mBrightness = -1f; // 当前亮度
    /**
     * 0 after endGesture, 1 once a vertical drag step is handled.
     */
    private int mLastDirection = 0; // 记录上一次手势的方向

    private GestureDetector mGestureDetector;
    private CommonConfirmNoTipDialog mConfirmDialog;

    // 手势操作隐藏控件的Handler
    private Handler mDismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mVolumeBrightnessLayout.setVisibility(View.GONE);
        }
    };

    public static Intent getLauncherIntent(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Returns 0 when the extra is absent, as when the activity ended before onCompletion set it.
     */
    public static int getTrainTime(Intent intent) {
        return intent.getIntExtra(EXTRA_TRAIN_TIME, 0);
    }

    @Override
    public void initManager() {
        String fileAbsolutePath = getFileAbsolutePath(mUrl);
        // An empty path means the file is missing; the activity finishes without a manager, which
        // is why the lifecycle methods check for null.
        if (!TextUtils.isEmpty(fileAbsolutePath)) {
            mVideoManager = new VideoManager(this, mSurfaceView,
                    fileAbsolutePath);
            mVideoManager.setOnCompletionListener(this);
            mVideoManager.setOnVideoStateChangedListener(this);
        } else {
            finish();
        }

        // 初始化titleBar
        View view = mLayoutTitleBar;
        // Passes the single runnable from initRun; onSingleTapUp can remove it from the view's
        // queue only because it gets back the same instance.
        ViewUtils.slideInFromTop(this, view, initRun(view));
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Scales a drag fraction into volume steps in onVolumeSlide.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
    }

    /**
     * Looks for the file name DownloadHelper derives from the URL in the app-specific Downloads
     * directory; returns an empty string and shows a toast when it is absent or is a directory.
     */
    private String getFileAbsolutePath(String url) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                DownloadHelper.getFileName(url));
        String fileAbsolutePath = "";
        if (file.exists() && file.isFile()) {
            fileAbsolutePath = file.getAbsolutePath();
        } else {
            MainAppLike.makeToast("视频文件已经不存在，请重新下载!");
        }
        return fileAbsolutePath;
    }

    @Override
    public void initUI() {
        mSurfaceView = (SurfaceView) findViewById(R.id.video_surface);
        mIvStartPause = (ImageView) findViewById(R.id.iv_play_pause);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mLayoutTitleBar = findViewById(R.id.layout_fullscreen_titlebar);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_video);
        // Both clicks land in onClick, which tells them apart by view identity.
        mTvBack.setOnClickListener(this);
        mIvStartPause.setOnClickListener(this);

        // 初始化声音、亮度控件
        mVolumeBrightnessLayout = findViewById(R.id.operation_volume_brightness); // 亮度、声音控件布局
        mProgressVolumeBirght = (ProgressBar) findViewById(R.id.pb_progress); // 自定义滚动条控件
        mIvOperationBg = (ImageView) findViewById(R.id.operation_bg);
        mIvPreNextBg = (ImageView) findViewById(R.id.operation_pre_next_bg);
    }

    @Override
    public void initState() {

    }

    @Override
    public boolean isResumeStatusBarColor() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Before completion, back pauses and asks; the right button resumes playback and the left
        // one finishes without setting a result.
        if (!mVideoManager.isCompleted()) {
            mVideoManager.pauseVideo();
            showConfirmExitDialog();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View view) {
        if (view == mTvBack) {
            onBackPressed();
        } else if (view == mIvStartPause) {
            mVideoManager.toggleVideo();
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        MainAppLike.makeToast("您已经完成训练");
        Intent intent = getIntent();
        // Reports the full media length, not the time actually watched, reusing the launch intent
        // as the result.
        intent.putExtra(EXTRA_TRAIN_TIME, player.getDuration());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(mUrl)) {
            finish();
        }
        setContentView(R.layout.activity_video_play);
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {

    }

    @Override
    public void onDestroy() {
        if (mVideoManager != null) {
            mVideoManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mVideoManager != null) {
            mVideoManager.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume forwards after super, while pause, stop and destroy forward before super.
        super.onResume();
        if (mVideoManager != null) {
            mVideoManager.onResume();
        }
    }

    @Override
    public void onStop() {
        if (mVideoManager != null) {
            mVideoManager.onStop();
        }
        super.onStop();
    }

    @Override
    public void onProgressChanged(int progress, int bufPos) {
        // Progress is in the same unit as the maximum set in onVideoStart; the buffer position is
        // ignored.
        mProgressBar.setProgress(progress);
    }

    @Override
    public void onVideoPause() {
        mIvStartPause.setImageResource(R.drawable.play);
    }

    @Override
    public void onVideoPlay() {
        mIvStartPause.setImageResource(R.drawable.pause);
    }

    @Override
    public void onVideoStart(int duration) {
        mProgressBar.setMax(duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP reaches endGesture only when the detector did not consume the event; the mask
        // strips the pointer index bits.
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
        // Restoring the sentinels makes the next drag re-read the current volume and brightness.
        mVolume = -1;
        mBrightness = -1f;
        mLastDirection = 0;
        // 隐藏
        mDismissHandler.removeMessages(0);
        // Removing first keeps a single pending hide, so repeated lifts within 500 ms only push
        // the hide later.
        mDismissHandler.sendEmptyMessageDelayed(0, 500);
    }

    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        float mStartX;
        float mStartY;

        @Override
        public boolean onDown(MotionEvent e) {
            mStartX = e.getX();
            mStartY = e.getY();
            return super.onDown(e);
        }

        /**
         * 滑动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {


            WindowManager wm = getWindowManager();

            float mOldX = e1.getX(), mOldY = e1.getY();
            Display display = wm.getDefaultDisplay();
            float windowHeight = display.getHeight();
            float windowWidth = display.getWidth();

            float endX = e2.getX(), endY = e2.getY();

            // Vertical when the total vertical move from the down point is at least the horizontal
            // move and this step moved under 30 px sideways; e.g. a 20 px right, 150 px up drag
            // qualifies.
            if (Math.abs(endX - mStartX) <= Math.abs(endY - mStartY) && mLastDirection != 2 && Math.abs(distanceX) < 30) { // 上下滑动

                mLastDirection = 1;

                // A down point exactly on the centre line changes neither volume nor brightness.
                if (mOldX > windowWidth / 2.0) { //音量
                    // Fraction is the rise since the down point over screen height; down at y=800
                    // and now at 600 on a 1000 px screen gives 0.2.
                    onVolumeSlide((mOldY - (int) e2.getY()) / windowHeight);
                } else if (mOldX < windowWidth / 2.0) { //亮度
                    onBrightnessSlide((mOldY - (int) e2.getY()) / windowHeight);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * 单击隐藏或者显示title
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 隐藏或者显示视图区域
            if (mLayoutTitleBar.isShown()) {
                // Cancels any pending slide-out before hiding the bar now.
                mLayoutTitleBar.removeCallbacks(initRun(mLayoutTitleBar));
                ViewUtils.slideOutToTop(VideoPlayActivity.this, mLayoutTitleBar);
            } else {
                View view = mLayoutTitleBar;
                mLayoutTitleBar.removeCallbacks(initRun(mLayoutTitleBar));
                ViewUtils.slideInFromTop(VideoPlayActivity.this, view,
                        initRun(mLayoutTitleBar));
            }
            return super.onSingleTapUp(e);
        }

    }

    Runnable outRunnable;

    /**
     * Lazily creates one runnable bound to the first view passed; later calls return it whatever
     * view they get.
     */
    private Runnable initRun(final View view) {
        if (outRunnable == null) {
            outRunnable = new Runnable() {
                @Override
                public void run() {
                    ViewUtils.slideOutToTop(VideoPlayActivity.this, view);
                }
            };
        }
        return outRunnable;
    }


    /**
     * 滑动改变亮度
     */
    private void onBrightnessSlide(float percent) {
        if (mBrightness < 0) {
            // A negative value means the window follows the system brightness, so the starting
            // point falls back to 0.5.
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            // 显示
            mIvOperationBg.setImageResource(R.drawable.video_brightness_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);

            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // percent is the whole drag since the down point, added to the starting brightness and
        // clamped to 0.01..1; start 0.5 with 0.2 gives 0.7, shown as 70% of the bar.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        getWindow().setAttributes(lpa);

        mProgressVolumeBirght.setProgress((int) (lpa.screenBrightness * mProgressVolumeBirght.getMax()));

    }

    /**
     * 滑动改变声音大小
     */
    private void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
            // 显示
            mIvOperationBg.setImageResource(R.drawable.video_volumn_bg);

            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);
        }

        // Start volume 5 with max 15 and fraction 0.2 gives 3 + 5 = 8; the product is truncated
        // toward zero, then clamped to 0..max.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        mProgressVolumeBirght.setProgress(index * mProgressVolumeBirght.getMax() / mMaxVolume);

    }

    /**
     * The dialog is created once and reused; texts and listeners are set again on every show.
     */
    private void showConfirmExitDialog() {
        if (mConfirmDialog == null) {
            mConfirmDialog = new CommonConfirmNoTipDialog(this);
        }
        mConfirmDialog.show();
        mConfirmDialog.setRightText("再练一会");
        mConfirmDialog.setRightClickListener(new CommonConfirmNoTipDialog.OnRightClickListener() {
            @Override
            public void onRightClick() {
                mVideoManager.playVideo();
            }
        });
        mConfirmDialog.setLeftText("结束训练");
        mConfirmDialog.setTips("训练尚未结束，效果会大打折扣，确定要结束当前训练吗?");
        mConfirmDialog.setLeftClickListener(new CommonConfirmNoTipDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                VideoPlayActivity.this.finish();
            }
        });
    }
}
