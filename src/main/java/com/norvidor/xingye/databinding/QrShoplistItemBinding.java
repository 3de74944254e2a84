/*
 * Binds the views of the qr_shoplist_item layout, an image and two text views under a LinearLayout
 * root, to typed fields. inflate builds the view tree and passes it to bind. bind checks the three
 * child ids in order and throws for the first one missing, so a returned binding always has every
 * field set. bind can also be given a view that was inflated elsewhere.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class QrShoplistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final TextView textShopAddress;

  @NonNull
  public final TextView textShopName;

  private QrShoplistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePhone,
      @NonNull TextView textShopAddress, @NonNull TextView textShopName) {
    this.rootView = rootView;
    this.imagePhone = imagePhone;
    this.textShopAddress = textShopAddress;
    this.textShopName = textShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrShoplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrShoplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation rather than by the inflater. The parent is still
    // passed so the root gets matching layout params, and attachToParent true needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.qr_shoplist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrShoplistItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first absent view. For example, if image_phone is present but
    // text_shop_address is missing, the exception names text_shop_address even when text_shop_name
    // is missing too.
    missingId: {
      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.text_shop_address;
      TextView textShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (textShopAddress == null) {
        break missingId;
      }

      id = R.id.text_shop_name;
      TextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      // All children are confirmed before this cast, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new QrShoplistItemBinding((LinearLayout) rootView, imagePhone, textShopAddress,
          textShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
