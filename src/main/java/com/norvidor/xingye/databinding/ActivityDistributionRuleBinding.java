/*
 * Binds the activity_distribution_rule layout, whose root is a ScrollView, to a typed handle for
 * its single required child, btn_phone. Both inflate overloads create the tree and pass it to
 * bind, which either returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityDistributionRuleBinding implements ViewBinding {
  /**
   * Filled from the cast in bind, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnPhone;

  private ActivityDistributionRuleBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnPhone) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView itself; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_distribution_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The only lookup; when btn_phone is absent, id still holds its value as control jumps to
      // the exception below.
      id = R.id.btn_phone;
      TextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      return new ActivityDistributionRuleBinding((ScrollView) rootView, btnPhone);
    }
    // Gives a name such as com.norvidor.xingye:id/btn_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
