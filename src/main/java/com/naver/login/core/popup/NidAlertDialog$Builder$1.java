/*
 * Handles a dialog button click: it looks up the builder's entry for the clicked view's id, calls
 * that entry's callback with the dialog and its which value, then dismisses. The dialog and
 * builder fields must be set first.
 */
package com.naver.login.core.popup;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class NidAlertDialog$Builder$1 implements View.OnClickListener {
    AlertDialog dialog;
    NidAlertDialog.Builder builder;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        NidAlertDialog.Builder.ClickListener remove = builder.listeners.get(view.getId());
        if (remove != null) {
            DialogInterface.OnClickListener onClickListener = remove.listener;
            if (onClickListener != null) {
                onClickListener.onClick(this.dialog, remove.which);
            }
        }
        this.dialog.dismiss();
    }
}
