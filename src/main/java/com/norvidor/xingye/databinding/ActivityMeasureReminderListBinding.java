/*
 * Binds the activity_measure_reminder_list layout. inflate builds the tree, and bind finds four
 * required children in a fixed order and wraps them with the RelativeLayout root, or throws naming
 * the first id it cannot find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.EmptyAutoSizeView;
import com.norvidor.doctor.view.swipemenu.SwipeMenuListView;
import com.norvidor.xingye.R;

public final class ActivityMeasureReminderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAddMedicationReminder;

  /**
   * EmptyAutoSizeView and SwipeMenuListView are types from com.norvidor.doctor.view; bind only
   * checks that they exist under their ids and assigns them without further setup.
   */
  @NonNull
  public final EmptyAutoSizeView layoutEmpty;

  @NonNull
  public final SwipeMenuListView lvMeasureReminderList;

  @NonNull
  public final TextView tvAdd;

  private ActivityMeasureReminderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAddMedicationReminder,
      @NonNull EmptyAutoSizeView layoutEmpty,
      @NonNull SwipeMenuListView lvMeasureReminderList, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.layoutAddMedicationReminder = layoutAddMedicationReminder;
    this.layoutEmpty = layoutEmpty;
    this.lvMeasureReminderList = lvMeasureReminderList;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_measure_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureReminderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the lookup that ran last, so after a break it names the missing view. If
    // layout_empty is absent, the block stops at the second lookup and reports that id.
    missingId: {
      id = R.id.layout_add_medication_reminder;
      RelativeLayout layoutAddMedicationReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMedicationReminder == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      EmptyAutoSizeView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.lv_measure_reminder_list;
      SwipeMenuListView lvMeasureReminderList = ViewBindings.findChildViewById(rootView, id);
      if (lvMeasureReminderList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityMeasureReminderListBinding((RelativeLayout) rootView,
          layoutAddMedicationReminder, layoutEmpty, lvMeasureReminderList, tvAdd);
    }
    // getResourceName resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
