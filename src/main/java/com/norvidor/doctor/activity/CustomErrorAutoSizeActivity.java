/*
 * Crash screen for the CustomActivityOnCrash library. It reads the library's config from the
 * launching intent and wires two buttons: one closes the application through the library, and one
 * opens a dialog with the full error report. That dialog's neutral button copies the same report,
 * rebuilt from the same intent, to the clipboard.
 */
package com.norvidor.doctor.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.norvidor.xingye.R;

import me.jessyan.autosize.utils.ScreenUtils;

public class CustomErrorAutoSizeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Crash configuration carried by the launching intent; it is null when the activity was not
     * started by the crash handler, and onClick passes it to closeApplication.
     */
    private CaocConfig config;
    private AppCompatButton mErrorDetails;
    private AppCompatButton mRestartButton;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_error);

        mErrorDetails = findViewById(R.id.error_details);
        mRestartButton = findViewById(R.id.restart_button);

        // The library attaches its config to the intent it launches, so a plain launch yields null
        // here.
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // Listeners are only attached after this check, so neither button can reach code that uses
        // a null config.
        if (config == null) {
            //Without a config there is nothing to show - just finish the activity.
            finish();
            return;
        }


        mErrorDetails.setOnClickListener(this);
        mRestartButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        if (v == mRestartButton) {
            // Hands the saved config back to the library, which decides how the application is
            // shut down.
            CustomActivityOnCrash.closeApplication(this, config);
        } else if (v == mErrorDetails) {
            showMoreInfo();
        }
    }

    private void showMoreInfo() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("错误详情")
                .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(CustomErrorAutoSizeActivity.this, getIntent()))
                .setPositiveButton("关闭", null)
                .setNeutralButton("复制到剪贴板", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        copyErrorToClipboard();
                    }
                })
                .show();

        // The dialog is widened only after show(), because its window layout is only applied once
        // the dialog is on screen; index 0 of the returned size is taken as the width.
        int SW = ScreenUtils.getScreenSize(this)[0];
        alertDialog.getWindow().setLayout(SW, ViewGroup.LayoutParams.WRAP_CONTENT);
        // android.R.id.message is the framework TextView that holds the setMessage text; it is
        // looked up after show(), so a null result simply keeps the default size.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        if (textView != null) {
            // getDimension returns the value already converted to pixels, which is why the size is
            // applied with COMPLEX_UNIT_PX rather than re-scaled as sp.
            float size = getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private void copyErrorToClipboard() {
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(CustomErrorAutoSizeActivity.this, getIntent());
        //Get the clipboard manager, and copy the error to it
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied and no toast is shown.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("错误信息", errorInformation);
            clipboard.setPrimaryClip(clip);
            //Show a toast to let the user know that the error was successfully copied to the clipboard.
            Toast.makeText(CustomErrorAutoSizeActivity.this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }
}
