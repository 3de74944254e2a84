/*
 * Binds the billing_datail_item layout, a LinearLayout root holding the disease_name and
 * lable_text TextViews, into final fields. inflate builds the tree and passes it to bind. bind
 * searches beneath the root for each TextView in turn and constructs the binding only when both
 * are found; otherwise it throws a NullPointerException that names the missing id.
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

public final class BillingDatailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diseaseName;

  @NonNull
  public final TextView lableText;

  private BillingDatailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView diseaseName,
      @NonNull TextView lableText) {
    this.rootView = rootView;
    this.diseaseName = diseaseName;
    this.lableText = lableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingDatailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingDatailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_datail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingDatailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.disease_name;
      TextView diseaseName = ViewBindings.findChildViewById(rootView, id);
      if (diseaseName == null) {
        break missingId;
      }

      // Runs only after disease_name was found. A layout lacking lable_text fails here, with id
      // set to R.id.lable_text.
      id = R.id.lable_text;
      TextView lableText = ViewBindings.findChildViewById(rootView, id);
      if (lableText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BillingDatailItemBinding((LinearLayout) rootView, diseaseName, lableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
