/*
 * Binds main_specail_service_menu_item, a LinearLayout root with four required children: two
 * TextViews, an ImageView and a RelativeLayout. inflate builds the tree and passes it to bind.
 * bind resolves menu_desc, menu_icon, menu_name and specail_menu_item in that order and returns a
 * binding only when every one was found. The first absent id ends the walk with a
 * NullPointerException carrying its resource name.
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

public final class MainSpecailServiceMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuDesc;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final RelativeLayout specailMenuItem;

  /**
   * Private, so every instance comes from bind, with all four views already checked for null.
   */
  private MainSpecailServiceMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuDesc, @NonNull ImageView menuIcon, @NonNull TextView menuName,
      @NonNull RelativeLayout specailMenuItem) {
    this.rootView = rootView;
    this.menuDesc = menuDesc;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.specailMenuItem = specailMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSpecailServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSpecailServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. With attachToParent true, the root is then added through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_specail_service_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSpecailServiceMenuItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.menu_desc;
      TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuDesc == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // specail_menu_item is checked last, so its absence is reported only after the other three
      // lookups succeed. If menu_desc is also missing, menu_desc is the name reported instead.
      id = R.id.specail_menu_item;
      RelativeLayout specailMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (specailMenuItem == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new MainSpecailServiceMenuItemBinding((LinearLayout) rootView, menuDesc, menuIcon,
          menuName, specailMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
