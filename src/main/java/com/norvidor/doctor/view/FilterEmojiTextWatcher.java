/*
 * Text watcher that registers itself on the given EditText and undoes any single insertion whose
 * characters match a fixed pattern. It shows a toast and restores the text captured in
 * beforeTextChanged.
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
public class FilterEmojiTextWatcher implements TextWatcher {
    /**
     * Set while the watcher restores the text, so the nested callbacks from setText skip the
     * snapshot and the check; the nested onTextChanged clears it.
     */
    private boolean resetText;
    public EditText mEditText;
    private String inputAfterText;
    private int cursorPos;

    public FilterEmojiTextWatcher(EditText editText) {
        this.mEditText = editText;
        // Because it registers here, constructing the watcher is enough; adding it again would
        // make it run twice per change.
        this.mEditText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!resetText) {
            cursorPos = mEditText.getSelectionEnd();
            inputAfterText = s.toString();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!resetText) {
            // Only pure insertions are checked; deletions and replacements pass.
            if (before != 0) {
                return;
            }
            if (count < 1) {
                return;
            }
            // The inserted text is read from the cursor saved in beforeTextChanged, count
            // characters long.
            CharSequence input = s.subSequence(cursorPos, cursorPos + count);
            String match = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
            Pattern pattern = Pattern.compile(match, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            if (pattern.matcher(input.toString()).find()) {
                resetText = true;
                MainAppLike.showToastCenter("不支持输入Emoji表情符号");
                mEditText.setText(inputAfterText);
                Editable e = mEditText.getText();
                // The cursor is moved to the end of the restored text only when that text is
                // non-empty.
                if (!TextUtils.isEmpty(e) && e.length() - 1 >= 0) {
                    Selection.setSelection(e, e.length());
                }
            }
        } else {
            resetText = false;
        }
    }
}
