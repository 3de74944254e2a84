/*
 * Holds typed references to eleven child views of the activity_manager_blood_sugar_help_v2 layout:
 * three RelativeLayout rows, three CheckBoxes, a ListView, content views and a title TextView.
 * inflate loads the layout and passes its root to bind, which finds each child by ID and passes
 * them all, with the root, to the private constructor. Binding fails with a NullPointerException
 * naming the first missing ID, and the root must be a LinearLayout. After construction, the object
 * only hands out the stored references.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityManagerBloodSugarHelpV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bloodPressureOneview;

  @NonNull
  public final RelativeLayout bloodPressureThreeview;

  @NonNull
  public final RelativeLayout bloodPressureTwoview;

  @NonNull
  public final ListView bloodSugarList;

  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final CheckBox checkboxThree;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final LinearLayout contextOneView;

  @NonNull
  public final ImageView contextThreeView;

  @NonNull
  public final LinearLayout contextTwoView;

  @NonNull
  public final TextView tvTitleThree;

  /**
   * Reachable only from bind, once all eleven views were found, so no field here is ever null.
   */
  private ActivityManagerBloodSugarHelpV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bloodPressureOneview,
      @NonNull RelativeLayout bloodPressureThreeview,
      @NonNull RelativeLayout bloodPressureTwoview, @NonNull ListView bloodSugarList,
      @NonNull CheckBox checkboxOne, @NonNull CheckBox checkboxThree,
      @NonNull CheckBox checkboxTwo, @NonNull LinearLayout contextOneView,
      @NonNull ImageView contextThreeView, @NonNull LinearLayout contextTwoView,
      @NonNull TextView tvTitleThree) {
    this.rootView = rootView;
    this.bloodPressureOneview = bloodPressureOneview;
    this.bloodPressureThreeview = bloodPressureThreeview;
    this.bloodPressureTwoview = bloodPressureTwoview;
    this.bloodSugarList = bloodSugarList;
    this.checkboxOne = checkboxOne;
    this.checkboxThree = checkboxThree;
    this.checkboxTwo = checkboxTwo;
    this.contextOneView = contextOneView;
    this.contextThreeView = contextThreeView;
    this.contextTwoView = contextTwoView;
    this.tvTitleThree = tvTitleThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerBloodSugarHelpV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and its layout_ attributes
    // unresolved; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBloodSugarHelpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only shapes the root's layout params, and addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_manager_blood_sugar_help_v2, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBloodSugarHelpV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each lookup that returns null breaks out of this block with id set to the missing ID; only
    // the return inside it produces a binding.
    missingId: {
      // The order here decides which ID is reported when several are missing. The rows are checked
      // one, three, two, and the checkboxes and content views follow that same order.
      id = R.id.blood_pressure_oneview;
      RelativeLayout bloodPressureOneview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureOneview == null) {
        break missingId;
      }

      id = R.id.blood_pressure_threeview;
      RelativeLayout bloodPressureThreeview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureThreeview == null) {
        break missingId;
      }

      id = R.id.blood_pressure_twoview;
      RelativeLayout bloodPressureTwoview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTwoview == null) {
        break missingId;
      }

      id = R.id.blood_sugar_list;
      ListView bloodSugarList = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarList == null) {
        break missingId;
      }

      id = R.id.checkbox_one;
      CheckBox checkboxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOne == null) {
        break missingId;
      }

      id = R.id.checkbox_three;
      CheckBox checkboxThree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThree == null) {
        break missingId;
      }

      id = R.id.checkbox_two;
      CheckBox checkboxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTwo == null) {
        break missingId;
      }

      id = R.id.context_one_view;
      LinearLayout contextOneView = ViewBindings.findChildViewById(rootView, id);
      if (contextOneView == null) {
        break missingId;
      }

      id = R.id.context_three_view;
      ImageView contextThreeView = ViewBindings.findChildViewById(rootView, id);
      if (contextThreeView == null) {
        break missingId;
      }

      id = R.id.context_two_view;
      LinearLayout contextTwoView = ViewBindings.findChildViewById(rootView, id);
      if (contextTwoView == null) {
        break missingId;
      }

      id = R.id.tv_title_three;
      TextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThree == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast of the root happens here,
      // after all children were found.
      return new ActivityManagerBloodSugarHelpV2Binding((LinearLayout) rootView,
          bloodPressureOneview, bloodPressureThreeview, bloodPressureTwoview, bloodSugarList,
          checkboxOne, checkboxThree, checkboxTwo, contextOneView, contextThreeView,
          contextTwoView, tvTitleThree);
    }
    // getResourceName yields the package:id/name form. For example, if only checkbox_two is
    // missing, seven lookups run and the message names checkbox_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
