/*
 * Binds the activity_select_work_property layout, a LinearLayout root with four RadioButtons, to
 * final fields set once in the private constructor. Each inflate path inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind checks the four IDs in order and
 * throws at the first one that is missing, so an object is built only when all four views exist.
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

public final class ActivitySelectWorkPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAction;

  @NonNull
  public final RadioButton rbLittleAction;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbSit;

  private ActivitySelectWorkPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAction, @NonNull RadioButton rbLittleAction,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbSit) {
    this.rootView = rootView;
    this.rbAction = rbAction;
    this.rbLittleAction = rbLittleAction;
    this.rbOther = rbOther;
    this.rbSit = rbSit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWorkPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout params from a parent
    // and no parent; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWorkPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose. Attaching happens through addView below, so
    // the root is never added twice.
    View root = inflater.inflate(R.layout.activity_select_work_property, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWorkPropertyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns the four null checks into one exit path. Any break skips the
    // constructor and carries the ID of the failed lookup in id.
    missingId: {
      id = R.id.rb_action;
      RadioButton rbAction = ViewBindings.findChildViewById(rootView, id);
      if (rbAction == null) {
        break missingId;
      }

      id = R.id.rb_little_action;
      RadioButton rbLittleAction = ViewBindings.findChildViewById(rootView, id);
      if (rbLittleAction == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rb_sit;
      RadioButton rbSit = ViewBindings.findChildViewById(rootView, id);
      if (rbSit == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, matching the type returned by
      // getRoot().
      return new ActivitySelectWorkPropertyBinding((LinearLayout) rootView, rbAction,
          rbLittleAction, rbOther, rbSit);
    }
    // getResourceName gives the full name. For example, a missing rb_sit is reported as
    // "com.norvidor.xingye:id/rb_sit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
