/*
 * Binds the claim_list_item layout, a RelativeLayout root with three TextViews: claimEdu,
 * claimPrices and claimTimes. The inflate overloads create the view and pass it to bind, the
 * single place where children are resolved. bind looks them up once, in field order, and the final
 * fields keep those references for every later update. If any child is missing, no binding is
 * built and an exception names the absent id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ClaimListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView claimEdu;

  @NonNull
  public final TextView claimPrices;

  @NonNull
  public final TextView claimTimes;

  private ClaimListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView claimEdu,
      @NonNull TextView claimPrices, @NonNull TextView claimTimes) {
    this.rootView = rootView;
    this.claimEdu = claimEdu;
    this.claimPrices = claimPrices;
    this.claimTimes = claimTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes LayoutParams only; it is attached below, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.claim_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and break on the first null, so later ids are not searched once one
    // fails. If claim_prices is absent, id ends as R.id.claim_prices and claim_times is never
    // looked up.
    missingId: {
      id = R.id.claim_edu;
      TextView claimEdu = ViewBindings.findChildViewById(rootView, id);
      if (claimEdu == null) {
        break missingId;
      }

      id = R.id.claim_prices;
      TextView claimPrices = ViewBindings.findChildViewById(rootView, id);
      if (claimPrices == null) {
        break missingId;
      }

      id = R.id.claim_times;
      TextView claimTimes = ViewBindings.findChildViewById(rootView, id);
      if (claimTimes == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a LinearLayout root here would throw
      // ClassCastException.
      return new ClaimListItemBinding((RelativeLayout) rootView, claimEdu, claimPrices, claimTimes);
    }
    // The numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
