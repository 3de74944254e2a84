/*
 * Binds the common_dashboard_layout, whose RelativeLayout root holds one ImageView and nine
 * TextViews numbered 0 through 8, all exposed as final fields. inflate produces the view tree and
 * passes it to bind. bind looks up the ten ids one by one and constructs the binding only after
 * every lookup succeeds. Any missing id aborts the whole bind with a NullPointerException naming
 * that id, so callers never receive a partly filled binding.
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

public final class CommonDashboardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageTikerPointer;

  @NonNull
  public final TextView textTikerValue0;

  @NonNull
  public final TextView textTikerValue1;

  @NonNull
  public final TextView textTikerValue2;

  @NonNull
  public final TextView textTikerValue3;

  @NonNull
  public final TextView textTikerValue4;

  @NonNull
  public final TextView textTikerValue5;

  @NonNull
  public final TextView textTikerValue6;

  @NonNull
  public final TextView textTikerValue7;

  @NonNull
  public final TextView textTikerValue8;

  /**
   * Takes the root plus ten children in the same order bind resolves them: the image first, then
   * the text views 0 to 8.
   */
  private CommonDashboardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageTikerPointer, @NonNull TextView textTikerValue0,
      @NonNull TextView textTikerValue1, @NonNull TextView textTikerValue2,
      @NonNull TextView textTikerValue3, @NonNull TextView textTikerValue4,
      @NonNull TextView textTikerValue5, @NonNull TextView textTikerValue6,
      @NonNull TextView textTikerValue7, @NonNull TextView textTikerValue8) {
    this.rootView = rootView;
    this.imageTikerPointer = imageTikerPointer;
    this.textTikerValue0 = textTikerValue0;
    this.textTikerValue1 = textTikerValue1;
    this.textTikerValue2 = textTikerValue2;
    this.textTikerValue3 = textTikerValue3;
    this.textTikerValue4 = textTikerValue4;
    this.textTikerValue5 = textTikerValue5;
    this.textTikerValue6 = textTikerValue6;
    this.textTikerValue7 = textTikerValue7;
    this.textTikerValue8 = textTikerValue8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so layout params declared on the root are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach, because inflate would
    // otherwise return parent instead of the layout's root. The addView below performs the
    // attachment instead.
    View root = inflater.inflate(R.layout.common_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDashboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable. Each assignment happens before its search, so after a
    // break id holds the id that failed.
    missingId: {
      id = R.id.image_tiker_pointer;
      ImageView imageTikerPointer = ViewBindings.findChildViewById(rootView, id);
      if (imageTikerPointer == null) {
        break missingId;
      }

      id = R.id.text_tiker_value0;
      TextView textTikerValue0 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue0 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value1;
      TextView textTikerValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue1 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value2;
      TextView textTikerValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue2 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value3;
      TextView textTikerValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue3 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value4;
      TextView textTikerValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue4 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value5;
      TextView textTikerValue5 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue5 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value6;
      TextView textTikerValue6 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue6 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value7;
      TextView textTikerValue7 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue7 == null) {
        break missingId;
      }

      // Last of ten checks. If only this view is absent, the nine earlier lookups still run before
      // the break, and id is left at R.id.text_tiker_value8.
      id = R.id.text_tiker_value8;
      TextView textTikerValue8 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue8 == null) {
        break missingId;
      }

      // Built only once all ten children are found, so every public field is non-null.
      return new CommonDashboardLayoutBinding((RelativeLayout) rootView, imageTikerPointer,
          textTikerValue0, textTikerValue1, textTikerValue2, textTikerValue3, textTikerValue4,
          textTikerValue5, textTikerValue6, textTikerValue7, textTikerValue8);
    }
    // getResourceName converts the failing id to its full resource name, and the
    // NullPointerException that follows carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
