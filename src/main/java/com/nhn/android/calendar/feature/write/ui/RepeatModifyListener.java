package com.nhn.android.calendar.feature.write.ui;

import android.view.View;

import com.nhn.android.calendar.core.mobile.model.write.EditType;

import org.jetbrains.annotations.NotNull;

/**
 * Contract that exposes an edit type and a read-only flag, and asks the implementer to show a
 * dialog for a view with a listener for its buttons.
 */
public interface RepeatModifyListener {
    @NotNull
    public EditType getEditType();

    public boolean isReadOnly();

    public void showDialog(@NotNull WriteStub.OnDialogButtonClickListener listener, @NotNull View view);
}
