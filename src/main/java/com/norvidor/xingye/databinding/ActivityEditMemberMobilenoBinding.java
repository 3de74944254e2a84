/*
 * Binds the mobile-number editing layout: an EditText and a TextView inside a LinearLayout root.
 * Either inflate overload builds the tree and hands it to bind. bind searches the two ids in turn
 * and returns the binding only when both exist. Otherwise it throws a NullPointerException that
 * carries the resource name of the missing view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityEditMemberMobilenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so it accepts typed input; the other child view is a plain TextView.
   */
  @NonNull
  public final EditText editMobileno;

  @NonNull
  public final TextView editSure;

  private ActivityEditMemberMobilenoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editMobileno, @NonNull TextView editSure) {
    this.rootView = rootView;
    this.editMobileno = editMobileno;
    this.editSure = editSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberMobilenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberMobilenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever attachToParent is; the flag is honoured by the
    // addView just after, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_member_mobileno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberMobilenoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Looked up first, so a layout missing both views reports edit_mobileno.
      id = R.id.edit_mobileno;
      EditText editMobileno = ViewBindings.findChildViewById(rootView, id);
      if (editMobileno == null) {
        break missingId;
      }

      id = R.id.edit_sure;
      TextView editSure = ViewBindings.findChildViewById(rootView, id);
      if (editSure == null) {
        break missingId;
      }

      return new ActivityEditMemberMobilenoBinding((LinearLayout) rootView, editMobileno, editSure);
    }
    // The id is still the one from the failed lookup, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
