/*
 * TextWatcher that reports an edit to a WriteStub.WriteListener by setting its edit-changed flag,
 * but only while the activity mode is VIEW; the before and on callbacks do nothing.
 */
package com.nhn.android.calendar.support.util;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.feature.write.ui.OnWriteActivityModeListener;
import com.nhn.android.calendar.feature.write.ui.WriteStub;

public class WriteEditTextWatcher implements TextWatcher {

    private final OnWriteActivityModeListener modeListener;
    @Nullable
    private final WriteStub.WriteListener writeListener;

    public WriteEditTextWatcher(
            OnWriteActivityModeListener modeListener,
            @Nullable WriteStub.WriteListener writeListener
    ) {
        this.modeListener = modeListener;
        this.writeListener = writeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The mode is read on every change, so edits made in any other mode never set the flag.
        if (modeListener.getMode() == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
            notifyEdited();
        }
    }

    private void notifyEdited() {
        // A null write listener is allowed and makes notification a no-op.
        if (writeListener == null) {
            return;
        }

        writeListener.setEditChanged(true);
    }

}
