/*
 * TextWatcher that turns the first real edit in EDIT_INIT mode into EDIT_CHANGE and marks the
 * write listener as changed. It snapshots the text before each change and compares it afterwards,
 * so an edit that leaves identical text is ignored.
 */
package com.nhn.android.calendar.support.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.nhn.android.calendar.feature.write.ui.OnWriteStubModeListener;
import com.nhn.android.calendar.feature.write.ui.WriteStub;

public class WriteStubTextWatcher implements TextWatcher {

    private final OnWriteStubModeListener modeListener;
    private final WriteStub.WriteListener writeListener;
    private String previousText = "";

    public WriteStubTextWatcher(OnWriteStubModeListener modeListener, WriteStub.WriteListener writeListener) {
        this.modeListener = modeListener;
        this.writeListener = writeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // afterTextChanged relies on this snapshot having been taken for the same edit.
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (modeListener.getMode() == OnWriteStubModeListener.WriteStubMode.EDIT_INIT) {
            if(previousText != null && previousText.equals(s.toString())) {
                return;
            }
            // Leaving EDIT_INIT makes later edits skip this block, so the listener is notified
            // once; writeListener must be non-null here.
            modeListener.setMode(OnWriteStubModeListener.WriteStubMode.EDIT_CHANGE);
            writeListener.setEditChanged(true);
        }
    }
}
