/*
 * Binds the views of the activity_manager_uric_acid_help_v2 layout to sixteen typed, final, public
 * fields. Both inflate overloads inflate that layout and then call bind on its root. bind checks
 * each required child in a fixed order and builds the binding only after all are present, so the
 * object never holds a partial set of views. Any failure surfaces as a NullPointerException that
 * names the first missing id. The root is cast to LinearLayout, and getRoot returns that same
 * object.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * A view binding for the {@code activity_manager_uric_acid_help_v2} layout to safely access views
 * within the layout.
 */
public final class ActivityManagerUricAcidHelpV2Binding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this one is assigned only in the constructor and holds a view
   * that bind has already checked for null.
   */
  @NonNull
  public final RelativeLayout attentionMatter;

  @NonNull
  public final RelativeLayout bloodPressureOneview;

  @NonNull
  public final RelativeLayout bloodPressureThreeview;

  @NonNull
  public final RelativeLayout bloodPressureTwoview;

  @NonNull
  public final CheckBox checkboxFour;

  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final CheckBox checkboxThree;

  @NonNull
  public final CheckBox checkboxTwo;

  /**
   * Typed as TextView, unlike the other context fields, so the view with id context_four_view must
   * actually be a TextView or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final TextView contextFourView;

  @NonNull
  public final LinearLayout contextOneView;

  @NonNull
  public final ImageView contextThreeView;

  @NonNull
  public final LinearLayout contextTwoView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView toBuy;

  @NonNull
  public final TextView tvTitleFour;

  @NonNull
  public final TextView tvTitleThree;

  /**
   * Takes the root plus one argument per field in the same order that bind passes them; private,
   * so bind is the only way to create an instance.
   */
  private ActivityManagerUricAcidHelpV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attentionMatter, @NonNull RelativeLayout bloodPressureOneview,
      @NonNull RelativeLayout bloodPressureThreeview, @NonNull RelativeLayout bloodPressureTwoview,
      @NonNull CheckBox checkboxFour, @NonNull CheckBox checkboxOne,
      @NonNull CheckBox checkboxThree, @NonNull CheckBox checkboxTwo,
      @NonNull TextView contextFourView, @NonNull LinearLayout contextOneView,
      @NonNull ImageView contextThreeView, @NonNull LinearLayout contextTwoView,
      @NonNull TextView textView1, @NonNull TextView toBuy, @NonNull TextView tvTitleFour,
      @NonNull TextView tvTitleThree) {
    this.rootView = rootView;
    this.attentionMatter = attentionMatter;
    this.bloodPressureOneview = bloodPressureOneview;
    this.bloodPressureThreeview = bloodPressureThreeview;
    this.bloodPressureTwoview = bloodPressureTwoview;
    this.checkboxFour = checkboxFour;
    this.checkboxOne = checkboxOne;
    this.checkboxThree = checkboxThree;
    this.checkboxTwo = checkboxTwo;
    this.contextFourView = contextFourView;
    this.contextOneView = contextOneView;
    this.contextThreeView = contextThreeView;
    this.contextTwoView = contextTwoView;
    this.textView1 = textView1;
    this.toBuy = toBuy;
    this.tvTitleFour = tvTitleFour;
    this.tvTitleThree = tvTitleThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerUricAcidHelpV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerUricAcidHelpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; attaching is done separately below,
    // so the root is built with the parent's layout parameters but is not yet its child.
    View root = inflater.inflate(R.layout.activity_manager_uric_acid_help_v2, parent, false);
    // If attachToParent is true and parent is null, addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Collects the sixteen required children one at a time and breaks out at the first null, which
   * leaves the failing id in id for the error message.
   */
  @NonNull
  public static ActivityManagerUricAcidHelpV2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so that order decides which id is
      // reported when several views are missing.
      id = R.id.attention_matter;
      RelativeLayout attentionMatter = ViewBindings.findChildViewById(rootView, id);
      if (attentionMatter == null) {
        break missingId;
      }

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

      id = R.id.checkbox_four;
      // The lookup returns a generic View subtype, so a view with this id but a different class
      // fails with a ClassCastException at this assignment rather than with the null check below.
      CheckBox checkboxFour = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFour == null) {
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

      id = R.id.context_four_view;
      TextView contextFourView = ViewBindings.findChildViewById(rootView, id);
      if (contextFourView == null) {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      id = R.id.tv_title_four;
      TextView tvTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFour == null) {
        break missingId;
      }

      id = R.id.tv_title_three;
      TextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThree == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the root itself must be a LinearLayout, or this cast
      // throws.
      return new ActivityManagerUricAcidHelpV2Binding((LinearLayout) rootView, attentionMatter,
          bloodPressureOneview, bloodPressureThreeview, bloodPressureTwoview, checkboxFour,
          checkboxOne, checkboxThree, checkboxTwo, contextFourView, contextOneView,
          contextThreeView, contextTwoView, textView1, toBuy, tvTitleFour, tvTitleThree);
    }
    // Only a break from the block reaches this point; for example, if attention_matter is missing,
    // id still equals R.id.attention_matter and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
