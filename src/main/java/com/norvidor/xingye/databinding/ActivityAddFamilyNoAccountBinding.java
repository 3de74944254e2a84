/*
 * Binds the activity_add_family_no_account layout, under a ScrollView root, to typed fields: three
 * share containers and a tips text view. inflate funnels into bind, which resolves the views in
 * field order and constructs the binding only when all four exist. A missing one makes bind throw
 * with its resource name. Since the constructor is private and the fields final, each instance
 * keeps the views it was bound with.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityAddFamilyNoAccountBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it; getRoot returns this same view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutShareMessage;

  @NonNull
  public final LinearLayout layoutShareQq;

  @NonNull
  public final LinearLayout layoutShareWechat;

  @NonNull
  public final TextView tvNoAccountTips;

  private ActivityAddFamilyNoAccountBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutShareMessage, @NonNull LinearLayout layoutShareQq,
      @NonNull LinearLayout layoutShareWechat, @NonNull TextView tvNoAccountTips) {
    this.rootView = rootView;
    this.layoutShareMessage = layoutShareMessage;
    this.layoutShareQq = layoutShareQq;
    this.layoutShareWechat = layoutShareWechat;
    this.tvNoAccountTips = tvNoAccountTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyNoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params at inflation. Attaching, when asked, is done by addView and
   * then requires a non-null parent.
   */
  @NonNull
  public static ActivityAddFamilyNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_family_no_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyNoAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out with id left at the view just tried. A layout missing only
    // tv_no_account_tips gets past the three share containers and reports that id.
    missingId: {
      id = R.id.layout_share_message;
      LinearLayout layoutShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMessage == null) {
        break missingId;
      }

      id = R.id.layout_share_qq;
      LinearLayout layoutShareQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareQq == null) {
        break missingId;
      }

      id = R.id.layout_share_wechat;
      LinearLayout layoutShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_no_account_tips;
      TextView tvNoAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccountTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a ScrollView.
      return new ActivityAddFamilyNoAccountBinding((ScrollView) rootView, layoutShareMessage,
          layoutShareQq, layoutShareWechat, tvNoAccountTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
