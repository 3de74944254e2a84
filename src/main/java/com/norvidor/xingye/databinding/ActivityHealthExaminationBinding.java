/*
 * Binds the activity_health_examination layout, whose LinearLayout root is exposed twice, through
 * getRoot and through healthExaminationRoot. bind looks up five child ids in a fixed order and
 * takes the root itself as the sixth view. It builds the binding only when all lookups succeed;
 * otherwise the first id not found is named in a NullPointerException. inflate creates the layout
 * and hands its root to bind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityHealthExaminationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examinaRightview;

  @NonNull
  public final LinearLayout examinaTitlebarBackArea;

  @NonNull
  public final RelativeLayout examinationView;

  /**
   * This is the same object as rootView, so changes made through either field act on the one root
   * layout.
   */
  @NonNull
  public final LinearLayout healthExaminationRoot;

  @NonNull
  public final ListView healthLsitView;

  @NonNull
  public final TextView rightTitle;

  private ActivityHealthExaminationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examinaRightview, @NonNull LinearLayout examinaTitlebarBackArea,
      @NonNull RelativeLayout examinationView, @NonNull LinearLayout healthExaminationRoot,
      @NonNull ListView healthLsitView, @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.examinaRightview = examinaRightview;
    this.examinaTitlebarBackArea = examinaTitlebarBackArea;
    this.examinationView = examinationView;
    this.healthExaminationRoot = healthExaminationRoot;
    this.healthLsitView = healthLsitView;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs for its root casts.
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_health_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthExaminationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.examina_rightview;
      LinearLayout examinaRightview = ViewBindings.findChildViewById(rootView, id);
      if (examinaRightview == null) {
        break missingId;
      }

      id = R.id.examina_titlebar_back_area;
      LinearLayout examinaTitlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (examinaTitlebarBackArea == null) {
        break missingId;
      }

      id = R.id.examination_view;
      RelativeLayout examinationView = ViewBindings.findChildViewById(rootView, id);
      if (examinationView == null) {
        break missingId;
      }

      // This view is the root itself, so no lookup is made and id keeps its last value. If
      // rootView is not a LinearLayout, the cast throws ClassCastException right here, before
      // health_lsit_view and right_title are searched.
      LinearLayout healthExaminationRoot = (LinearLayout) rootView;

      // If examina_rightview is found but health_lsit_view is not, the exception names
      // health_lsit_view, since id is set just before this lookup.
      id = R.id.health_lsit_view;
      ListView healthLsitView = ViewBindings.findChildViewById(rootView, id);
      if (healthLsitView == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // Every argument is non-null at this point, so the binding's @NonNull fields hold.
      // healthExaminationRoot and the first argument are the same view.
      return new ActivityHealthExaminationBinding((LinearLayout) rootView, examinaRightview,
          examinaTitlebarBackArea, examinationView, healthExaminationRoot, healthLsitView,
          rightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
