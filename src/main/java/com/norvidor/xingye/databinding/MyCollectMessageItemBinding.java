/*
 * Gives typed access to the my_collect_message_item layout: a RelativeLayout root with five
 * TextViews and one ImageView, held in final fields. The inflate overloads create the tree and
 * delegate to bind. bind resolves each id once, in a fixed order. It either builds the holder or
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MyCollectMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myCollectAdvert;

  @NonNull
  public final TextView myCollectInfocontextweb;

  @NonNull
  public final TextView myCollectItemNames;

  @NonNull
  public final ImageView myCollectItemThumbs;

  @NonNull
  public final TextView myCollectRead;

  @NonNull
  public final TextView myCollectTimer;

  private MyCollectMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myCollectAdvert, @NonNull TextView myCollectInfocontextweb,
      @NonNull TextView myCollectItemNames, @NonNull ImageView myCollectItemThumbs,
      @NonNull TextView myCollectRead, @NonNull TextView myCollectTimer) {
    this.rootView = rootView;
    this.myCollectAdvert = myCollectAdvert;
    this.myCollectInfocontextweb = myCollectInfocontextweb;
    this.myCollectItemNames = myCollectItemNames;
    this.myCollectItemThumbs = myCollectItemThumbs;
    this.myCollectRead = myCollectRead;
    this.myCollectTimer = myCollectTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so only the explicit addView below adds the root to the parent.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_collect_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectMessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.my_collect_advert;
      // findChildViewById searches the root's descendants, and its result is cast to TextView. A
      // view of another class with this id throws ClassCastException instead of reaching the
      // break.
      TextView myCollectAdvert = ViewBindings.findChildViewById(rootView, id);
      if (myCollectAdvert == null) {
        break missingId;
      }

      id = R.id.my_collect_infocontextweb;
      TextView myCollectInfocontextweb = ViewBindings.findChildViewById(rootView, id);
      if (myCollectInfocontextweb == null) {
        break missingId;
      }

      id = R.id.my_collect_item_names;
      TextView myCollectItemNames = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemNames == null) {
        break missingId;
      }

      id = R.id.my_collect_item_thumbs;
      ImageView myCollectItemThumbs = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemThumbs == null) {
        break missingId;
      }

      id = R.id.my_collect_read;
      TextView myCollectRead = ViewBindings.findChildViewById(rootView, id);
      if (myCollectRead == null) {
        break missingId;
      }

      id = R.id.my_collect_timer;
      TextView myCollectTimer = ViewBindings.findChildViewById(rootView, id);
      if (myCollectTimer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after all six
      // children are found.
      return new MyCollectMessageItemBinding((RelativeLayout) rootView, myCollectAdvert,
          myCollectInfocontextweb, myCollectItemNames, myCollectItemThumbs, myCollectRead,
          myCollectTimer);
    }
    // Example: if only my_collect_timer is absent, the five earlier lookups succeed and id ends as
    // R.id.my_collect_timer. Its resource name, of the form package:id/my_collect_timer, completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
