/*
 * Wraps the inflated standard title bar, with the same nine required children and field names as
 * TitlebarAutosizeNormalBinding but built from R.layout.titlebar_normal. inflate hands the fresh
 * tree to bind, which finds each child by id in a fixed sequence. If any lookup comes back null,
 * the sequence stops there and a NullPointerException carries that view's resource name. A binding
 * is therefore only ever returned with every field non-null.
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

/**
 * Binding for titlebar_normal, the shared title bar of activity_base (included as activity_titlebar); BaseActivity reads its views by id.
 */
public final class TitlebarNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Inner RelativeLayout found under the root; it is a different view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout titlebarArea;

  @NonNull
  public final LinearLayout titlebarBackArea;

  @NonNull
  public final ImageView titlebarImageMenu1;

  @NonNull
  public final ImageView titlebarImageMenu2;

  @NonNull
  public final LinearLayout titlebarMenuArea;

  @NonNull
  public final TextView titlebarTextMenu1;

  @NonNull
  public final TextView titlebarTextMenu2;

  @NonNull
  public final TextView titlebarTitle;

  /**
   * Only bind calls this, so every argument is a view that was already found.
   */
  private TitlebarNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull RelativeLayout titlebarArea, @NonNull LinearLayout titlebarBackArea, @NonNull ImageView titlebarImageMenu1, @NonNull ImageView titlebarImageMenu2, @NonNull LinearLayout titlebarMenuArea, @NonNull TextView titlebarTextMenu1, @NonNull TextView titlebarTextMenu2, @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.titlebarArea = titlebarArea;
    this.titlebarBackArea = titlebarBackArea;
    this.titlebarImageMenu1 = titlebarImageMenu1;
    this.titlebarImageMenu2 = titlebarImageMenu2;
    this.titlebarMenuArea = titlebarMenuArea;
    this.titlebarTextMenu1 = titlebarTextMenu1;
    this.titlebarTextMenu2 = titlebarTextMenu2;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params during inflation; addView then attaches the root when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.titlebar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; id is reassigned before every later search so the path below the block
      // knows which view failed.
      id = R.id.iv_back;
      // findChildViewById looks under rootView only; the assignment casts the result to ImageView,
      // so a view with this id of another class fails with ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titlebar_area;
      RelativeLayout titlebarArea = ViewBindings.findChildViewById(rootView, id);
      if (titlebarArea == null) {
        break missingId;
      }

      id = R.id.titlebar_back_area;
      LinearLayout titlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (titlebarBackArea == null) {
        break missingId;
      }

      id = R.id.titlebar_image_menu_1;
      ImageView titlebarImageMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (titlebarImageMenu1 == null) {
        break missingId;
      }

      id = R.id.titlebar_image_menu_2;
      ImageView titlebarImageMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (titlebarImageMenu2 == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the earliest is
      // reported.
      id = R.id.titlebar_menu_area;
      LinearLayout titlebarMenuArea = ViewBindings.findChildViewById(rootView, id);
      if (titlebarMenuArea == null) {
        break missingId;
      }

      id = R.id.titlebar_text_menu_1;
      TextView titlebarTextMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTextMenu1 == null) {
        break missingId;
      }

      id = R.id.titlebar_text_menu_2;
      TextView titlebarTextMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTextMenu2 == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      // All nine views were found; the cast still needs the root to be a RelativeLayout.
      return new TitlebarNormalBinding((RelativeLayout) rootView, ivBack, titlebarArea, titlebarBackArea, titlebarImageMenu1, titlebarImageMenu2, titlebarMenuArea, titlebarTextMenu1, titlebarTextMenu2, titlebarTitle);
    }
    // Example: if only titlebar_title is missing, eight lookups succeed, the ninth breaks out, and
    // the exception names titlebar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
