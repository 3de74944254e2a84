/*
 * Gives typed access to the children of the activity_measure_weight_v3 layout, whose root is a
 * ScrollView. inflate builds the view tree and hands it to bind. bind checks 22 child ids in field
 * order and calls the private constructor only after all are found, so no field is left null. No
 * child is wrapped in a nested binding: viewAddition stays a plain RelativeLayout, and the two
 * head slots are held as ViewStub objects. Those stubs must still be uninflated when bind runs.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityMeasureWeightV3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final Button btnMeasureAgain;

  @NonNull
  public final LinearLayout layoutDelete;

  /**
   * Holds the stub found at bind time. Once a ViewStub is inflated it removes itself from the
   * hierarchy, so this field then points at a detached stub. The inflated content has to be taken
   * from the value that the stub's inflate call returns.
   */
  @NonNull
  public final ViewStub layoutHeadNew;

  /**
   * Behaves like layoutHeadNew; this binding gives no reference to whatever this stub turns into.
   */
  @NonNull
  public final ViewStub layoutHeadOld;

  @NonNull
  public final LinearLayout layoutHigher;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout measureItemContainer;

  @NonNull
  public final LinearLayout measureItemContainerHiger;

  @NonNull
  public final LinearLayout measureItemContainerOut;

  @NonNull
  public final TextView textCompareMessage;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textDateTimeOut;

  @NonNull
  public final TextView tvCompareFatpercenter;

  @NonNull
  public final TextView tvHigherCount;

  @NonNull
  public final TextView tvNormalCount;

  @NonNull
  public final TextView tvOutCount;

  /**
   * Kept as a plain RelativeLayout, so any views inside it have to be found by the caller.
   */
  @NonNull
  public final RelativeLayout viewAddition;

  @NonNull
  public final LinearLayout viewCompare;

  /**
   * Typed only as View, so visibility and layout can be changed directly, but anything
   * subtype-specific needs a cast.
   */
  @NonNull
  public final View viewSeperaotrNormal;

  @NonNull
  public final View viewSeperatorAddition;

  /**
   * The argument order must match the call at the end of bind. Many parameters share a type, so
   * swapping two of them would still compile but wire fields to the wrong views.
   */
  private ActivityMeasureWeightV3Binding(@NonNull ScrollView rootView,
      @NonNull TextView btnDelete, @NonNull Button btnMeasureAgain,
      @NonNull LinearLayout layoutDelete, @NonNull ViewStub layoutHeadNew,
      @NonNull ViewStub layoutHeadOld, @NonNull LinearLayout layoutHigher,
      @NonNull LinearLayout layoutNormal, @NonNull LinearLayout layoutOut,
      @NonNull LinearLayout measureItemContainer, @NonNull LinearLayout measureItemContainerHiger,
      @NonNull LinearLayout measureItemContainerOut, @NonNull TextView textCompareMessage,
      @NonNull TextView textDateTime, @NonNull TextView textDateTimeOut,
      @NonNull TextView tvCompareFatpercenter, @NonNull TextView tvHigherCount,
      @NonNull TextView tvNormalCount, @NonNull TextView tvOutCount,
      @NonNull RelativeLayout viewAddition, @NonNull LinearLayout viewCompare,
      @NonNull View viewSeperaotrNormal, @NonNull View viewSeperatorAddition) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMeasureAgain = btnMeasureAgain;
    this.layoutDelete = layoutDelete;
    this.layoutHeadNew = layoutHeadNew;
    this.layoutHeadOld = layoutHeadOld;
    this.layoutHigher = layoutHigher;
    this.layoutNormal = layoutNormal;
    this.layoutOut = layoutOut;
    this.measureItemContainer = measureItemContainer;
    this.measureItemContainerHiger = measureItemContainerHiger;
    this.measureItemContainerOut = measureItemContainerOut;
    this.textCompareMessage = textCompareMessage;
    this.textDateTime = textDateTime;
    this.textDateTimeOut = textDateTimeOut;
    this.tvCompareFatpercenter = tvCompareFatpercenter;
    this.tvHigherCount = tvHigherCount;
    this.tvNormalCount = tvNormalCount;
    this.tvOutCount = tvOutCount;
    this.viewAddition = viewAddition;
    this.viewCompare = viewCompare;
    this.viewSeperaotrNormal = viewSeperaotrNormal;
    this.viewSeperatorAddition = viewSeperatorAddition;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureWeightV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureWeightV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams for the root
    // from its XML attributes without adding it yet.
    View root = inflater.inflate(R.layout.activity_measure_weight_v3, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, on the same root either way.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureWeightV3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_measure_again;
      Button btnMeasureAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureAgain == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      // A ViewStub is found only while it is still in the hierarchy. If this stub was already
      // inflated before bind runs, the lookup cannot return a ViewStub, and binding stops here.
      id = R.id.layout_head_new;
      ViewStub layoutHeadNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadNew == null) {
        break missingId;
      }

      id = R.id.layout_head_old;
      ViewStub layoutHeadOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadOld == null) {
        break missingId;
      }

      id = R.id.layout_higher;
      LinearLayout layoutHigher = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigher == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layout_out;
      LinearLayout layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }

      id = R.id.measure_item_container;
      LinearLayout measureItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (measureItemContainer == null) {
        break missingId;
      }

      id = R.id.measure_item_container_higer;
      LinearLayout measureItemContainerHiger = ViewBindings.findChildViewById(rootView, id);
      if (measureItemContainerHiger == null) {
        break missingId;
      }

      id = R.id.measure_item_container_out;
      LinearLayout measureItemContainerOut = ViewBindings.findChildViewById(rootView, id);
      if (measureItemContainerOut == null) {
        break missingId;
      }

      id = R.id.text_compare_message;
      TextView textCompareMessage = ViewBindings.findChildViewById(rootView, id);
      if (textCompareMessage == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_date_time_out;
      TextView textDateTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (textDateTimeOut == null) {
        break missingId;
      }

      id = R.id.tv_compare_fatpercenter;
      TextView tvCompareFatpercenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareFatpercenter == null) {
        break missingId;
      }

      id = R.id.tv_higher_count;
      TextView tvHigherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHigherCount == null) {
        break missingId;
      }

      id = R.id.tv_normal_count;
      TextView tvNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_out_count;
      TextView tvOutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutCount == null) {
        break missingId;
      }

      // Found as a RelativeLayout; a view with this id but another class fails with
      // ClassCastException at this assignment.
      id = R.id.view_addition;
      RelativeLayout viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }

      id = R.id.view_compare;
      LinearLayout viewCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewCompare == null) {
        break missingId;
      }

      id = R.id.view_seperaotr_normal;
      View viewSeperaotrNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperaotrNormal == null) {
        break missingId;
      }

      id = R.id.view_seperator_addition;
      View viewSeperatorAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorAddition == null) {
        break missingId;
      }

      // The root view must be a ScrollView, or this cast fails after every lookup has already
      // succeeded.
      return new ActivityMeasureWeightV3Binding((ScrollView) rootView, btnDelete, btnMeasureAgain,
          layoutDelete, layoutHeadNew, layoutHeadOld, layoutHigher, layoutNormal, layoutOut,
          measureItemContainer, measureItemContainerHiger, measureItemContainerOut,
          textCompareMessage, textDateTime, textDateTimeOut, tvCompareFatpercenter, tvHigherCount,
          tvNormalCount, tvOutCount, viewAddition, viewCompare, viewSeperaotrNormal,
          viewSeperatorAddition);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName turns it into a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
