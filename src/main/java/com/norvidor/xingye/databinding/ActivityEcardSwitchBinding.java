/*
 * Binds the e-card switch layout: a LinearLayout root with a ListView and an AppCompatTextView,
 * exposed as final fields. inflate creates the view tree and delegates to bind. bind resolves the
 * two ids in a fixed order and constructs the binding only once both are found. The binding holds
 * references only and does no work on the views itself.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityEcardSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewEcard;

  @NonNull
  public final AppCompatTextView tvIntegralUpdate;

  private ActivityEcardSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewEcard, @NonNull AppCompatTextView tvIntegralUpdate) {
    this.rootView = rootView;
    this.listviewEcard = listviewEcard;
    this.tvIntegralUpdate = tvIntegralUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so parent only supplies layout
    // params here. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ecard_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The list is checked first, so if both views are missing the error names listview_ecard.
      id = R.id.listview_ecard;
      ListView listviewEcard = ViewBindings.findChildViewById(rootView, id);
      if (listviewEcard == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      id = R.id.tv_integral_update;
      AppCompatTextView tvIntegralUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralUpdate == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityEcardSwitchBinding((LinearLayout) rootView, listviewEcard,
          tvIntegralUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
