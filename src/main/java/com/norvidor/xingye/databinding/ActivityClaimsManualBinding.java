/*
 * Holds typed references to a RelativeLayout root and its three required children: one ListView
 * and two LinearLayouts. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks each child up by id in a fixed order and builds the binding only when all three are
 * present. The first missing child stops the lookups and raises a NullPointerException carrying
 * that id's resource name, so a binding never holds a null view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityClaimsManualBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView claimListview;

  @NonNull
  public final LinearLayout claimsMaualView;

  @NonNull
  public final LinearLayout claimsView;

  private ActivityClaimsManualBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView claimListview, @NonNull LinearLayout claimsMaualView,
      @NonNull LinearLayout claimsView) {
    this.rootView = rootView;
    this.claimListview = claimListview;
    this.claimsMaualView = claimsMaualView;
    this.claimsView = claimsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimsManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimsManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent, when given, only supplies layout parameters.
    // Attaching happens afterwards through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_claims_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimsManualBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.claim_listview;
      ListView claimListview = ViewBindings.findChildViewById(rootView, id);
      if (claimListview == null) {
        break missingId;
      }

      id = R.id.claims_maual_view;
      LinearLayout claimsMaualView = ViewBindings.findChildViewById(rootView, id);
      if (claimsMaualView == null) {
        break missingId;
      }

      id = R.id.claims_view;
      LinearLayout claimsView = ViewBindings.findChildViewById(rootView, id);
      if (claimsView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast needs the root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityClaimsManualBinding((RelativeLayout) rootView, claimListview,
          claimsMaualView, claimsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
