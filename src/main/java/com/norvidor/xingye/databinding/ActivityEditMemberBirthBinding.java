/*
 * Holds the views of the member-birth editing layout: two TextViews under a LinearLayout root.
 * Callers either inflate through one of the overloads or bind an existing tree. In both paths bind
 * looks up edit_sure, then member_birth, and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class ActivityEditMemberBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers reach the view directly and the reference cannot be swapped after
   * construction.
   */
  @NonNull
  public final TextView editSure;

  @NonNull
  public final TextView memberBirth;

  private ActivityEditMemberBirthBinding(@NonNull LinearLayout rootView, @NonNull TextView editSure,
      @NonNull TextView memberBirth) {
    this.rootView = rootView;
    this.editSure = editSure;
    this.memberBirth = memberBirth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_member_birth, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind, so the view is already inside parent
      // when the lookups run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberBirthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_sure;
      TextView editSure = ViewBindings.findChildViewById(rootView, id);
      if (editSure == null) {
        break missingId;
      }

      id = R.id.member_birth;
      TextView memberBirth = ViewBindings.findChildViewById(rootView, id);
      if (memberBirth == null) {
        break missingId;
      }

      return new ActivityEditMemberBirthBinding((LinearLayout) rootView, editSure, memberBirth);
    }
    // Only reached through a break, at which point id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
