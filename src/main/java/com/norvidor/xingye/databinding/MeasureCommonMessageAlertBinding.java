/*
 * Wraps the measure_common_message_alert layout, whose RelativeLayout root holds an image, a
 * MarqueeTextView and a TextView that are found by id. inflate creates the root detached, adds it
 * to a parent if asked, and passes it to bind. bind resolves the children and throws a
 * NullPointerException naming the first missing id. The root is exposed twice, through getRoot and
 * through the layoutAlert field.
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

import com.norvidor.doctor.view.MarqueeTextView;
import com.norvidor.xingye.R;

public final class MeasureCommonMessageAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAudioOnoff;

  @NonNull
  public final RelativeLayout layoutAlert;

  @NonNull
  public final MarqueeTextView textAlertMessage;

  @NonNull
  public final TextView tvOpenBluetooth;

  private MeasureCommonMessageAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAudioOnoff, @NonNull RelativeLayout layoutAlert,
      @NonNull MarqueeTextView textAlertMessage, @NonNull TextView tvOpenBluetooth) {
    this.rootView = rootView;
    this.imageAudioOnoff = imageAudioOnoff;
    this.layoutAlert = layoutAlert;
    this.textAlertMessage = textAlertMessage;
    this.tvOpenBluetooth = tvOpenBluetooth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.measure_common_message_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonMessageAlertBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_audio_onoff;
      ImageView imageAudioOnoff = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioOnoff == null) {
        break missingId;
      }

      // layoutAlert is taken from rootView itself, not looked up, because the child lookup only
      // searches beneath the root and would not return the root. id is left unchanged here, since
      // this step cannot fail by a missing id.
      RelativeLayout layoutAlert = (RelativeLayout) rootView;

      id = R.id.text_alert_message;
      MarqueeTextView textAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth;
      TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      // The root argument and layoutAlert are the same object.
      return new MeasureCommonMessageAlertBinding((RelativeLayout) rootView, imageAudioOnoff,
          layoutAlert, textAlertMessage, tvOpenBluetooth);
    }
    // Reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
