/*
 * Plays the video at one path on a SurfaceView, keeping a current state and a target state. Calls
 * made before the player is ready (start, seekTo) are recorded and applied once it is prepared.
 * openVideo proceeds only when both a path and a surface exist; setVideoPath and surfaceCreated
 * each try it, so either order works. When the surface goes away, the player is released and its
 * position is kept in mSeekWhenPrepared, so the reopened player resumes there. While playing, a
 * main-thread runnable pushes position and duration to the controller every 500 ms; buffering and
 * errors toggle the controller's loading view.
 */
package com.norvidor.doctor.activity.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;

import java.io.IOException;

/**
 * A SurfaceView that plays one video with a MediaPlayer and drives a YiBaoMediaController
 * (play/pause state, progress, loading). It measures itself to the video's aspect ratio once the
 * size is known.
 */
public class YiBaoVideoView extends SurfaceView implements MediaController.MediaPlayerControl, SurfaceHolder.Callback {

    /**
     * Current-state values; ERROR, IDLE and PREPARING mean the player may not be commanded or
     * queried (see isInPlaybackState).
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * Milliseconds between progress pushes to the controller.
     */
    private static final long PROGRESS_INTERVAL = 500;

    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private String mPath;
    /**
     * mCurrentState is what the player is in now; mTargetState is what callers asked for, applied
     * when preparation ends.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * Position in ms to seek to once prepared; 0 means no pending seek.
     */
    private int mSeekWhenPrepared;
    /**
     * Video size in pixels, 0 until the player reports it; onMeasure ignores the ratio until both
     * are above 0.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private YiBaoMediaController mMediaController;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself only while playing, so pause, completion or an error end the loop. start
     * removes any pending copy before posting, so only one loop runs.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaController != null && isInPlaybackState()) {
                mMediaController.onProgressChanged(getCurrentPosition(), getDuration());
            }
            if (isPlaying()) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public YiBaoVideoView(Context context) {
        this(context, null);
    }

    public YiBaoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YiBaoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void setMediaController(YiBaoMediaController controller) {
        mMediaController = controller;
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(this);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * Clears any saved seek and asks for playback; if the surface is not ready yet, openVideo
     * returns and surfaceCreated opens the video later.
     */
    public void setVideoPath(String path) {
        mPath = path;
        mSeekWhenPrepared = 0;
        mTargetState = STATE_PLAYING;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mPath == null || mSurfaceHolder == null) {
            // Opened again from surfaceCreated.
            return;
        }
        // The previous player is released but the target state is kept, so a reopen still plays
        // when that was asked for.
        releasePlayer(false);
        try {
            mMediaPlayer = new MediaPlayer();
            // Records the size, hides loading and tells the client, then applies a pending seek
            // before the target state, so playback starts at the saved position.
            mMediaPlayer.setOnPreparedListener(mp -> {
                mCurrentState = STATE_PREPARED;
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                updateLoading(View.GONE);
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                if (mSeekWhenPrepared != 0) {
                    seekTo(mSeekWhenPrepared);
                }
                if (mVideoWidth != 0 && mVideoHeight != 0) {
                    requestLayout();
                }
                if (mTargetState == STATE_PLAYING) {
                    start();
                }
            });
            mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                mVideoWidth = width;
                mVideoHeight = height;
                if (mVideoWidth != 0 && mVideoHeight != 0) {
                    requestLayout();
                }
            });
            // Setting the target to completed as well keeps a later prepare from restarting
            // playback on its own.
            mMediaPlayer.setOnCompletionListener(mp -> {
                mCurrentState = STATE_PLAYBACK_COMPLETED;
                mTargetState = STATE_PLAYBACK_COMPLETED;
                updatePausePlay();
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mCurrentState = STATE_ERROR;
                mTargetState = STATE_ERROR;
                updateLoading(View.GONE);
                updatePausePlay();
                return true;
            });
            mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    updateLoading(View.VISIBLE);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    updateLoading(View.GONE);
                }
                return false;
            });
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(mPath);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; the loading view shows until onPrepared or the error
            // listener runs.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            updateLoading(View.VISIBLE);
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            updateLoading(View.GONE);
        }
    }

    /**
     * Plays again what was paused, or from the start when playback had finished.
     */
    public void reStart() {
        // When prepared, paused or completed, the same player starts, and a completed one plays
        // again from the beginning; in any other state the video is reopened.
        if (isInPlaybackState()) {
            start();
        } else {
            mTargetState = STATE_PLAYING;
            openVideo();
        }
    }

    /**
     * Releases the player; a later setVideoPath opens it again.
     */
    public void release() {
        releasePlayer(true);
    }

    /**
     * Stops progress updates and frees the player. Passing false keeps the wish to play across a
     * surface loss or reopen. With no player, both states are left unchanged.
     */
    private void releasePlayer(boolean clearTargetState) {
        mHandler.removeCallbacks(mProgressRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    /**
     * True for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED; only then may the player be
     * started, paused, sought or queried.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    private void updatePausePlay() {
        if (mMediaController != null) {
            mMediaController.updatePausePlay();
        }
    }

    private void updateLoading(int visibility) {
        if (mMediaController != null) {
            mMediaController.updateLoading(visibility);
        }
    }

    @Override
    public void start() {
        // Before preparation only the target is set, and onPrepared starts playback later; the
        // controller is updated either way.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            mHandler.removeCallbacks(mProgressRunnable);
            mHandler.post(mProgressRunnable);
        }
        mTargetState = STATE_PLAYING;
        updatePausePlay();
    }

    @Override
    public void pause() {
        // Pausing a player that is not playing is skipped, but the target still becomes PAUSED, so
        // a pending prepare will not start playback.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
        mHandler.removeCallbacks(mProgressRunnable);
        updatePausePlay();
    }

    @Override
    public int getDuration() {
        // Returns -1 until the duration may be asked for.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        // Before preparation the position is stored and applied by onPrepared; once applied, it is
        // cleared.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Buffering progress is not tracked; 0 is always reported.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A player that is still alive gets the new surface; otherwise the pending path is opened
        // now.
        mSurfaceHolder = holder;
        if (mMediaPlayer == null) {
            openVideo();
        } else {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        // The position must be read before the release in the next line, since getCurrentPosition
        // asks the player; the next surfaceCreated reopens and seeks back.
        mSeekWhenPrepared = getCurrentPosition();
        releasePlayer(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no video size yet, getDefaultSize gives the space the parent offers.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Fit the video's aspect ratio inside the space given.
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else if (mVideoWidth * height < width * mVideoHeight) {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
