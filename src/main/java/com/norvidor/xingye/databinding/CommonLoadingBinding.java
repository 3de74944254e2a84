/*
 * Wraps the common_loading layout, a RelativeLayout root with a single loading_text TextView,
 * giving callers direct access to that text. Both inflate overloads build the tree and pass it to
 * bind, which has exactly one lookup. If the text view is absent, bind throws a
 * NullPointerException naming loading_text.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class CommonLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingText;

  private CommonLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so layout parameters resolve. Attaching is done
    // afterwards and only when attachToParent is true, and then a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Reaching here means loading_text was found, but the cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new CommonLoadingBinding((RelativeLayout) rootView, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
