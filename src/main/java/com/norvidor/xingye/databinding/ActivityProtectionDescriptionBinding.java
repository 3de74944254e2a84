/*
 * Gives typed access to the button and list of a screen with a ScrollView root. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required child by id
 * and builds the holder, or throws with the name of the first id it could not find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityProtectionDescriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProtectionDes;

  @NonNull
  public final ListView listProtection;

  private ActivityProtectionDescriptionBinding(@NonNull ScrollView rootView,
      @NonNull Button btnProtectionDes, @NonNull ListView listProtection) {
    this.rootView = rootView;
    this.btnProtectionDes = btnProtectionDes;
    this.listProtection = listProtection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtectionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtectionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, and adding the view only when asked, keeps the root from
    // being attached twice while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_protection_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtectionDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id holds the id last looked up, so a break leaves the missing view's id for the message
    // below. For example, if list_protection is absent, the button is found, id then holds
    // R.id.list_protection, and that name is reported.
    missingId: {
      id = R.id.btn_protection_des;
      Button btnProtectionDes = ViewBindings.findChildViewById(rootView, id);
      if (btnProtectionDes == null) {
        break missingId;
      }

      id = R.id.list_protection;
      ListView listProtection = ViewBindings.findChildViewById(rootView, id);
      if (listProtection == null) {
        break missingId;
      }

      return new ActivityProtectionDescriptionBinding((ScrollView) rootView, btnProtectionDes,
          listProtection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
