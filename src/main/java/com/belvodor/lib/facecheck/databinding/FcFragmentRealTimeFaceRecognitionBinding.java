/*
 * Binds the camera page of the face check: a sound check box, the module's FaceDetectRoundView,
 * two images and a SurfaceView. inflate creates the layout, and bind resolves the five children by
 * id. A missing child stops bind with an exception that names it.
 */
package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.facecheck.R;
import com.belvodor.lib.facecheck.ui.widgets.FaceDetectRoundView;

/**
 * Binding for fc_fragment_real_time_face_recognition, the camera page of RealTimeFaceRecognitionFragment.
 */
public final class FcFragmentRealTimeFaceRecognitionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot to whoever displays the page.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRealTimeFaceRecognitionSound;

  /**
   * Typed as the module's own FaceDetectRoundView, so callers can use its methods without casting.
   */
  @NonNull
  public final FaceDetectRoundView fdrBaidu;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivRealTimeFaceRecognitionClose;

  @NonNull
  public final SurfaceView sfvCamera;

  private FcFragmentRealTimeFaceRecognitionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRealTimeFaceRecognitionSound, @NonNull FaceDetectRoundView fdrBaidu, @NonNull ImageView ivFace, @NonNull ImageView ivRealTimeFaceRecognitionClose, @NonNull SurfaceView sfvCamera) {
    this.rootView = rootView;
    this.cbRealTimeFaceRecognitionSound = cbRealTimeFaceRecognitionSound;
    this.fdrBaidu = fdrBaidu;
    this.ivFace = ivFace;
    this.ivRealTimeFaceRecognitionClose = ivRealTimeFaceRecognitionClose;
    this.sfvCamera = sfvCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcFragmentRealTimeFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcFragmentRealTimeFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; attaching is a separate step, so bind sees the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fc_fragment_real_time_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcFragmentRealTimeFaceRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null leaves the block with id pointing to
    // that view.
    missingId: {
      id = R.id.cb_real_time_face_recognition_sound;
      CheckBox cbRealTimeFaceRecognitionSound = ViewBindings.findChildViewById(rootView, id);
      if (cbRealTimeFaceRecognitionSound == null) {
        break missingId;
      }

      id = R.id.fdr_baidu;
      FaceDetectRoundView fdrBaidu = ViewBindings.findChildViewById(rootView, id);
      if (fdrBaidu == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_real_time_face_recognition_close;
      ImageView ivRealTimeFaceRecognitionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRealTimeFaceRecognitionClose == null) {
        break missingId;
      }

      id = R.id.sfv_camera;
      SurfaceView sfvCamera = ViewBindings.findChildViewById(rootView, id);
      if (sfvCamera == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout's root to be a ConstraintLayout.
      return new FcFragmentRealTimeFaceRecognitionBinding((ConstraintLayout) rootView, cbRealTimeFaceRecognitionSound, fdrBaidu, ivFace, ivRealTimeFaceRecognitionClose, sfvCamera);
    }
    // Turns the id left by the break into its resource name for the exception message, which makes
    // a mismatch between layout and binding easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
