/*
 * Opens an editor screen by pointing the caller's intent at the editor's target class and starting
 * it, but only once EditorStartController approves.
 */
package com.nhn.android.calendar;

import android.content.Context;
import android.content.Intent;

import com.nhn.android.calendar.legacy.ui.EditorStartController;

public class EditorController {

    public static void startEditor(Context context, Editor editor, Intent intent) {
        // The check is told whether editor is non-null. If it returns false, nothing starts and
        // the intent is left unchanged.
        if (!EditorStartController.isValidAppAvailable(context, editor != null, false)) {
            return;
        }

        setTargetClass(context, editor, intent);
        context.startActivity(intent);
    }

    private static void setTargetClass(Context context, Editor editor, Intent intent) {
        intent.setClass(context, editor.getTarget());
    }

}
