/*
 * Ties a separate clear view to an EditText. Nothing happens until init registers this watcher and
 * the click handler, and init also sets the view's visibility from the current text. Emptying the
 * field through the click fires onTextChanged, which hides the view again.
 */
package com.norvidor.doctor.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows a clear button next to an EditText while the field has text; a tap on it empties the
 * field.
 */
public class ClearTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private final View mClearView;

    public ClearTextWatcher(EditText editText, View clearView) {
        this.mEditText = editText;
        this.mClearView = clearView;
    }

    public void init() {
        mEditText.addTextChangedListener(this);
        mClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
        update(mEditText.getText());
    }

    private void update(CharSequence s) {
        // GONE rather than INVISIBLE, so the hidden view takes no room in the layout.
        mClearView.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        update(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
