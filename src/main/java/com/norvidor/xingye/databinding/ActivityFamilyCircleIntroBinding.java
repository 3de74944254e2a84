/*
 * Gives typed access to the activity_family_circle_intro layout: its root RelativeLayout, two
 * RelativeLayout sections, a separator view and a nested binding for the included feedback layout.
 * Both inflate overloads end in bind, which looks up each required child by id in a fixed order
 * and builds the instance only if every lookup succeeds. The first id not found stops the lookups
 * with a NullPointerException that names that resource.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityFamilyCircleIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding, built in bind by passing the child found under layout_feedback_family_circle
   * to LayoutFeedbakcFamilyCircleBinding.bind.
   */
  @NonNull
  public final LayoutFeedbakcFamilyCircleBinding layoutFeedbackFamilyCircle;

  @NonNull
  public final RelativeLayout layoutHomeToAddFamily;

  @NonNull
  public final RelativeLayout layoutWhatIsFamilyCircle;

  @NonNull
  public final View viewSeperator;

  private ActivityFamilyCircleIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFeedbakcFamilyCircleBinding layoutFeedbackFamilyCircle,
      @NonNull RelativeLayout layoutHomeToAddFamily,
      @NonNull RelativeLayout layoutWhatIsFamilyCircle, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.layoutFeedbackFamilyCircle = layoutFeedbackFamilyCircle;
    this.layoutHomeToAddFamily = layoutHomeToAddFamily;
    this.layoutWhatIsFamilyCircle = layoutWhatIsFamilyCircle;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyCircleIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches to nothing, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCircleIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root and not the parent. The
    // view is attached by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_circle_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCircleIntroBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_feedback_family_circle;
      View layoutFeedbackFamilyCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackFamilyCircle == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a child missing inside the included
      // layout throws from there before the ids below are checked.
      LayoutFeedbakcFamilyCircleBinding binding_layoutFeedbackFamilyCircle = LayoutFeedbakcFamilyCircleBinding.bind(layoutFeedbackFamilyCircle);

      id = R.id.layout_home_to_add_family;
      RelativeLayout layoutHomeToAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeToAddFamily == null) {
        break missingId;
      }

      id = R.id.layout_what_is_family_circle;
      RelativeLayout layoutWhatIsFamilyCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatIsFamilyCircle == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFamilyCircleIntroBinding((RelativeLayout) rootView,
          binding_layoutFeedbackFamilyCircle, layoutHomeToAddFamily, layoutWhatIsFamilyCircle,
          viewSeperator);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // layout_home_to_add_family is absent, the message names that resource and not the one checked
    // before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
