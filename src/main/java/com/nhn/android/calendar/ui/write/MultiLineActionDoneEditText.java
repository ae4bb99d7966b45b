/*
 * Multi-line text field whose soft keyboard offers an action key instead of a plain newline key.
 * onCreateInputConnection lets the base class fill the EditorInfo, rewrites its IME options in
 * place, and returns the base connection unchanged.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.nhn.android.calendar.R;

public class MultiLineActionDoneEditText extends EditText {

    public MultiLineActionDoneEditText(final Context context, final AttributeSet attr) {
        super(context, attr, R.attr.editTextStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection inputConnection = super.onCreateInputConnection(outAttrs);

        // Isolates the action part of imeOptions. The flag bits above IME_MASK_ACTION stay outside
        // this value.
        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;

        // The test is bitwise, so any action sharing a bit with IME_ACTION_DONE enters this
        // branch. XOR with the masked value then zeroes exactly those action bits before DONE is
        // set.
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // clear the existing action
            outAttrs.imeOptions ^= imeActions;
            // set the DONE action
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }

        // A multi-line TextView normally sets IME_FLAG_NO_ENTER_ACTION. Clearing it lets the
        // keyboard show the configured action on its enter key.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }

        return inputConnection;
    }

}
