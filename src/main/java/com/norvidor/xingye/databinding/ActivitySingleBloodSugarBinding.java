/*
 * Gives typed access to the activity_single_blood_sugar layout: a ScrollView root with eight
 * TextView children, including btnDelete and textGo. inflate builds the tree and hands its root to
 * bind. bind resolves each child in a fixed order and builds the binding only when every view
 * exists; otherwise it throws, naming the first id that is missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySingleBloodSugarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * btn_delete is declared TextView, so the view with this id may be any TextView or subclass.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView textBloodSugar;

  @NonNull
  public final TextView textBloodSugarTitle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textGo;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTime;

  /**
   * Private; bind is the only caller and passes it views already checked for null.
   */
  private ActivitySingleBloodSugarBinding(@NonNull ScrollView rootView, @NonNull TextView btnDelete,
      @NonNull TextView textBloodSugar, @NonNull TextView textBloodSugarTitle,
      @NonNull TextView textDate, @NonNull TextView textDescription, @NonNull TextView textGo,
      @NonNull TextView textState, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.textBloodSugar = textBloodSugar;
    this.textBloodSugarTitle = textBloodSugarTitle;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textGo = textGo;
    this.textState = textState;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's ScrollView; the parent, if given,
    // only sets its layout params.
    View root = inflater.inflate(R.layout.activity_single_blood_sugar, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBloodSugarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // A break leaves id at the view being looked up, so the exception can name it.
    missingId: {
      // Ids such as btn_delete, text_date and text_state are the same R constants used by the
      // blood-pressure layout. The search is limited to this root, so the matching view comes from
      // this layout.
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // If btn_delete is found but text_blood_sugar is not, the exception names text_blood_sugar,
      // and text_blood_sugar_title through text_time are never searched.
      id = R.id.text_blood_sugar;
      TextView textBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (textBloodSugar == null) {
        break missingId;
      }

      id = R.id.text_blood_sugar_title;
      TextView textBloodSugarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBloodSugarTitle == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_go;
      // A view with the text_go id that is not a TextView throws ClassCastException at this
      // assignment.
      TextView textGo = ViewBindings.findChildViewById(rootView, id);
      if (textGo == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all eight lookups succeed.
      return new ActivitySingleBloodSugarBinding((ScrollView) rootView, btnDelete, textBloodSugar,
          textBloodSugarTitle, textDate, textDescription, textGo, textState, textTime);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
