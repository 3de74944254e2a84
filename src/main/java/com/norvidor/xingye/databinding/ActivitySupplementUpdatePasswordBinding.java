/*
 * Binds the six required widgets of the activity_supplement_update_password layout to typed final
 * fields. Two of them are SecurityEditText views. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind confirms each child exists
 * before the private constructor runs. The first absent id aborts the call with a
 * NullPointerException naming that id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivitySupplementUpdatePasswordBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button comfirmTheSubmission;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitle;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final SecurityEditText updateAgainpasswordNews;

  @NonNull
  public final SecurityEditText updatePasswordNew;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivitySupplementUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button comfirmTheSubmission, @NonNull ImageView commBack,
      @NonNull TextView commTitle, @NonNull RelativeLayout titlebar,
      @NonNull SecurityEditText updateAgainpasswordNews,
      @NonNull SecurityEditText updatePasswordNew) {
    this.rootView = rootView;
    this.comfirmTheSubmission = comfirmTheSubmission;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.titlebar = titlebar;
    this.updateAgainpasswordNews = updateAgainpasswordNews;
    this.updatePasswordNew = updatePasswordNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get suitable layout params; the false flag leaves attaching
    // to the check below.
    View root = inflater.inflate(R.layout.activity_supplement_update_password, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementUpdatePasswordBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both comfirm_the_submission and titlebar are absent, the
      // error names comfirm_the_submission.
      id = R.id.comfirm_the_submission;
      Button comfirmTheSubmission = ViewBindings.findChildViewById(rootView, id);
      if (comfirmTheSubmission == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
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

      id = R.id.update_againpassword_news;
      // Both password fields are SecurityEditText. A view found under either id with another type
      // fails with ClassCastException at the assignment.
      SecurityEditText updateAgainpasswordNews = ViewBindings.findChildViewById(rootView, id);
      if (updateAgainpasswordNews == null) {
        break missingId;
      }

      id = R.id.update_password_new;
      SecurityEditText updatePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordNew == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed. The root must itself be a LinearLayout, or this
      // cast throws.
      return new ActivitySupplementUpdatePasswordBinding((LinearLayout) rootView,
          comfirmTheSubmission, commBack, commTitle, titlebar, updateAgainpasswordNews,
          updatePasswordNew);
    }
    // At this point id still holds the id from the failed lookup, which getResourceName converts
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
