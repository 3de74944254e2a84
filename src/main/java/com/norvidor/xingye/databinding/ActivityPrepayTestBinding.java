/*
 * Holds typed references to the five views of the prepay test layout, whose root is a
 * LinearLayout. inflate builds R.layout.activity_prepay_test and passes the tree to bind. bind
 * finds each child by id in a fixed order and calls the private constructor only when all five
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityPrepayTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editOrdrNo;

  @NonNull
  public final ImageView imageQrcode;

  @NonNull
  public final TextView textCreate;

  @NonNull
  public final TextView textGopay;

  @NonNull
  public final TextView textMessage;

  /**
   * Private, so bind is the only way to create a binding, and each field is non-null once set.
   */
  private ActivityPrepayTestBinding(@NonNull LinearLayout rootView, @NonNull EditText editOrdrNo,
      @NonNull ImageView imageQrcode, @NonNull TextView textCreate, @NonNull TextView textGopay,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.editOrdrNo = editOrdrNo;
    this.imageQrcode = imageQrcode;
    this.textCreate = textCreate;
    this.textGopay = textGopay;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepayTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prepay_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepayTestBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Checked first, so if this view and later ones are all absent, the error names edit_ordrNo.
      id = R.id.edit_ordrNo;
      EditText editOrdrNo = ViewBindings.findChildViewById(rootView, id);
      if (editOrdrNo == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.text_create;
      TextView textCreate = ViewBindings.findChildViewById(rootView, id);
      if (textCreate == null) {
        break missingId;
      }

      id = R.id.text_gopay;
      TextView textGopay = ViewBindings.findChildViewById(rootView, id);
      if (textGopay == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws a ClassCastException
      // otherwise.
      return new ActivityPrepayTestBinding((LinearLayout) rootView, editOrdrNo, imageQrcode,
          textCreate, textGopay, textMessage);
    }
    // getResourceName maps the failing id back to its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
