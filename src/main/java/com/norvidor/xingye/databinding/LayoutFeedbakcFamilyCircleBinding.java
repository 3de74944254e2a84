/*
 * Wraps the inflated feedback layout: a LinearLayout root holding one required TextView. inflate
 * builds the tree and hands it to bind, which checks that the view is there and throws if it is
 * absent.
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

/**
 * Binding for layout_feedbakc_family_circle, the feedback block included in activity_family_circle_intro.
 */
public final class LayoutFeedbakcFamilyCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFamilyCirlceFeedback;

  private LayoutFeedbakcFamilyCircleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFamilyCirlceFeedback) {
    this.rootView = rootView;
    this.tvFamilyCirlceFeedback = tvFamilyCirlceFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbakcFamilyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbakcFamilyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feedbakc_family_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbakcFamilyCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.tv_family_cirlce_feedback;
      TextView tvFamilyCirlceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCirlceFeedback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutFeedbakcFamilyCircleBinding((LinearLayout) rootView, tvFamilyCirlceFeedback);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
