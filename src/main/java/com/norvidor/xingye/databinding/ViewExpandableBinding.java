/*
 * Binds view_expandable after inflating it directly into an existing parent, so that parent serves
 * as the binding's root. inflate adds the layout's views to parent and then runs bind on parent,
 * which looks up tv_content and then v_expansion and throws a NullPointerException naming the
 * first one absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ViewExpandableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView vExpansion;

  private ViewExpandableBinding(@NonNull View rootView, @NonNull TextView tvContent,
      @NonNull TextView vExpansion) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vExpansion = vExpansion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is always attached to it and is itself the root
    // passed to bind; no detached form exists.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_expandable, parent);
    // Binds parent, not the inflated content, so getRoot returns the caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewExpandableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_expansion;
      TextView vExpansion = ViewBindings.findChildViewById(rootView, id);
      if (vExpansion == null) {
        break missingId;
      }

      return new ViewExpandableBinding(rootView, tvContent, vExpansion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
