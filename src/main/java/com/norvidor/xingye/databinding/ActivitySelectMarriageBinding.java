/*
 * Binds the activity_select_marriage layout, a LinearLayout root with two RadioButton fields.
 * inflate builds the tree from the resource and passes its root to bind. bind looks up
 * rb_has_marriage and then rb_no_marriage, returning a binding only if both are found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySelectMarriageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbHasMarriage;

  @NonNull
  public final RadioButton rbNoMarriage;

  private ActivitySelectMarriageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbHasMarriage, @NonNull RadioButton rbNoMarriage) {
    this.rootView = rootView;
    this.rbHasMarriage = rbHasMarriage;
    this.rbNoMarriage = rbNoMarriage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMarriageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached and without a parent, so the caller is responsible
    // for placing getRoot on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMarriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_marriage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMarriageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for the error: if both buttons are absent, the exception names
      // rb_has_marriage because its check breaks out first.
      RadioButton rbHasMarriage = ViewBindings.findChildViewById(rootView, R.id.rb_has_marriage);
      if (rbHasMarriage == null) {
        id = R.id.rb_has_marriage;
        break missingId;
      }

      RadioButton rbNoMarriage = ViewBindings.findChildViewById(rootView, R.id.rb_no_marriage);
      if (rbNoMarriage == null) {
        id = R.id.rb_no_marriage;
        break missingId;
      }

      // The two buttons are passed as separate fields; whether they are mutually exclusive depends
      // on the layout, not on this binding.
      return new ActivitySelectMarriageBinding((LinearLayout) rootView, rbHasMarriage, rbNoMarriage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
