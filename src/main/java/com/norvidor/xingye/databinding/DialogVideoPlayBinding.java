/*
 * Binds the dialog_video_play layout, whose ConstraintLayout root holds a nested ConstraintLayout,
 * two text views and a YiBaoVideoView2. inflate creates the tree, and bind checks the four
 * looked-up children in order, throwing for the first one absent, before it builds the binding.
 * clRoot and getRoot return the same root object, so either can be used to reach it.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.activity.video.YiBaoVideoView2;
import com.norvidor.xingye.R;

public final class DialogVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly; bind takes it from the root rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final YiBaoVideoView2 videoView;

  private DialogVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clVideo,
      @NonNull AppCompatTextView tvSkip, @NonNull AppCompatTextView tvTitle,
      @NonNull YiBaoVideoView2 videoView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clVideo = clVideo;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is reused as clRoot instead of being searched for, so it can never be reported
      // missing. A root of another type fails here with ClassCastException before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, R.id.cl_video);
      if (clVideo == null) {
        id = R.id.cl_video;
        break missingId;
      }

      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, R.id.tv_skip);
      if (tvSkip == null) {
        id = R.id.tv_skip;
        break missingId;
      }

      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The lookup types its result as YiBaoVideoView2, so a layout that puts a different view
      // under video_view fails at this assignment.
      YiBaoVideoView2 videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
      if (videoView == null) {
        id = R.id.video_view;
        break missingId;
      }

      return new DialogVideoPlayBinding((ConstraintLayout) rootView, clRoot, clVideo, tvSkip,
          tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
