/*
 * Binds the claims_record layout: a LinearLayout root with two Buttons, claimExplainbook and
 * claimImage, and a nested LinearLayout, claimsView. Both inflate overloads end in bind, which
 * resolves the three children once by id and stores them in final fields. The fields give callers
 * direct access for click listeners and for filling claimsView without further lookups. A missing
 * child aborts binding with an exception naming its id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ClaimsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button claimExplainbook;

  @NonNull
  public final Button claimImage;

  @NonNull
  public final LinearLayout claimsView;

  private ClaimsRecordBinding(@NonNull LinearLayout rootView, @NonNull Button claimExplainbook,
      @NonNull Button claimImage, @NonNull LinearLayout claimsView) {
    this.rootView = rootView;
    this.claimExplainbook = claimExplainbook;
    this.claimImage = claimImage;
    this.claimsView = claimsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; the branch below attaches the root, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.claims_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null with id holding the failing child; if claim_image is absent,
    // claims_view is never searched.
    missingId: {
      id = R.id.claim_explainbook;
      Button claimExplainbook = ViewBindings.findChildViewById(rootView, id);
      if (claimExplainbook == null) {
        break missingId;
      }

      id = R.id.claim_image;
      Button claimImage = ViewBindings.findChildViewById(rootView, id);
      if (claimImage == null) {
        break missingId;
      }

      id = R.id.claims_view;
      // claimsView is a container, so callers add child views to it rather than setting text.
      LinearLayout claimsView = ViewBindings.findChildViewById(rootView, id);
      if (claimsView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ClaimsRecordBinding((LinearLayout) rootView, claimExplainbook, claimImage,
          claimsView);
    }
    // The missing numeric id is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
