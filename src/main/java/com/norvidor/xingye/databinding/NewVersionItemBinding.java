/*
 * Binds a new_version_item view: a RelativeLayout root containing one required TextView, newNum.
 * inflate builds the tree and passes its root to bind, which looks up newNum and either constructs
 * the binding through the private constructor or throws naming the missing id.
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

public final class NewVersionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newNum;

  /**
   * Called only from bind, after newNum has been found, so both stored views are non-null.
   */
  private NewVersionItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView newNum) {
    this.rootView = rootView;
    this.newNum = newNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent yields layout params for the root but is not attached to, so the RelativeLayout
    // itself is returned for bind.
    View root = inflater.inflate(R.layout.new_version_item, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVersionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is absent, the block exits with id equal to R.id.new_num
      // and the exception names it.
      id = R.id.new_num;
      TextView newNum = ViewBindings.findChildViewById(rootView, id);
      if (newNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new NewVersionItemBinding((RelativeLayout) rootView, newNum);
    }
    // Turns the id into its resource name so the exception text shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
