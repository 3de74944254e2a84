/*
 * Text watcher that undoes any single insertion whose characters match a fixed pattern: it shows a
 * toast and restores the text captured just before the change. Every afterTextChanged call is
 * passed on to an optional callback. The constructor does not register the watcher; callers attach
 * it to the same EditText themselves.
 */
package com.norvidor.doctor.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norvidor.doctor.MainAppLike;

import java.util.regex.Pattern;

/**
 * 禁止输入emoji表情
 */
public class EmojAndLengthWatcher implements TextWatcher {
    /**
     * Set while the watcher restores the text itself, so the nested callbacks from setText skip
     * the snapshot and the check; the nested onTextChanged clears it.
     */
    private boolean resetText;
    private EditText mEditText;
    private String inputAfterText;
    private int cursorPos;
    private TextChanged mTextChagned;

    public EmojAndLengthWatcher(EditText editText, TextChanged textChanged) {
        this.mEditText = editText;
        this.mTextChagned = textChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!resetText) {
            // Snapshot taken before every change; onTextChanged reads the inserted text starting
            // at this saved cursor, not at start.
            cursorPos = mEditText.getSelectionEnd();
            inputAfterText = s.toString();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!resetText) {
            // Only pure insertions are checked; deletions and replacements pass through unchanged.
            if (before != 0) {
                return;
            }
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (count < 1) {
                return;
            }
            CharSequence input = s.subSequence(cursorPos, cursorPos + count);
            String match = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
            Pattern pattern = Pattern.compile(match, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            if (pattern.matcher(input.toString()).find()) {
                resetText = true;
                MainAppLike.showToastCenter("不支持输入Emoji表情符号");
                // Restoring the snapshot drops the whole insertion, not just the matching
                // characters, and the cursor then goes to the end.
                mEditText.setText(inputAfterText);
                Editable e = mEditText.getText();
                int position = e.length() - 1;
                if (position >= 0) {
                    Selection.setSelection(e, e.length());
                }
            }
        } else {
            resetText = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for every change, including the one caused by the restoring setText.
        if(mTextChagned != null){
            mTextChagned.afterTextChanged(s);
        }
    }

    public interface TextChanged {
        void afterTextChanged(Editable s);
    }
}
