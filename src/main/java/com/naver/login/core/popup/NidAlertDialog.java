/*
 * Declares an AlertDialog subclass with a button-layout enum and a Builder whose map links view
 * ids to a callback plus the which value passed to it on click.
 */
package com.naver.login.core.popup;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.Map;

public class NidAlertDialog extends AlertDialog {

    protected NidAlertDialog() {
        super(null);
    }

    public enum ButtonAlign {
        Horizontal,
        Vertical
    }

    public static class Builder {
        Map<Integer, ClickListener> listeners;

        class ClickListener {
            public DialogInterface.OnClickListener listener;
            public int which;
        }
    }
}
