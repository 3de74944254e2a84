/*
 * Binds the model production layout's LinearLayout root and its two RadioButtons to fields.
 * Inflating goes through bind, which throws a NullPointerException naming the first absent button
 * instead of returning a partial binding.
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

public final class ActivityModelProductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  /**
   * Only bind calls this, once both buttons are found.
   */
  private ActivityModelProductionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbMan, @NonNull RadioButton rbWomen) {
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
  public static ActivityModelProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params during inflation even with attach false. Attaching
   * happens only through the addView below.
   */
  @NonNull
  public static ActivityModelProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_model_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelProductionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the failed ID. With rb_man
    // present and rb_women absent, the second check breaks and the message names rb_women.
    missingId: {
      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_women;
      RadioButton rbWomen = ViewBindings.findChildViewById(rootView, id);
      if (rbWomen == null) {
        break missingId;
      }

      return new ActivityModelProductionBinding((LinearLayout) rootView, rbMan, rbWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
