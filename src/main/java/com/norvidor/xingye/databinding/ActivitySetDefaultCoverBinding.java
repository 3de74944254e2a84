/*
 * Binds the activity_set_default_cover layout, a RelativeLayout root holding an ImageView, a
 * RecyclerView and two TextViews, into final fields. The inflate overloads share one path: inflate
 * detached, optionally attach to the parent, then bind. bind resolves the four IDs in sequence and
 * builds the instance only if every lookup returns a view. Otherwise it raises a
 * NullPointerException naming the first ID not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySetDefaultCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefalutCover;

  @NonNull
  public final RecyclerView recycleDefaultCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaved;

  private ActivitySetDefaultCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefalutCover, @NonNull RecyclerView recycleDefaultCover,
      @NonNull TextView tvCancel, @NonNull TextView tvSaved) {
    this.rootView = rootView;
    this.ivDefalutCover = ivDefalutCover;
    this.recycleDefaultCover = recycleDefaultCover;
    this.tvCancel = tvCancel;
    this.tvSaved = tvSaved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDefaultCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached; the caller
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDefaultCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. Forwarding it would make the
    // inflater attach the view, and the addView below would then add it a second time.
    View root = inflater.inflate(R.layout.activity_set_default_cover, parent, false);
    if (attachToParent) {
      // parent may be null by its annotation, but reaching this line with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDefaultCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order iv_defalut_cover, recycle_default_cover, tv_cancel, tv_saved.
    // If both text views were absent, tv_cancel would be the one reported.
    missingId: {
      id = R.id.iv_defalut_cover;
      ImageView ivDefalutCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDefalutCover == null) {
        break missingId;
      }

      id = R.id.recycle_default_cover;
      RecyclerView recycleDefaultCover = ViewBindings.findChildViewById(rootView, id);
      if (recycleDefaultCover == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_saved;
      TextView tvSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, the type getRoot() declares.
      return new ActivitySetDefaultCoverBinding((RelativeLayout) rootView, ivDefalutCover,
          recycleDefaultCover, tvCancel, tvSaved);
    }
    // The numeric ID kept from the failed lookup is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
