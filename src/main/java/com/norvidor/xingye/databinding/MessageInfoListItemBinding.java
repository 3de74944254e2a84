/*
 * Holds typed references to message_info_list_item: a LinearLayout root whose six required
 * children are a LinearLayout, a RelativeLayout, an image view and three text views. inflate
 * builds the layout and calls bind. bind looks up the six ids in order, returns an instance only
 * when every one is found, and otherwise throws with the name of the first missing id. The binding
 * keeps no other state.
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

public final class MessageInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * msgContentItem and msgSeeDetail are held as LinearLayout and RelativeLayout; the layout must
   * use those classes for these ids, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout msgContentItem;

  @NonNull
  public final TextView msgDesc;

  @NonNull
  public final TextView msgName;

  @NonNull
  public final ImageView msgPhoto;

  @NonNull
  public final RelativeLayout msgSeeDetail;

  @NonNull
  public final TextView msgTime;

  /**
   * Private so that a binding always comes from bind with all six views present.
   */
  private MessageInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout msgContentItem, @NonNull TextView msgDesc, @NonNull TextView msgName,
      @NonNull ImageView msgPhoto, @NonNull RelativeLayout msgSeeDetail,
      @NonNull TextView msgTime) {
    this.rootView = rootView;
    this.msgContentItem = msgContentItem;
    this.msgDesc = msgDesc;
    this.msgName = msgName;
    this.msgPhoto = msgPhoto;
    this.msgSeeDetail = msgSeeDetail;
    this.msgTime = msgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below handles attaching, so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.message_info_list_item, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInfoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Example: if msg_content_item, msg_desc and msg_name resolve but msg_photo does not, id is
      // R.id.msg_photo at the break, and msg_see_detail and msg_time are never looked up.
      id = R.id.msg_content_item;
      LinearLayout msgContentItem = ViewBindings.findChildViewById(rootView, id);
      if (msgContentItem == null) {
        break missingId;
      }

      id = R.id.msg_desc;
      TextView msgDesc = ViewBindings.findChildViewById(rootView, id);
      if (msgDesc == null) {
        break missingId;
      }

      id = R.id.msg_name;
      TextView msgName = ViewBindings.findChildViewById(rootView, id);
      if (msgName == null) {
        break missingId;
      }

      id = R.id.msg_photo;
      ImageView msgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (msgPhoto == null) {
        break missingId;
      }

      id = R.id.msg_see_detail;
      RelativeLayout msgSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (msgSeeDetail == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MessageInfoListItemBinding((LinearLayout) rootView, msgContentItem, msgDesc,
          msgName, msgPhoto, msgSeeDetail, msgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
