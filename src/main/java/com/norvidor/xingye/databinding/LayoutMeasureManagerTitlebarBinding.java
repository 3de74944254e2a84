/*
 * Binds the title bar layout: a LinearLayout root holding a back icon and a title text. inflate
 * creates the root, attaches it if asked, and calls bind, which checks the two children by id and
 * throws, naming whichever is missing first.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutMeasureManagerTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBackArea;

  @NonNull
  public final TextView tvTitle;

  /**
   * layoutBackArea and rootView receive the same object, so the back area is the whole title bar
   * root.
   */
  private LayoutMeasureManagerTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutBackArea,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutBackArea = layoutBackArea;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureManagerTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureManagerTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens via addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_measure_manager_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureManagerTitlebarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view to report.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Cast rather than looked up, since the back area is the root itself; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout layoutBackArea = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMeasureManagerTitlebarBinding((LinearLayout) rootView, ivBack,
          layoutBackArea, tvTitle);
    }
    // Reached only by break, with id pointing at iv_back or tv_title, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
