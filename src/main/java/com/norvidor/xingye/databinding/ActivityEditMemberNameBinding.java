/*
 * Binds the member-name editing layout: an EditText and a TextView under a LinearLayout root. bind
 * is the single place where views are found. inflate only creates the tree, optionally adds it to
 * a parent, then calls bind. bind looks up edit_name and edit_sure and throws on the first one
 * that is missing.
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

public final class ActivityEditMemberNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView editSure;

  private ActivityEditMemberNameBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull TextView editSure) {
    this.rootView = rootView;
    this.editName = editName;
    this.editSure = editSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored; no lookup is repeated.
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_member_name, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and in that case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_name;
      // findChildViewById is generic, so the result takes the declared EditText type with no
      // explicit cast; a view of another type would throw ClassCastException here.
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_sure;
      TextView editSure = ViewBindings.findChildViewById(rootView, id);
      if (editSure == null) {
        break missingId;
      }

      // Both views have been found by this point. The root cast requires the layout root to be a
      // LinearLayout.
      return new ActivityEditMemberNameBinding((LinearLayout) rootView, editName, editSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
