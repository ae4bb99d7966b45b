/*
 * Callback contract for user actions on the schedule detail screen, from saving, closing and
 * deleting to picking places, colors, invitees and repeat options. DefaultImpls lets callers omit
 * the selectedIndex argument of showRepeatDialog.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo;
import com.nhn.android.calendar.feature.invitee.ui.InviteeGroupContactActivity;
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ScheduleDetailListener {
    void onConfirm();

    void onDismiss();

    void onSaveClick();

    void onPlaceSelected(@NotNull PlaceInfo placeInfo);

    void onAttendeeAddClick();

    void onGroupContactSelected(@NotNull InviteeGroupContactActivity.GroupContactType type);

    void onInviteeRemoved(@NotNull Invitee invitee);

    void onDeleteConfirmed();

    void onClose();

    void onColorSelected(int color);

    void showRepeatDialog(int selectedIndex, @NotNull Function0<Unit> onRepeatSelected);

    void onReminderClick();

    void onRepeatClick();

    void onAlarmSetClick();

    void onTextChanged(@NotNull String string);

    public static final class DefaultImpls {
        /**
         * Bit 0 of mask marks selectedIndex as omitted; for example, mask 1 with selectedIndex 5
         * shows the dialog with index 0. A non-null handler signals a super call, which is
         * rejected.
         */
        public static void showRepeatDialog(ScheduleDetailListener listener, int selectedIndex, Function0 onRepeatSelected, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRepeatDialog");
            } else {
                if ((mask & 1) != 0) {
                    selectedIndex = 0;
                }

                // Once defaults are resolved, the call goes to the listener's own implementation.
                listener.showRepeatDialog(selectedIndex, onRepeatSelected);
            }
        }
    }
}
