/*
 * Binds main_home_enter_item, a RelativeLayout root with five required children: a LinearLayout,
 * three ImageViews and a TextView. inflate creates the tree and passes it to bind. bind resolves
 * the children by id one after another and builds the binding only when all five were found. The
 * first missing child stops the walk with a NullPointerException naming its resource id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MainHomeEnterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gridviewItem;

  @NonNull
  public final ImageView homeGridviewAd;

  @NonNull
  public final ImageView homeGridviewImage;

  @NonNull
  public final ImageView homeGridviewNewState;

  @NonNull
  public final TextView homeGridviewText;

  /**
   * Private; its only caller is bind, which passes only non-null arguments.
   */
  private MainHomeEnterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout gridviewItem, @NonNull ImageView homeGridviewAd,
      @NonNull ImageView homeGridviewImage, @NonNull ImageView homeGridviewNewState,
      @NonNull TextView homeGridviewText) {
    this.rootView = rootView;
    this.gridviewItem = gridviewItem;
    this.homeGridviewAd = homeGridviewAd;
    this.homeGridviewImage = homeGridviewImage;
    this.homeGridviewNewState = homeGridviewNewState;
    this.homeGridviewText = homeGridviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeEnterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeEnterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached here. With attachToParent true, the next
    // step calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.main_home_enter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeEnterItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.gridview_item;
      LinearLayout gridviewItem = ViewBindings.findChildViewById(rootView, id);
      if (gridviewItem == null) {
        break missingId;
      }

      id = R.id.home_gridview_ad;
      ImageView homeGridviewAd = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewAd == null) {
        break missingId;
      }

      id = R.id.home_gridview_image;
      ImageView homeGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewImage == null) {
        break missingId;
      }

      // If home_gridview_new_state is absent, the three earlier lookups have succeeded and id now
      // holds R.id.home_gridview_new_state. The break sends that id to the error message below,
      // and home_gridview_text is never looked up.
      id = R.id.home_gridview_new_state;
      ImageView homeGridviewNewState = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewNewState == null) {
        break missingId;
      }

      id = R.id.home_gridview_text;
      TextView homeGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new MainHomeEnterItemBinding((RelativeLayout) rootView, gridviewItem, homeGridviewAd,
          homeGridviewImage, homeGridviewNewState, homeGridviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
