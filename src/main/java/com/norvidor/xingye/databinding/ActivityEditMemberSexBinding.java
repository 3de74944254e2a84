/*
 * Binds the member-sex editing layout: two RadioButtons under a LinearLayout root. bind looks up
 * rb_man before rb_women and returns the binding only if both are found. inflate creates the tree,
 * optionally adds it to a parent and delegates to bind. The buttons' checked state is neither read
 * nor set here.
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

public final class ActivityEditMemberSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The class keeps no link between the two buttons; each is held as a separate field.
   */
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  private ActivityEditMemberSexBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWomen) {
    this.rootView = rootView;
    this.rbMan = rbMan;
    this.rbWomen = rbWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_member_sex, parent, false);
    // Runs after inflation with attachToRoot false, so the root is added to parent exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberSexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_women;
      RadioButton rbWomen = ViewBindings.findChildViewById(rootView, id);
      // This is the second check. A layout missing only rb_women reports rb_women, while one
      // missing both reports rb_man.
      if (rbWomen == null) {
        break missingId;
      }

      return new ActivityEditMemberSexBinding((LinearLayout) rootView, rbMan, rbWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
