/*
 * Inflates dialog_address_select and binds its RelativeLayout root plus five children: a
 * SwipeMenuListView, a LinearLayout, two TextViews and a nested RelativeLayout. inflate creates
 * the tree and delegates to bind. bind resolves the children one by one and only then calls the
 * private constructor, so a partly bound instance is never returned. The views are held here, not
 * created or configured.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.swipemenu.SwipeMenuListView;
import com.norvidor.xingye.R;

public final class DialogAddressSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeMenuListView addressListview;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnNewAddress;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final RelativeLayout titlebar;

  private DialogAddressSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeMenuListView addressListview, @NonNull LinearLayout btnBack,
      @NonNull TextView btnNewAddress, @NonNull TextView btnRule,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.addressListview = addressListview;
    this.btnBack = btnBack;
    this.btnNewAddress = btnNewAddress;
    this.btnRule = btnRule;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent and never attaches, which leaves the caller to place
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.address_listview;
      // findChildViewById returns its result through a generic type. If the view with this id is
      // not a SwipeMenuListView or a subclass of it, this assignment throws ClassCastException
      // instead of reaching the null check.
      SwipeMenuListView addressListview = ViewBindings.findChildViewById(rootView, id);
      if (addressListview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_new_address;
      TextView btnNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAddress == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      // titlebar is looked up last, so a layout missing both it and btn_rule reports btn_rule.
      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new DialogAddressSelectBinding((RelativeLayout) rootView, addressListview, btnBack,
          btnNewAddress, btnRule, titlebar);
    }
    // id still holds the lookup that broke out of the block, and getResourceName renders it for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
