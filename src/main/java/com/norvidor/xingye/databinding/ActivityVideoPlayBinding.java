/*
 * Holds typed references to the fourteen child views of the video playback layout, which is rooted
 * at a RelativeLayout. Through them a screen reaches the surface, seek bar, progress bars, text
 * views and image views without searching the tree itself. The inflate overloads build
 * R.layout.activity_video_play and pass the root to bind. bind resolves the children one id at a
 * time and stops at the first missing one with an exception that names it, so a built instance
 * never has a null field. Every field is final and set once in the private constructor, which only
 * bind calls.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * The tree that every other field belongs to, returned by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final RelativeLayout layoutFullscreenTitlebar;

  @NonNull
  public final ImageView operationBg;

  @NonNull
  public final ImageView operationPreNextBg;

  @NonNull
  public final FrameLayout operationVolumeBrightness;

  /**
   * The layout has two ProgressBar fields, pbProgress and pbVideo, resolved by different ids;
   * mixing them up still compiles because they share a type.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final RelativeLayout showSeekbarView;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTimes;

  /**
   * Typed as SeekBar, the ProgressBar subclass that accepts dragging; the lookup fails with a
   * ClassCastException if this id belongs to a plain ProgressBar.
   */
  @NonNull
  public final SeekBar videoControlprogress;

  /**
   * The binding only holds this SurfaceView and does nothing with its drawing surface.
   */
  @NonNull
  public final SurfaceView videoSurface;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentTime,
      @NonNull ImageView ivPlayPause, @NonNull RelativeLayout layoutFullscreenTitlebar,
      @NonNull ImageView operationBg, @NonNull ImageView operationPreNextBg,
      @NonNull FrameLayout operationVolumeBrightness, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar pbVideo, @NonNull RelativeLayout showSeekbarView,
      @NonNull TextView totalTime, @NonNull TextView tvBack, @NonNull TextView tvTimes,
      @NonNull SeekBar videoControlprogress, @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.ivPlayPause = ivPlayPause;
    this.layoutFullscreenTitlebar = layoutFullscreenTitlebar;
    this.operationBg = operationBg;
    this.operationPreNextBg = operationPreNextBg;
    this.operationVolumeBrightness = operationVolumeBrightness;
    this.pbProgress = pbProgress;
    this.pbVideo = pbVideo;
    this.showSeekbarView = showSeekbarView;
    this.totalTime = totalTime;
    this.tvBack = tvBack;
    this.tvTimes = tvTimes;
    this.videoControlprogress = videoControlprogress;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params, so the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens separately, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it dereferences parent, so that case needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that could not be found.
    int id;
    // The fourteen lookups run in field order and the first null breaks out. Later ids are never
    // searched, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      // layout_fullscreen_titlebar and show_seekbar_view both resolve to a RelativeLayout among
      // the descendants of the RelativeLayout root.
      id = R.id.layout_fullscreen_titlebar;
      RelativeLayout layoutFullscreenTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullscreenTitlebar == null) {
        break missingId;
      }

      id = R.id.operation_bg;
      ImageView operationBg = ViewBindings.findChildViewById(rootView, id);
      if (operationBg == null) {
        break missingId;
      }

      id = R.id.operation_pre_next_bg;
      ImageView operationPreNextBg = ViewBindings.findChildViewById(rootView, id);
      if (operationPreNextBg == null) {
        break missingId;
      }

      id = R.id.operation_volume_brightness;
      // Typed as FrameLayout; the layout must declare this id on that class, or the assignment
      // throws a ClassCastException.
      FrameLayout operationVolumeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (operationVolumeBrightness == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pb_video;
      ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.show_seekbar_view;
      RelativeLayout showSeekbarView = ViewBindings.findChildViewById(rootView, id);
      if (showSeekbarView == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.video_controlprogress;
      SeekBar videoControlprogress = ViewBindings.findChildViewById(rootView, id);
      if (videoControlprogress == null) {
        break missingId;
      }

      // Last check; once it passes, the constructor runs with all fourteen views.
      id = R.id.video_surface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two views of the same
      // type, such as currentTime and totalTime, would still compile.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, currentTime, ivPlayPause,
          layoutFullscreenTitlebar, operationBg, operationPreNextBg, operationVolumeBrightness,
          pbProgress, pbVideo, showSeekbarView, totalTime, tvBack, tvTimes, videoControlprogress,
          videoSurface);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
