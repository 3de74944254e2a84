/*
 * Binds the dialog_notify layout, a RelativeLayout holding three TextViews for content, an OK
 * button and a title. inflate creates the views and passes them to bind. bind looks up each child
 * by id in a fixed order and either returns a complete binding or throws on the first one that is
 * absent.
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

public final class DialogNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notifyContent;

  @NonNull
  public final TextView notifyOkBtn;

  @NonNull
  public final TextView notifyTitile;

  private DialogNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notifyContent, @NonNull TextView notifyOkBtn,
      @NonNull TextView notifyTitile) {
    this.rootView = rootView;
    this.notifyContent = notifyContent;
    this.notifyOkBtn = notifyOkBtn;
    this.notifyTitile = notifyTitile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so its layout params come from parent
    // while bind still gets the layout's own root. If attachToParent is true and parent is null,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set just before each search, so breaking out of this block leaves it naming exactly
    // the first missing view. For example, if notify_content is found but notify_ok_btn is not,
    // the message names notify_ok_btn and notify_titile is never looked up.
    missingId: {
      id = R.id.notify_content;
      TextView notifyContent = ViewBindings.findChildViewById(rootView, id);
      if (notifyContent == null) {
        break missingId;
      }

      id = R.id.notify_ok_btn;
      TextView notifyOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifyOkBtn == null) {
        break missingId;
      }

      id = R.id.notify_titile;
      TextView notifyTitile = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitile == null) {
        break missingId;
      }

      return new DialogNotifyBinding((RelativeLayout) rootView, notifyContent, notifyOkBtn,
          notifyTitile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
