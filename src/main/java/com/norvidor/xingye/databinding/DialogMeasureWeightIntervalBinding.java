/*
 * Inflates or wraps the measure-weight-interval dialog layout and exposes its five required child
 * views as typed fields on one object. Both inflate paths pass the new root to bind. bind looks up
 * the children under that root in a fixed order and constructs the binding only when all of them
 * are present, so a returned instance never holds a missing view. Callers read the fields and
 * getRoot directly, and nothing is cached or shared between instances.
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

public final class DialogMeasureWeightIntervalBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to RelativeLayout, so a root of any
   * other type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView ivStandardTip;

  @NonNull
  public final TextView tvMessage;

  private DialogMeasureWeightIntervalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull ImageView imageClose,
      @NonNull ImageView ivStandardTip, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imageClose = imageClose;
    this.ivStandardTip = ivStandardTip;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureWeightIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, so the parent only supplies layout parameters. The
   * root is then added to the parent only when attachToParent is true, and in that case parent
   * must be non-null, since addView on null throws NullPointerException.
   */
  @NonNull
  public static DialogMeasureWeightIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_measure_weight_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureWeightIntervalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.iv_standard_tip;
      ImageView ivStandardTip = ViewBindings.findChildViewById(rootView, id);
      if (ivStandardTip == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new DialogMeasureWeightIntervalBinding((RelativeLayout) rootView, btnCancel, btnOk,
          imageClose, ivStandardTip, tvMessage);
    }
    // id still holds the first lookup that failed, so a layout lacking btn_ok reports a name of
    // the form package:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
