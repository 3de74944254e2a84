/*
 * Drives an on-screen video control overlay for a media player, bound to a host window and root
 * view. The constructor finds the views and wires the play/pause, full-screen, back and seek-bar
 * listeners; setMediaPlayer must then supply the player, because the seek, gesture and icon paths
 * call it without a null check. The host forwards touch events to onTouchEvent. A vertical drag
 * changes music volume on the right half or window brightness on the left half. A horizontal drag
 * pauses playback and moves the seek bar, and lifting the finger seeks there and hides the overlay
 * one second later. The top bar appears only in full screen, sliding in and sliding out again five
 * seconds later.
 */
package com.norvidor.doctor.activity.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import norvidor.protocal.R;

public class YiBaoMediaController {

    /**
     * Null until setMediaPlayer is called; only doPauseResume checks for null.
     */
    private MediaController.MediaPlayerControl mPlayer;
    private Window mWindow;

    private View mRootView;

    private View mLayoutBottomBar;
    private View mLayoutTopBar;

    private SeekBar mSeekBar;
    private TextView mTvCurTime;
    private TextView mTvTotalTime;

    private ImageView mIvToggle;
    private ImageView mIvFullScreen;

    private ProgressBar mPbLoading;

    private AudioManager mAudioManager;
    private View mVolumeBrightnessLayout;
    private ImageView mIvOperationBg, mIvPreNextBg;
    private ProgressBar mProgressVolumeBirght;

    /**
     * Here and in mBrightness, -1 means no drag is in progress; the first slide event of a drag
     * records the current level as its baseline, and endGesture resets it.
     */
    private int mVolume = -1;
    private float mBrightness = -1f;
    /**
     * 最大声音
     */
    private int mMaxVolume;
    private GestureDetector mGestureDetector;
    /**
     * Locks a drag to the axis it first took, so one gesture cannot switch between seeking and
     * volume or brightness; reset to NONE on finger lift.
     */
    @Direction
    private int mLastDirection = Direction.NONE;

    private boolean mIsFullScreen = false;

    private boolean mCanSeek = true;

    private boolean mCanFullScreen = true;

    private OnBackListener mBackListener;
    OnFullScreenListener mFullScreen;

    /**
     * Views are looked up before the audio service is read; initTopBar calls toggleTop(false), so
     * the top bar starts hidden.
     */
    public YiBaoMediaController(Window window, View rootView) {
        this.mWindow = window;
        this.mRootView = rootView;
        initTopBar();
        initCenter();
        initBottomBar();
        mAudioManager = (AudioManager) mRootView.getContext().getSystemService(Context.AUDIO_SERVICE);
        // 最大声音
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mGestureDetector = new GestureDetector(mRootView.getContext(), new MyGestureListener());
    }

    /**
     * Converts whole seconds only, and minutes do not wrap into hours: 125000 ms gives 125 s,
     * which is "2:05"; 3700000 ms gives "61:40".
     */
    public static String changeToTimeStr(long milliSec) {
        long sec = TimeUnit.MILLISECONDS.toSeconds(milliSec);
        long min = sec / 60;
        sec = sec % 60;

        if (sec < 10) {
            return min + ":0" + sec;
        } else {
            return min + ":" + sec;
        }
    }

