/*
 * Binds the activity_health_nursing layout, whose LinearLayout root holds a ListView found by ID.
 * Inflating delegates to bind, which either returns both references or throws with the name of the
 * missing ID.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityHealthNursingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView commHealthnuringShopList;

  @NonNull
  public final LinearLayout healthNursingRoot;

  /**
   * healthNursingRoot and rootView always refer to the same view, because bind passes the root
   * cast once for each.
   */
  private ActivityHealthNursingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commHealthnuringShopList, @NonNull LinearLayout healthNursingRoot) {
    this.rootView = rootView;
    this.commHealthnuringShopList = commHealthnuringShopList;
    this.healthNursingRoot = healthNursingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthNursingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthNursingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches manually, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_health_nursing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthNursingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.comm_healthnuring_shop_list;
      ListView commHealthnuringShopList = ViewBindings.findChildViewById(rootView, id);
      if (commHealthnuringShopList == null) {
        break missingId;
      }

      // The root itself carries this ID, and findChildViewById searches only descendants, so the
      // root is taken directly instead of being looked up. A root of any other type fails here
      // with a ClassCastException.
      LinearLayout healthNursingRoot = (LinearLayout) rootView;

      return new ActivityHealthNursingBinding((LinearLayout) rootView, commHealthnuringShopList,
          healthNursingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
