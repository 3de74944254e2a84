/*
 * Plays one video URL into a SurfaceView through an Android MediaPlayer, driven by surface
 * callbacks and the host's lifecycle calls. Creating the surface builds the player and starts
 * asynchronous preparation. onPrepared then starts playback unless onPause or onStop has cleared
 * the active flag, in which case onResume starts it. A self-rescheduling Handler reports progress
 * about once a second while playing and keeps the last position for later seeks. An integer state
 * field gates the player queries, and OnVideoStateChangedListener receives start, play, pause and
 * progress events.
 */
package com.norvidor.doctor.activity.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class VideoManager implements
        SurfaceHolder.Callback,
        IVideoManager,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Optional; called after the end of playback is reached, once pauseVideo has run.
     */
    MediaPlayer.OnCompletionListener mOnCompletionListener;
    public static final String TAG = VideoManager.class.getName();
    /**
     * Player states numbered 0 to 4 in ascending order; only PREPARED, START and PAUSE let the
     * player be queried or controlled.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = STATE_IDLE + 1;
    private static final int STATE_PREPARED = STATE_PREPARING + 1;
    private static final int STATE_START = STATE_PREPARED + 1;
    private static final int STATE_PAUSE = STATE_START + 1;
    private static final int MSG_PROGRESS = 0;
    private int mCurrentState = STATE_IDLE;
    private SurfaceHolder mSurfaceHolder;
    private MediaPlayer player;
    private String mUrl;
    private Context mContext;
    /**
     * Position in milliseconds, refreshed by each progress tick or set by startPlay(int);
     * startPlay() seeks back to it when it is above zero.
     */
    private int mLastPosition;

    public VideoManager(Context context, SurfaceView surfaceView, String url) {
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);  //面向推送的数据类型
        mUrl = url;
        mContext = context;
        // The wake lock is only created here; onResume acquires it and onPause releases it.
        mPowerManager = (PowerManager) mContext
                .getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK, "My Lock");
    }

    private void initMediaplayer() {
        try {
            player = new MediaPlayer();   //将每个监听器都设置得当前对象
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnInfoListener(this);
            player.setOnPreparedListener(this);
            player.setOnSeekCompleteListener(this);
            player.setOnVideoSizeChangedListener(this);
            // If setDataSource or prepareAsync throws, the exception is only printed and the state
            // stays as it was, so the playback methods do nothing.
            player.setDataSource(mUrl);
            player.setDisplay(mSurfaceHolder);
            player.prepareAsync();/*异步将duration等参数传入，并准备*/
            // Set only after prepareAsync returns; onPrepared moves the state on to PREPARED.
            mCurrentState = STATE_PREPARING;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前时间
     */
    public int getCurrentPosition() {
        // Outside the playback states the player is not queried and 0 is returned; getDuration
        // behaves the same way.
        if (isInPlaybackState()) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取视频总时长
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            return player.getDuration();
        }

        return 0;
    }

    /**
     * 播放完成的时候回调
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        pauseVideo();
        if (null != mOnCompletionListener) {
            mOnCompletionListener.onCompletion(mp);
        }
    }


    /**
     * 销毁视频
     */
    @Override
    public void onDestroy() {
        if (null != player) {
            // Nulling the player and zeroing the state and position makes the next surfaceCreated
            // build a fresh player that starts from the beginning, with no seek.
            player.reset();
            player.release();
            player = null;
            mLastPosition = 0;
            mCurrentState = STATE_IDLE;
        }

        // Stops the progress ticker so no tick runs after the player is gone.
        if (null != handleProgress) {
            handleProgress.removeMessages(MSG_PROGRESS);
        }
    }

    /**
     * 暂停视频
     */
    @Override
    public void onPause() {
        // Clearing the flag first makes a preparation that finishes while paused leave the state
        // at PREPARED instead of starting playback.
        mIsActivited = false;
        pauseVideo();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Handled here, so an error is not reported as a finished video; playback just stops.
        mCurrentState = STATE_IDLE;
        handleProgress.removeMessages(MSG_PROGRESS);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false leaves every info event unhandled.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.i(TAG, "onPrepared: ");
        mCurrentState = STATE_PREPARED;
        // After onPause or onStop the state stays PREPARED and playback starts in onResume.
        if (!mIsActivited) {
            return;
        }
        startPlay();
    }

    @Override
    public void onResume() {
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
        mIsActivited = true;
        // Only a player that finished preparing while inactive is still PREPARED; one that was
        // playing and then paused is in PAUSE and is not restarted here.
        if (mCurrentState == STATE_PREPARED) {
            startPlay();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Reached after the seekTo in startPlay or startPlay(int): the listener gets the duration
        // again and playback starts from the new position.
        if (null != mOnVideoStateChangedListener) {
            mOnVideoStateChangedListener.onVideoStart(getDuration());
        }
        playVideo();
    }

    /**
     * 暂停视频
     */
    @Override
    public void pauseVideo() {
        // Only a player that is actually playing gets paused, so repeated calls send at most one
        // onVideoPause.
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            mCurrentState = STATE_PAUSE;
            handleProgress.removeMessages(MSG_PROGRESS);
            if (null != mOnVideoStateChangedListener) {
                mOnVideoStateChangedListener.onVideoPause();
            }
        }
    }

    /**
     * 播放视频
     */
    @Override
    public void playVideo() {
        if (isInPlaybackState()) {
            if (null != mOnVideoStateChangedListener) {
                mOnVideoStateChangedListener.onVideoPlay();
            }
            player.start();
            mCurrentState = STATE_START;
            // Clearing pending ticks before sending one keeps a single progress chain even when
            // playVideo is called several times.
            handleProgress.removeMessages(MSG_PROGRESS);
            handleProgress.sendEmptyMessage(MSG_PROGRESS);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A live player means the surface was recreated, so the display is
        // reattached and playback resumes instead of rebuilding the player.
        if (null != player) {
            player.setDisplay(mSurfaceHolder);
            playVideo();
        } else {
            initMediaplayer();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    /**
     * 开始播放
     */
    @Override
    public void startPlay() {
        // Playback starts first, then the saved position is restored. A seek leads to
        // onSeekComplete, which reports onVideoStart a second time; with mLastPosition at 0 there
        // is no seek and onVideoStart fires once.
        playVideo();
        if (null != player) {
            if (mLastPosition > 0) {
                player.seekTo(mLastPosition);
            }
            if (null != mOnVideoStateChangedListener) {
                mOnVideoStateChangedListener.onVideoStart(getDuration());
            }
        }
    }

    /**
     * 自定义Hander 处理进度信息
     */
    Handler handleProgress = new Handler() {
        // The handler is bound to the looper of the thread that constructs the manager. Each tick
        // stores the position, reports it, and schedules the next tick at the next whole second of
        // media time: at 2350 ms the delay is 1000 - 350 = 650 ms, aiming for 3000 ms.
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PROGRESS) {
                mLastPosition = getCurrentPosition();
                if (null != mOnVideoStateChangedListener) {
                    mOnVideoStateChangedListener.onProgressChanged(mLastPosition, getDuration());
                }
                handleProgress.sendEmptyMessageDelayed(MSG_PROGRESS,
                        1000 - (mLastPosition % 1000));
            }
        }
    };

    @Override
    public void toggleVideo() {
        // Does nothing before preparation finishes, or after onDestroy or an error.
        if (isInPlaybackState()) {
            if (player.isPlaying()) {
                pauseVideo();
            } else {
                playVideo();
            }
        }
    }

    /**
     * 开始播放 设置播放时间
     *
     * @param curr 开始播放的时刻
     */
    public void startPlay(int curr) {
        // The seek finishes in onSeekComplete, which reports the start and resumes playback;
        // before preparation the requested time is dropped.
        if (isInPlaybackState()) {
            mLastPosition = curr;
            player.seekTo(mLastPosition);
        }
    }

    private boolean isInPlaybackState() {
        // True only for PREPARED, START or PAUSE with a live player.
        return (player != null
                && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING);
    }

    /**
     * 判断时候播放完成
     */
    public boolean isCompleted() {
        // Both getters return 0 outside the playback states, so before preparation or after
        // onDestroy this evaluates 0 <= 0 and returns true.
        return getDuration() <= getCurrentPosition();
    }

    /**
     * Optional; each notification is guarded by a null check.
     */
    OnVideoStateChangedListener mOnVideoStateChangedListener;

    PowerManager mPowerManager = null;
    PowerManager.WakeLock mWakeLock = null;

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }


    public void setOnVideoStateChangedListener(OnVideoStateChangedListener onVideoStateChangedListener) {
        mOnVideoStateChangedListener = onVideoStateChangedListener;
    }

    /**
     * Starts true so the first preparation begins playing at once; onPause and onStop clear it and
     * onResume sets it again.
     */
    private boolean mIsActivited = true;

    /**
     * onVideoStart receives the duration in milliseconds, and onProgressChanged receives the
     * current position and the duration in milliseconds.
     */
    public interface OnVideoStateChangedListener {
        void onVideoStart(int duration);

        void onVideoPause();

        void onVideoPlay();

        void onProgressChanged(int progress, int duration);
    }

    @Override
    public void onStop() {
        // Only marks the manager inactive; the player and the wake lock are left as they are.
        mIsActivited = false;
    }
}
