/*
 * Holds typed references to the nine child views that the bind-phone layout must contain, under a
 * FrameLayout root. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and builds an instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id. The references are final and set once by the
 * private constructor, so an instance only ever points into the single tree passed to bind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.EmptyView;
import com.norvidor.xingye.R;

public final class ActivityChangeBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeNextstep;

  @NonNull
  public final Button changePhonenumber;

  @NonNull
  public final TextView codeGet;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final TextView commentPhonenumber;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView mobilenoBinded;

  @NonNull
  public final LinearLayout phoneHintview;

  @NonNull
  public final LinearLayout updatePhoneview;

  private ActivityChangeBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull TextView changeNextstep, @NonNull Button changePhonenumber,
      @NonNull TextView codeGet, @NonNull EditText codeText, @NonNull TextView commentPhonenumber,
      @NonNull EmptyView emptyView, @NonNull TextView mobilenoBinded,
      @NonNull LinearLayout phoneHintview, @NonNull LinearLayout updatePhoneview) {
    this.rootView = rootView;
    this.changeNextstep = changeNextstep;
    this.changePhonenumber = changePhonenumber;
    this.codeGet = codeGet;
    this.codeText = codeText;
    this.commentPhonenumber = commentPhonenumber;
    this.emptyView = emptyView;
    this.mobilenoBinded = mobilenoBinded;
    this.phoneHintview = phoneHintview;
    this.updatePhoneview = updatePhoneview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no layout params for the root, so the caller
    // has to place getRoot() into a hierarchy itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only supplies the
    // root's layout params. The addView call below does the attaching, which keeps the returned
    // view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_change_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same lookups as a tree bound directly, so a layout
    // lacking a required id fails here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this fixed order, and the exception names only the first failure. For
      // example, with code_get and empty_view both absent, the message names code_get.
      id = R.id.change_nextstep;
      TextView changeNextstep = ViewBindings.findChildViewById(rootView, id);
      if (changeNextstep == null) {
        break missingId;
      }

      id = R.id.change_phonenumber;
      Button changePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (changePhonenumber == null) {
        break missingId;
      }

      id = R.id.code_get;
      TextView codeGet = ViewBindings.findChildViewById(rootView, id);
      if (codeGet == null) {
        break missingId;
      }

      id = R.id.code_text;
      EditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.comment_phonenumber;
      TextView commentPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (commentPhonenumber == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The lookup casts to whatever the local variable's type is. A view at this id that is not
      // an EmptyView fails with ClassCastException, not the missing-view exception.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mobileno_binded;
      TextView mobilenoBinded = ViewBindings.findChildViewById(rootView, id);
      if (mobilenoBinded == null) {
        break missingId;
      }

      id = R.id.phone_hintview;
      LinearLayout phoneHintview = ViewBindings.findChildViewById(rootView, id);
      if (phoneHintview == null) {
        break missingId;
      }

      id = R.id.update_phoneview;
      LinearLayout updatePhoneview = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneview == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new ActivityChangeBindPhoneBinding((FrameLayout) rootView, changeNextstep,
          changePhonenumber, codeGet, codeText, commentPhonenumber, emptyView, mobilenoBinded,
          phoneHintview, updatePhoneview);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
