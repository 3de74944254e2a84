/*
 * Binds the dialog_analyze_baby_position layout: a RelativeLayout root holding a Button, two
 * ImageViews and two TextViews. Either inflate overload builds the tree and passes its root to
 * bind. bind fetches the five children by id in declaration order, and the private constructor
 * stores them as final public fields. A binding therefore never carries a null view and keeps no
 * other state.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogAnalyzeBabyPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMeasure;

  @NonNull
  public final ImageView ivBabyPosition;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBabyPositionDes;

  @NonNull
  public final TextView tvBabyTime;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that all five
   * views are non-null and were found beneath rootView.
   */
  private DialogAnalyzeBabyPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMeasure, @NonNull ImageView ivBabyPosition, @NonNull ImageView ivClose,
      @NonNull TextView tvBabyPositionDes, @NonNull TextView tvBabyTime) {
    this.rootView = rootView;
    this.btnMeasure = btnMeasure;
    this.ivBabyPosition = ivBabyPosition;
    this.ivClose = ivClose;
    this.tvBabyPositionDes = tvBabyPositionDes;
    this.tvBabyTime = tvBabyTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnalyzeBabyPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnalyzeBabyPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Inflating with attachToRoot
    // true would return parent rather than the layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_analyze_baby_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnalyzeBabyPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_measure;
      // Each lookup is followed by a null check. A failed check leaves the labelled block early
      // and skips the constructor.
      Button btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = R.id.iv_baby_position;
      ImageView ivBabyPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyPosition == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_baby_position_des;
      TextView tvBabyPositionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyPositionDes == null) {
        break missingId;
      }

      id = R.id.tv_baby_time;
      TextView tvBabyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyTime == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogAnalyzeBabyPositionBinding((RelativeLayout) rootView, btnMeasure,
          ivBabyPosition, ivClose, tvBabyPositionDes, tvBabyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
