/*
 * Keeps a queue of snackbar messages, each an id plus a string resource, in a state flow that the
 * UI observes through getMessages. showMessage appends, removeMessage drops by id and clear
 * empties the queue. Each of them builds a new list and swaps it in with a compareAndSet retry
 * loop, so updates from several threads are not lost.
 */
package com.nhn.android.calendar.core.mobile.uilogic.support;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class SnackbarManager {
    public static final int $stable;
    @NotNull
    private final MutableStateFlow<List<Message>> messages;

    static {
        $stable = 8;
    }

    public SnackbarManager() {
        List<Message> emptyList;
        emptyList = CollectionsKt.emptyList();
        // Starts empty, so observers see no message until showMessage is called.
        this.messages = StateFlowKt.MutableStateFlow(emptyList);
    }

    /**
     * Default-argument bridge for {@link #showMessage}: when bit 2 of the mask is set,
     * a random id is used instead of the given one.
     */
    public static void showMessage$default(SnackbarManager manager, int messageResId, long idValue, int mask, Object marker) {
        manager.showMessage(messageResId, (mask & 2) != 0 ? UUID.randomUUID().getMostSignificantBits() : idValue);
    }

    public final void clear() {
        MutableStateFlow<List<Message>> mutableStateFlow = this.messages;
        List<Message> value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, CollectionsKt.emptyList()));
    }

    @NotNull
    public final MutableStateFlow<List<Message>> getMessages() {
        return this.messages;
    }

    public final void removeMessage(long longValue) {
        MutableStateFlow<List<Message>> mutableStateFlow = this.messages;
        List<Message> value;
        ArrayList<Message> arrayList;
        do {
            value = mutableStateFlow.getValue();
            arrayList = new ArrayList<>();
            // Drops every entry with the id, so duplicates go too: ids [5, 7, 5] minus 5 leave
            // [7]. An unknown id leaves the list unchanged.
            for (Message message : value) {
                if (!(message.getIdValue() == longValue)) {
                    arrayList.add(message);
                }
            }
        } while (!mutableStateFlow.compareAndSet(value, arrayList));
    }

    public final void showMessage(@StringRes int messageResId, long idValue) {
        MutableStateFlow<List<Message>> mutableStateFlow = this.messages;
        while (true) {
            List<Message> value = mutableStateFlow.getValue();
            // plus returns a new list with the message at the end, so older messages stay first.
            // The id is not checked against the list, so the same id can appear twice.
            if (mutableStateFlow.compareAndSet(value, CollectionsKt.plus(value, new Message(idValue, messageResId)))) {
                return;
            }
        }
    }
}
