/*
 * Binds the baidumarker layout into final fields: a RelativeLayout root around a com.baidu.mapapi
 * MapView and thirteen further views (TextViews, LinearLayouts, ImageViews and Buttons). inflate
 * builds the tree from that layout and hands it to bind. bind looks up all fourteen children in a
 * fixed order, stops at the first missing one, and only passes every reference to the private
 * constructor when all are found. The binding only stores references: it attaches no listeners and
 * makes no calls on the MapView or any other view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.norvidor.xingye.R;

public final class BaidumarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The map view found under the root. The binding makes no calls on it, lifecycle or otherwise.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView commLocation;

  @NonNull
  public final ImageView locationNow;

  /**
   * Held as a TextView. If the layout gives this id a class that is not a TextView, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView mapBgdrawable;

  @NonNull
  public final LinearLayout mapDetailLayout;

  @NonNull
  public final LinearLayout mapLookbranchLayout;

  @NonNull
  public final TextView mapLookbranchtext;

  @NonNull
  public final Button mapSendDown;

  @NonNull
  public final Button mapSendUp;

  @NonNull
  public final TextView mapShowLine;

  @NonNull
  public final TextView mapViewDataResult;

  @NonNull
  public final TextView mapViewShowbigtext;

  @NonNull
  public final LinearLayout mapviewWindowTitleroot;

  @NonNull
  public final ImageView markermapList;

  /**
   * Private, so every instance comes from bind, which guarantees each argument was found. The root
   * and the fourteen children arrive in the same order as the fields are declared.
   */
  private BaidumarkerBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull TextView commLocation, @NonNull ImageView locationNow,
      @NonNull TextView mapBgdrawable, @NonNull LinearLayout mapDetailLayout,
      @NonNull LinearLayout mapLookbranchLayout, @NonNull TextView mapLookbranchtext,
      @NonNull Button mapSendDown, @NonNull Button mapSendUp, @NonNull TextView mapShowLine,
      @NonNull TextView mapViewDataResult, @NonNull TextView mapViewShowbigtext,
      @NonNull LinearLayout mapviewWindowTitleroot, @NonNull ImageView markermapList) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.commLocation = commLocation;
    this.locationNow = locationNow;
    this.mapBgdrawable = mapBgdrawable;
    this.mapDetailLayout = mapDetailLayout;
    this.mapLookbranchLayout = mapLookbranchLayout;
    this.mapLookbranchtext = mapLookbranchtext;
    this.mapSendDown = mapSendDown;
    this.mapSendUp = mapSendUp;
    this.mapShowLine = mapShowLine;
    this.mapViewDataResult = mapViewDataResult;
    this.mapViewShowbigtext = mapViewShowbigtext;
    this.mapviewWindowTitleroot = mapviewWindowTitleroot;
    this.markermapList = markermapList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that holds the map and the other thirteen views, for adding
    // to a container or setting as content.
    return rootView;
  }

  @NonNull
  public static BaidumarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaidumarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; parent only supplies layout params.
    // attachToParent decides the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.baidumarker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaidumarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both
      // map_send_down and markermap_list are absent, the break happens at map_send_down, so the
      // error names only map_send_down and markermap_list is never searched for.
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.comm_location;
      TextView commLocation = ViewBindings.findChildViewById(rootView, id);
      if (commLocation == null) {
        break missingId;
      }

      id = R.id.location_now;
      ImageView locationNow = ViewBindings.findChildViewById(rootView, id);
      if (locationNow == null) {
        break missingId;
      }

      id = R.id.map_bgdrawable;
      TextView mapBgdrawable = ViewBindings.findChildViewById(rootView, id);
      if (mapBgdrawable == null) {
        break missingId;
      }

      id = R.id.map_detail_layout;
      LinearLayout mapDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapDetailLayout == null) {
        break missingId;
      }

      id = R.id.map_lookbranch_layout;
      LinearLayout mapLookbranchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLookbranchLayout == null) {
        break missingId;
      }

      id = R.id.map_lookbranchtext;
      TextView mapLookbranchtext = ViewBindings.findChildViewById(rootView, id);
      if (mapLookbranchtext == null) {
        break missingId;
      }

      id = R.id.map_send_down;
      Button mapSendDown = ViewBindings.findChildViewById(rootView, id);
      if (mapSendDown == null) {
        break missingId;
      }

      id = R.id.map_send_up;
      Button mapSendUp = ViewBindings.findChildViewById(rootView, id);
      if (mapSendUp == null) {
        break missingId;
      }

      id = R.id.map_show_line;
      TextView mapShowLine = ViewBindings.findChildViewById(rootView, id);
      if (mapShowLine == null) {
        break missingId;
      }

      id = R.id.map_view_data_result;
      TextView mapViewDataResult = ViewBindings.findChildViewById(rootView, id);
      if (mapViewDataResult == null) {
        break missingId;
      }

      id = R.id.map_view_showbigtext;
      TextView mapViewShowbigtext = ViewBindings.findChildViewById(rootView, id);
      if (mapViewShowbigtext == null) {
        break missingId;
      }

      id = R.id.mapview_window_titleroot;
      LinearLayout mapviewWindowTitleroot = ViewBindings.findChildViewById(rootView, id);
      if (mapviewWindowTitleroot == null) {
        break missingId;
      }

      id = R.id.markermap_list;
      ImageView markermapList = ViewBindings.findChildViewById(rootView, id);
      if (markermapList == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast requires the layout
      // root to be a RelativeLayout.
      return new BaidumarkerBinding((RelativeLayout) rootView, bmapView, commLocation, locationNow,
          mapBgdrawable, mapDetailLayout, mapLookbranchLayout, mapLookbranchtext, mapSendDown,
          mapSendUp, mapShowLine, mapViewDataResult, mapViewShowbigtext, mapviewWindowTitleroot,
          markermapList);
    }
    // id holds the last id assigned before the break, which is exactly the lookup that failed.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
