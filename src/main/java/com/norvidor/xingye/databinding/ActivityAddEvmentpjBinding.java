/*
 * Holds typed references to the views of the activity_add_evmentpj layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind looks up eleven
 * plain views and one included title bar by ID, and stops with a NullPointerException at the first
 * absent ID. The title bar is not stored as a view: the view found under its ID is passed to
 * CommonTitlebarBinding.bind, and the resulting nested binding becomes the titlebar field.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityAddEvmentpjBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox addEvmentpjBadCheckbox;

  @NonNull
  public final CheckBox addEvmentpjGoodCheckbox;

  @NonNull
  public final CheckBox addEvmentpjMiddleCheckbox;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final LinearLayout logisticsLayout;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBar3;

  @NonNull
  public final RatingBar ratingBar4;

  @NonNull
  public final TextView sendEvalalumentTitle;

  @NonNull
  public final Button submintButton;

  /**
   * Holds a nested binding built from the view found under R.id.titlebar, not that view itself.
   */
  @NonNull
  public final CommonTitlebarBinding titlebar;

  /**
   * Only bind calls this, and only after every lookup has succeeded and the title bar has been
   * bound. That is why none of the arguments is ever null.
   */
  private ActivityAddEvmentpjBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox addEvmentpjBadCheckbox, @NonNull CheckBox addEvmentpjGoodCheckbox,
      @NonNull CheckBox addEvmentpjMiddleCheckbox, @NonNull EditText editText1,
      @NonNull LinearLayout logisticsLayout, @NonNull RatingBar ratingBar1,
      @NonNull RatingBar ratingBar2, @NonNull RatingBar ratingBar3, @NonNull RatingBar ratingBar4,
      @NonNull TextView sendEvalalumentTitle, @NonNull Button submintButton,
      @NonNull CommonTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.addEvmentpjBadCheckbox = addEvmentpjBadCheckbox;
    this.addEvmentpjGoodCheckbox = addEvmentpjGoodCheckbox;
    this.addEvmentpjMiddleCheckbox = addEvmentpjMiddleCheckbox;
    this.editText1 = editText1;
    this.logisticsLayout = logisticsLayout;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.sendEvalalumentTitle = sendEvalalumentTitle;
    this.submintButton = submintButton;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEvmentpjBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEvmentpjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_evmentpj, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEvmentpjBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break below leaves this block with id holding the ID that failed, and skips straight to
    // the exception after it.
    missingId: {
      // The three checkboxes are looked up in the order bad, good, middle. This order, not their
      // position in the layout, decides which ID is reported when several are absent.
      id = R.id.add_evmentpj_bad_checkbox;
      CheckBox addEvmentpjBadCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addEvmentpjBadCheckbox == null) {
        break missingId;
      }

      id = R.id.add_evmentpj_good_checkbox;
      CheckBox addEvmentpjGoodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addEvmentpjGoodCheckbox == null) {
        break missingId;
      }

      id = R.id.add_evmentpj_middle_checkbox;
      CheckBox addEvmentpjMiddleCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addEvmentpjMiddleCheckbox == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      RatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.ratingBar4;
      RatingBar ratingBar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.send_evalalument_title;
      TextView sendEvalalumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendEvalalumentTitle == null) {
        break missingId;
      }

      id = R.id.submint_button;
      Button submintButton = ViewBindings.findChildViewById(rootView, id);
      if (submintButton == null) {
        break missingId;
      }

      // Fetched as a plain View, since here it is only needed as the view to hand to
      // CommonTitlebarBinding.bind.
      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Runs only after the null check above. Anything this call throws passes out of bind
      // unchanged, not through the missing-ID message below.
      CommonTitlebarBinding binding_titlebar = CommonTitlebarBinding.bind(titlebar);

      // The cast requires the layout's top element to be a RelativeLayout. Any other type throws a
      // ClassCastException here, after all lookups and the title bar binding.
      return new ActivityAddEvmentpjBinding((RelativeLayout) rootView, addEvmentpjBadCheckbox,
          addEvmentpjGoodCheckbox, addEvmentpjMiddleCheckbox, editText1, logisticsLayout, ratingBar1,
          ratingBar2, ratingBar3, ratingBar4, sendEvalalumentTitle, submintButton,
          binding_titlebar);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing submint_button
    // gives a message ending in id/submint_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
