/*
 * Gives typed access to the views of the activity_maritalstatus layout, whose root is a
 * LinearLayout. inflate builds the tree and hands it to bind. bind finds each of seven required
 * children by id in a fixed order. It either returns a filled binding or throws, naming the first
 * id it could not find. The fields are final and set only by the private constructor.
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

public final class ActivityMaritalstatusBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so binding a tree whose root is another ViewGroup
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImageone;

  @NonNull
  public final ImageView checkedImagetwo;

  @NonNull
  public final ImageView commBack;

  /**
   * Held as RelativeLayout, so the views with this id and the next must be RelativeLayouts or
   * subclasses, or the typed lookup in bind throws.
   */
  @NonNull
  public final RelativeLayout commMartalweihun;

  @NonNull
  public final RelativeLayout commMartalyihun;

  @NonNull
  public final TextView commTitle;

  @NonNull
  public final RelativeLayout titlebar;

  private ActivityMaritalstatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedImageone, @NonNull ImageView checkedImagetwo,
      @NonNull ImageView commBack, @NonNull RelativeLayout commMartalweihun,
      @NonNull RelativeLayout commMartalyihun, @NonNull TextView commTitle,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.checkedImageone = checkedImageone;
    this.checkedImagetwo = checkedImagetwo;
    this.commBack = commBack;
    this.commMartalweihun = commMartalweihun;
    this.commMartalyihun = commMartalyihun;
    this.commTitle = commTitle;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container. This suits
   * setContentView.
   */
  @NonNull
  public static ActivityMaritalstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only for LayoutParams and attaches the root afterwards when
   * asked. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityMaritalstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maritalstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaritalstatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // Lookups run in the order listed, so a layout missing both comm_back and titlebar reports
    // comm_back, the one reached first.
    missingId: {
      id = R.id.checked_imageone;
      ImageView checkedImageone = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageone == null) {
        break missingId;
      }

      id = R.id.checked_imagetwo;
      ImageView checkedImagetwo = ViewBindings.findChildViewById(rootView, id);
      if (checkedImagetwo == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_martalweihun;
      RelativeLayout commMartalweihun = ViewBindings.findChildViewById(rootView, id);
      if (commMartalweihun == null) {
        break missingId;
      }

      id = R.id.comm_martalyihun;
      RelativeLayout commMartalyihun = ViewBindings.findChildViewById(rootView, id);
      if (commMartalyihun == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every field is non-null, as the
      // annotations state.
      return new ActivityMaritalstatusBinding((LinearLayout) rootView, checkedImageone,
          checkedImagetwo, commBack, commMartalweihun, commMartalyihun, commTitle, titlebar);
    }
    // Converts the id of the failed lookup into its resource name, so the message shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
