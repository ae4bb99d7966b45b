package com.nhn.android.calendar.feature.mobile.todo.home.ui.component;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class TodoCheckBoxSemantics implements Function1 {
    public final boolean checked;
    public final String contentDescription;
    public final Function1 onCheckedChange;
    public final String stateDescription;
    public final String testTag;
    public final String text;

    /**
     * The parameter order differs from the field declaration order: text comes second, both here
     * and in the call inside invoke.
     */
    public TodoCheckBoxSemantics(boolean checked, String text, String contentDescription, String stateDescription, String testTag, Function1 onCheckedChange) {
        this.checked = checked;
        this.text = text;
        this.contentDescription = contentDescription;
        this.stateDescription = stateDescription;
        this.testTag = testTag;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object receiver) {
        return TodoCheckBoxKt.setCheckBoxSemantics(this.checked, this.text, this.contentDescription, this.stateDescription, this.testTag, this.onCheckedChange, (SemanticsPropertyReceiver) receiver);
    }
}
