/*
 * An EditText, styled by the app's editTextStyle attribute, that changes the editor info of every
 * input connection it creates before returning that connection.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.nhn.android.calendar.R;

public class MultiLineActionDoneEditText
extends EditText {
    public MultiLineActionDoneEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.editTextStyle);
    }

    /**
     * Forces the done action and clears the no-enter-action flag so a multi-line field still shows a done key.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        int imeOptions = editorInfo.imeOptions;
        // The low eight bits hold the action id (IME_ACTION_MASK). For example, 0x40000005 gives
        // 5.
        int action = imeOptions & 0xFF;
        // Acts only when the action shares a bit with 6, which is IME_ACTION_DONE. Action 5
        // becomes (0x40000005 ^ 5) | 6 = 0x40000006, while action 1 or 0 is left unchanged.
        if ((imeOptions & 6) != 0) {
            editorInfo.imeOptions = imeOptions ^ action | 6;
        }
        // Clears IME_FLAG_NO_ENTER_ACTION, so 0x40000006 ends up as 6.
        if (((imeOptions = editorInfo.imeOptions) & 0x40000000) != 0) {
            editorInfo.imeOptions = imeOptions ^ 0x40000000;
        }
        return inputConnection;
    }
}
