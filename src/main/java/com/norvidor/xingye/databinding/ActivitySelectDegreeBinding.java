/*
 * Binds the activity_select_degree layout, whose seven RadioButton children become public final
 * fields. The inflate overloads build the tree and delegate to bind, which resolves the buttons in
 * field order and then builds the binding from the LinearLayout root. Nothing here links the
 * buttons to each other; any grouping or checked state comes from the layout or from the code that
 * reads these fields.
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

public final class ActivitySelectDegreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbDegreePrimary;

  @NonNull
  public final RadioButton rbHeight;

  @NonNull
  public final RadioButton rbJuniorCollege;

  @NonNull
  public final RadioButton rbMaster;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbUniversity;

  private ActivitySelectDegreeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbDegreePrimary, @NonNull RadioButton rbHeight,
      @NonNull RadioButton rbJuniorCollege, @NonNull RadioButton rbMaster,
      @NonNull RadioButton rbMiddle, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbUniversity) {
    this.rootView = rootView;
    this.rbDegreePrimary = rbDegreePrimary;
    this.rbHeight = rbHeight;
    this.rbJuniorCollege = rbJuniorCollege;
    this.rbMaster = rbMaster;
    this.rbMiddle = rbMiddle;
    this.rbOther = rbOther;
    this.rbUniversity = rbUniversity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no layout params from
    // a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDegreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order rb_degree_primary, rb_height, rb_junior_college, rb_master,
    // rb_middle, rb_other, rb_university. If two buttons are absent, for instance rb_master and
    // rb_other, only rb_master is named in the exception, because the break happens at the first
    // null.
    missingId: {
      RadioButton rbDegreePrimary = ViewBindings.findChildViewById(rootView, R.id.rb_degree_primary);
      if (rbDegreePrimary == null) {
        id = R.id.rb_degree_primary;
        break missingId;
      }

      RadioButton rbHeight = ViewBindings.findChildViewById(rootView, R.id.rb_height);
      if (rbHeight == null) {
        id = R.id.rb_height;
        break missingId;
      }

      RadioButton rbJuniorCollege = ViewBindings.findChildViewById(rootView, R.id.rb_junior_college);
      if (rbJuniorCollege == null) {
        id = R.id.rb_junior_college;
        break missingId;
      }

      RadioButton rbMaster = ViewBindings.findChildViewById(rootView, R.id.rb_master);
      if (rbMaster == null) {
        id = R.id.rb_master;
        break missingId;
      }

      RadioButton rbMiddle = ViewBindings.findChildViewById(rootView, R.id.rb_middle);
      if (rbMiddle == null) {
        id = R.id.rb_middle;
        break missingId;
      }

      RadioButton rbOther = ViewBindings.findChildViewById(rootView, R.id.rb_other);
      if (rbOther == null) {
        id = R.id.rb_other;
        break missingId;
      }

      RadioButton rbUniversity = ViewBindings.findChildViewById(rootView, R.id.rb_university);
      if (rbUniversity == null) {
        id = R.id.rb_university;
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, which is what lets every
      // field carry the NonNull annotation.
      return new ActivitySelectDegreeBinding((LinearLayout) rootView, rbDegreePrimary, rbHeight,
          rbJuniorCollege, rbMaster, rbMiddle, rbOther, rbUniversity);
    }
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here with the resolved name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
