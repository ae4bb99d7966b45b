/*
 * Builds input helpers for a repeat-interval field: a length filter sized by RepeatType, and a
 * TextWatcher that forwards edits to one static callback. The watcher resets text that is not an
 * accepted number to "1" and shows a warning toast.
 */
package com.nhn.android.calendar.support.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Toast;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.model.repeat.RepeatType;
import com.nhn.android.calendar.legacy.ui.AppToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterUtils {

    /**
     * Static and shared by every watcher this class creates; setCallback replaces it for all of
     * them, and null disables forwarding.
     */
    private static TextChangeCallback callback;

    public static InputFilter[] createLengthFilters(final RepeatType repeatType) {
        // No repeat type means no filter, so the length is unlimited.
        if (repeatType == null) {
            return new InputFilter[0];
        }
        return new InputFilter[] {new InputFilter.LengthFilter(repeatType.getInputLength())};
    }

    public static TextWatcher createRepeatWatcher(final Context context) {
        return new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Forwarded before validation, so the callback also sees text that is about to be
                // reset.
                if (callback != null) {
                    callback.onTextEdited(s.toString());
                }
                if (s.length() <= 0) {
                    return;
                }
                String string = s.toString();

                // Accepts e.g. "7", "05", "10" and "250"; rejects "0", "1000" and any text with
                // non-digits.
                Pattern pattern = Pattern.compile("^([0-9]*[1-9]|([1-9][0-9])|([1-9][0-9][0-9]))$");
                Matcher matcher = pattern.matcher(string);

                if (matcher.find()) {
                    return;
                }

                AppToast.showToastWithDuration(R.string.wrong_repeat_alert, Toast.LENGTH_SHORT);

                // Replaces the whole text with "1"; this edit re-enters afterTextChanged, which
                // then passes the pattern check.
                s.replace(0, string.length(), "1", 0, 1);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (callback != null) {
                    callback.onTextChanged(s, start, before, count);
                }
            }
        };
    }

    static TextChangeCallback getCallback() {
        return callback;
    }

    public static void setCallback(TextChangeCallback callback) {
        InputFilterUtils.callback = callback;
    }

    public interface TextChangeCallback {
        void onTextEdited(String content);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
