/*
 * Gives typed access to the views of R.layout.activity_logistics_tracking: six TextViews, a
 * LinearLayout, a ListView and a nested RelativeLayout under a RelativeLayout root. Callers use an
 * inflate overload, which inflates the layout and then calls bind, or call bind on an existing
 * tree. bind looks up the nine children by ID in a fixed order and constructs the binding only
 * when every one is found, so all public fields are non-null. A missing child stops binding with a
 * NullPointerException naming its resource ID.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityLogisticsTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView logisticsAddress;

  @NonNull
  public final TextView logisticsBusinessId;

  @NonNull
  public final TextView logisticsBusinessTime;

  @NonNull
  public final TextView logisticsBuyname;

  @NonNull
  public final LinearLayout logisticsLayout;

  @NonNull
  public final TextView logisticsPhonenumber;

  /**
   * Found by ID beneath rootView, so it is stored apart from the root returned by getRoot, though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout logisticsTrackingRoot;

  @NonNull
  public final ListView logisticstListview;

  @NonNull
  public final TextView showNoData;

  /**
   * Private so that every instance passes through bind's lookups before it exists.
   */
  private ActivityLogisticsTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView logisticsAddress, @NonNull TextView logisticsBusinessId,
      @NonNull TextView logisticsBusinessTime, @NonNull TextView logisticsBuyname,
      @NonNull LinearLayout logisticsLayout, @NonNull TextView logisticsPhonenumber,
      @NonNull RelativeLayout logisticsTrackingRoot, @NonNull ListView logisticstListview,
      @NonNull TextView showNoData) {
    this.rootView = rootView;
    this.logisticsAddress = logisticsAddress;
    this.logisticsBusinessId = logisticsBusinessId;
    this.logisticsBusinessTime = logisticsBusinessTime;
    this.logisticsBuyname = logisticsBuyname;
    this.logisticsLayout = logisticsLayout;
    this.logisticsPhonenumber = logisticsPhonenumber;
    this.logisticsTrackingRoot = logisticsTrackingRoot;
    this.logisticstListview = logisticstListview;
    this.showNoData = showNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the return is the layout's own view, then attaches it with addView only
   * if asked; parent must be non-null in that case.
   */
  @NonNull
  public static ActivityLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logistics_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsTrackingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the first missing ID; e.g. if
    // only show_no_data is absent, all eight earlier lookups pass and the message names
    // show_no_data.
    int id;
    missingId: {
      id = R.id.logistics_address;
      TextView logisticsAddress = ViewBindings.findChildViewById(rootView, id);
      if (logisticsAddress == null) {
        break missingId;
      }

      id = R.id.logistics_business_id;
      TextView logisticsBusinessId = ViewBindings.findChildViewById(rootView, id);
      if (logisticsBusinessId == null) {
        break missingId;
      }

      id = R.id.logistics_business_time;
      TextView logisticsBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (logisticsBusinessTime == null) {
        break missingId;
      }

      id = R.id.logistics_buyname;
      TextView logisticsBuyname = ViewBindings.findChildViewById(rootView, id);
      if (logisticsBuyname == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.logistics_phonenumber;
      TextView logisticsPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (logisticsPhonenumber == null) {
        break missingId;
      }

      id = R.id.logistics_tracking_root;
      RelativeLayout logisticsTrackingRoot = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTrackingRoot == null) {
        break missingId;
      }

      id = R.id.logisticst_listview;
      ListView logisticstListview = ViewBindings.findChildViewById(rootView, id);
      if (logisticstListview == null) {
        break missingId;
      }

      id = R.id.show_no_data;
      TextView showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityLogisticsTrackingBinding((RelativeLayout) rootView, logisticsAddress,
          logisticsBusinessId, logisticsBusinessTime, logisticsBuyname, logisticsLayout,
          logisticsPhonenumber, logisticsTrackingRoot, logisticstListview, showNoData);
    }
    // Turns the stored numeric id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
