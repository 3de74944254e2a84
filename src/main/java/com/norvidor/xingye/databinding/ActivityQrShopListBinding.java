/*
 * Exposes the single pull-down list of a screen with a LinearLayout root as a typed field. inflate
 * goes through bind, which throws a NullPointerException naming the id if the list is not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityQrShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView shopListview;

  private ActivityQrShopListBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView shopListview) {
    this.rootView = rootView;
    this.shopListview = shopListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params. The view is then added
    // by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrShopListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.shop_listview;
      PullDownView shopListview = ViewBindings.findChildViewById(rootView, id);
      if (shopListview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityQrShopListBinding((LinearLayout) rootView, shopListview);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
