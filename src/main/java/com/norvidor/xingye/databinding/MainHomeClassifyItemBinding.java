/*
 * Binds main_home_classify_item, a LinearLayout root whose seven required children are a
 * LinearLayout, a RelativeLayout, four ImageViews and a TextView, and exposes them as final
 * fields. inflate builds the view tree and passes it to bind. bind resolves each child by id in
 * field order and constructs the binding only when every lookup succeeds. An absent child stops
 * the walk at that point and raises a NullPointerException carrying the resource name of the
 * failed id, so the later children are never looked up.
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

public final class MainHomeClassifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gridviewItem;

  @NonNull
  public final RelativeLayout gridviewItembg;

  @NonNull
  public final ImageView homeGridviewAd;

  @NonNull
  public final ImageView homeGridviewImage;

  @NonNull
  public final ImageView homeGridviewImageState;

  @NonNull
  public final ImageView homeGridviewNewState;

  @NonNull
  public final TextView homeGridviewText;

  private MainHomeClassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridviewItem, @NonNull RelativeLayout gridviewItembg,
      @NonNull ImageView homeGridviewAd, @NonNull ImageView homeGridviewImage,
      @NonNull ImageView homeGridviewImageState, @NonNull ImageView homeGridviewNewState,
      @NonNull TextView homeGridviewText) {
    this.rootView = rootView;
    this.gridviewItem = gridviewItem;
    this.gridviewItembg = gridviewItembg;
    this.homeGridviewAd = homeGridviewAd;
    this.homeGridviewImage = homeGridviewImage;
    this.homeGridviewImageState = homeGridviewImageState;
    this.homeGridviewNewState = homeGridviewNewState;
    this.homeGridviewText = homeGridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match parent.
    // attachToParent true then calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.main_home_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeClassifyItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Suppose home_gridview_image_state is absent: the four lookups before it succeed, the fifth
    // breaks out, and id still holds R.id.home_gridview_image_state for the message.
    missingId: {
      id = R.id.gridview_item;
      LinearLayout gridviewItem = ViewBindings.findChildViewById(rootView, id);
      if (gridviewItem == null) {
        break missingId;
      }

      id = R.id.gridview_itembg;
      RelativeLayout gridviewItembg = ViewBindings.findChildViewById(rootView, id);
      if (gridviewItembg == null) {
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

      id = R.id.home_gridview_image_state;
      ImageView homeGridviewImageState = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewImageState == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups returned non-null. The root is cast to LinearLayout,
      // which throws ClassCastException for a root of another type.
      return new MainHomeClassifyItemBinding((LinearLayout) rootView, gridviewItem, gridviewItembg,
          homeGridviewAd, homeGridviewImage, homeGridviewImageState, homeGridviewNewState,
          homeGridviewText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
