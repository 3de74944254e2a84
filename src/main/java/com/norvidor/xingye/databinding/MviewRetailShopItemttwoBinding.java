/*
 * Gives typed access to the mview_retail_shop_itemttwo layout: a RelativeLayout root and nine
 * children in final fields, set once by the private constructor. Either inflate overload creates
 * the tree and passes the root to bind, which also accepts a root inflated elsewhere. bind
 * resolves ids in declaration order and stops at the first absent one, so a layout missing several
 * ids reports only the earliest.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ColoredRatingBarRetailshop;
import com.norvidor.xingye.R;

public final class MviewRetailShopItemttwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivO2o;

  /**
   * The field is typed as ColoredRatingBarRetailshop, so the view under this id must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColoredRatingBarRetailshop mCommRetingBar;

  @NonNull
  public final TextView retailshopAddress;

  @NonNull
  public final ImageView retailshopAddressImage;

  @NonNull
  public final TextView retailshopDistance;

  @NonNull
  public final TextView retailshopName;

  @NonNull
  public final ImageView retailshopPhonenumber;

  @NonNull
  public final TextView tvShopScore;

  @NonNull
  public final TextView tvZhyf;

  private MviewRetailShopItemttwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivO2o, @NonNull ColoredRatingBarRetailshop mCommRetingBar,
      @NonNull TextView retailshopAddress, @NonNull ImageView retailshopAddressImage,
      @NonNull TextView retailshopDistance, @NonNull TextView retailshopName,
      @NonNull ImageView retailshopPhonenumber, @NonNull TextView tvShopScore,
      @NonNull TextView tvZhyf) {
    this.rootView = rootView;
    this.ivO2o = ivO2o;
    this.mCommRetingBar = mCommRetingBar;
    this.retailshopAddress = retailshopAddress;
    this.retailshopAddressImage = retailshopAddressImage;
    this.retailshopDistance = retailshopDistance;
    this.retailshopName = retailshopName;
    this.retailshopPhonenumber = retailshopPhonenumber;
    this.tvShopScore = tvShopScore;
    this.tvZhyf = tvZhyf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MviewRetailShopItemttwoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent. The root's layout_ attributes are not applied as
    // layout parameters, and the view stays detached until the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MviewRetailShopItemttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from it, and
    // attaching is a separate step. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mview_retail_shop_itemttwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MviewRetailShopItemttwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_o2o;
      // findChildViewById searches the root's children and their subtrees, and its result is cast
      // to the declared type. A view of another class under this id therefore throws
      // ClassCastException rather than reaching the break.
      ImageView ivO2o = ViewBindings.findChildViewById(rootView, id);
      if (ivO2o == null) {
        break missingId;
      }

      id = R.id.mCommRetingBar;
      ColoredRatingBarRetailshop mCommRetingBar = ViewBindings.findChildViewById(rootView, id);
      if (mCommRetingBar == null) {
        break missingId;
      }

      id = R.id.retailshop_address;
      TextView retailshopAddress = ViewBindings.findChildViewById(rootView, id);
      if (retailshopAddress == null) {
        break missingId;
      }

      id = R.id.retailshop_address_image;
      ImageView retailshopAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (retailshopAddressImage == null) {
        break missingId;
      }

      id = R.id.retailshop_distance;
      TextView retailshopDistance = ViewBindings.findChildViewById(rootView, id);
      if (retailshopDistance == null) {
        break missingId;
      }

      id = R.id.retailshop_name;
      TextView retailshopName = ViewBindings.findChildViewById(rootView, id);
      if (retailshopName == null) {
        break missingId;
      }

      id = R.id.retailshop_phonenumber;
      ImageView retailshopPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (retailshopPhonenumber == null) {
        break missingId;
      }

      id = R.id.tv_shop_score;
      TextView tvShopScore = ViewBindings.findChildViewById(rootView, id);
      if (tvShopScore == null) {
        break missingId;
      }

      id = R.id.tv_zhyf;
      TextView tvZhyf = ViewBindings.findChildViewById(rootView, id);
      if (tvZhyf == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of any type but RelativeLayout
      // still fails here with ClassCastException.
      return new MviewRetailShopItemttwoBinding((RelativeLayout) rootView, ivO2o, mCommRetingBar,
          retailshopAddress, retailshopAddressImage, retailshopDistance, retailshopName,
          retailshopPhonenumber, tvShopScore, tvZhyf);
    }
    // Example: if iv_o2o through retailshop_name are present but retailshop_phonenumber is absent,
    // id holds R.id.retailshop_phonenumber. The message then ends with its resource name, of the
    // form package:id/retailshop_phonenumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
