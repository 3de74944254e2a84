/*
 * Binds the xy_activity_input_string_temp layout: a LinearLayout root with five required children,
 * one EditText, one ImageView, one RelativeLayout and two TextViews. Both inflate methods pass the
 * inflated layout to bind, which finds each child by id and throws with the resource name of the
 * first one absent. Only a full set reaches the private constructor, so every field of a binding
 * is non-null.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class XyActivityInputStringTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editChar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutXyBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvXyTitle;

  /**
   * Only bind calls this, passing the children in the same order as the fields. A new view needs a
   * field, a parameter and a lookup in bind.
   */
  private XyActivityInputStringTempBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editChar, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutXyBar,
      @NonNull TextView tvSave, @NonNull TextView tvXyTitle) {
    this.rootView = rootView;
    this.editChar = editChar;
    this.ivBack = ivBack;
    this.layoutXyBar = layoutXyBar;
    this.tvSave = tvSave;
    this.tvXyTitle = tvXyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityInputStringTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityInputStringTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false lets parent supply layout parameters only; addView below runs
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_activity_input_string_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityInputStringTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // edit_char is checked first, so if it and tv_save are both missing, the exception names
      // edit_char.
      id = R.id.edit_char;
      EditText editChar = ViewBindings.findChildViewById(rootView, id);
      if (editChar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_xy_bar;
      RelativeLayout layoutXyBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutXyBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_xy_title;
      TextView tvXyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXyTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // passed.
      return new XyActivityInputStringTempBinding((LinearLayout) rootView, editChar, ivBack,
          layoutXyBar, tvSave, tvXyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
