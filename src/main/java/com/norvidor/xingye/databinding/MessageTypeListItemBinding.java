/*
 * Gives typed access to the views of the message_type_list_item layout: a RelativeLayout root and
 * five children held in final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each required id once, in a fixed order. It then either builds the holder
 * through the private constructor or throws an exception naming the first id it could not find.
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

public final class MessageTypeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msgTypeDesc;

  @NonNull
  public final ImageView msgTypeIcon;

  /**
   * This is the same object as rootView. bind casts the root into this field instead of finding a
   * child, so both fields reach one view.
   */
  @NonNull
  public final RelativeLayout msgTypeItem;

  @NonNull
  public final TextView msgTypeName;

  @NonNull
  public final TextView msgTypeState;

  @NonNull
  public final TextView msgTypeTime;

  private MessageTypeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msgTypeDesc, @NonNull ImageView msgTypeIcon,
      @NonNull RelativeLayout msgTypeItem, @NonNull TextView msgTypeName,
      @NonNull TextView msgTypeState, @NonNull TextView msgTypeTime) {
    this.rootView = rootView;
    this.msgTypeDesc = msgTypeDesc;
    this.msgTypeIcon = msgTypeIcon;
    this.msgTypeItem = msgTypeItem;
    this.msgTypeName = msgTypeName;
    this.msgTypeState = msgTypeState;
    this.msgTypeTime = msgTypeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root, and attaching happens as a separate
    // step. When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.message_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTypeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.msg_type_desc;
      TextView msgTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeDesc == null) {
        break missingId;
      }

      id = R.id.msg_type_icon;
      ImageView msgTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeIcon == null) {
        break missingId;
      }

      // No lookup is done here. A root that is not a RelativeLayout makes this cast throw
      // ClassCastException.
      RelativeLayout msgTypeItem = (RelativeLayout) rootView;

      id = R.id.msg_type_name;
      TextView msgTypeName = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeName == null) {
        break missingId;
      }

      id = R.id.msg_type_state;
      TextView msgTypeState = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeState == null) {
        break missingId;
      }

      id = R.id.msg_type_time;
      TextView msgTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeTime == null) {
        break missingId;
      }

      return new MessageTypeListItemBinding((RelativeLayout) rootView, msgTypeDesc, msgTypeIcon,
          msgTypeItem, msgTypeName, msgTypeState, msgTypeTime);
    }
    // Example: if msg_type_desc and msg_type_icon are found but msg_type_name is not, id holds
    // R.id.msg_type_name. getResourceName then yields a name of the form package:id/msg_type_name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
