/*
 * Binds a task list row made of an action button, a task icon, task name and prize texts, plus a
 * hot-exchange container. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first missing id. inflate builds the item_newbie_task_autosize
 * layout and routes it through bind. ivHotExchange is never looked up: it is the root view itself.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ItemNewbieTaskAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTaskAction;

  /**
   * The same ConstraintLayout object as rootView, so changes through either reference affect the
   * whole row.
   */
  @NonNull
  public final ConstraintLayout ivHotExchange;

  @NonNull
  public final AppCompatImageView ivTaskIcon;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskPrize;

  /**
   * Private: only bind constructs this, after four lookups succeed.
   */
  private ItemNewbieTaskAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTaskAction, @NonNull ConstraintLayout ivHotExchange,
      @NonNull AppCompatImageView ivTaskIcon, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskPrize) {
    this.rootView = rootView;
    this.btnTaskAction = btnTaskAction;
    this.ivHotExchange = ivHotExchange;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskName = tvTaskName;
    this.tvTaskPrize = tvTaskPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewbieTaskAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewbieTaskAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newbie_task_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewbieTaskAutosizeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Only four ids are checked. If a layout lacks tv_task_prize, for example, the throw is
      // reached with id set to tv_task_prize.
      id = R.id.btn_task_action;
      AppCompatButton btnTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskAction == null) {
        break missingId;
      }

      // The root layout itself serves as ivHotExchange.
      ConstraintLayout ivHotExchange = (ConstraintLayout) rootView;

      // id is not reassigned for ivHotExchange, so a failure from here on still reports the lookup
      // that failed.
      id = R.id.iv_task_icon;
      AppCompatImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_prize;
      TextView tvTaskPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPrize == null) {
        break missingId;
      }

      // rootView is cast for both the root field and ivHotExchange; both casts need a
      // ConstraintLayout root.
      return new ItemNewbieTaskAutosizeBinding((ConstraintLayout) rootView, btnTaskAction,
          ivHotExchange, ivTaskIcon, tvTaskName, tvTaskPrize);
    }
    // id names the first missing child in the order button, icon, name, prize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
