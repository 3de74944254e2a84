/*
 * Wraps the area-selection dialog layout so callers reach its three buttons, two wheel views,
 * loading bar, text views, group and divider lines through final fields instead of repeated
 * lookups. Either inflate method produces the root and hands it to bind, which resolves the
 * thirteen children by id one after another and builds the instance only when all of them are
 * found. The root is held privately and returned by getRoot.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;
import com.norvidor.xingye.widgets.wheelview.view.WheelView;

public final class DialogSelectAreaBinding implements ViewBinding {
  /**
   * The root passed to bind is cast to ConstraintLayout, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references at once; which
   * views those are is set in the layout, not here.
   */
  @NonNull
  public final Group gCity;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final AppCompatTextView tvProvince;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View vLineAbove;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final WheelView wvCity;

  @NonNull
  public final WheelView wvProvince;

  private DialogSelectAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatButton btnSubmit, @NonNull Group gCity, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvCity, @NonNull TextView tvFailed,
      @NonNull AppCompatTextView tvProvince, @NonNull AppCompatTextView tvTips,
      @NonNull View vLineAbove, @NonNull View vLineBottom, @NonNull WheelView wvCity,
      @NonNull WheelView wvProvince) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.gCity = gCity;
    this.pbLoading = pbLoading;
    this.tvCity = tvCity;
    this.tvFailed = tvFailed;
    this.tvProvince = tvProvince;
    this.tvTips = tvTips;
    this.vLineAbove = vLineAbove;
    this.vLineBottom = vLineBottom;
    this.wvCity = wvCity;
    this.wvProvince = wvProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left false and done by hand below, because attaching here would make inflate return the
    // parent instead of the layout's root.
    View root = inflater.inflate(R.layout.dialog_select_area, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAreaBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and landing on
    // the error path with id still set to the view that was missing; because views are checked in
    // the order written, only the first missing one is reported.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      // Example: if btn_cancel is found but btn_reset is not, id holds R.id.btn_reset here, the
      // break skips every later lookup, and the exception names btn_reset.
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.g_city;
      Group gCity = ViewBindings.findChildViewById(rootView, id);
      if (gCity == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_province;
      AppCompatTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_line_above;
      View vLineAbove = ViewBindings.findChildViewById(rootView, id);
      if (vLineAbove == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.wv_city;
      WheelView wvCity = ViewBindings.findChildViewById(rootView, id);
      if (wvCity == null) {
        break missingId;
      }

      id = R.id.wv_province;
      WheelView wvProvince = ViewBindings.findChildViewById(rootView, id);
      if (wvProvince == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new DialogSelectAreaBinding((ConstraintLayout) rootView, btnCancel, btnReset,
          btnSubmit, gCity, pbLoading, tvCity, tvFailed, tvProvince, tvTips, vLineAbove,
          vLineBottom, wvCity, wvProvince);
    }
    // getResourceName turns the integer id into its package:id/name text so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
