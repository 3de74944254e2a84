/*
 * Plays a measuring how-to video for a chosen device type, then walks the user through three
 * overlay guide images before closing. The caller invokes show(deviceType, forcePlay), which picks
 * the video address, caption, guide images and preference keys through setGuideType. It then
 * either starts the video or, if that video's played flag is already stored and playback is not
 * forced, goes straight to the guides. Video completion, or the next-step button, stores the
 * played flag and then either dismisses (forced play) or switches to the guides. A root-view click
 * on the last guide stores the guide flag and dismisses. Full-screen changes go through the media
 * controller and are reported to OnScreenChangedListener.
 */
package com.norvidor.doctor.activity.family.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.video.YiBaoMediaController;
import com.norvidor.doctor.activity.video.YiBaoVideoView;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.xingye.R;
import com.nineoldandroids.view.ViewHelper;

import norvidor.PreferenceUtils;

/**
 * Handles clicks itself, with the root view and the next-step button routed to onClick, and
 * listens for the video view's prepared and completion events.
 */
public class MeasurePressureGuideDialg extends YiBaoDialog implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private TextView mTvMeasureType;

    private ImageView mIvGuide1;
    private ImageView mIvGuide2;
    private ImageView mIvGuide3;

    private View mViewGuide3;
    private View mViewGuide2;
    private View mViewGuide1;

    private SurfaceView mSurfaceView;
    private YiBaoVideoView mVideoView;
    private View mControllerView;
    private FrameLayout mFrameLayout;
    private ViewGroup mRootView;
    private TextView mTvNextStep;
    private DeviceType mDeviceType;
    private YiBaoMediaController mMediaController;
    private String mUrl;
    /**
     * Preference key for the "video already watched" flag, chosen per device type in setGuideType.
     */
    private String mPreferenVideoKeyName;
    /**
     * Preference key for the "guide already completed" flag, written when the user clicks past the
     * third guide.
     */
    private String mPreferentManagerKeyName;
    /**
     * External dismiss callback, kept apart from the dialog's own dismiss listener set in
     * initManager, which stops the video first and then forwards to this one.
     */
    private DialogInterface.OnDismissListener mMyDismissListener;

    /**
     * True while the current show is a forced replay: back exits full screen, completion dismisses
     * instead of showing the guides, and the next-step button is hidden.
     */
    private boolean mForcePlay = false;

    OnScreenChangedListener mOnScreenChangedListener;

    /**
     * Told whenever the video enters or leaves full screen, whether through the controller's
     * full-screen or back actions, back presses or video completion.
     */
    public interface OnScreenChangedListener {
        void onScreenChanged(boolean isOnFullScreen);
    }

    public void setOnScreenChangedListener(OnScreenChangedListener onScreenChangedListener) {
        mOnScreenChangedListener = onScreenChangedListener;
    }


    public MeasurePressureGuideDialg(Context context) {
        super(context, R.layout.dialog_measure_pressure_guide, R.style.style_measure_video_dialog);
    }

    /**
     * Needs mSurfaceView, mControllerView and mVideoView from initUI to be set already, and
     * creates the mMediaController that show, toggle and onCompletion later rely on.
     */
    @Override
    public void initManager() {
        SurfaceHolder holder = mSurfaceView.getHolder();
        // The background surface is painted black each time it is created or resized, so the area
        // behind the transparent, top-ordered video view shows black rather than whatever was
        // there.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Canvas canvas = holder.lockCanvas();
                canvas.drawColor(Color.BLACK);
                holder.unlockCanvasAndPost(canvas);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Canvas canvas = holder.lockCanvas();
                canvas.drawColor(Color.BLACK);
                holder.unlockCanvasAndPost(canvas);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        mMediaController = new YiBaoMediaController(this.getWindow() , mControllerView);
        mMediaController.setBackListener(new YiBaoMediaController.OnBackListener() {
            @Override
            public void onBack() {
                // The anonymous listener reaches the controller through the static accessor on the
                // enclosing dialog instance.
                getMediaController(MeasurePressureGuideDialg.this).setFullScreen(false);
                if(mOnScreenChangedListener != null){
                    mOnScreenChangedListener.onScreenChanged(false);
                }
            }
        });
        mMediaController.setOnFullScreenListener(new YiBaoMediaController.OnFullScreenListener() {
            @Override
            public void onFullScreen(boolean isOnFullScreen) {
                if (mOnScreenChangedListener != null) {
                    mOnScreenChangedListener.onScreenChanged(isOnFullScreen);
                }
            }
        });
        // Starts windowed with seeking off; show turns seeking on only for forced replays.
        mMediaController.setFullScreen(false);
        mMediaController.setCanSeek(false);
        mMediaController.setCanFullScreen(true);
        mVideoView.setMediaController(mMediaController);
        // The video view takes no focus and is disabled, so key and touch handling stays with the
        // dialog and its controller.
        mVideoView.setFocusableInTouchMode(false);
        mVideoView.setFocusable(false);
        mVideoView.setEnabled(false);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);

        // Not cancellable by default; show makes it cancellable only for forced replays.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setFullWidth();
        setFullHeight();
        // Owns the dialog's single dismiss listener so playback is always stopped on dismiss;
        // callers register through setMyDismissListener instead.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopVideo();
                if (getMyDismissListener(MeasurePressureGuideDialg.this) != null) {
                    getMyDismissListener(MeasurePressureGuideDialg.this).onDismiss(dialog);
                }
            }
        });
    }

    @Override
    public void initState() {
        // Gives the video frame its windowed size: 400 scaled height units tall and the display
        // width less 40 scaled width units. For example, a 1080-pixel-wide display with a width
        // scale of 1.5 gives 1080 − 60 = 1020 pixels.
        MarginLayoutParams layoutParams = (MarginLayoutParams) mFrameLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
        }
        layoutParams.height = (int) (ResolutionUtils.getScaleHeight() * 400);
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels - ResolutionUtils.getScaleWidth() * 40);
        mFrameLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void initUI() {
        mRootView = findViewById(norvidor.protocal.R.id.root_view);
        mFrameLayout = findViewById(R.id.layout_videoview);
        mVideoView = (YiBaoVideoView) findViewById(R.id.video_view);
        // The video surface is drawn above the window with a transparent pixel format; the
        // separate black SurfaceView behind it supplies the visible background.
        mVideoView.setZOrderOnTop(true);
        mVideoView.setZOrderMediaOverlay(true);
        mVideoView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        mSurfaceView = findViewById(R.id.video_view_bg);
        mControllerView = findViewById(R.id.layout_controller);
        mTvMeasureType = findViewById(R.id.tv_measure_type);
        mTvNextStep = findViewById(R.id.tv_next_step);
        mTvNextStep.setOnClickListener(this);
        mIvGuide1 = (ImageView) findViewById(R.id.iv_guide_1);
        mIvGuide2 = findViewById(R.id.iv_guide_2);
        mIvGuide3 = findViewById(R.id.iv_guide_3);
        mViewGuide3 = findViewById(R.id.layout_guide_3);
        mViewGuide2 = findViewById(R.id.layout_guide_2);
        mViewGuide1 = findViewById(R.id.layout_guide_1);
    }

    /**
     * During a forced replay with the activity locked to landscape, back leaves full screen and
     * notifies the listener instead of closing the dialog.
     */
    @Override
    public void onBackPressed() {
        Activity activity = getActivity();
        if (isForcePlay() && activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getMediaController(this).setFullScreen(false);
            if (mOnScreenChangedListener != null) {
                mOnScreenChangedListener.onScreenChanged(false);
            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Root-view clicks step through the guides: 1 → 2 → 3, then on the third the guide-done flag
     * is saved and the dialog closes. The next-step button skips the rest of the video by running
     * the completion path with a null player.
     */
    @Override
    public void onClick(View v) {
        if (v == mRootView) {
            if (mViewGuide1.isShown()) {
                mViewGuide1.setVisibility(View.GONE);
                mViewGuide2.setVisibility(View.VISIBLE);
                mViewGuide3.setVisibility(View.GONE);
            } else if (mViewGuide2.isShown()) {
                mViewGuide1.setVisibility(View.GONE);
                mViewGuide2.setVisibility(View.GONE);
                mViewGuide3.setVisibility(View.VISIBLE);
            } else if (mViewGuide3.isShown()) {
                PreferenceUtils.putBoolean(getContext(), mPreferentManagerKeyName, true);
                dismiss();
            }
        } else if (v == mTvNextStep) {
            onCompletion(null);
        }

    }

    /**
     * The weight-scale values are set first as defaults, so any device type not matched below
     * keeps the weight video and keys. The caption and guide images are left as they were.
     */
    private void setGuideType() {
        mUrl = "https://media.example/tzc.mp4";
        mPreferenVideoKeyName = "video_weight_played";
        mPreferentManagerKeyName = "weight_manager_guide";
        if (mDeviceType == DeviceType.BLOOD_PRESSURE) {
            mTvMeasureType.setText("血压测量操作视频");
            mIvGuide1.setImageResource(R.drawable.bloodpressure_zhezhao1);
            mIvGuide2.setImageResource(R.drawable.bloodpressure_zhezhao2);
            mIvGuide3.setImageResource(R.drawable.bloodpressure_zhezhao3);
            mUrl = "https://media.example/xyj.mp4";
            mPreferenVideoKeyName = "video_bloodpressure_played";
            mPreferentManagerKeyName = "bloodpressure_manager_guide";
        } else if (mDeviceType == DeviceType.FAT_SCALE) {
            mTvMeasureType.setText("体重测量操作视频");
            mIvGuide1.setImageResource(R.drawable.weight_zhezhao1);
            mIvGuide2.setImageResource(R.drawable.weight_zhezhao2);
            mIvGuide3.setImageResource(R.drawable.weight_zhezhao3);
            mUrl = "https://media.example/tzc.mp4";
            mPreferenVideoKeyName = "video_weight_played";
            mPreferentManagerKeyName = "weight_manager_guide";
        } else if (mDeviceType == DeviceType.BLOOD_SUGAR) {
            mTvMeasureType.setText("血糖测量操作视频");
            mIvGuide1.setImageResource(R.drawable.bloodsugar_zhezhao1);
            mIvGuide2.setImageResource(R.drawable.bloodsugar_zhezhao2);
            mIvGuide3.setImageResource(R.drawable.bloodsugar_zhezhao3);
            mUrl = "https://media.example/xty.mp4";
            mPreferenVideoKeyName = "video_bloodsugar_played";
            mPreferentManagerKeyName = "bloodsugar_manager_guide";
        } else if (mDeviceType == DeviceType.URIC_ACID) {
            mTvMeasureType.setText("尿酸测量操作视频");
            mIvGuide1.setImageResource(R.drawable.uric_zhezhao1);
            mIvGuide2.setImageResource(R.drawable.uric_zhezhao2);
            mIvGuide3.setImageResource(R.drawable.uric_zhezhao3);
            mUrl = "https://media.example/nsy.mp4";
            mPreferenVideoKeyName = "video_uic_played";
            mPreferentManagerKeyName = "uic_manager_guide";
        }
    }

    /**
     * Switches from video to guides by detaching the video frame and caption from the root view
     * and showing the first guide. The tag is set to false to record that detachment, so show
     * knows to re-add both views. The root click listener is only attached here, so guide stepping
     * only works after this runs.
     */
    private void showGuideLayout() {
        mRootView.setTag(false);
        mRootView.removeView(mFrameLayout);
        mRootView.removeView(mTvMeasureType);
        mTvNextStep.setVisibility(View.GONE);
        mViewGuide1.setVisibility(View.VISIBLE);
        mRootView.setOnClickListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Rewinds and leaves full screen (telling the listener) before releasing the player, so the
     * next show starts windowed. The played flag is saved for every completion, including a skip
     * via the next-step button.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mVideoView.seekTo(0);
        if(mMediaController != null && mMediaController.isFullScreen()){
            mMediaController.setFullScreen(false);
            if(mOnScreenChangedListener != null){
                mOnScreenChangedListener.onScreenChanged(false);
            }
        }
        stopVideo();
        PreferenceUtils.putBoolean(getContext(), mPreferenVideoKeyName, true);
        if (mForcePlay) {
            dismiss();
            return;
        }
        showGuideLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches anywhere in the dialog are passed to the controller first, and the dialog's
        // normal handling still runs afterwards.
        if (mMediaController != null) {
            mMediaController.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Also reloads all per-device values through setGuideType, so it has to run before anything
     * reads mUrl or the preference keys.
     */
    public void setDeviceType(DeviceType deviceType) {
        mDeviceType = deviceType;
        setGuideType();
    }

    /**
     * Relies on mMediaController and the views already being set up by initManager and initUI.
     * Forced replay makes the dialog cancellable and seekable and disables the root view and
     * next-step button. A normal show reverses this, except that it does not reset the root view's
     * clickable flag.
     */
    public void show(DeviceType deviceType, boolean forcePlay) {
        super.show();
        if (forcePlay) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            mMediaController.setCanSeek(true);
            mRootView.setEnabled(false);
            mTvNextStep.setEnabled(false);
            mRootView.setClickable(false);
            mTvNextStep.setClickable(false);
        } else {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            mMediaController.setCanSeek(false);
            mRootView.setEnabled(true);
            mTvNextStep.setEnabled(true);
            mTvNextStep.setClickable(true);
        }
        setDeviceType(deviceType);
        // A normal show skips straight to the guides once this device's video has been watched; a
        // forced show always plays.
        if (PreferenceUtils.getBoolean(getContext(), mPreferenVideoKeyName, false) && !forcePlay) {
            showGuideLayout();
        } else {
            // mForcePlay is only updated on this playback path, so when the guides are shown
            // instead it keeps its value from the previous call.
            mForcePlay = forcePlay;
            mFrameLayout.setVisibility(View.VISIBLE);
            mTvMeasureType.setVisibility(View.VISIBLE);
            ViewHelper.setAlpha(mFrameLayout, 1);

            if (forcePlay) {
                mTvNextStep.setVisibility(View.GONE);
            } else {
                mTvNextStep.setVisibility(View.VISIBLE);
            }

            // A null tag means the views were never detached, so they are still in the layout. A
            // false tag means showGuideLayout removed them and they must be re-added before
            // playing.
            if (mRootView.getTag() != null && !(boolean)mRootView.getTag()) {
                mRootView.addView(mFrameLayout);
                mRootView.addView(mTvMeasureType);
            }
            mRootView.setTag(true);
            mViewGuide3.setVisibility(View.GONE);
            // A positive position resumes the existing playback; otherwise the video is loaded
            // from this device's address.
            if (mVideoView.getCurrentPosition() > 0) {
                mVideoView.reStart();
                 }else
                 {
                     mVideoView.setVideoPath(mUrl);
                     }
            }

    }

    /**
     * Pauses before releasing; the video view itself is kept for later shows.
     */
    public void stopVideo() {
        mVideoView.pause();
        mVideoView.release();
    }

    public void setMyDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mMyDismissListener = onDismissListener;
    }

    /**
     * Full screen sets the full-screen and keep-screen-on window flags, hides the caption and
     * button, and stretches the video frame to the full display pixel size. Leaving full screen
     * clears those flags, makes the system UI visible, shows the caption again (and the button
     * unless this is a forced replay), and restores the same windowed size as initState.
     */
    public void toggle(boolean isFullScreen) {
        if (isFullScreen) {
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            this.getWindow().setAttributes(attrs);

            mTvMeasureType.setVisibility(View.GONE);
            mTvNextStep.setVisibility(View.GONE);
            MarginLayoutParams layoutParams = (MarginLayoutParams) mFrameLayout.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
            }
            DisplayMetrics mDisplayMetrics = getContext().getResources().getDisplayMetrics();

            layoutParams.height = mDisplayMetrics.heightPixels;
            layoutParams.width = mDisplayMetrics.widthPixels;
            mFrameLayout.setLayoutParams(layoutParams);
            mFrameLayout.requestLayout();
            mSurfaceView.invalidate();
        } else {
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            this.getWindow().setAttributes(attrs);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            mTvMeasureType.setVisibility(View.VISIBLE);
            if (isForcePlay()) {
                mTvNextStep.setVisibility(View.GONE);
            } else {
                mTvNextStep.setVisibility(View.VISIBLE);
            }

            MarginLayoutParams layoutParams = (MarginLayoutParams) mFrameLayout.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
            }
            layoutParams.height = (int) (ResolutionUtils.getScaleHeight() * 400);
            layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels - ResolutionUtils.getScaleWidth() * 40);
            mFrameLayout.setLayoutParams(layoutParams);
            mSurfaceView.invalidate();
        }
    }

    /**
     * Static accessors let the anonymous listeners reach this dialog's fields through an explicit
     * instance.
     */
    public static YiBaoMediaController getMediaController(MeasurePressureGuideDialg dialg) {
        return dialg.mMediaController;
    }

    public static DialogInterface.OnDismissListener getMyDismissListener(MeasurePressureGuideDialg dialg) {
        return dialg.mMyDismissListener;
    }

    public boolean isForcePlay() {
        return mForcePlay;
    }
}
