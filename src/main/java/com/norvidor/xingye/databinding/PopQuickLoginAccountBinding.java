/*
 * Binds pop_quick_login_account, a RelativeLayout root holding one ListView, longinAccountList.
 * inflate builds the tree and bind finds the list by ID. A missing list raises
 * NullPointerException naming its resource, so a returned binding always holds the ListView.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class PopQuickLoginAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView longinAccountList;

  private PopQuickLoginAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView longinAccountList) {
    this.rootView = rootView;
    this.longinAccountList = longinAccountList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuickLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuickLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_quick_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuickLoginAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The search covers only descendants of rootView. A view with this ID that is not a ListView
      // throws ClassCastException on assignment.
      ListView longinAccountList = ViewBindings.findChildViewById(rootView, R.id.longin_account_list);
      if (longinAccountList == null) {
        // id is set only when the list is absent, which is the only way to reach the code after
        // the block.
        id = R.id.longin_account_list;
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PopQuickLoginAccountBinding((RelativeLayout) rootView, longinAccountList);
    }
    // Reached only through the break; it turns id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
