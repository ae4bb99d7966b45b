/*
 * Single-method contract: send a Message using the given Android Context.
 */
package com.nhn.android.calendar.core.ui.connect.message;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface MessageSender {

    void send(@NotNull Context context, @NotNull Message message);

}
