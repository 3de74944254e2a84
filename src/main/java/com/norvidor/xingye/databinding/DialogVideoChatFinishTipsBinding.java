/*
 * Binds the dialog_video_chat_finish_tips layout, a LinearLayout root with a single required
 * TextView, tvKnow. The inflate overloads build the tree and hand it to bind, which fails fast
 * with a NullPointerException naming tv_know if that child is absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogVideoChatFinishTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  private DialogVideoChatFinishTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoChatFinishTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoChatFinishTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view equal to the layout's
    // own root, which bind then casts to LinearLayout. A true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.dialog_video_chat_finish_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoChatFinishTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView tvKnow = ViewBindings.findChildViewById(rootView, R.id.tv_know);
      if (tvKnow == null) {
        id = R.id.tv_know;
        break missingId;
      }

      // Only reached when tvKnow was found, so the field is never null.
      return new DialogVideoChatFinishTipsBinding((LinearLayout) rootView, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
