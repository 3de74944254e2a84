/*
 * Binds the views of the activity_two_dimension_code layout into final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind. bind checks thirteen
 * child ids in a fixed order and builds the object only when every one is found; otherwise it
 * throws, naming the first missing id. getRoot hands back the RelativeLayout the layout was
 * inflated into, which is the view an activity or parent should display. Instances are only made
 * by bind, so every public field is non-null once a binding exists.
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

public final class ActivityTwoDimensionCodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same view
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final ImageView barCodeLarge;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout payBack;

  @NonNull
  public final TextView textShoplist;

  @NonNull
  public final TextView tvSmzp;

  @NonNull
  public final TextView tvSmzpSubTitle;

  @NonNull
  public final TextView tvSmzpTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView twoDimensionCode;

  @NonNull
  public final ImageView twoDimensionCodeLarge;

  @NonNull
  public final LinearLayout twoUpdatecode;

  @NonNull
  public final TextView useState;

  /**
   * Private so that bind is the only way to build one; it stores the views it is given without
   * checking them and relies on bind having rejected nulls.
   */
  private ActivityTwoDimensionCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barCode, @NonNull ImageView barCodeLarge,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout payBack,
      @NonNull TextView textShoplist, @NonNull TextView tvSmzp, @NonNull TextView tvSmzpSubTitle,
      @NonNull TextView tvSmzpTitle, @NonNull TextView tvTips, @NonNull ImageView twoDimensionCode,
      @NonNull ImageView twoDimensionCodeLarge, @NonNull LinearLayout twoUpdatecode,
      @NonNull TextView useState) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.barCodeLarge = barCodeLarge;
    this.layoutContainer = layoutContainer;
    this.payBack = payBack;
    this.textShoplist = textShoplist;
    this.tvSmzp = tvSmzp;
    this.tvSmzpSubTitle = tvSmzpSubTitle;
    this.tvSmzpTitle = tvSmzpTitle;
    this.tvTips = tvTips;
    this.twoDimensionCode = twoDimensionCode;
    this.twoDimensionCodeLarge = twoDimensionCodeLarge;
    this.twoUpdatecode = twoUpdatecode;
    this.useState = useState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoDimensionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoDimensionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards; passing parent
    // still lets the root take layout params sized for that container.
    View root = inflater.inflate(R.layout.activity_two_dimension_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoDimensionCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // still holds the id just tried; a successful pass returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.bar_code;
      ImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      // Lookups run in this order, so if bar_code is found but bar_code_large is absent, id is
      // R.id.bar_code_large at the break and the message names that view, even if later views are
      // also missing.
      id = R.id.bar_code_large;
      ImageView barCodeLarge = ViewBindings.findChildViewById(rootView, id);
      if (barCodeLarge == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.pay_back;
      LinearLayout payBack = ViewBindings.findChildViewById(rootView, id);
      if (payBack == null) {
        break missingId;
      }

      id = R.id.text_shoplist;
      TextView textShoplist = ViewBindings.findChildViewById(rootView, id);
      if (textShoplist == null) {
        break missingId;
      }

      id = R.id.tv_smzp;
      TextView tvSmzp = ViewBindings.findChildViewById(rootView, id);
      if (tvSmzp == null) {
        break missingId;
      }

      id = R.id.tv_smzp_sub_title;
      TextView tvSmzpSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmzpSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_smzp_title;
      TextView tvSmzpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmzpTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.two_dimension_code;
      ImageView twoDimensionCode = ViewBindings.findChildViewById(rootView, id);
      if (twoDimensionCode == null) {
        break missingId;
      }

      id = R.id.two_dimension_code_large;
      ImageView twoDimensionCodeLarge = ViewBindings.findChildViewById(rootView, id);
      if (twoDimensionCodeLarge == null) {
        break missingId;
      }

      id = R.id.two_updatecode;
      LinearLayout twoUpdatecode = ViewBindings.findChildViewById(rootView, id);
      if (twoUpdatecode == null) {
        break missingId;
      }

      id = R.id.use_state;
      TextView useState = ViewBindings.findChildViewById(rootView, id);
      if (useState == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding some other view type fails
      // here with a ClassCastException after all thirteen lookups have succeeded.
      return new ActivityTwoDimensionCodeBinding((RelativeLayout) rootView, barCode, barCodeLarge,
          layoutContainer, payBack, textShoplist, tvSmzp, tvSmzpSubTitle, tvSmzpTitle, tvTips,
          twoDimensionCode, twoDimensionCodeLarge, twoUpdatecode, useState);
    }
    // Turns the numeric id into its resource name so the exception message points at the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