    /**
     * NONE is the state between gestures; VERTICAL and HORIZONTAL are set by onScroll.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Direction {
        int NONE = 0;
        int VERTICAL = 1;
        int HORIZONTAL = 2;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * 播放/暂停按钮
     */
    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        // Re-reads isPlaying so the icon matches the state the player actually reached.
        updatePausePlay();
    }

    /**
     * 手指抬起，不滑动
     */
    private void endGesture() {
        // Clearing the baselines makes the next drag capture fresh volume and brightness values
        // instead of building on this one.
        mVolume = -1;
        mBrightness = -1f;
        // Dropping any pending message restarts the timer, so the overlay hides one second after
        // the latest lift rather than after an earlier one.
        mDismissHandler.removeMessages(0);
        mDismissHandler.sendEmptyMessageDelayed(0, 1000);

        if (mLastDirection == Direction.HORIZONTAL) {
            // Maps seek-bar progress to milliseconds in double arithmetic: progress 250 of max
            // 1000 with a 60000 ms duration gives 15000 ms. start resumes the playback that
            // onScroll paused.
            int progress = (int) (mSeekBar.getProgress() * 1d * mPlayer.getDuration() / mSeekBar.getMax());
            mPlayer.seekTo(progress);
            mPlayer.start();
        }
        mLastDirection = Direction.NONE;
    }

    /**
     * Created without an explicit Looper, so it is bound to the constructing thread; any message,
     * whatever its code, hides the overlay.
     */
    private Handler mDismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mVolumeBrightnessLayout != null) {
                mVolumeBrightnessLayout.setVisibility(View.GONE);
            }
        }
    };

    private void initBottomBar() {
        mPbLoading = mRootView.findViewById(R.id.pb_loading);
        // The loading bar id comes from a different R class than the rest of the bottom-bar ids.
        mIvToggle = mRootView.findViewById(com.norvidor.xingye.R.id.iv_toggle);

        mLayoutBottomBar = mRootView.findViewById(com.norvidor.xingye.R.id.layout_bottom);
        mTvCurTime = mLayoutBottomBar.findViewById(com.norvidor.xingye.R.id.tv_cur_time);
        mTvTotalTime = mLayoutBottomBar.findViewById(com.norvidor.xingye.R.id.tv_total_time);
        mSeekBar = mLayoutBottomBar.findViewById(com.norvidor.xingye.R.id.mediacontroller_progress);
        mIvFullScreen = mLayoutBottomBar.findViewById(com.norvidor.xingye.R.id.iv_fullscreen);

        mIvFullScreen.setOnClickListener(mFullScreenClickListener);
        mIvToggle.setOnClickListener(mPauseListener);
        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());


        // Sets the button icon for the initial non-full-screen state.
        updateFullScreenState(mIsFullScreen);

        // The custom loading drawable is applied only above API 22; older versions keep the
        // default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Context context = mPbLoading.getContext();
            Drawable progressDrawable = context.getResources().getDrawable(com.norvidor.xingye.R.drawable.progress_default_loading_6);
            mPbLoading.setIndeterminateDrawable(progressDrawable);
        }
    }

    private final View.OnClickListener mPauseListener = new View.OnClickListener() {
        public void onClick(View v) {
            doPauseResume();
        }
    };

    private final View.OnClickListener mFullScreenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Flips the flag first, because toggleTop, the icon update and the listener all read
            // the new value.
            mIsFullScreen = !mIsFullScreen;
            toggleTop(mIsFullScreen);
            updateFullScreenState(mIsFullScreen);
            if (mFullScreen != null) {
                mFullScreen.onFullScreen(mIsFullScreen);
            }
        }
    };

    /**
     * 中间布局
     */
    private void initCenter() {
        mVolumeBrightnessLayout = mRootView.findViewById(com.norvidor.xingye.R.id.operation_volume_brightness);
        mProgressVolumeBirght = mRootView.findViewById(com.norvidor.xingye.R.id.pb_progress);

        mIvOperationBg = mRootView.findViewById(com.norvidor.xingye.R.id.operation_bg);
        mIvPreNextBg = mRootView.findViewById(com.norvidor.xingye.R.id.operation_pre_next_bg);
    }

    Runnable outRunnable;

    /**
     * Creates the Runnable once for the first view passed in; it is always called with the top
     * bar. Reusing one instance lets removeCallbacks cancel the delayed slide-out that
     * slideInFromTop posted.
     */
    private Runnable initRun(final View view) {
        if (outRunnable == null) {
            outRunnable = new Runnable() {
                @Override
                public void run() {
                    slideOutToTop(view.getContext(), view);
                }
            };
        }
        return outRunnable;
    }

    /**
     * tb过渡条
     */
    private void initTopBar() {
        mLayoutTopBar = mRootView.findViewById(com.norvidor.xingye.R.id.layout_top);
        Button btnBack = mLayoutTopBar.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackListener != null) {
                    mBackListener.onBack();
                }
            }
        });
        toggleTop(mIsFullScreen);
    }

    /**
     * percent is the fraction of screen height dragged upward since the gesture began, so the
     * result is absolute rather than cumulative. For example, with max 15, baseline 6 and percent
     * 0.3, the index is 4 + 6 = 10, clamped to 0..max. With a bar max of 100, the bar shows 100 *
     * 10 / 15 = 66.
     */
    private void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) {
                mVolume = 0;
            }

            mIvOperationBg.setImageResource(com.norvidor.xingye.R.drawable.video_volumn_bg);
            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);
        }
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }
        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // 变更进度条
        ProgressBar bar = mProgressVolumeBirght;
        int i = bar.getMax() * index / mMaxVolume;
        bar.setProgress(i);
    }

    /**
     * 亮度
     *
     * @param percent 滑动x/y 的百分比
     */
    private void onBrightnessSlide(float percent) {
        // A screenBrightness of zero or below, including the negative "no override" value, becomes
        // 0.5 as the baseline; the later check only lifts values between 0 and 0.01.
        if (mBrightness < 0) {
            mBrightness = mWindow.getAttributes().screenBrightness;
            if (mBrightness <= 0.00f) {
                mBrightness = 0.50f;
            }
            if (mBrightness < 0.01f) {
                mBrightness = 0.01f;
            }

            mIvOperationBg.setImageResource(com.norvidor.xingye.R.drawable.video_brightness_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = mWindow.getAttributes();
        // The baseline plus the drag fraction, clamped to 0.01..1.0: baseline 0.5 with percent 0.3
        // gives 0.8, and 0.5 with -0.7 gives 0.01.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        mWindow.setAttributes(lpa);
        ProgressBar bar = mProgressVolumeBirght;
        int i = (int) (lpa.screenBrightness * bar.getMax());
        bar.setProgress(i);

    }

    /**
     * Shows or hides the full-screen button when it has been found.
     */
    public void setCanFullScreen(boolean canFullScreen) {
        this.mCanFullScreen = canFullScreen;
        if (mIvFullScreen != null) {
            mIvFullScreen.setVisibility(canFullScreen ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Also blocks horizontal-drag seeking, because onScroll checks mCanSeek.
     */
    public void setCanSeek(boolean canSeek) {
        this.mCanSeek = canSeek;
        if (mSeekBar != null) {
            mSeekBar.setEnabled(canSeek);
        }
    }

    /**
     * Unlike a click on the button, this sets the state without notifying mFullScreen.
     */
    public void setFullScreen(boolean fullScreen) {
        this.mIsFullScreen = fullScreen;
        toggleTop(fullScreen);
        updateFullScreenState(mIsFullScreen);
    }

    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * The down position, used to pick the drag axis from the total movement rather than from
         * the last step.
         */
        float mStartX,mStartY;

        @Override
        public boolean onDown(MotionEvent e) {
            mStartX=e.getX();
            mStartY=e.getY();
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap toggles the top bar in full screen; otherwise toggleTop keeps it hidden.
            toggleTop(mIsFullScreen);
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //得到窗口管理器
            WindowManager wm = mWindow.getWindowManager();
            //得到屏幕高度
            Display disp = wm.getDefaultDisplay();
            float height = disp.getHeight();
            float width = disp.getWidth();
            // The axis is chosen by total displacement from the down point; a tie counts as
            // vertical.
            float xDis = Math.abs(e2.getX()-mStartX);
            float yDis = Math.abs(e2.getY()-mStartY);
            // 上下滑动
            if (xDis <= yDis) {
                // Ignored once the drag is locked horizontal, or when this single step moved 30 px
                // or more sideways.
                if (mLastDirection == Direction.HORIZONTAL|| Math.abs(distanceX) >= 30) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                mLastDirection = Direction.VERTICAL;
                float x = e1.getX();
                float y = e1.getY();
                int lastY = (int) e2.getY();

                // Positive when dragging up: with a height of 1000, a down point at y=800 and the
                // finger now at 500, percent is 0.3. A touch exactly at mid-width changes neither
                // volume nor brightness.
                float percent = (y - lastY) / height;
                if (x > (width / 2.0)) {// 右边滑动
                    onVolumeSlide(percent);
                } else if (x < (width / 2.0)) {// 左边滑动
                    onBrightnessSlide(percent);
                }
            } else {//左右滑动
                // Skipped when locked vertical, when the duration is not yet known (0 or less), or
                // when seeking is disabled.
                if (mLastDirection == Direction.VERTICAL ||mPlayer.getDuration()
                        <=0||!mCanSeek) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                // distanceX is previous x minus current x, so negating makes rightward positive.
                // Each event adds its step: 50 px right on a width of 1000 adds 0.05 * max to the
                // progress.
                float distance = -distanceX/width;
                // The fast-forward or rewind icon follows the overall direction from the down
                // point, not the last step.
                if(e2.getX()-e1.getX()>0){
                    mIvPreNextBg.setImageResource(android.R.drawable.ic_media_ff);
                }else{
                    mIvPreNextBg.setImageResource(android.R.drawable.ic_media_rew);
                }
                mIvPreNextBg.setVisibility(View.VISIBLE);
                mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
                mIvOperationBg.setVisibility(View.GONE);
                mProgressVolumeBirght.setVisibility(View.GONE);
                mLastDirection=Direction.HORIZONTAL;
                // Playback stays paused while dragging, and onProgressChanged skips updates while
                // the direction is HORIZONTAL, so player reports cannot overwrite the dragged
                // position.
                mPlayer.pause();
                int progress = (int) (mSeekBar.getProgress() + mSeekBar.getMax() * 1.0 * distance);
                if (progress > mSeekBar.getMax()) {
                    progress = mSeekBar.getMax();
                } else if (progress < 0) {
                    progress = 0;
                }
                // This fires SeekBarChangeEvent.onProgressChanged, which updates the time labels
                // while dragging.
                mSeekBar.setProgress(progress);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The listener methods return the base-class defaults, so a finger lift normally falls
        // through to the ACTION_UP check.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        // The mask strips the pointer-index bits from the action.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            endGesture();
        }
        return false;
    }

    /**
     * Makes the view visible before animating, then posts runnable to run 5000 ms after the
     * slide-in animation ends.
     */
    public static void slideInFromTop(Context context, final View view, final Runnable runnable) {
        Animation animation = AnimationUtils.loadAnimation(context, com.norvidor.xingye.R.anim.slide_in_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.postDelayed(runnable, 5000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * The view stays visible during the animation and is set GONE only when it ends.
     */
    public static void slideOutToTop(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, com.norvidor.xingye.R.anim.slide_out_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    public void toggleTop(boolean isFullScreen) {
        if (isFullScreen) {
            if (mLayoutTopBar.isShown()) {
                // Cancels the pending auto-hide first, so it cannot fire again after a manual
                // slide-out or restart.
                mLayoutTopBar.removeCallbacks(initRun(mLayoutTopBar));
                slideOutToTop(mLayoutTopBar.getContext(), mLayoutTopBar);
            } else {
                mLayoutTopBar.removeCallbacks(initRun(mLayoutTopBar));
                slideInFromTop(mLayoutTopBar.getContext(), mLayoutTopBar, initRun(mLayoutTopBar));
            }
        } else {
            // Outside full screen the top bar is always hidden at once, with no animation.
            mLayoutTopBar.removeCallbacks(initRun(mLayoutTopBar));
            mLayoutTopBar.setVisibility(View.GONE);
        }
    }

    public void setBackListener(OnBackListener listner) {
        mBackListener = listner;
    }

    public void setOnFullScreenListener(OnFullScreenListener listner) {
        mFullScreen = listner;
    }

    /**
     * Remembers the millisecond position of the latest progress change; a user drag pauses
     * playback, then seeks there and resumes on release.
     */
    public class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        int mCurrentPostion;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for programmatic changes too, since fromUser is ignored, so the labels also
            // follow normal playback updates.
            mCurrentPostion = (int) (progress * 1d * mPlayer.getDuration() / seekBar.getMax());
            if (mTvCurTime != null) {
                mTvCurTime.setText(changeToTimeStr(mCurrentPostion));
            }
            if (mTvTotalTime != null) {
                mTvTotalTime.setText(changeToTimeStr(mPlayer.getDuration()));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mPlayer.pause();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPlayer.seekTo(mCurrentPostion);
            mPlayer.start();
        }

    }

    /**
     * The host feeds the position and duration in milliseconds: 30000 of 120000 with a bar max of
     * 1000 gives progress 250. Skipped while the duration is 0 or less, or during a horizontal
     * drag.
     */
    public void onProgressChanged(int currentPosition, int  duration) {
        if (duration > 0 && mLastDirection != Direction.HORIZONTAL) {
            int i = (int) (mSeekBar.getMax() * 1d * currentPosition / duration);
            mSeekBar.setProgress(i);
        }
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        mPlayer = player;
        // Sets the play/pause icon at once; player must be non-null, since updatePausePlay calls
        // isPlaying on it.
        updatePausePlay();
    }


    public void updatePausePlay() {
        // Guards only the views; mPlayer must already be set.
        if (mRootView == null || mIvToggle == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mIvToggle.setImageResource(com.norvidor.xingye.R.drawable.video_pause);
        } else {
            mIvToggle.setImageResource(com.norvidor.xingye.R.drawable.video_play);
        }
    }

    public void updateFullScreenState(boolean fullScreen) {
        if (mIvFullScreen != null) {
            if (fullScreen) {
                mIvFullScreen.setImageResource(com.norvidor.xingye.R.drawable.video_exit_fullscreen);

            } else {
                mIvFullScreen.setImageResource(com.norvidor.xingye.R.drawable.video_fullscreen);
            }
        }
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface OnFullScreenListener {
        void onFullScreen(boolean fullScreen);
    }

    /**
     * visibility is a View constant such as VISIBLE or GONE, passed straight to the loading bar.
     */
    public void updateLoading(int visibility) {
        if (mPbLoading == null) {
            return;
        }

        mPbLoading.setVisibility(visibility);
    }
}
