/*
 * Binds the layout dialog_set_remind_measure to a LinearLayout root and three TextViews held as
 * final fields. inflate creates the tree, optionally adds it to a parent, and delegates to bind.
 * bind resolves tv_add_family_tips, tv_cancel and tv_ok in that order and builds the object
 * through the private constructor only once all three exist.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogSetRemindMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddFamilyTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogSetRemindMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddFamilyTips, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvAddFamilyTips = tvAddFamilyTips;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetRemindMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the returned root is detached and its layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetRemindMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_remind_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetRemindMeasureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_add_family_tips;
      TextView tvAddFamilyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; any other root type throws
      // ClassCastException here even when all three children were found.
      return new DialogSetRemindMeasureBinding((LinearLayout) rootView, tvAddFamilyTips, tvCancel,
          tvOk);
    }
    // getResourceName turns the failing integer ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
