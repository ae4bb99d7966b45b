/*
 * TextWatcher that snapshots the text before each edit and calls its listener when the text
 * afterwards differs, so edits that leave the content unchanged are not reported. The comparison
 * runs in both onTextChanged and afterTextChanged, so one real edit calls textChanged twice.
 */
package com.nhn.android.calendar.ui.main.write;

import android.text.Editable;
import android.text.TextWatcher;

public class WriteTextWatcher implements TextWatcher {
    // 이전 텍스트
    private CharSequence previousText;

    // 리스너
    private TextChangeListener listener;

    /**
     * Must be set before the first edit, since both callbacks call the listener without a null
     * check.
     */
    public void setTextChangeListener(TextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals(previousText.toString())) {
            listener.textChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(previousText.toString())) {
            listener.textChanged();
        }
    }


    public interface TextChangeListener {
        void textChanged();
    }
}
