/*
 * Links several edit texts to the soft keyboard as one group. All the fields share one listener,
 * and it hides the keyboard only when no field in the group has focus at the moment of a focus
 * change. The first field is focused and the keyboard is shown right away.
 */
package app.edittext;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.internal.ViewUtils;

public final class EditTextFocusGroup<S> {

    public static void linkFocusKeyboard(@NonNull EditText... editTexts) {
        // An empty call returns before anything is installed, so editTexts[0] below is never read
        // from an empty array.
        if (editTexts.length == 0) {
            return;
        }
        View.OnFocusChangeListener listener = (v, hasFocus) -> {
            boolean focused = false;
            for (EditText editText : editTexts) {
                if (editText.hasFocus()) {
                    focused = true;
                    break;
                }
            }
            if (!focused) {
                ViewUtils.hideKeyboard(v);
            }
        };
        // setOnFocusChangeListener holds one listener, so any focus listener a field already had
        // is replaced.
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(listener);
        }
        ViewUtils.requestFocusAndShowKeyboard(editTexts[0]);
    }
}
