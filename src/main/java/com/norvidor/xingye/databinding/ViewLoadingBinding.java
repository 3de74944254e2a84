/*
 * Wraps a view_loading tree whose root is a ConstraintLayout, exposing a text view, two progress
 * bars and a nested ConstraintLayout. inflate builds the tree, attaches it only when
 * attachToParent is true, and passes the new root to bind. bind checks loading_text, pb_loading,
 * pb_photo and v_bg in that order and throws a NullPointerException naming the first one missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbPhoto;

  @NonNull
  public final ConstraintLayout vBg;

  private ViewLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loadingText,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbPhoto,
      @NonNull ConstraintLayout vBg) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.pbLoading = pbLoading;
    this.pbPhoto = pbPhoto;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with a null parent and no attachment, so the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not parent; a true
    // attachToParent therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_photo;
      ProgressBar pbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbPhoto == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ConstraintLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ViewLoadingBinding((ConstraintLayout) rootView, loadingText, pbLoading, pbPhoto,
          vBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
